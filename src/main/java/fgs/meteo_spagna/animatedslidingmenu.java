package fgs.meteo_spagna;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * A menu laid over the activity: a panel listing rows (bitmap and text) that slides in from the right
 * edge. Choosing a row hides the menu and calls <eventName>_Click(value) in the module given to
 * _initialize.
 */
public class animatedslidingmenu extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance's innerInitialize loads the sub table, and
     * later instances pass it to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built on the first call only. Later calls reuse it but still run class_globals
        // again, which puts a fresh, uninitialized wrapper in every view global.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fgs.meteo_spagna.animatedslidingmenu");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection. Otherwise it is raised through the
        // BA as an event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fgs.meteo_spagna.animatedslidingmenu.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _menupanel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _backimage = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _itemsview = null;
public anywheresoftware.b4a.objects.AnimationWrapper _slideanimation = null;
public Object _targetmodule = null;
public String _clickevent = "";
public String _footer = "";
public int _menuwidth = 0;
public int _rowheight = 0;
public int _nexttop = 0;
public boolean _menuvisible = false;
public String  _class_globals() throws Exception{
_menupanel = new anywheresoftware.b4a.objects.PanelWrapper();
_backimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_itemsview = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_slideanimation = new anywheresoftware.b4a.objects.AnimationWrapper();
_targetmodule = new Object();
_clickevent = "";
_footer = "";
_menuwidth = 0;
_rowheight = 0;
_nexttop = 0;
_menuvisible = false;
return "";
}
// Builds the (hidden) menu panel on the activity: right-aligned, at top, width wide, down to the bottom,
// in the given colour with the background bitmap over it, a title row when the title is not empty,
// and a scrolling list for the rows.
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,Object _module,String _title,String _eventname,String _footertext,int _top,int _width,int _color,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _background) throws Exception{
int _height = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
// A menu built before is taken off the activity first: innerInitialize resets the globals.
if (_menupanel != null && _menupanel.IsInitialized()) { 
_menupanel.RemoveView();};
innerInitialize(_ba);
_targetmodule = _module;
_clickevent = _eventname;
_footer = _footertext;
_menuwidth = _width;
// 50dip is used both for every row and for the title.
_rowheight = __c.DipToCurrent((int) (50));
// The panel reaches from top to the bottom of the activity. For example, 800 px high with top 100
// gives 700.
_height = (int) (__c.PerYToCurrent((float) (100),ba)-_top);
_menupanel.Initialize(ba,"MenuPanel");
_menupanel.setColor(_color);
// Left = activity width - width, so the right edges meet. For example, 480 px wide with width 300
// gives left 180.
_activity.AddView((android.view.View)(_menupanel.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-_width),_top,_width,_height);
if (_background.IsInitialized()) { 
_backimage.Initialize(ba,"");
_backimage.setGravity(__c.Gravity.FILL);
_backimage.setBitmap((android.graphics.Bitmap)(_background.getObject()));
// The image is added first, so the title and the list are drawn over it.
_menupanel.AddView((android.view.View)(_backimage.getObject()),(int) (0),(int) (0),_width,_height);
 };
_nexttop = (int) (0);
// With an empty title there is no title row, and the list starts at 0.
if ((_title).equals("")==__c.False) { 
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(ba,"");
_lbltitle.setText(BA.ObjectToCharSequence(_title));
_lbltitle.setTextColor(__c.Colors.White);
_lbltitle.setTextSize((float) (20));
_lbltitle.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_menupanel.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),(int) (0),_width,_rowheight);
_nexttop = _rowheight;
 };
_itemsview.Initialize(ba,"");
// The list fills what lies below the title: height - _nexttop.
_menupanel.AddView((android.view.View)(_itemsview.getObject()),(int) (0),_nexttop,_width,(int) (_height-_nexttop));
// From here on _nexttop is the top of the next row inside the list.
_nexttop = (int) (0);
// Content height starts at 0 and grows by one row height with each row added.
_itemsview.getPanel().setHeight(_nexttop);
_menupanel.setVisible(__c.False);
_menuvisible = __c.False;
return "";
}
// Adds a row: the bitmap (none when it wraps null) and the text; choosing it gives value to the click sub.
public String  _addsubmenuitem(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,String _text,int _textcolor,int _backcolor,int _value) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _row = null;
_row = new anywheresoftware.b4a.objects.PanelWrapper();
// The "Item" prefix sends this row's clicks to _item_click. Footer rows get "" and raise nothing.
_row.Initialize(ba,"Item");
// The value is kept boxed in the tag and comes back from _item_click.
_row.setTag((Object)(_value));
_addrow(_row,_bitmap,_text,_textcolor,_backcolor,(int) (__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL)));
return "";
}
// Adds the footer row after the items: the footer text given to _initialize, not clickable.
public String  _addsubmenufooteritem(int _color,int _textcolor,int _gravity,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _row = null;
_row = new anywheresoftware.b4a.objects.PanelWrapper();
_row.Initialize(ba,"");
_addrow(_row,_bitmap,_footer,_textcolor,_color,(int) (__c.Bit.Or(_gravity,__c.Gravity.CENTER_VERTICAL)));
return "";
}
/**
 * Places a row at _nexttop in the list and moves _nexttop down one row height. Rows only stack
 * downward. It needs _initialize first, for _menuwidth, _rowheight and _itemsview.
 */
