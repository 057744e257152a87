/*
 * Runs the single screen of a weather app on the B4A runtime, turning Android lifecycle callbacks
 * into named events such as activity_create, activity_resume and activity_pause, which reach the
 * static underscore methods further down. Those handlers keep one full-screen panel per city
 * stored in meteo.db plus a final search-and-favourites panel, and slide between them through the
 * slidingpanels helper. Every change rebuilds all views, because the rebuild starts by removing
 * every view from the activity. Background colour and icon group come from colori_sfondo.db and
 * icone.db, and city search reads citta.db. Timers drive the slide steps, the loading animation
 * and a delayed search.
 */
package fgs.meteo_spagna;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance that is in front: set in onCreate and onResume, cleared in onPause. The static
	 * handlers dereference it, so they assume they run while this screen is active.
	 */
	public static main mostCurrent;
	/**
	 * False at each onCreate and true once WaitForLayout has seen a measured layout; it stops a
	 * second WaitForLayout run from creating the B4A activity twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it picks the
	 * process-level setup in onCreate and reaches _activity_create as its firstTime flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the module process globals once per process, even when
     * the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the instance is not finishing and cleared in onDestroy; a later onCreate
     * finishes that instance if it is still alive, so two copies of the screen are not kept.
     */
    public static WeakReference<Activity> previousOne;

    /**
     * Cached answers to whether activity_keypress and activity_keyup handlers exist; null means
     * not yet looked up, so the lookup costs only the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public static Timer animationTimer = null;
/**
 * Panel index restored after a rebuild: saved on a pause the user did not cause and reset to 0
 * when the user closes the screen.
 */
public static int lastPanel = 0;
/**
 * Height in pixels of the banner strip at the bottom, chosen in _activity_create from screen size
 * and orientation.
 */
public static int bottomBarHeight = 0;
public static Timer gifLoadingTimer = null;
public static int gifFrameIndex = 0;
/**
 * Shared database handles, each opened against its file before use and closed after most uses.
 * meteoDb is also pointed at rateApp.db by _showrateprompt, which is why code that needs meteo.db
 * checks IsInitialized and opens that file again when needed.
 */
public static anywheresoftware.b4a.sql.SQL meteoDb = null;
public static anywheresoftware.b4a.sql.SQL cittaDb = null;
public static anywheresoftware.b4a.sql.SQL colorsDb = null;
public static anywheresoftware.b4a.sql.SQL iconsDb = null;
public static double spareDoubleA = 0;
public static double spareDoubleB = 0;
public static Timer refreshTimer = null;
public static Timer searchTimer = null;
public static String timezoneApiKey = "";
public static String localTimeLabel = "";
public static String favoritesTitle = "";
public static String deleteQuestion = "";
public static String yesText = "";
public static String noText = "";
public static String temperatureLabel = "";
public static String searchHint = "";
public static String noConnectionMessage = "";
public static String warningTitle = "";
public static String celsiusUnit = "";
public static String fahrenheitUnit = "";
public static String ratePrompt = "";
public static String rateNoText = "";
public static String rateLaterText = "";
public static String appTitle = "";
public static String maxLocationsMessage = "";
public static String _trad_lbl_previsioni_hours_desc = "";
public static String _trad_lbl_previsioni_altri_desc = "";
public static String _trad_lbl_previsioni2_altri_desc = "";
public static String _trad_lbl_previsioni3_altri_desc = "";
public static String _trad_lbl_previsioni_next_desc = "";
public static String _trad_lbl_previsioni4_altri_desc = "";
public static String _trad_lbl_previsioni_altri_descinfo = "";
public static String _trad_lbl_curr_altri_direzinfo = "";
public static String _trad_lbl_curr_altri_uminfo = "";
public static String _trad_lbl_curr_altri_pressinfo = "";
public static String _trad_menu_colori = "";
public static String _trad_menu_iconset = "";
public static String encodedDefault = "";
public static float scratchFloatA = 0f;
public static float scratchFloatB = 0f;
public static float scratchFloatC = 0f;
public static int animationDuration = 0;
/**
 * Space kept free under the city panels for the banner: 0 on SDK 9 and lower, where no banner is
 * added, otherwise equal to bottomBarHeight.
 */
public static int bottomOffset = 0;
public static String languageCode = "";
public static int spareIntA = 0;
/**
 * Index of the search panel, which equals the number of cities because city panels take indices 0
 * to count-1.
 */
public static int lastPanelIndex = 0;
public static String langParam = "";
public static String spareStringB = "";
public static String spareStringC = "";
public static int sdkVersion = 0;
/**
 * Text captured by _txtcitta_po_textchanged and read later by the search timer tick, so the query
 * uses the text of the latest change with two or more characters.
 */
public static String searchText = "";
public Common __c = null;
/**
 * State shared with slidingpanels: the Panels array, currentPanel, targetPanel (-1 when no slide
 * is pending) and the LeftAnimations and RightAnimations arrays whose durations this class
 * adjusts.
 */
