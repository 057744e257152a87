package fgs.meteo_spagna;

import anywheresoftware.b4a.BA;

/**
 * Code module that slides between full-screen panels: the current panel leaves on one side while the
 * next one comes in from the other, wrapping round at both ends. Every slide ends by raising
 * Animation1_AnimationEnd through the BA given to _initialize.
 */
public class slidingpanels {
public anywheresoftware.b4a.keywords.Common __c = null;
// The panels, the two animations of each direction and the panel shown.
public static class _slidingdata{
public boolean IsInitialized;
public anywheresoftware.b4a.objects.PanelWrapper[] Panels;
public anywheresoftware.b4a.objects.AnimationWrapper[] LeftAnimations;
public anywheresoftware.b4a.objects.AnimationWrapper[] RightAnimations;
public int currentPanel;
public int targetPanel;
public void Initialize() {
IsInitialized = true;
Panels = new anywheresoftware.b4a.objects.PanelWrapper[0];
// Exactly two per direction: index 0 is for the panel that leaves, index 1 for the panel that
// comes in.
LeftAnimations = new anywheresoftware.b4a.objects.AnimationWrapper[2];
{
int d0 = LeftAnimations.length;
for (int i0 = 0;i0 < d0;i0++) {
LeftAnimations[i0] = new anywheresoftware.b4a.objects.AnimationWrapper();
}
}
;
RightAnimations = new anywheresoftware.b4a.objects.AnimationWrapper[2];
{
int d0 = RightAnimations.length;
for (int i0 = 0;i0 < d0;i0++) {
RightAnimations[i0] = new anywheresoftware.b4a.objects.AnimationWrapper();
}
}
;
currentPanel = 0;
targetPanel = 0;
}
}
public static String  _process_globals() throws Exception{
return "";
}
// Makes the animations (index 0 moves the panel that leaves, index 1 the panel that comes in) and shows
// only the current panel.
public static String  _initialize(anywheresoftware.b4a.BA _ba,fgs.meteo_spagna.slidingpanels._slidingdata _sd,int _duration) throws Exception{
int _width = 0;
int _i = 0;
// Every slide covers one full screen width.
_width = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba);
// Left (used going right, to the next panel): the current panel leaves to the left, the next one
// comes in from the right.
_sd.LeftAnimations[(int) (0)].InitializeTranslate(_ba,"Animation1",(float) (0),(float) (0),(float) (-_width),(float) (0));
// Starts a full width off the right edge (for example +480 px) and ends at 0.
_sd.LeftAnimations[(int) (1)].InitializeTranslate(_ba,"Animation1",(float) (_width),(float) (0),(float) (0),(float) (0));
// Right (used going back, to the previous panel): the mirror.
_sd.RightAnimations[(int) (0)].InitializeTranslate(_ba,"Animation1",(float) (0),(float) (0),(float) (_width),(float) (0));
_sd.RightAnimations[(int) (1)].InitializeTranslate(_ba,"Animation1",(float) (-_width),(float) (0),(float) (0),(float) (0));
{
final int step7 = 1;
final int limit7 = (int) (1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_sd.LeftAnimations[_i].setDuration((long) (_duration));
_sd.RightAnimations[_i].setDuration((long) (_duration));
 }
};
{
final int step11 = 1;
// With no panels the limit is -1 and the loop does not run.
final int limit11 = (int) (_sd.Panels.length-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
// When currentPanel is -1, every panel is hidden.
_sd.Panels[_i].setVisible(_i==_sd.currentPanel);
 }
};
return "";
}
// Slides to the next panel (goRight) or the previous one, wrapping round. When no valid panel is
// current (-1 at start) the new one only comes in.
public static String  _changepanel(anywheresoftware.b4a.BA _ba,fgs.meteo_spagna.slidingpanels._slidingdata _sd,boolean _goright) throws Exception{
int _oldpanel = 0;
int _newpanel = 0;
if (_sd.Panels.length==0) { 
return "";};
_oldpanel = _sd.currentPanel;
if (_goright) { 
_newpanel = (int) (_oldpanel+1);
// Going right wraps from the last panel to 0. It also goes from -1 to 0, and from any out-of-range
// index to 0.
if (_newpanel<0 || _newpanel>_sd.Panels.length-1) { 
_newpanel = (int) (0);};
 }else {
_newpanel = (int) (_oldpanel-1);
// Going left wraps from 0 to the last panel. From -1 it gets -2, which also gives the last panel.
if (_newpanel<0 || _newpanel>_sd.Panels.length-1) { 
_newpanel = (int) (_sd.Panels.length-1);};
 };
// Stops a slide still running: only the old panel stays shown.
_clearanimation(_ba,_sd);
_sd.currentPanel = _newpanel;
// The old panel is moved only when it is a real index different from the new one. With a single
// panel, that panel just comes in again.
if (_oldpanel>=0 && _oldpanel<=_sd.Panels.length-1 && _oldpanel!=_newpanel) { 
if (_goright) { 
_sd.LeftAnimations[(int) (0)].Start((android.view.View)(_sd.Panels[_oldpanel].getObject()));
 }else {
_sd.RightAnimations[(int) (0)].Start((android.view.View)(_sd.Panels[_oldpanel].getObject()));
 };
 };
// Shown before its entering slide starts. The old panel stays visible until the next
// _clearanimation.
_sd.Panels[_newpanel].setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_goright) { 
_sd.LeftAnimations[(int) (1)].Start((android.view.View)(_sd.Panels[_newpanel].getObject()));
 }else {
_sd.RightAnimations[(int) (1)].Start((android.view.View)(_sd.Panels[_newpanel].getObject()));
 };
return "";
}
// Takes the animations off every panel and shows only the current one.
public static String  _clearanimation(anywheresoftware.b4a.BA _ba,fgs.meteo_spagna.slidingpanels._slidingdata _sd) throws Exception{
int _i = 0;
{
final int step31 = 1;
final int limit31 = (int) (_sd.Panels.length-1);
_i = (int) (0) ;
for (;_i <= limit31 ;_i = _i + step31 ) {
_sd.LeftAnimations[(int) (0)].Stop((android.view.View)(_sd.Panels[_i].getObject()));
_sd.LeftAnimations[(int) (1)].Stop((android.view.View)(_sd.Panels[_i].getObject()));
_sd.RightAnimations[(int) (0)].Stop((android.view.View)(_sd.Panels[_i].getObject()));
_sd.RightAnimations[(int) (1)].Stop((android.view.View)(_sd.Panels[_i].getObject()));
_sd.Panels[_i].setVisible(_i==_sd.currentPanel);
 }
};
return "";
}
}