public String  _addrow(anywheresoftware.b4a.objects.PanelWrapper _row,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,String _text,int _textcolor,int _backcolor,int _gravity) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _textleft = 0;
_row.setColor(_backcolor);
_itemsview.getPanel().AddView((android.view.View)(_row.getObject()),(int) (0),_nexttop,_menuwidth,_rowheight);
_textleft = __c.DipToCurrent((int) (10));
if (_bitmap.IsInitialized()) { 
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(ba,"");
_img.setGravity(__c.Gravity.FILL);
_img.setBitmap((android.graphics.Bitmap)(_bitmap.getObject()));
// The icon is a square, rowheight minus 10dip on each side, at (10dip, 5dip). A 50dip row gives a
// 40dip icon with 5dip above and below.
_row.AddView((android.view.View)(_img.getObject()),__c.DipToCurrent((int) (10)),__c.DipToCurrent((int) (5)),(int) (_rowheight-__c.DipToCurrent((int) (10))),(int) (_rowheight-__c.DipToCurrent((int) (10))));
// The text starts 10dip right of the icon: 50dip + 10dip = 60dip for a 50dip row.
_textleft = (int) (_rowheight+__c.DipToCurrent((int) (10)));
 };
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,"");
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextColor(_textcolor);
_lbl.setTextSize((float) (18));
_lbl.setGravity(_gravity);
// The label leaves 10dip free at the right. A 300dip menu with the text at 60dip gives a 230dip
// label.
_row.AddView((android.view.View)(_lbl.getObject()),_textleft,(int) (0),(int) (_menuwidth-_textleft-__c.DipToCurrent((int) (10))),_rowheight);
_nexttop = (int) (_nexttop+_rowheight);
// Grows the scroll content so the new row can be scrolled into view.
_itemsview.getPanel().setHeight(_nexttop);
return "";
}
// Shows the menu over everything, sliding it in from the right edge (whatever the animation name).
public String  _showmenurighttoleft(String _animation) throws Exception{
// Does nothing before _initialize.
if (_menupanel.IsInitialized()==__c.False) { 
return "";};
_menupanel.setVisible(__c.True);
// Raised so the menu covers views added after it.
_menupanel.BringToFront();
_menuvisible = __c.True;
// The panel starts one menu width to the right of its place, fully past the right edge, and ends
// in place. _animation is never read.
_slideanimation.InitializeTranslate(ba,"",(float) (_menuwidth),(float) (0),(float) (0),(float) (0));
_slideanimation.setDuration((long) (300));
_slideanimation.Start((android.view.View)(_menupanel.getObject()));
return "";
}
public String  _hidemenu() throws Exception{
if (_menupanel.IsInitialized()) { 
_slideanimation.Stop((android.view.View)(_menupanel.getObject()));
_menupanel.setVisible(__c.False);
 };
// Cleared even when the menu was never built.
_menuvisible = __c.False;
return "";
}
// A row was chosen: its tag is the value given to _addsubmenuitem.
public String  _item_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _row = null;
_row = (anywheresoftware.b4a.objects.PanelWrapper)(__c.Sender(ba));
// Hidden before the click sub runs, so that sub sees _menuvisible false and may open the menu
// again.
_hidemenu();
// The sub called is eventName + "_Click", with one argument: the row's tag.
__c.CallSubNew2(ba,_targetmodule,_clickevent+"_Click",_row.getTag());
return "";
}
// A tap on the menu outside its rows closes it (and does not reach the views under it).
public String  _menupanel_click() throws Exception{
_hidemenu();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Keeps the sender for __c.Sender in _item_click. SubNotFound makes the BA look the sub up itself
// in htSubs.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