public slidingpanels._slidingdata slidingData = null;
/**
 * Replaced by a new array on every rebuild; its length is the city count plus one for the search
 * panel.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] cityPanels = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper bannerAd = null;
public anywheresoftware.b4a.agraham.gifdecoder.GifDecoder loadingGif = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglinea1_po = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblelencocitta_po = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvelencocitta_po = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtcitta_po = null;
public anywheresoftware.b4a.objects.ListViewWrapper _lvsrccitta = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgloading_po = null;
public anywheresoftware.b4a.phone.Phone phone = null;
public mobi.mindware.admob.interstitial.AdmobInterstitialsAds interstitialAds = null;
public anywheresoftware.b4a.objects.ImageViewWrapper leftArrow = null;
public anywheresoftware.b4a.objects.ImageViewWrapper rightArrow = null;
public anywheresoftware.b4a.objects.ImageViewWrapper plusButton = null;
public fgs.meteo_spagna.animatedslidingmenu slidingMenu = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper menuBitmap = null;
public anywheresoftware.b4a.objects.collections.Map colorMenuNames = null;
public anywheresoftware.b4a.objects.collections.Map iconMenuNames = null;
public ADR.stringdemo.stringfunctions stringFunctions = null;
public b4a.example.dateutils dateUtils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service httpService = null;
public fgs.meteo_spagna.slidingpanels slidingPanels = null;


	@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			// The process-wide BA is built once from the application context, so it is not tied to
			// any single activity instance.
			processBA = new BA(this.getApplicationContext(), null, null, "fgs.meteo_spagna", "fgs.meteo_spagna.main");
			
			processBA.loadHtSubs(this.getClass());
			// Device density is registered once with BALayout, so dip-based sizes such as
			// DipToCurrent scale for this screen.
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// On a recreation, an older instance kept in previousOne is finished, so only this one
			// receives events.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Hooks registered with the BA get the lifecycle call before this class reacts; the same
        // pattern repeats in the callbacks below.
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView, which follows below, or Android throws;
		// the title bar is dropped because includeTitle is false.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// mostCurrent is set before the layout wait starts, because WaitForLayout and
		// afterFirstLayout both test it.
		mostCurrent = this;
        // The activity BA reference is cleared until afterFirstLayout builds one for this
        // instance, so nothing reaches the views of an earlier instance through it.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Views cannot be sized before the first layout pass, so creation of the B4A activity
		// waits for WaitForLayout; the wait is scheduled here only when startFromActivity returns
		// true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms on the main handler until the root layout has a non-zero width, then runs
	 * afterFirstLayout once; it returns quietly when that already happened or no instance is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured size into the layout params fixes the root layout at the size
			// seen on this pass.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and ActivityWrapper, runs process globals then activity globals,
	 * and raises activity_create and then activity_resume; _activity_create relies on the
	 * mostCurrent fields that _globals has just created, so this order is required.
	 */
	private void afterFirstLayout() {
        // A stale instance that lost mostCurrent while waiting for layout does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "fgs.meteo_spagna", "fgs.meteo_spagna.main");
        
        // The activity BA is published through a weak reference, so process-level code does not
        // keep the activity in memory.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the SHELL event goes out only on the first creation, and CREATE hands the
        // new BA objects over before the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "fgs.meteo_spagna.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process, while activity globals run for every new instance
        // and replace the view wrappers left by a previous one.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is cleared only after activity_create has been raised, so the handler sees true
		// exactly once per process.
		isFirst = false;
		// The create handler can run a modal message box through _showrateprompt, during which
		// onPause may clear mostCurrent; in that case the resume event is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On SDK 11 and later invalidateOptionsMenu is called through reflection so the options
        // menu is rebuilt with the items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        // The action bar home button is enabled by reflection and only when an
        // activity_actionbarhomeclick handler exists; any failure is printed and ignored.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
            } catch (Exception e) {
                e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items, returning false tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar ask to sit in the action bar when there is room;
                    // setShowAsAction is called by reflection and only on SDK 11 and later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with the B4A culture and the listener appends "_click":
            // "OpenMenu" becomes openmenu_click, which _openmenu_click handles.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home item is handled here; other items have their own click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    // Returning true keeps the menu displayable whatever the prepare hook did.
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		/**
		 * Returns true so Android treats the click as handled; the item title is passed as the
		 * event sender.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class as the module reference passed to the cllaymeteo and animatedslidingmenu
     * initializers.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Runs activity_keypress either at once or later from the main handler; kc carries the key
     * code for the delayed case.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
		public void run() {
			
			runDirectly(kc);
		}
    	public boolean runDirectly(int keyCode) {
            // The handler result decides: null or true consumes the key, false with Back finishes
            // the activity, false for another key lets Android handle it. With _activity_keypress
            // below, Back always returns true.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		
    	}
		
    }
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks get the first chance at every key.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and later Back is reported as consumed at once and the handler runs on a
			// later pass of the message loop, so any finish comes from runDirectly; other keys are
			// handled synchronously so an unconsumed result can fall through to super.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key-up follows the same order as key-down: hook first, then the cached handler check,
        // then the handler result, where null or true consumes the key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent rather than the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // An instance paused before afterFirstLayout ran has no wrapper and raises no pause event.
        if (_activity == null)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing becomes UserClosed in _activity_pause, which decides whether lastPanel is
        // kept.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes isAnyActivityVisible return false and turns queued
        // ResumeMessage and WaitForLayout runs into no-ops.
        mostCurrent = null;
        // Only a non-finishing instance is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised, so it runs after onResume returns;
        	// ResumeMessage drops it if another instance became current in between.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * The activity is held weakly, so a pending message does not keep a destroyed instance in
    	 * memory.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);

		}
    }
	@Override
	 protected void onActivityResult(int requestCode, int resultCode,
	     Intent data) {
        // Results go to the BA, and the hook receives only the request and result codes, not the
        // data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

/**
 * Raises the "globals" event, matching _globals, which resets the per-instance fields.
 */
private static void initializeGlobals() {
processBA.raiseEvent2(null, true, "globals", false, (Object[])null);}
@Override
public void onRequestPermissionsResult(int requestCode,
    String[] permissions, int[] grantResults) {
// One activity_permissionresult event per requested permission, carrying its name and a granted
// flag; grantResults is indexed in step with permissions, so both arrays need equal length.
for (int i = 0;i < permissions.length;i++) {
Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
}
}public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
/**
 * Sets up the whole screen once per instance: texts, banner sizes, background colour, city panels,
 * sliding state, navigation controls, options menu, banner and rate prompt.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
int _screensize = 0;
String[] _colori = null;
// Language strings come first because the title, menu captions and search hint used below are read
// from them.
_initlanguagestrings();
// Screens under 6 in the approximate size get 32 dip in landscape, where 100%x exceeds 100%y, and
// 50 dip in portrait; larger screens get 90 dip. A portrait phone at density 3 thus gets 150 px.
_screensize = (int) anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize();
if (_screensize<6) { 
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
bottomBarHeight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
bottomBarHeight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
bottomBarHeight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
if (sdkVersion<=9) { 
bottomOffset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0));
 }else {
bottomOffset = bottomBarHeight;
 };
// The active colour is stored as three comma-separated numbers for red, green and blue; each is
// parsed as a double and truncated, so "30,60,90" gives RGB(30,60,90), and fewer than three parts
// throw here.
_colori = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_getcolorvalue());
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(Double.parseDouble(_colori[(int) (0)])),(int)(Double.parseDouble(_colori[(int) (1)])),(int)(Double.parseDouble(_colori[(int) (2)]))));
// Guarantees at least one city row before panels are built, so the panel array holds at least one
// weather panel plus the search panel.
_ensurecitydatabase();
_rebuildcitypanels();
// The sliding state is reset, given the new panels and an 800 ms duration, left without a target
// and placed one below lastPanel so that one rightward step ends on it.
mostCurrent.slidingData.Initialize();
mostCurrent.slidingData.Panels = mostCurrent.cityPanels;
mostCurrent.slidingPanels._initialize(mostCurrent.activityBA,mostCurrent.slidingData,animationDuration);
mostCurrent.slidingData.targetPanel = (int) (-1);
mostCurrent.slidingData.currentPanel = (int) ((lastPanel-1));
_movepanel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.leftArrow.Initialize(mostCurrent.activityBA,"imgSinistra");
mostCurrent.leftArrow.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frecia_l.png").getObject());
mostCurrent.leftArrow.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Left arrow at x 0, y 40%y, width 100%x/7 and height 20%y; on a 1080 px wide screen it is 154 px
// wide after 154.28 is truncated.
mostCurrent._activity.AddView((android.view.View)(mostCurrent.leftArrow.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/7d),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent.rightArrow.Initialize(mostCurrent.activityBA,"imgDestra");
mostCurrent.rightArrow.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frecia_r.png").getObject());
mostCurrent.rightArrow.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The right arrow starts at 100%x minus its width: 1080 - 154.28 = 925.7, truncated to 925.
mostCurrent._activity.AddView((android.view.View)(mostCurrent.rightArrow.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/7d),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/7d),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent.plusButton.Initialize(mostCurrent.activityBA,"imgPlus");
mostCurrent.plusButton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"plus.png").getObject());
mostCurrent.plusButton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The plus button is a 30 dip square 10 dip below the top edge.
mostCurrent._activity.AddView((android.view.View)(mostCurrent.plusButton.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The three menu items raise events handled by _openmenu_click, _openmenuicon_click and
// _openmenup_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(_trad_menu_colori),"OpenMenu");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence(_trad_menu_iconset),"OpenMenuIcon");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Privacy policy"),"OpenMenuP");
// A banner is shown only above SDK 9, matching the bottomOffset of 0 on older systems.
if (sdkVersion>9) { 
_showbannerad();
 };
// _showrateprompt runs last, after all views are in place.
_showrateprompt();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back with the sliding menu hidden finishes the screen. Because && binds tighter than ||, the
// next test reads Back, or Menu while the menu is visible: Back always hides an initialized menu
// and returns true, so with the menu open Back only closes it; Menu with the menu open closes it
// too; any other key returns false.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent.slidingMenu._menuvisible==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._activity.Finish();
 };
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK || _keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU && mostCurrent.slidingMenu._menuvisible==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent.slidingMenu.IsInitialized()) { 
mostCurrent.slidingMenu._hidemenu();};
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// A pause the user did not cause keeps the shown panel, so a rebuild returns to it; e.g. leaving
// from panel 2 to another app restores panel 2, while closing with Back restarts at panel 0.
if (_userclosed==anywheresoftware.b4a.keywords.Common.False) { 
lastPanel = mostCurrent.slidingData.currentPanel;
 }else {
lastPanel = (int) (0);
 };
// The banner is paused only once it was initialized, which never happens on SDK 9 and lower.
if (sdkVersion>9 && mostCurrent.bannerAd.IsInitialized()) { 
mostCurrent.bannerAd.Pause();
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Every resume rebuilds all panels and controls from the databases, so changes made elsewhere
// appear.
_layoutslidingviews();
if (sdkVersion>9 && mostCurrent.bannerAd.IsInitialized()) { 
mostCurrent.bannerAd.Resume();
 };
return "";
}
/**
 * Repeats the panel and control setup of _activity_create without the language, colour, menu and
 * rate steps; since _rebuildcitypanels removes all views, arrows, plus button and banner are added
 * again afterwards.
 */
public static String  _layoutslidingviews() throws Exception{
_rebuildcitypanels();
mostCurrent.slidingData.Initialize();
mostCurrent.slidingData.Panels = mostCurrent.cityPanels;
mostCurrent.slidingPanels._initialize(mostCurrent.activityBA,mostCurrent.slidingData,animationDuration);
mostCurrent.slidingData.targetPanel = (int) (-1);
mostCurrent.slidingData.currentPanel = (int) ((lastPanel-1));
_movepanel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.leftArrow.Initialize(mostCurrent.activityBA,"imgSinistra");
mostCurrent.leftArrow.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frecia_l.png").getObject());
mostCurrent.leftArrow.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent.leftArrow.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/7d),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent.rightArrow.Initialize(mostCurrent.activityBA,"imgDestra");
mostCurrent.rightArrow.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frecia_r.png").getObject());
mostCurrent.rightArrow.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent.rightArrow.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/7d),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/7d),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent.plusButton.Initialize(mostCurrent.activityBA,"imgPlus");
mostCurrent.plusButton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"plus.png").getObject());
mostCurrent.plusButton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Here the plus button sits 40 dip from the right edge, its 30 dip width plus a 10 dip margin.
mostCurrent._activity.AddView((android.view.View)(mostCurrent.plusButton.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
if (sdkVersion>9) { 
_showbannerad();};
return "";
}
/**
 * After each slide step the animations are cleared; a pending target arms animationTimer again so
 * _tmranimation_tick takes the next step, and with none pending the plus button is hidden on the
 * search panel and shown on city panels.
 */
public static String  _animation1_animationend() throws Exception{
mostCurrent.slidingPanels._clearanimation(mostCurrent.activityBA,mostCurrent.slidingData);
if (mostCurrent.slidingData.targetPanel>=0) { 
animationTimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
if (mostCurrent.slidingData.currentPanel==lastPanelIndex) { 
if (mostCurrent.plusButton.IsInitialized()) { 
mostCurrent.plusButton.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 }else {
if (mostCurrent.plusButton.IsInitialized()) { 
mostCurrent.plusButton.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 };
 };
return "";
}
/**
 * Rebuilds every panel from the elenco_citta table: one transparent panel per city, each handed to
 * a cllaymeteo with request URLs built from the city's coordinates, then the search panel at
 * lastPanelIndex.
 */
public static String  _rebuildcitypanels() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcursor = null;
int _numpanels = 0;
String _cittanome_meteo = "";
String _lat_meteo = "";
String _lon_meteo = "";
String _url_current = "";
String _url_forecast = "";
String _url_next = "";
String _url_timezone = "";
int _indicepanel = 0;
int _l = 0;
int _steppanel = 0;
fgs.meteo_spagna.cllaymeteo _cllaymeteo = null;
// Removing every view first is why the callers add arrows, plus button and banner again
// afterwards.
mostCurrent._activity.RemoveAllViews();
// The database is copied from the assets only when the internal copy is missing, so changes made
// to the internal copy are kept.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"meteo.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db");};
if (meteoDb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
meteoDb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db",anywheresoftware.b4a.keywords.Common.False);};
// The count comes back as a string and is parsed as a double and then truncated to int.
_numpanels = (int)(Double.parseDouble(meteoDb.ExecQuerySingleResult("SELECT count(*) FROM elenco_citta ")));
_dbcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_dbcursor.setObject(meteoDb.ExecQuery("SELECT citta_spagna, lati, longi FROM elenco_citta"));
// one panel per city plus a last one for the city search page
mostCurrent.cityPanels = new anywheresoftware.b4a.objects.PanelWrapper[(int) (_numpanels+1)];
{
final int step74 = 1;
// Every slot, the search slot included, gets a fresh wrapper before any is initialized.
final int limit74 = (int) (mostCurrent.cityPanels.length-1);
_indicepanel = (int) (0) ;
for (;_indicepanel <= limit74 ;_indicepanel = _indicepanel + step74 ) {
mostCurrent.cityPanels[_indicepanel] = new anywheresoftware.b4a.objects.PanelWrapper();
 }
};
{
final int step77 = 1;
final int limit77 = (int) ((_dbcursor.getRowCount()-1));
_l = (int) (0) ;
for (;_l <= limit77 ;_l = _l + step77 ) {
_dbcursor.setPosition(_l);
_cittanome_meteo = _dbcursor.GetString("citta_spagna");
// Stored coordinates can use a decimal comma; replacing it gives a dot for the URLs, so "40,41669"
// becomes "40.41669".
_lat_meteo = _dbcursor.GetString("lati").replace(",",".");
_lon_meteo = _dbcursor.GetString("longi").replace(",",".");
mostCurrent.cityPanels[_l].Initialize(mostCurrent.activityBA,"panels");
// Four request URLs per city: current weather, forecast, daily forecast limited by cnt=6, and a
// time zone lookup with timezoneApiKey; the first three ask for XML and metric units.
_url_current = "http://api.openweathermap.org/data/2.5/weather?lat="+_lat_meteo+"&lon="+_lon_meteo+"&mode=xml&units=metric";
_url_forecast = "http://api.openweathermap.org/data/2.5/forecast?lat="+_lat_meteo+"&lon="+_lon_meteo+"&mode=xml&units=metric";
_url_next = "http://api.openweathermap.org/data/2.5/forecast/daily?lat="+_lat_meteo+"&lon="+_lon_meteo+"&mode=xml&units=metric&cnt=6";
_url_timezone = "http://api.timezonedb.com/?lat="+_lat_meteo+"&lng="+_lon_meteo+"&key="+timezoneApiKey;
// The loop stops if the cursor yields more rows than the count read above, so no city is placed in
// the search slot or past the array end.
if (_l==_numpanels) { 
break;};
_steppanel = _l;
_cllaymeteo = new fgs.meteo_spagna.cllaymeteo();
// cllaymeteo gets the panel, the URLs, a 1-based panel number and three id bases offset by the
// index: index 2 gives 3, 1000002, 10000002 and 100000002, distinct across panels.
_cllaymeteo._initialize(mostCurrent.activityBA,getObject(),mostCurrent.cityPanels[_steppanel],_url_current,_url_forecast,_url_next,_url_timezone,(int) (_steppanel+1),(int) (1000000+_steppanel),(int) (10000000+_steppanel),(int) (100000000+_steppanel),bottomOffset,_cittanome_meteo);
mostCurrent.cityPanels[_steppanel].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Full width, and height 100%y minus bottomOffset, which leaves the banner strip free.
mostCurrent._activity.AddView((android.view.View)(mostCurrent.cityPanels[_steppanel].getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-bottomOffset);
}
};
_dbcursor.Close();
// The search slot follows the last city: 3 cities give an array of 4 and lastPanelIndex 3.
lastPanelIndex = _numpanels;
_addcitypanel();
return "";
}
/**
 * One step through _changepanel, then the plus button is hidden on the search panel and shown on
 * city panels; the IsInitialized checks matter because the rebuild sequences call _movepanel
 * before the plus button is initialized.
 */
public static String  _movepanel(boolean _goright) throws Exception{
mostCurrent.slidingPanels._changepanel(mostCurrent.activityBA,mostCurrent.slidingData,_goright);
if (mostCurrent.slidingData.currentPanel==lastPanelIndex) { 
if (mostCurrent.plusButton.IsInitialized()) { 
mostCurrent.plusButton.setVisible(anywheresoftware.b4a.keywords.Common.False);};
 }else {
if (mostCurrent.plusButton.IsInitialized()) { 
mostCurrent.plusButton.setVisible(anywheresoftware.b4a.keywords.Common.True);};
 };
return "";
}
/**
 * Returns valore from the row flagged in_uso = '1', copying the asset database on first use and
 * closing the handle afterwards.
 */
public static String  _getcolorvalue() throws Exception{
String _return = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"colori_sfondo.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"colori_sfondo.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"colori_sfondo.db");};
if (colorsDb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
colorsDb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"colori_sfondo.db",anywheresoftware.b4a.keywords.Common.False);};
_return = colorsDb.ExecQuerySingleResult("SELECT valore FROM colori where in_uso = '1' ");
colorsDb.Close();
return _return;
}
/**
 * Takes one slide step toward targetPanel, or ends the slide when there is no target or it has
 * been reached.
 */
public static String  _runslideanimation() throws Exception{
int _i = 0;
// On arrival the target is cleared, the end handler updates the plus button, and both animation
// pairs (indices 0 and 1) get the full duration back, undoing the halving in _slidetopanel.
if (mostCurrent.slidingData.targetPanel<0 || mostCurrent.slidingData.targetPanel==mostCurrent.slidingData.currentPanel) { 
mostCurrent.slidingData.targetPanel = (int) (-1);
_animation1_animationend();
{
final int step444 = 1;
final int limit444 = (int) (1);
_i = (int) (0) ;
for (;_i <= limit444 ;_i = _i + step444 ) {
mostCurrent.slidingData.LeftAnimations[_i].setDuration(animationDuration);
mostCurrent.slidingData.RightAnimations[_i].setDuration(animationDuration);
 }
};
return "";
 };
// The step goes left when the target is at or below the current panel and right otherwise: from 4
// toward 1 the steps go left, each animation end arming the timer again until currentPanel reaches
// 1.
mostCurrent.slidingPanels._changepanel(mostCurrent.activityBA,mostCurrent.slidingData,(mostCurrent.slidingData.targetPanel<=mostCurrent.slidingData.currentPanel ? anywheresoftware.b4a.keywords.Common.False : anywheresoftware.b4a.keywords.Common.True));
return "";
}
/**
 * Returns the row count read before any seeding, so a database that had to be seeded reports 0.
 */
public static int  _ensurecitydatabase() throws Exception{
int _localitacount = 0;
_localitacount = (int) (0);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"meteo.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db");};
if (meteoDb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
meteoDb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db",anywheresoftware.b4a.keywords.Common.False);
 };
_localitacount = (int)(Double.parseDouble(meteoDb.ExecQuerySingleResult("SELECT count(*) FROM elenco_citta ")));
if (_localitacount==0) { 
// The seed coordinates use a decimal comma like the other rows, which _rebuildcitypanels converts.
meteoDb.ExecNonQuery("Insert into elenco_citta (citta_spagna, lati, longi) values ('Madrid', '40,41669', '-3,700346')");};
meteoDb.Close();
return _localitacount;
}
/**
 * Keeps a one-value state in rateApp.db: a missing file is created with "0", "0" becomes "1"
 * without asking, "1" shows the prompt on each creation, and a positive answer stores "2", after
 * which nothing is shown. A fresh install thus first asks on the third creation.
 */
public static String  _showrateprompt() throws Exception{
String _rate = "";
int _messagereturn = 0;
anywheresoftware.b4a.objects.IntentWrapper _it = null;
// rateApp.db lives in the default external folder and is created when missing, because the create
// flag is true.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"rateApp.db")==anywheresoftware.b4a.keywords.Common.False) { 
meteoDb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"rateApp.db",anywheresoftware.b4a.keywords.Common.True);
meteoDb.ExecNonQuery("CREATE TABLE TBL_RATE(votata TEXT)");
meteoDb.ExecNonQuery2("INSERT INTO TBL_RATE VALUES (?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"0"}));
meteoDb.Close();
 }else {
meteoDb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"rateApp.db",anywheresoftware.b4a.keywords.Common.True);
_rate = meteoDb.ExecQuerySingleResult("SELECT votata FROM TBL_RATE");
if (_rate.equals("0")) { 
meteoDb.ExecNonQuery("update TBL_RATE set votata = '1' ");
 }else if(_rate.equals("1")) { 
_messagereturn = 0;
// Msgbox2 waits for the answer; any answer other than POSITIVE leaves "1" stored, so the prompt
// returns next time.
_messagereturn = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(ratePrompt),BA.ObjectToCharSequence(appTitle),rateNoText,rateLaterText,"",anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"48.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))).getObject(),mostCurrent.activityBA);
if (_messagereturn==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
meteoDb.ExecNonQuery("update TBL_RATE set votata = '2' ");
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize("android.intent.action.VIEW","market://details?id=fgs.meteo_spagna");
// Bit.Or adds FLAG_ACTIVITY_NEW_TASK to the flags the intent already has.
_it.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_it.getFlags(),Intent.FLAG_ACTIVITY_NEW_TASK));
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_it.getObject()));
 };
 };
meteoDb.Close();
 };
return "";
}
/**
 * Calls Locale.getDefault().getLanguage() through reflection and returns the language code, e.g.
 * "es" or "en".
 */
public static String  _initlanguagecode() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(anywheresoftware.b4a.keywords.Common.Null),(String[])(anywheresoftware.b4a.keywords.Common.Null));
return BA.ObjectToString(_r.RunMethod("getLanguage"));
}
/**
 * Creates the per-instance objects and resets the per-instance values each time a new activity
 * instance is created.
 */
public static String  _globals() throws Exception{
mostCurrent.slidingData = new fgs.meteo_spagna.slidingpanels._slidingdata();
scratchFloatA = 0f;
scratchFloatB = 0f;
scratchFloatC = 0f;
animationDuration = (int) (0);
// Full slide duration of 800 ms; _slidetopanel halves it to 400 ms per step.
animationDuration = (int) (800);
bottomOffset = (int) (0);
// A zero-length array, so the loop below runs no times; the real array comes from
// _rebuildcitypanels.
mostCurrent.cityPanels = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
int d0 = mostCurrent.cityPanels.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent.cityPanels[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent.bannerAd = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent.loadingGif = new anywheresoftware.b4a.agraham.gifdecoder.GifDecoder();
languageCode = "";
lastPanelIndex = (int) (0);
mostCurrent._imglinea1_po = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblelencocitta_po = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lvelencocitta_po = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._txtcitta_po = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lvsrccitta = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._imgloading_po = new anywheresoftware.b4a.objects.ImageViewWrapper();
spareIntA = 0;
langParam = "";
spareStringB = "";
spareStringC = "";
mostCurrent.phone = new anywheresoftware.b4a.phone.Phone();
// The SDK level is read once per instance and gates the banner, the banner offset and the
// interstitial ad.
sdkVersion = mostCurrent.phone.getSdkVersion();
mostCurrent.interstitialAds = new mobi.mindware.admob.interstitial.AdmobInterstitialsAds();
searchText = "";
mostCurrent.leftArrow = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent.rightArrow = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent.plusButton = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent.slidingMenu = new fgs.meteo_spagna.animatedslidingmenu();
mostCurrent.menuBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent.colorMenuNames = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent.iconMenuNames = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent.stringFunctions = new ADR.stringdemo.stringfunctions();
// stringFunctions is bound to the process BA; the search tick uses it to trim the typed text.
mostCurrent.stringFunctions._initialize(processBA);
return "";
}
/**
 * Raised by the right arrow, whose event name is imgDestra; it takes one step to the right.
 */
public static String  _imgdestra_click() throws Exception{
_movepanel(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Jumps to the search panel: after the rebuild currentPanel is lastPanelIndex-1 and one rightward
 * step follows, e.g. from 2 to 3 with three cities.
 */
public static String  _imgplus_click() throws Exception{
// The button is hidden first; it stays hidden because the jump ends on the search panel.
mostCurrent.plusButton.setVisible(anywheresoftware.b4a.keywords.Common.False);
_rebuildcitypanels();
mostCurrent.slidingData.Initialize();
mostCurrent.slidingData.Panels = mostCurrent.cityPanels;
mostCurrent.slidingPanels._initialize(mostCurrent.activityBA,mostCurrent.slidingData,animationDuration);
mostCurrent.slidingData.targetPanel = (int) (-1);
mostCurrent.slidingData.currentPanel = (int) ((lastPanelIndex-1));
_movepanel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.leftArrow.Initialize(mostCurrent.activityBA,"imgSinistra");
mostCurrent.leftArrow.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frecia_l.png").getObject());
mostCurrent.leftArrow.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent.leftArrow.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/7d),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent.rightArrow.Initialize(mostCurrent.activityBA,"imgDestra");
mostCurrent.rightArrow.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frecia_r.png").getObject());
mostCurrent.rightArrow.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent.rightArrow.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/7d),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/7d),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent.plusButton.Initialize(mostCurrent.activityBA,"imgPlus");
mostCurrent.plusButton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"plus.png").getObject());
mostCurrent.plusButton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent.plusButton.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
if (sdkVersion>9) { 
_showbannerad();};
// The interstitial uses the event prefix mwadi, so once it has loaded _mwadi_adloaded shows it.
if (sdkVersion>9) { 
mostCurrent.interstitialAds.Initialize(mostCurrent.activityBA,"mwadi","");
mostCurrent.interstitialAds.LoadAd(mostCurrent.activityBA);
 };
return "";
}
/**
 * Raised by the left arrow, whose event name is imgSinistra; it takes one step to the left.
 */
public static String  _imgsinistra_click() throws Exception{
_movepanel(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Starts a multi-step slide: the target is stored, both animation pairs are halved (800 ms becomes
 * 400 ms), and _runslideanimation with the animation timer steps until the target is reached.
 */
public static String  _slidetopanel(int _index) throws Exception{
int _l = 0;
mostCurrent.slidingData.targetPanel = _index;
{
final int step427 = 1;
final int limit427 = (int) (1);
_l = (int) (0) ;
for (;_l <= limit427 ;_l = _l + step427 ) {
mostCurrent.slidingData.LeftAnimations[_l].setDuration((long) (animationDuration/2.0));
mostCurrent.slidingData.RightAnimations[_l].setDuration((long) (animationDuration/2.0));
 }
};
_runslideanimation();
return "";
}
/**
 * Fills the static UI strings, sets the activity title and stores langParam, in one set of Spanish
 * texts and one of English texts.
 */
public static String  _initlanguagestrings() throws Exception{
languageCode = "";
// languageCode is cleared on the line above, so this test selects the Spanish strings.
if ((languageCode).equals("")) { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("El Tiempo"));
langParam = "&lang=es";
searchHint = "Escriba el nombre de la ciudad'";
temperatureLabel = "Temperatura";
favoritesTitle = "Ciudades favoritas";
deleteQuestion = "¿Eliminar ?";
yesText = "";
noText = "";
localTimeLabel = "hora local: ";
noConnectionMessage = "No hay conexión disponible.";
warningTitle = "Advertencia";
celsiusUnit = "celsius";
fahrenheitUnit = "fahrenheit";
maxLocationsMessage = "";
ratePrompt = "Si te gusta esta aplicación, les pido que voten!";
rateNoText = "";
rateLaterText = "Después";
// appTitle reads back the title just set, and _showrateprompt uses it as the dialog title.
appTitle = BA.ObjectToString(mostCurrent._activity.getTitle());
_trad_lbl_previsioni_hours_desc = "Datos horarios";
_trad_lbl_previsioni_altri_desc = "Detalle";
_trad_lbl_previsioni2_altri_desc = "";
_trad_lbl_previsioni3_altri_desc = "";
_trad_lbl_previsioni4_altri_desc = "";
_trad_lbl_previsioni_next_desc = "Predicción a 5 días";
_trad_lbl_previsioni_altri_descinfo = "Velocidad del viento";
_trad_lbl_curr_altri_direzinfo = "Dirección del viento";
_trad_lbl_curr_altri_uminfo = "Humedad relativa del aire";
_trad_lbl_curr_altri_pressinfo = "Presión atmosférica";
_trad_menu_colori = "Los colores";
_trad_menu_iconset = "Conjuntos de iconos";
 }else { 
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("El Tiempo"));
langParam = "&lang=es";
searchHint = "Enter the name of a location";
temperatureLabel = "Temperature";
favoritesTitle = "Favorite locations";
deleteQuestion = "Delete the location ?";
warningTitle = "Warning";
yesText = "Yes";
noText = "";
localTimeLabel = "local time: ";
noConnectionMessage = "Connection is not available, please refresh.";
celsiusUnit = "celsius";
fahrenheitUnit = "fahrenheit";
maxLocationsMessage = "Reached the maximum number of allowed locations for this phone.";
ratePrompt = "If you like this app, please rate it!";
rateNoText = "";
rateLaterText = "After";
appTitle = BA.ObjectToString(mostCurrent._activity.getTitle());
_trad_lbl_previsioni_hours_desc = "Hourly forecast";
_trad_lbl_previsioni_altri_desc = "Details";
_trad_lbl_previsioni2_altri_desc = "";
_trad_lbl_previsioni3_altri_desc = "";
_trad_lbl_previsioni4_altri_desc = "";
_trad_lbl_previsioni_next_desc = "5 days meteo";
_trad_lbl_previsioni_altri_descinfo = "Wind speed";
_trad_lbl_curr_altri_direzinfo = "Wind direction";
_trad_lbl_curr_altri_uminfo = "Air humidity";
_trad_lbl_curr_altri_pressinfo = "Atmospheric pressure";
_trad_menu_colori = "Colors";
_trad_menu_iconset = "Icon sets";
 };
return "";
}
/**
 * Reloads the frames, shows frame gifFrameIndex and sets the timer interval to that frame's delay;
 * gifFrameIndex keeps its value between calls, so the animation resumes where it stopped.
 */
public static String  _startloadinggif() throws Exception{
mostCurrent.loadingGif.DisposeFrames();
mostCurrent.loadingGif.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"loading.gif");
if (gifFrameIndex==0) { 
gifFrameIndex = (int) (0);};
gifLoadingTimer.setInterval(mostCurrent.loadingGif.Delay(gifFrameIndex));
mostCurrent._imgloading_po.setBitmap(mostCurrent.loadingGif.Frame(gifFrameIndex));
gifLoadingTimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Handles a tap in the favourites list, where the value is the city name stored by
 * _refreshcitylist; after confirmation the city is deleted and the panels are rebuilt.
 */
public static String  _lvelencocitta_po_itemclick(int _position,Object _value) throws Exception{
int _messagereturn = 0;
String _dbvalue = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"meteo.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db");};
if (meteoDb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
meteoDb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db",anywheresoftware.b4a.keywords.Common.False);
 };
_dbvalue = BA.ObjectToString(_value);
_messagereturn = 0;
// The dialog shows the delete question under the city name in upper case, with a 20 dip trash
// icon.
_messagereturn = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(deleteQuestion),BA.ObjectToCharSequence(_dbvalue.toUpperCase()),yesText,noText,"",anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cestinoB.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))).getObject(),mostCurrent.activityBA);
if (_messagereturn==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"meteo.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db");};
if (meteoDb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
meteoDb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db",anywheresoftware.b4a.keywords.Common.False);
 };
// Single quotes are doubled, so O'Donnell becomes 'O''Donnell' in the SQL literal; every row with
// that exact name is deleted.
meteoDb.ExecNonQuery("DELETE FROM elenco_citta where citta_spagna = '"+_dbvalue.replace("'","''")+"' ");
// The rebuild uses the smaller count, and the lastPanelIndex-1 start with one rightward step
// returns the view to the search panel.
_rebuildcitypanels();
mostCurrent.slidingData.Initialize();
mostCurrent.slidingData.Panels = mostCurrent.cityPanels;
mostCurrent.slidingPanels._initialize(mostCurrent.activityBA,mostCurrent.slidingData,animationDuration);
mostCurrent.slidingData.targetPanel = (int) (-1);
mostCurrent.slidingData.currentPanel = (int) ((lastPanelIndex-1));
_movepanel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.leftArrow.Initialize(mostCurrent.activityBA,"imgSinistra");
mostCurrent.leftArrow.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frecia_l.png").getObject());
mostCurrent.leftArrow.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent.leftArrow.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/7d),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent.rightArrow.Initialize(mostCurrent.activityBA,"imgDestra");
mostCurrent.rightArrow.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frecia_r.png").getObject());
mostCurrent.rightArrow.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent.rightArrow.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/7d),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/7d),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent.plusButton.Initialize(mostCurrent.activityBA,"imgPlus");
mostCurrent.plusButton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"plus.png").getObject());
mostCurrent.plusButton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent.plusButton.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
if (sdkVersion>9) { 
_showbannerad();};
 };
return "";
}
/**
 * Handles a tap on a search result and stores the chosen city as a new row, then rebuilds the
 * panels and shows the last city panel.
 */
public static String  _lvsrccitta_itemclick(int _position,Object _value) throws Exception{
String[] _localitahit = null;
// An empty string, "0" or 0 counts as no selection: the result list is cleared and hidden and
// nothing is stored.
if ((_value).equals((Object)("")) || (_value).equals((Object)("0")) || (_value).equals((Object)(0))) { 
mostCurrent._lvsrccitta.Clear();
mostCurrent._lvsrccitta.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
 };
new anywheresoftware.b4a.objects.IME().HideKeyboard(mostCurrent.activityBA);
// The value has the form name_lat_lon built by the search tick, e.g. "Toledo_39,8628_-4,0273"
// splits into three parts.
_localitahit = anywheresoftware.b4a.keywords.Common.Regex.Split("_",BA.ObjectToString(_value));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"meteo.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db");};
if (meteoDb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
meteoDb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db",anywheresoftware.b4a.keywords.Common.False);
 };
// The name is quote-doubled; the coordinates are stored as received, decimal comma included, which
// _rebuildcitypanels later converts.
meteoDb.ExecNonQuery("Insert into elenco_citta (citta_spagna, lati, longi) values ('"+_localitahit[(int) (0)].replace("'","''")+"', '"+_localitahit[(int) (1)]+"', '"+_localitahit[(int) (2)]+"')");
meteoDb.Close();
mostCurrent._lvsrccitta.Clear();
mostCurrent._lvsrccitta.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgloading_po.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Both timers are stopped so a pending search tick does not refill the list and the loading
// animation stops.
searchTimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
gifLoadingTimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_rebuildcitypanels();
mostCurrent.slidingData.Initialize();
mostCurrent.slidingData.Panels = mostCurrent.cityPanels;
mostCurrent.slidingPanels._initialize(mostCurrent.activityBA,mostCurrent.slidingData,animationDuration);
mostCurrent.slidingData.targetPanel = (int) (-1);
// Starting at lastPanelIndex-2 and stepping right ends on the last city panel, just before the
// search panel: with 4 cities after the insert, lastPanelIndex is 4 and the step goes from 2 to 3.
mostCurrent.slidingData.currentPanel = (int) ((lastPanelIndex-2));
_movepanel(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.leftArrow.Initialize(mostCurrent.activityBA,"imgSinistra");
mostCurrent.leftArrow.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frecia_l.png").getObject());
mostCurrent.leftArrow.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent.leftArrow.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/7d),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent.rightArrow.Initialize(mostCurrent.activityBA,"imgDestra");
mostCurrent.rightArrow.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frecia_r.png").getObject());
mostCurrent.rightArrow.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent.rightArrow.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/7d),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/7d),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent.plusButton.Initialize(mostCurrent.activityBA,"imgPlus");
mostCurrent.plusButton.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"plus.png").getObject());
mostCurrent.plusButton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent.plusButton.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
if (sdkVersion>9) { 
_showbannerad();};
return "";
}
/**
 * Builds the colour menu in animatedslidingmenu from the colori rows and slides it in from the
 * right.
 */
public static String  _showcolormenu() throws Exception{
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _colorrecord = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
String _immagine = "";
mostCurrent.menuBitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mm.png");
// The menu event name is MenuClick, so a chosen item reaches _menuclick_click with the value given
// to that item.
mostCurrent.slidingMenu._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"","MenuClick","",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Transparent,mostCurrent.menuBitmap);
if (colorsDb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"colori_sfondo.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"colori_sfondo.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"colori_sfondo.db");};
colorsDb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"colori_sfondo.db",anywheresoftware.b4a.keywords.Common.False);
 };
_colorrecord = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Rows come in ordine order and each item's value is its 1-based position (_i+1); _menuclick_click
// maps positions to colour names, so the table order and that mapping have to agree.
_colorrecord.setObject(colorsDb.ExecQuery("SELECT nome, immagine, ordine FROM colori order by ordine"));
mostCurrent.colorMenuNames.Initialize();
mostCurrent.colorMenuNames.Clear();
{
final int step725 = 1;
final int limit725 = (int) (_colorrecord.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit725 ;_i = _i + step725 ) {
_colorrecord.setPosition(_i);
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_immagine = _colorrecord.GetString("immagine");
// An item gets its picture only when immagine is not empty; otherwise an empty bitmap wrapper is
// passed.
if (_immagine != null && !_immagine.equals("")) { 
_b.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_colorrecord.GetString("immagine"));
mostCurrent.slidingMenu._addsubmenuitem(_b,_colorrecord.GetString("nome"),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)),(int) (0),(int) (_i+1));
 }else {
mostCurrent.slidingMenu._addsubmenuitem((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),_colorrecord.GetString("nome"),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)),(int) (0),(int) (_i+1));
 };
// colorMenuNames records position to name for every item added.
mostCurrent.colorMenuNames.Put((Object)(_i+1),(Object)(_colorrecord.GetString("nome")));
 }
};
_colorrecord.Close();
colorsDb.Close();
// A footer item closes the list before the menu is shown right to left with the Fade effect.
mostCurrent.slidingMenu._addsubmenufooteritem(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
mostCurrent.slidingMenu._showmenurighttoleft("Fade");
return "";
}
/**
 * Positions 1 to 12 set a colour by name; any other value changes nothing in the database, but the
 * background is still read again and applied.
 */
public static String  _menuclick_click(Object _value) throws Exception{
String[] _colori = null;
if (_value.equals((Object)(1))) { 
_setcolortheme("Negro");}
else if(_value.equals((Object)(2))) { 
_setcolortheme("Azul");}
else if(_value.equals((Object)(3))) { 
_setcolortheme("Granate");}
else if(_value.equals((Object)(4))) { 
_setcolortheme("Verde cazador");}
else if(_value.equals((Object)(5))) { 
_setcolortheme("Turquesa");}
else if(_value.equals((Object)(6))) { 
_setcolortheme("Azul cobalto");}
else if(_value.equals((Object)(7))) { 
_setcolortheme("");}
else if(_value.equals((Object)(8))) { 
_setcolortheme("Gris");}
else if(_value.equals((Object)(9))) { 
_setcolortheme("Rojo");}
else if(_value.equals((Object)(10))) { 
_setcolortheme("Fucsia");}
else if(_value.equals((Object)(11))) { 
_setcolortheme("Púrpura de Tiro");}
else if(_value.equals((Object)(12))) { 
_setcolortheme("Violeta");}
// The background is applied the same way as in _activity_create, from the row now flagged in use.
_colori = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_getcolorvalue());
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int)(Double.parseDouble(_colori[(int) (0)])),(int)(Double.parseDouble(_colori[(int) (1)])),(int)(Double.parseDouble(_colori[(int) (2)]))));
return "";
}
/**
 * Builds the icon menu the same way as the colour menu, from unordered icone rows, with the event
 * name MenuIconClick.
 */
public static String  _showiconmenu() throws Exception{
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _iconrecord = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
String _immagine = "";
mostCurrent.menuBitmap.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mm.png");
mostCurrent.slidingMenu._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),"","MenuIconClick","",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.Transparent,mostCurrent.menuBitmap);
if (iconsDb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icone.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icone.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icone.db");};
iconsDb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icone.db",anywheresoftware.b4a.keywords.Common.False);
 };
_iconrecord = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_iconrecord.setObject(iconsDb.ExecQuery("SELECT nome, gruppo, immagine FROM icone "));
mostCurrent.iconMenuNames.Initialize();
mostCurrent.iconMenuNames.Clear();
{
final int step786 = 1;
final int limit786 = (int) (_iconrecord.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit786 ;_i = _i + step786 ) {
_iconrecord.setPosition(_i);
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_immagine = _iconrecord.GetString("immagine");
if (_immagine != null && !_immagine.equals("")) { 
_b.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_iconrecord.GetString("immagine"));
mostCurrent.slidingMenu._addsubmenuitem(_b,_iconrecord.GetString("nome"),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)),(int) (0),(int) (_i+1));
 }else {
mostCurrent.slidingMenu._addsubmenuitem((anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),_iconrecord.GetString("nome"),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)),(int) (0),(int) (_i+1));
 };
mostCurrent.iconMenuNames.Put((Object)(_i+1),(Object)(_iconrecord.GetString("nome")));
 }
};
_iconrecord.Close();
iconsDb.Close();
mostCurrent.slidingMenu._addsubmenufooteritem(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL,(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))));
mostCurrent.slidingMenu._showmenurighttoleft("Fade");
return "";
}
/**
 * After the icon group is switched, _layoutslidingviews rebuilds every panel.
 */
public static String  _menuiconclick_click(Object _value) throws Exception{
if (_value.equals((Object)(1))) { 
_seticonset("");}
else if(_value.equals((Object)(2))) { 
_seticonset("");}
else if(_value.equals((Object)(3))) { 
_seticonset("");}
else if(_value.equals((Object)(4))) { 
_seticonset("");}
else if(_value.equals((Object)(5))) { 
_seticonset("");}
else if(_value.equals((Object)(6))) { 
_seticonset("");}
else if(_value.equals((Object)(7))) { 
_seticonset("");}
else if(_value.equals((Object)(8))) { 
_seticonset("");}
else if(_value.equals((Object)(9))) { 
_seticonset("");}
else if(_value.equals((Object)(10))) { 
_seticonset("");}
_layoutslidingviews();
return "";
}
public static String  _mwadi_adclosed() throws Exception{
return "";
}
public static String  _mwadi_adloaded() throws Exception{
// The interstitial is shown as soon as it has loaded.
mostCurrent.interstitialAds.Show(mostCurrent.activityBA);
return "";
}
public static String  _openmenu_click() throws Exception{
_showcolormenu();
return "";
}
public static String  _openmenuicon_click() throws Exception{
_showiconmenu();
return "";
}
public static String  _openmenup_click() throws Exception{
// Opens the privacy policy page in the browser through a view intent.
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_pi.OpenBrowser("http://www.privacy-pages.example/Privacy/PrivacyApps.html")));
return "";
}
/**
 * Builds the search panel at lastPanelIndex: loads its layout, sets texts and sizes, and fills the
 * favourites list.
 */
public static String  _addcitypanel() throws Exception{
mostCurrent.cityPanels[lastPanelIndex].Initialize(mostCurrent.activityBA,"panels");
// The panel height is 100%y minus a fixed 50 dip, not minus bottomOffset.
mostCurrent._activity.AddView((android.view.View)(mostCurrent.cityPanels[lastPanelIndex].getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent.cityPanels[lastPanelIndex].setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// LoadLayout with popzioni fills the fields ending in _po and _lvsrccitta with the views of that
// layout, so the following lines can style them.
mostCurrent.cityPanels[lastPanelIndex].LoadLayout("popzioni",mostCurrent.activityBA);
mostCurrent._txtcitta_po.setHint(searchHint);
languageCode = _initlanguagecode();
// Both branches set the same favourites title.
if ((languageCode).equals("")) { 
mostCurrent._lblelencocitta_po.setText(BA.ObjectToCharSequence(favoritesTitle));
 }else {
mostCurrent._lblelencocitta_po.setText(BA.ObjectToCharSequence(favoritesTitle));
 };
mostCurrent._lblelencocitta_po.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblelencocitta_po.setTextSize((float) (20));
mostCurrent._imglinea1_po.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"linea.png").getObject());
mostCurrent._lvsrccitta.Clear();
mostCurrent._lvsrccitta.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The favourites list gets 75%y minus the banner offset and the text box height: on a 1920 px
// screen with 150 px for each, 1440 - 150 - 150 = 1140 px.
mostCurrent._lvelencocitta_po.setHeight((int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (75),mostCurrent.activityBA)-bottomOffset-mostCurrent._txtcitta_po.getHeight()));
_refreshcitylist();
return "";
}
/**
 * Fills the favourites list with every stored city name and a trash icon, styles the shared item
 * layout and closes the cursor and database.
 */
public static String  _refreshcitylist() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcursor = null;
int _l = 0;
String _cittanome_meteo = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"meteo.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db");};
if (meteoDb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
meteoDb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"meteo.db",anywheresoftware.b4a.keywords.Common.False);
 };
_dbcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_dbcursor.setObject(meteoDb.ExecQuery("SELECT citta_spagna FROM elenco_citta "));
mostCurrent._lvelencocitta_po.Clear();
{
final int step891 = 1;
final int limit891 = (int) (_dbcursor.getRowCount()-1);
_l = (int) (0) ;
for (;_l <= limit891 ;_l = _l + step891 ) {
_dbcursor.setPosition(_l);
_cittanome_meteo = _dbcursor.GetString("citta_spagna");
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"cestino.png");
// Empty names are skipped; the item value is the name itself, which _lvelencocitta_po_itemclick
// receives.
if (_cittanome_meteo.length()>0) { 
mostCurrent._lvelencocitta_po.AddTwoLinesAndBitmap2(BA.ObjectToCharSequence(_cittanome_meteo),BA.ObjectToCharSequence(""),(android.graphics.Bitmap)(_b.getObject()),_cittanome_meteo);
mostCurrent._lvelencocitta_po.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lvelencocitta_po.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lvelencocitta_po.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
 };
// The label and image belong to the list's shared item layout, so these settings apply to all
// items; they are set on each pass with the same values.
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = mostCurrent._lvelencocitta_po.getTwoLinesAndBitmap().Label;
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setTextSize((float) (14));
_lbl.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)));
_lbl.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The label width leaves 25 dip at the right for the trash icon.
_lbl.setWidth(mostCurrent._lvelencocitta_po.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = mostCurrent._lvelencocitta_po.getTwoLinesAndBitmap().ImageView;
_img.setWidth(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
_img.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25)));
// The icon sits at 90%x minus 25 dip, e.g. 972 - 75 = 897 px on a 1080 px screen at density 3.
_img.setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (25))));
_img.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 }
};
mostCurrent._lvsrccitta.Clear();
mostCurrent._lvsrccitta.setVisible(anywheresoftware.b4a.keywords.Common.False);
_dbcursor.Close();
meteoDb.Close();
return "";
}
/**
 * Runs process globals of dateutils, httputils2service, main and slidingpanels in that order; the
 * flag is set before the calls, so a failure is not retried, and checked exceptions are rethrown
 * as RuntimeException.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        dateutils._process_globals();
httputils2service._process_globals();
main._process_globals();
slidingpanels._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Creates objects that live as long as the process and survive activity recreation: timers,
 * database handles and the UI string fields, cleared until _initlanguagestrings fills them.
 */
public static String  _process_globals() throws Exception{
animationTimer = new anywheresoftware.b4a.objects.Timer();
lastPanel = (int) (0);
bottomBarHeight = (int) (0);
gifLoadingTimer = new anywheresoftware.b4a.objects.Timer();
gifFrameIndex = (int) (0);
// The loading timer starts with interval 0; _startloadinggif and the tick set the real interval
// from each frame's delay.
gifLoadingTimer.Initialize(processBA,BA.__b(new byte[]{}, 928249),(long) (0));
meteoDb = new anywheresoftware.b4a.sql.SQL();
cittaDb = new anywheresoftware.b4a.sql.SQL();
colorsDb = new anywheresoftware.b4a.sql.SQL();
iconsDb = new anywheresoftware.b4a.sql.SQL();
spareDoubleA = 0;
spareDoubleB = 0;
refreshTimer = new anywheresoftware.b4a.objects.Timer();
// refreshTimer ticks every 1000 ms once enabled; searchTimer waits 2500 ms, giving the delay
// between typing and searching.
refreshTimer.Initialize(processBA,BA.__b(new byte[]{}, 48529),(long) (1000));
searchTimer = new anywheresoftware.b4a.objects.Timer();
searchTimer.Initialize(processBA,BA.__b(new byte[]{}, 924131),(long) (2500));
timezoneApiKey = BA.__b(new byte[]{}, 170294);
localTimeLabel = "";
favoritesTitle = "";
deleteQuestion = "";
yesText = "";
noText = "";
temperatureLabel = "";
searchHint = "";
noConnectionMessage = "";
warningTitle = "";
celsiusUnit = "";
fahrenheitUnit = "";
ratePrompt = "";
rateNoText = "";
rateLaterText = "";
appTitle = "";
maxLocationsMessage = "";
_trad_lbl_previsioni_hours_desc = "";
_trad_lbl_previsioni_altri_desc = "";
_trad_lbl_previsioni2_altri_desc = "";
_trad_lbl_previsioni3_altri_desc = "";
_trad_lbl_previsioni_next_desc = "";
_trad_lbl_previsioni4_altri_desc = "";
_trad_lbl_previsioni_altri_descinfo = "";
_trad_lbl_curr_altri_direzinfo = "";
_trad_lbl_curr_altri_uminfo = "";
_trad_lbl_curr_altri_pressinfo = "";
_trad_menu_colori = "";
_trad_menu_iconset = "";
encodedDefault = BA.__b(new byte[]{}, 736497);
return "";
}
/**
 * Clears in_uso on every row, then sets it on rows whose nome equals _nome, so only that colour is
 * active; if no row matches, none is.
 */
public static String  _setcolortheme(String _nome) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"colori_sfondo.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"colori_sfondo.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"colori_sfondo.db");};
if (colorsDb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
colorsDb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"colori_sfondo.db",anywheresoftware.b4a.keywords.Common.False);};
colorsDb.ExecNonQuery("UPDATE colori set in_uso = '0' ");
colorsDb.ExecNonQuery("UPDATE colori set in_uso = '1' where nome = '"+_nome+"' ");
colorsDb.Close();
return "";
}
/**
 * Same two-step switch for icon groups: attivo is cleared everywhere and set on rows whose gruppo
 * equals _nome.
 */
public static String  _seticonset(String _nome) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icone.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icone.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icone.db");};
if (iconsDb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
iconsDb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"icone.db",anywheresoftware.b4a.keywords.Common.False);};
iconsDb.ExecNonQuery("UPDATE icone set attivo = '0' ");
iconsDb.ExecNonQuery("UPDATE icone set attivo = '1' where gruppo = '"+_nome+"' ");
iconsDb.Close();
return "";
}
/**
 * The timer is turned off first, so each arming yields exactly one slide step.
 */
public static String  _tmranimation_tick() throws Exception{
animationTimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_runslideanimation();
return "";
}
/**
 * Shows one frame per tick: the index wraps to 0 at the frame count (with 8 frames, 7 goes to 0),
 * the interval follows that frame's delay and the timer is re-armed; an exception is stored
 * through setLastException rather than thrown, leaving the timer off if it came after the first
 * line.
 */
public static String  _tmrgifloading_tick() throws Exception{
try {
gifLoadingTimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
gifFrameIndex = (int) (gifFrameIndex+1);
if (gifFrameIndex>=mostCurrent.loadingGif.getFrameCount()) { 
gifFrameIndex = (int) (0);};
gifLoadingTimer.setInterval(mostCurrent.loadingGif.Delay(gifFrameIndex));
mostCurrent._imgloading_po.setBitmap(mostCurrent.loadingGif.Frame(gifFrameIndex));
gifLoadingTimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);};
return "";
}
/**
 * Runs the city search once the typing delay has passed: normalizes the text, queries citta.db and
 * fills the result list.
 */
public static String  _tmrtxtricercacitta_tick() throws Exception{
String _realtext = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _primalettera = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _lettere = null;
String _search = "";
int _e = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _dbcursor = null;
// The timer is turned off at once, so one tick runs per arming.
searchTimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (cittaDb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"citta.db")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"citta.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"citta.db");};
cittaDb.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"citta.db",anywheresoftware.b4a.keywords.Common.False);
 };
// The text is trimmed, its first character upper-cased and the rest lower-cased: "  toLEDO "
// becomes "Toledo".
_realtext = mostCurrent.stringFunctions._trim(searchText);
_primalettera = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_primalettera.Initialize();
_lettere = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_lettere.Initialize();
{
final int step677 = 1;
final int limit677 = (int) (_realtext.length()-1);
_e = (int) (0) ;
for (;_e <= limit677 ;_e = _e + step677 ) {
if (_e==0) { 
_primalettera.Append(BA.ObjectToString(_realtext.toUpperCase().charAt(_e)));
 }else {
_lettere.Append(BA.ObjectToString(_realtext.toLowerCase().charAt(_e)));
 };
 }
};
_search = _primalettera.ToString()+_lettere.ToString();
_dbcursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// A contains match with LIKE '%…%', single quotes doubled and results sorted by name.
_dbcursor.setObject(cittaDb.ExecQuery("SELECT citta_spagna, lati, longi FROM LOCALITA where citta_spagna like '%"+_search.replace("'","''")+"%' order by citta_spagna"));
{
final int step685 = 1;
final int limit685 = (int) (_dbcursor.getRowCount()-1);
_e = (int) (0) ;
for (;_e <= limit685 ;_e = _e + step685 ) {
_dbcursor.setPosition(_e);
// Each row shows the name and carries name_lat_lon as its value, which _lvsrccitta_itemclick
// splits on underscores.
mostCurrent._lvsrccitta.AddSingleLine2(BA.ObjectToCharSequence(_dbcursor.GetString("citta_spagna")),_dbcursor.GetString("citta_spagna")+"_"+_dbcursor.GetString("lati")+"_"+_dbcursor.GetString("longi"));
mostCurrent._lvsrccitta.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (43),(int) (108),(int) (192)));
mostCurrent._lvsrccitta.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (43),(int) (108),(int) (192)));
mostCurrent._lvsrccitta.getSingleLineLayout().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lvsrccitta.getSingleLineLayout().Label.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (195),(int) (43),(int) (108),(int) (192)));
mostCurrent._lvsrccitta.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lvsrccitta.getSingleLineLayout().Label.setTextSize((float) (16));
mostCurrent._lvsrccitta.getSingleLineLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
 }
};
_dbcursor.Close();
cittaDb.Close();
// With results in place the loading image is hidden, its timer stopped and the keyboard closed.
mostCurrent._imgloading_po.setVisible(anywheresoftware.b4a.keywords.Common.False);
gifLoadingTimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
new anywheresoftware.b4a.objects.IME().HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Two or more characters store the new text, start the loading animation, clear and show the
 * result list and arm searchTimer; an empty box hides list and loading image; exactly one
 * character changes nothing.
 */
public static String  _txtcitta_po_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._txtcitta_po.getText().length()>=2) { 
searchText = _newtext;
mostCurrent._imgloading_po.setVisible(anywheresoftware.b4a.keywords.Common.True);
_startloadinggif();
mostCurrent._lvsrccitta.Clear();
mostCurrent._lvsrccitta.setVisible(anywheresoftware.b4a.keywords.Common.True);
searchTimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else 
{ if (mostCurrent._txtcitta_po.getText().length()==0) { 
mostCurrent._lvsrccitta.Clear();
mostCurrent._lvsrccitta.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._imgloading_po.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }}
;
return "";
}
/**
 * The first call creates a smart banner; later calls add the same view again, needed because each
 * rebuild removes all views, and request a new ad.
 */
public static String  _showbannerad() throws Exception{
if (mostCurrent.bannerAd.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.bannerAd.Initialize2(mostCurrent.activityBA,"","",mostCurrent.bannerAd.SIZE_SMART_BANNER);
// The banner fills the bottom strip: on a 1920 px screen with a 150 px bar its top is at 1770.
mostCurrent._activity.AddView((android.view.View)(mostCurrent.bannerAd.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-bottomBarHeight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),bottomBarHeight);
mostCurrent.bannerAd.LoadAd();
 }else {
mostCurrent._activity.AddView((android.view.View)(mostCurrent.bannerAd.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-bottomBarHeight,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),bottomBarHeight);
mostCurrent.bannerAd.LoadAd();
 };
return "";
}

}
