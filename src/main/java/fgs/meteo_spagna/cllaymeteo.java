/*
 * Builds a scrolling weather screen inside a panel the caller supplies, then fills it from four
 * data objects as their data arrive. _initialize clears the panel, loads a layout, creates the
 * labels and images in code and stacks them into blocks whose positions are read back from views
 * added earlier. It then starts each data object with its URL and task id and enables one 500 ms
 * timer per object. Each _tick method polls its object's completion flag; on 1 it stops its own
 * timer and sets text or bitmaps on every view whose tag it recognises. Helpers translate codes
 * through two bundled SQLite files, round numbers and load bitmaps with a fallback.
 */
package fgs.meteo_spagna;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance built by _initialize owns its own views, timers and data objects through the
 * instance fields below; htSubs is the one static field, shared by all instances.
 */
public class cllaymeteo 
  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table for this class, filled by reflection when the first instance is set up and
     * reused by every later instance, so the reflective scan happens once per class.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method>htSubs;
    /**
     * Creates the BA context on the first call and keeps it on later calls. The class_globals step
     * below runs on every call, so calling _initialize again replaces every view, timer and data
     * object that class_globals assigns with a fresh wrapper.
     */
    private void innerInitialize(BA _ba) throws Exception {
      if (ba == null) {
          ba = new BA(_ba, this, htSubs, "fgs.meteo_spagna.cllaymeteo");
          if (htSubs == null) {
              ba.loadHtSubs(this.getClass());
              htSubs = ba.htSubs;
          }
          
      }
      // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
      // through the BA, which finds it in the method table loaded above.
      if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fgs.meteo_spagna.cllaymeteo.class).invoke(this, new Object[] {null});
      else
          ba.raiseEvent2(null, true, "class_globals", false);
    }
    /**
     * Stores the sender and reports SubNotFound, so no sub is dispatched from here; events such as
     * the timer ticks are resolved through the method table instead.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Caller-supplied container. The ticks scan its direct children for a ScrollView before filling
 * anything, so it must hold the scroll view from the loaded layout.
 */
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
/**
 * Current-conditions source; the current tick reads its _dati_curr_completi flag and, once the
 * flag is 1, its _curr_* string fields.
 */
public fgs.meteo_spagna.meteo _meteodata = null;
/**
 * Hourly source; the hours tick reads items 2 to 6 of its _hours_* fields once
 * _dati_hours_completi is 1.
 */
public fgs.meteo_spagna.meteo_hours _hoursdata = null;
/**
 * Next-days source; the next tick reads items 2 to 6 of its _next_* fields once
 * _dati_next_completi is 1.
 */
public fgs.meteo_spagna.meteo_next _nextdata = null;
/**
 * Time zone source; its _localtime string is shown after the label prefix from _main.
 */
public fgs.meteo_spagna.fusoorario _fusodata = null;
/**
 * One polling timer per data object, each created with a 500 ms interval in _initialize and
 * disabled by its own tick once that object reports complete data.
 */
public anywheresoftware.b4a.objects.Timer _tmrrss_curr = null;
public anywheresoftware.b4a.objects.Timer _tmrrss_hours = null;
public anywheresoftware.b4a.objects.Timer _tmrrss_next = null;
public anywheresoftware.b4a.objects.Timer _tmrrss_localtime = null;
/**
 * Connection to the internal copy of meteo.db, opened lazily by _querywhatweatheris and then kept
 * open for later lookups.
 */
public anywheresoftware.b4a.sql.SQL _weatherdb = null;
/**
 * LoadLayout in _initialize binds this field to the layout's scroll view by name; all code-built
 * views go into its inner panel.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _sw = null;
/**
 * Shared wrapper that the ticks point at each TextView they visit, so after a tick it holds
 * whatever view was visited last.
 */
public anywheresoftware.b4a.objects.LabelWrapper _tmplabel = null;
/**
 * Shared wrapper that the ticks point at each ImageView they visit, reused the same way as
 * _tmplabel.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _tmpimage = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_curr_temperatureval = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_curr_weatherval = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_curr_weathericon = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_nomecitta = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_nomecittapicc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_localtime = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_previsioni_hours_linea = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_hours_desc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_hours1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_hours2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_hours2b = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_hours3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_hours4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_previsioni_hours1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_previsioni_hours2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_previsioni_hours2b = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_previsioni_hours3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_previsioni_hours4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_time_hours1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_time_hours2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_time_hours2b = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_time_hours3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_time_hours4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_previsioni_next_linea = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_next_desc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_next_nomeday1 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_next_previsioni1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_next_maxtemp1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_next_mintemp1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_next_nomeday2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_next_previsioni2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_next_maxtemp2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_next_mintemp2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_next_nomeday3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_next_previsioni3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_next_maxtemp3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_next_mintemp3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_next_nomeday4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_next_previsioni4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_next_maxtemp4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_next_mintemp4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_next_nomeday5 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_next_previsioni5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_next_maxtemp5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_next_mintemp5 = null;
/**
 * Text for the city labels; whether it contains a parenthesis decides both the size rule of
 * lbl_nomeCitta and the text of lbl_nomeCittaPicc.
 */
public String _cityname = "";
/**
 * Translucent block holding the five hourly slots; its width, read back with getWidth, sizes the
 * divider and header and centers the slots.
 */
public anywheresoftware.b4a.objects.PanelWrapper _hoursp = null;
public anywheresoftware.b4a.objects.PanelWrapper _nextp = null;
public anywheresoftware.b4a.objects.PanelWrapper _altrip1 = null;
/**
 * Language code of the device's default locale, set by _getlanguage on each _initialize call.
 */
public String _language = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _img_previsioni_altri_linea = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_altri_desc = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_curr_altri_press = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_curr_altri_um = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_curr_altri_vento = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_curr_altri_direz = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_curr_press = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_curr_um = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_curr_vento = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_curr_direz = null;
/**
 * Unit system name, set to metric by _initialize just before _initspeedunit reads it.
 */
public String _units = "";
/**
 * Appended after a space to the wind speed text in the current tick.
 */
public String _speedunit = "";
/**
 * Appended after a space to the humidity text in the current tick.
 */
public String _humidityunit = "";
/**
 * Three further info blocks stacked under _altrip1, holding wind direction, humidity and pressure
 * in that order.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pbackaltri_2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbackaltri_3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbackaltri_4 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_previsioni_altri_linea_2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_altri_desc_2 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_previsioni_altri_linea_3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_altri_desc_3 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_previsioni_altri_linea_4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_altri_desc_4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_previsioni_altri_descinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_curr_altri_direzinfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_curr_altri_uminfo = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_curr_altri_pressinfo = null;
/**
 * Connection to the internal copy of icone.db; _geticongroup opens it when needed and closes it
 * after each read.
 */
public anywheresoftware.b4a.sql.SQL _iconadb = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public fgs.meteo_spagna.main _main = null;
public fgs.meteo_spagna.slidingpanels _slidingpanels = null;
/**
 * Puts new, not yet initialized wrappers in the view, timer, data and database fields and empties
 * the string fields; nothing is added to a parent here, _initialize does that.
 */
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_meteodata = new fgs.meteo_spagna.meteo();
_hoursdata = new fgs.meteo_spagna.meteo_hours();
_nextdata = new fgs.meteo_spagna.meteo_next();
_fusodata = new fgs.meteo_spagna.fusoorario();
_tmrrss_curr = new anywheresoftware.b4a.objects.Timer();
_tmrrss_hours = new anywheresoftware.b4a.objects.Timer();
_tmrrss_next = new anywheresoftware.b4a.objects.Timer();
_tmrrss_localtime = new anywheresoftware.b4a.objects.Timer();
_weatherdb = new anywheresoftware.b4a.sql.SQL();
_sw = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_tmplabel = new anywheresoftware.b4a.objects.LabelWrapper();
_tmpimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_curr_temperatureval = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_curr_weatherval = new anywheresoftware.b4a.objects.LabelWrapper();
_img_curr_weathericon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_nomecitta = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_nomecittapicc = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_localtime = new anywheresoftware.b4a.objects.LabelWrapper();
_img_previsioni_hours_linea = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_previsioni_hours_desc = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_previsioni_hours1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_previsioni_hours2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_previsioni_hours2b = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_previsioni_hours3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_previsioni_hours4 = new anywheresoftware.b4a.objects.LabelWrapper();
_img_previsioni_hours1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_previsioni_hours2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_previsioni_hours2b = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_previsioni_hours3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_previsioni_hours4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_previsioni_time_hours1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_previsioni_time_hours2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_previsioni_time_hours2b = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_previsioni_time_hours3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_previsioni_time_hours4 = new anywheresoftware.b4a.objects.LabelWrapper();
_img_previsioni_next_linea = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_previsioni_next_desc = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_next_nomeday1 = new anywheresoftware.b4a.objects.LabelWrapper();
_img_next_previsioni1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_next_maxtemp1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_next_mintemp1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_next_nomeday2 = new anywheresoftware.b4a.objects.LabelWrapper();
_img_next_previsioni2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_next_maxtemp2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_next_mintemp2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_next_nomeday3 = new anywheresoftware.b4a.objects.LabelWrapper();
_img_next_previsioni3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_next_maxtemp3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_next_mintemp3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_next_nomeday4 = new anywheresoftware.b4a.objects.LabelWrapper();
_img_next_previsioni4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_next_maxtemp4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_next_mintemp4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_next_nomeday5 = new anywheresoftware.b4a.objects.LabelWrapper();
_img_next_previsioni5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_next_maxtemp5 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_next_mintemp5 = new anywheresoftware.b4a.objects.LabelWrapper();
_cityname = "";
_hoursp = new anywheresoftware.b4a.objects.PanelWrapper();
_nextp = new anywheresoftware.b4a.objects.PanelWrapper();
_altrip1 = new anywheresoftware.b4a.objects.PanelWrapper();
_language = "";
_img_previsioni_altri_linea = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_previsioni_altri_desc = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_curr_altri_press = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_curr_altri_um = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_curr_altri_vento = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_curr_altri_direz = new anywheresoftware.b4a.objects.LabelWrapper();
_img_curr_press = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_curr_um = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_curr_vento = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img_curr_direz = new anywheresoftware.b4a.objects.ImageViewWrapper();
_units = "";
_speedunit = "";
_humidityunit = "";
_pbackaltri_2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pbackaltri_3 = new anywheresoftware.b4a.objects.PanelWrapper();
_pbackaltri_4 = new anywheresoftware.b4a.objects.PanelWrapper();
_img_previsioni_altri_linea_2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_previsioni_altri_desc_2 = new anywheresoftware.b4a.objects.LabelWrapper();
_img_previsioni_altri_linea_3 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_previsioni_altri_desc_3 = new anywheresoftware.b4a.objects.LabelWrapper();
_img_previsioni_altri_linea_4 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_previsioni_altri_desc_4 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_previsioni_altri_descinfo = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_curr_altri_direzinfo = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_curr_altri_uminfo = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_curr_altri_pressinfo = new anywheresoftware.b4a.objects.LabelWrapper();
_iconadb = new anywheresoftware.b4a.sql.SQL();
return "";
}
// Looks up the weather description for a numeric code in the bundled meteo.db.
public String  _querywhatweatheris(String _numericval) throws Exception{
String _whatweatheris = "";
// Android cannot open an SQLite file in place from the assets, so the bundled file is copied to
// the internal folder on first use. An existing copy is kept as is, so a changed asset does not
// replace it on a device that already has one.
if (__c.Not(__c.File.Exists(__c.File.getDirInternal(),"meteo.db"))) { 
__c.File.Copy(__c.File.getDirAssets(),"meteo.db",__c.File.getDirInternal(),"meteo.db");
 };
// Opened once and reused by later lookups; the final False means the file is not created, and the
// copy step above makes sure it exists.
if (_weatherdb.IsInitialized()==__c.False) { 
_weatherdb.Initialize(__c.File.getDirInternal(),"meteo.db",__c.False);
 };
_whatweatheris = "";
// The code is bound as a query parameter, so it is passed exactly as given; the result is column
// valore_spagna of the row whose id_valore equals it, for example the current weather number.
_whatweatheris = _weatherdb.ExecQuerySingleResult2("SELECT valore_spagna FROM weather where id_valore = ? ",new String[] {_numericval});
if (true) return _whatweatheris;
return "";
}
/**
 * Calls Locale.getDefault().getLanguage() through the Reflection library, which returns the
 * lowercase language code of the default locale, such as en for an English locale.
 */
public String  _getlanguage() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.RunStaticMethod("java.util.Locale","getDefault",(Object[])(__c.Null),(String[])(__c.Null));
if (true) return BA.ObjectToString(_r.RunMethod("getLanguage"));
return "";
}
/**
 * Maps a 16-point compass code to the displayed form: N, E and S stay, each W becomes O, so SSW
 * gives SSO and WNW gives ONO. BA.switchObjectToInt compares with equals against the listed codes
 * in order, so any other input, including lowercase or empty text, matches no case and returns the
 * empty string.
 */
public String  _translatewinddirection(String _dir) throws Exception{
String _tdir = "";
_tdir = "";
switch (BA.switchObjectToInt(_dir,"N","NNE","NE","ENE","E","ESE","SE","SSE","S","SSW","SW","WSW","W","WNW","NW","NNW")) {
case 0: 
_tdir = "N";
 break;
case 1: 
_tdir = "NNE";
 break;
case 2: 
_tdir = "NE";
 break;
case 3: 
_tdir = "ENE";
 break;
case 4: 
_tdir = "E";
 break;
case 5: 
_tdir = "ESE";
 break;
case 6: 
_tdir = "SE";
 break;
case 7: 
_tdir = "SSE";
 break;
case 8: 
_tdir = "S";
 break;
case 9: 
_tdir = "SSO";
 break;
case 10: 
_tdir = "SO";
 break;
case 11: 
_tdir = "OSO";
 break;
case 12: 
_tdir = "O";
 break;
case 13: 
_tdir = "ONO";
 break;
case 14: 
_tdir = "NO";
 break;
case 15: 
_tdir = "NNO";
 break;
}
;
if (true) return _tdir;
return "";
}
// Reads the active icon group from icone.db and returns it with a leading underscore.
public String  _geticongroup() throws Exception{
String _igtype = "";
_igtype = "";
// Same first-use copy as for meteo.db: the asset is copied to internal storage only when no copy
// exists there yet.
if (__c.Not(__c.File.Exists(__c.File.getDirInternal(),"icone.db"))) { 
__c.File.Copy(__c.File.getDirAssets(),"icone.db",__c.File.getDirInternal(),"icone.db");
 };
if (_iconadb.IsInitialized()==__c.False) { 
_iconadb.Initialize(__c.File.getDirInternal(),"icone.db",__c.False);
 };
// Takes the gruppo value of a row whose attivo column is '1'; the underscore prefix added below
// turns a group c into _c, the value _initialize compares against when sizing icons.
_igtype = _iconadb.ExecQuerySingleResult("SELECT gruppo FROM icone where attivo = '1' ");
// The connection is closed after each read; _initialize calls this method four times, once for its
// own layout choices and once for each icon-using data object.
_iconadb.Close();
if (true) return "_"+_igtype;
return "";
}
/**
 * Rounds to zero decimals with Round2 and formats with BA.NumberToString, so 1013.6 gives 1014 and
 * 1013.4 gives 1013.
 */
public String  _roundtostring(double _val) throws Exception{
if (true) return BA.NumberToString(__c.Round2(_val,0));
return "";
}
/**
 * Splits on the letter T and keeps the first five characters after it: for text of the form
 * dateT14:00:00 the second part is 14:00:00 and the result is 14:00. Input needs a T followed by
 * at least five characters.
 */
public String  _gettime_hours(String _data) throws Exception{
if (true) return __c.Regex.Split("T",_data)[(int) (1)].substring((int) (0),(int) (5));
return "";
}
/**
 * Returns its argument unchanged; the pressure label is its one caller in this class.
 */
public String  _identity(String _data) throws Exception{
if (true) return _data;
return "";
}
/**
 * Sets the unit strings read by the current tick: _speedunit becomes m/s in either branch, and
 * _humidityunit is emptied, so the humidity text ends with one trailing space.
 */
public String  _initspeedunit() throws Exception{
if ((_units).equals("metric")) { 
_speedunit = "m/s";
 }else {
_speedunit = "m/s";
 };
_humidityunit = "";
return "";
}
// Builds the scrollable weather layout and starts loading the data.
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callingmodule,anywheresoftware.b4a.objects.PanelWrapper _base_panel,String _url_current,String _url_forecast,String _url_next,String _url_timezone,int _taskid_current,int _taskid_forecast,int _taskid_next,int _taskid_timezone,int _bottomoffset,String _actually_cityname) throws Exception{
// Must run first: it creates ba, which every Initialize and LoadLayout call below needs, and
// resets the fields through class_globals.
innerInitialize(_ba);
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _igtype = "";
_language = _getlanguage();
// _units is fixed before _initspeedunit runs so both unit strings are set before any timer can
// fire.
_units = "metric";
_initspeedunit();
_cityname = _actually_cityname;
// Kept for the ticks, which search this panel's children for the ScrollView before filling views.
_rootpanel = _base_panel;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Clearing the caller's panel before loading laySwMeteo means a repeated _initialize replaces the
// old screen instead of stacking a second one on it.
_rootpanel.RemoveAllViews();
// LoadLayout binds designer views to fields of the same name, which is how _sw is usable on the
// next line.
_rootpanel.LoadLayout("laySwMeteo",ba);
_sw.getPanel().RemoveAllViews();
// Read once and reused for every icon below: for _c the icon frames are wider and flatter (131x90,
// 51x35 or 66x45 dip), otherwise square (100, 40 or 50 dip).
_igtype = _geticongroup();
// Each view gets a tag that the matching tick compares exactly, case included; changing a tag on
// one side and not the other leaves that view empty.
_lbl_curr_temperatureval.Initialize(ba,"");
_lbl_curr_temperatureval.setTag((Object)("curr_temperatureVal"));
_lbl_curr_temperatureval.setText(BA.ObjectToCharSequence(""));
_lbl_curr_temperatureval.setTextColor(__c.Colors.White);
_lbl_curr_temperatureval.setTextSize((float) (55));
_lbl_curr_temperatureval.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.BOTTOM));
// Left is PerX(50) minus 65dip and width 160dip: on a 360-pixel screen at density 1 it spans 115
// to 275, with top 75 and bottom 165.
_sw.getPanel().AddView((android.view.View)(_lbl_curr_temperatureval.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (65))),__c.DipToCurrent((int) (75)),__c.DipToCurrent((int) (160)),__c.DipToCurrent((int) (90)));
_img_curr_weathericon.Initialize(ba,"");
_img_curr_weathericon.setTag((Object)("img_curr_weatherIcon"));
_img_curr_weathericon.setGravity(__c.Gravity.FILL);
if ((_igtype).equals("_c")) { 
// Placed directly under the temperature label by reading that label's top and height, so the label
// must be added first; on the example screen the top is 165 and a square icon spans 130 to 230.
_sw.getPanel().AddView((android.view.View)(_img_curr_weathericon.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (64))),(int) (_lbl_curr_temperatureval.getHeight()+_lbl_curr_temperatureval.getTop()),__c.DipToCurrent((int) (131)),__c.DipToCurrent((int) (90)));
 }else {
_sw.getPanel().AddView((android.view.View)(_img_curr_weathericon.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (50))),(int) (_lbl_curr_temperatureval.getHeight()+_lbl_curr_temperatureval.getTop()),__c.DipToCurrent((int) (100)),__c.DipToCurrent((int) (100)));
 };
_lbl_curr_weatherval.Initialize(ba,"");
_lbl_curr_weatherval.setTag((Object)("curr_weatherVal"));
_lbl_curr_weatherval.setText(BA.ObjectToCharSequence(""));
_lbl_curr_weatherval.setTextColor(__c.Colors.White);
_lbl_curr_weatherval.setTextSize((float) (23));
_lbl_curr_weatherval.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.BOTTOM));
// Full-width band starting 5dip from the left, right under the icon; its top is the anchor for the
// hours block.
_sw.getPanel().AddView((android.view.View)(_lbl_curr_weatherval.getObject()),__c.DipToCurrent((int) (5)),(int) (_img_curr_weathericon.getTop()+_img_curr_weathericon.getHeight()),__c.PerXToCurrent((float) (100),ba),__c.DipToCurrent((int) (30)));
_lbl_nomecitta.Initialize(ba,"");
_lbl_nomecitta.setTag((Object)("lbl_nomeCitta"));
_lbl_nomecitta.setText(BA.ObjectToCharSequence(""));
_lbl_nomecitta.setTextColor(__c.Colors.White);
_lbl_nomecitta.setTextSize((float) (30));
_lbl_nomecitta.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
// Centered at 98% of the width: on 360 pixels PerX(98) is 352, so the left edge is 180 minus 176,
// or 4.
_sw.getPanel().AddView((android.view.View)(_lbl_nomecitta.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-(double)(__c.PerXToCurrent((float) (98),ba)/(double)2)),__c.DipToCurrent((int) (10)),__c.PerXToCurrent((float) (98),ba),__c.DipToCurrent((int) (40)));
_lbl_localtime.Initialize(ba,"");
_lbl_localtime.setTag((Object)("lbl_localTime"));
_lbl_localtime.setText(BA.ObjectToCharSequence(""));
_lbl_localtime.setTextColor(__c.Colors.White);
_lbl_localtime.setTextSize((float) (12));
_lbl_localtime.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
// 80% wide, centered the same way, 2dip below the bottom of the city label.
_sw.getPanel().AddView((android.view.View)(_lbl_localtime.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-(double)(__c.PerXToCurrent((float) (80),ba)/(double)2)),(int) (_lbl_nomecitta.getTop()+_lbl_nomecitta.getHeight()+__c.DipToCurrent((int) (2))),__c.PerXToCurrent((float) (80),ba),__c.DipToCurrent((int) (20)));
_hoursp.Initialize(ba,"");
// ARGB alpha 40 of 255 gives a faint grey backdrop; each block panel uses the same color.
_hoursp.setColor(__c.Colors.ARGB((int) (40),(int) (64),(int) (64),(int) (64)));
// Top is the weather label's top plus 80dip, not its bottom; that label is 30dip high, so 50dip
// separate them.
_sw.getPanel().AddView((android.view.View)(_hoursp.getObject()),__c.DipToCurrent((int) (8)),(int) (_lbl_curr_weatherval.getTop()+__c.DipToCurrent((int) (80))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (13))),__c.DipToCurrent((int) (160)));
_img_previsioni_hours_linea.Initialize(ba,"");
_img_previsioni_hours_linea.setTag((Object)("img_previsioni_hours_linea"));
_img_previsioni_hours_linea.setGravity(__c.Gravity.FILL);
// The divider's width is taken from _hoursp.getWidth, which is set because the panel was added
// just above with an explicit width.
_hoursp.AddView((android.view.View)(_img_previsioni_hours_linea.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (30)),(int) (_hoursp.getWidth()-__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (1)));
_lbl_previsioni_hours_desc.Initialize(ba,"");
_lbl_previsioni_hours_desc.setTag((Object)("lbl_previsioni_hours_desc"));
_lbl_previsioni_hours_desc.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_hours_desc.setTextColor(__c.Colors.White);
_lbl_previsioni_hours_desc.setTextSize((float) (16));
_lbl_previsioni_hours_desc.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_hoursp.AddView((android.view.View)(_lbl_previsioni_hours_desc.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (0)),(int) (_hoursp.getWidth()-__c.DipToCurrent((int) (15))),__c.DipToCurrent((int) (35)));
// The hours row is laid out from the middle outward: slot 2b is centered at half the panel width,
// slots 2 and 3 sit 60dip to its left and right, slots 1 and 4 another 60dip further out. On a
// 347-pixel panel at density 1 the lefts are 33, 93, 153, 213 and 273.
_lbl_previsioni_hours2b.Initialize(ba,"");
_lbl_previsioni_hours2b.setTag((Object)("lbl_previsioni_hours2b"));
_lbl_previsioni_hours2b.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_hours2b.setTextColor(__c.Colors.White);
_lbl_previsioni_hours2b.setTextSize((float) (12));
_lbl_previsioni_hours2b.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
// Each slot is three stacked rows below the divider at 30 to 31dip: temperature from 32 to 72,
// icon from 72, and the time label under the icon.
_hoursp.AddView((android.view.View)(_lbl_previsioni_hours2b.getObject()),(int) ((_hoursp.getWidth()/(double)2)-__c.DipToCurrent((int) (20))),(int) (_img_previsioni_hours_linea.getTop()+_img_previsioni_hours_linea.getHeight()+__c.DipToCurrent((int) (1))),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_img_previsioni_hours2b.Initialize(ba,"");
_img_previsioni_hours2b.setTag((Object)("img_previsioni_hours2b"));
_img_previsioni_hours2b.setGravity(__c.Gravity.FILL);
if ((_igtype).equals("_c")) { 
// The _c frame is 51dip wide and starts 9dip left of the 40dip label, so its center stays within a
// few dip of the label's center.
_hoursp.AddView((android.view.View)(_img_previsioni_hours2b.getObject()),(int) ((_hoursp.getWidth()/(double)2)-__c.DipToCurrent((int) (29))),(int) (_lbl_previsioni_hours2b.getTop()+_lbl_previsioni_hours2b.getHeight()),__c.DipToCurrent((int) (51)),__c.DipToCurrent((int) (35)));
 }else {
_hoursp.AddView((android.view.View)(_img_previsioni_hours2b.getObject()),(int) ((_hoursp.getWidth()/(double)2)-__c.DipToCurrent((int) (20))),(int) (_lbl_previsioni_hours2b.getTop()+_lbl_previsioni_hours2b.getHeight()),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
 };
_lbl_previsioni_time_hours2b.Initialize(ba,"");
_lbl_previsioni_time_hours2b.setTag((Object)("lbl_previsioni_time_hours2b"));
_lbl_previsioni_time_hours2b.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_time_hours2b.setTextColor(__c.Colors.White);
_lbl_previsioni_time_hours2b.setTextSize((float) (12));
_lbl_previsioni_time_hours2b.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_hoursp.AddView((android.view.View)(_lbl_previsioni_time_hours2b.getObject()),(int) ((_hoursp.getWidth()/(double)2)-__c.DipToCurrent((int) (20))),(int) (_img_previsioni_hours2b.getTop()+_img_previsioni_hours2b.getHeight()),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_lbl_previsioni_hours2.Initialize(ba,"");
_lbl_previsioni_hours2.setTag((Object)("lbl_previsioni_hours2"));
_lbl_previsioni_hours2.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_hours2.setTextColor(__c.Colors.White);
_lbl_previsioni_hours2.setTextSize((float) (12));
_lbl_previsioni_hours2.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
// Offsets are read from the 2b label's left, so 2b has to be added before its neighbours.
_hoursp.AddView((android.view.View)(_lbl_previsioni_hours2.getObject()),(int) (_lbl_previsioni_hours2b.getLeft()-__c.DipToCurrent((int) (60))),(int) (_img_previsioni_hours_linea.getTop()+_img_previsioni_hours_linea.getHeight()+__c.DipToCurrent((int) (1))),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_img_previsioni_hours2.Initialize(ba,"");
_img_previsioni_hours2.setTag((Object)("img_previsioni_hours2"));
_img_previsioni_hours2.setGravity(__c.Gravity.FILL);
if ((_igtype).equals("_c")) { 
// Side icons step from the 2b icon's left rather than from the labels, so the _c shift of the
// middle icon carries over to every column.
_hoursp.AddView((android.view.View)(_img_previsioni_hours2.getObject()),(int) (_img_previsioni_hours2b.getLeft()-__c.DipToCurrent((int) (60))),(int) (_lbl_previsioni_hours2.getTop()+_lbl_previsioni_hours2.getHeight()),__c.DipToCurrent((int) (51)),__c.DipToCurrent((int) (35)));
 }else {
_hoursp.AddView((android.view.View)(_img_previsioni_hours2.getObject()),(int) (_img_previsioni_hours2b.getLeft()-__c.DipToCurrent((int) (60))),(int) (_lbl_previsioni_hours2.getTop()+_lbl_previsioni_hours2.getHeight()),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
 };
_lbl_previsioni_time_hours2.Initialize(ba,"");
_lbl_previsioni_time_hours2.setTag((Object)("lbl_previsioni_time_hours2"));
_lbl_previsioni_time_hours2.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_time_hours2.setTextColor(__c.Colors.White);
_lbl_previsioni_time_hours2.setTextSize((float) (12));
_lbl_previsioni_time_hours2.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_hoursp.AddView((android.view.View)(_lbl_previsioni_time_hours2.getObject()),(int) (_lbl_previsioni_time_hours2b.getLeft()-__c.DipToCurrent((int) (60))),(int) (_img_previsioni_hours2.getTop()+_img_previsioni_hours2.getHeight()),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_lbl_previsioni_hours3.Initialize(ba,"");
_lbl_previsioni_hours3.setTag((Object)("lbl_previsioni_hours3"));
_lbl_previsioni_hours3.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_hours3.setTextColor(__c.Colors.White);
_lbl_previsioni_hours3.setTextSize((float) (12));
_lbl_previsioni_hours3.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
// 20 plus 40dip gives the same 60dip step to the right as on the left side.
_hoursp.AddView((android.view.View)(_lbl_previsioni_hours3.getObject()),(int) (_lbl_previsioni_hours2b.getLeft()+__c.DipToCurrent((int) (20))+__c.DipToCurrent((int) (40))),(int) (_img_previsioni_hours_linea.getTop()+_img_previsioni_hours_linea.getHeight()+__c.DipToCurrent((int) (1))),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_img_previsioni_hours3.Initialize(ba,"");
_img_previsioni_hours3.setTag((Object)("img_previsioni_hours3"));
_img_previsioni_hours3.setGravity(__c.Gravity.FILL);
if ((_igtype).equals("_c")) { 
_hoursp.AddView((android.view.View)(_img_previsioni_hours3.getObject()),(int) (_img_previsioni_hours2b.getLeft()+__c.DipToCurrent((int) (20))+__c.DipToCurrent((int) (40))),(int) (_lbl_previsioni_hours3.getTop()+_lbl_previsioni_hours3.getHeight()),__c.DipToCurrent((int) (51)),__c.DipToCurrent((int) (35)));
 }else {
_hoursp.AddView((android.view.View)(_img_previsioni_hours3.getObject()),(int) (_img_previsioni_hours2b.getLeft()+__c.DipToCurrent((int) (20))+__c.DipToCurrent((int) (40))),(int) (_lbl_previsioni_hours3.getTop()+_lbl_previsioni_hours3.getHeight()),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
 };
_lbl_previsioni_time_hours3.Initialize(ba,"");
_lbl_previsioni_time_hours3.setTag((Object)("lbl_previsioni_time_hours3"));
_lbl_previsioni_time_hours3.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_time_hours3.setTextColor(__c.Colors.White);
_lbl_previsioni_time_hours3.setTextSize((float) (12));
_lbl_previsioni_time_hours3.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_hoursp.AddView((android.view.View)(_lbl_previsioni_time_hours3.getObject()),(int) (_lbl_previsioni_time_hours2b.getLeft()+__c.DipToCurrent((int) (20))+__c.DipToCurrent((int) (40))),(int) (_img_previsioni_hours3.getTop()+_img_previsioni_hours3.getHeight()),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_lbl_previsioni_hours1.Initialize(ba,"");
_lbl_previsioni_hours1.setTag((Object)("lbl_previsioni_hours1"));
_lbl_previsioni_hours1.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_hours1.setTextColor(__c.Colors.White);
_lbl_previsioni_hours1.setTextSize((float) (12));
_lbl_previsioni_hours1.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
// Slot 1 steps another 60dip left of slot 2, so slot 2 must already be placed.
_hoursp.AddView((android.view.View)(_lbl_previsioni_hours1.getObject()),(int) (_lbl_previsioni_hours2.getLeft()-__c.DipToCurrent((int) (40))-__c.DipToCurrent((int) (20))),(int) (_img_previsioni_hours_linea.getTop()+_img_previsioni_hours_linea.getHeight()+__c.DipToCurrent((int) (1))),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_img_previsioni_hours1.Initialize(ba,"");
_img_previsioni_hours1.setTag((Object)("img_previsioni_hours1"));
_img_previsioni_hours1.setGravity(__c.Gravity.FILL);
if ((_igtype).equals("_c")) { 
_hoursp.AddView((android.view.View)(_img_previsioni_hours1.getObject()),(int) (_img_previsioni_hours2.getLeft()-__c.DipToCurrent((int) (40))-__c.DipToCurrent((int) (20))),(int) (_lbl_previsioni_hours1.getTop()+_lbl_previsioni_hours1.getHeight()),__c.DipToCurrent((int) (51)),__c.DipToCurrent((int) (35)));
 }else {
_hoursp.AddView((android.view.View)(_img_previsioni_hours1.getObject()),(int) (_img_previsioni_hours2.getLeft()-__c.DipToCurrent((int) (40))-__c.DipToCurrent((int) (20))),(int) (_lbl_previsioni_hours1.getTop()+_lbl_previsioni_hours1.getHeight()),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
 };
_lbl_previsioni_time_hours1.Initialize(ba,"");
_lbl_previsioni_time_hours1.setTag((Object)("lbl_previsioni_time_hours1"));
_lbl_previsioni_time_hours1.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_time_hours1.setTextColor(__c.Colors.White);
_lbl_previsioni_time_hours1.setTextSize((float) (12));
_lbl_previsioni_time_hours1.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
// Positioned from lbl_previsioni_hours2's left minus 60dip, the same x as slot 1's temperature
// label.
_hoursp.AddView((android.view.View)(_lbl_previsioni_time_hours1.getObject()),(int) (_lbl_previsioni_hours2.getLeft()-__c.DipToCurrent((int) (40))-__c.DipToCurrent((int) (20))),(int) (_img_previsioni_hours1.getTop()+_img_previsioni_hours1.getHeight()),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_lbl_previsioni_hours4.Initialize(ba,"");
_lbl_previsioni_hours4.setTag((Object)("lbl_previsioni_hours4"));
_lbl_previsioni_hours4.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_hours4.setTextColor(__c.Colors.White);
_lbl_previsioni_hours4.setTextSize((float) (12));
_lbl_previsioni_hours4.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
// Slot 4 steps 60dip right of slot 3's label; its icon and time label below use the same x.
_hoursp.AddView((android.view.View)(_lbl_previsioni_hours4.getObject()),(int) (_lbl_previsioni_hours3.getLeft()+__c.DipToCurrent((int) (40))+__c.DipToCurrent((int) (20))),(int) (_img_previsioni_hours_linea.getTop()+_img_previsioni_hours_linea.getHeight()+__c.DipToCurrent((int) (1))),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_img_previsioni_hours4.Initialize(ba,"");
_img_previsioni_hours4.setTag((Object)("img_previsioni_hours4"));
_img_previsioni_hours4.setGravity(__c.Gravity.FILL);
if ((_igtype).equals("_c")) { 
_hoursp.AddView((android.view.View)(_img_previsioni_hours4.getObject()),(int) (_img_previsioni_hours3.getLeft()+__c.DipToCurrent((int) (40))+__c.DipToCurrent((int) (20))),(int) (_lbl_previsioni_hours4.getTop()+_lbl_previsioni_hours4.getHeight()),__c.DipToCurrent((int) (51)),__c.DipToCurrent((int) (35)));
 }else {
_hoursp.AddView((android.view.View)(_img_previsioni_hours4.getObject()),(int) (_img_previsioni_hours3.getLeft()+__c.DipToCurrent((int) (40))+__c.DipToCurrent((int) (20))),(int) (_lbl_previsioni_hours4.getTop()+_lbl_previsioni_hours4.getHeight()),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
 };
_lbl_previsioni_time_hours4.Initialize(ba,"");
_lbl_previsioni_time_hours4.setTag((Object)("lbl_previsioni_time_hours4"));
_lbl_previsioni_time_hours4.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_time_hours4.setTextColor(__c.Colors.White);
_lbl_previsioni_time_hours4.setTextSize((float) (12));
_lbl_previsioni_time_hours4.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_hoursp.AddView((android.view.View)(_lbl_previsioni_time_hours4.getObject()),(int) (_lbl_previsioni_hours3.getLeft()+__c.DipToCurrent((int) (40))+__c.DipToCurrent((int) (20))),(int) (_img_previsioni_hours4.getTop()+_img_previsioni_hours4.getHeight()),__c.DipToCurrent((int) (40)),__c.DipToCurrent((int) (40)));
_nextp.Initialize(ba,"");
_nextp.setColor(__c.Colors.ARGB((int) (40),(int) (64),(int) (64),(int) (64)));
// Stacked 10dip below the hours block and 350dip high to hold the header and five day rows.
_sw.getPanel().AddView((android.view.View)(_nextp.getObject()),__c.DipToCurrent((int) (8)),(int) (_hoursp.getTop()+_hoursp.getHeight()+__c.DipToCurrent((int) (10))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (13))),__c.DipToCurrent((int) (350)));
_img_previsioni_next_linea.Initialize(ba,"");
_img_previsioni_next_linea.setTag((Object)("img_previsioni_next_linea"));
_img_previsioni_next_linea.setGravity(__c.Gravity.FILL);
// Same header pattern as the hours block: a 1dip divider at 30dip and a 35dip title label from the
// top.
_nextp.AddView((android.view.View)(_img_previsioni_next_linea.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (30)),(int) (_nextp.getWidth()-__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (1)));
_lbl_previsioni_next_desc.Initialize(ba,"");
_lbl_previsioni_next_desc.setTag((Object)("lbl_previsioni_next_desc"));
_lbl_previsioni_next_desc.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_next_desc.setTextColor(__c.Colors.White);
_lbl_previsioni_next_desc.setTextSize((float) (16));
_lbl_previsioni_next_desc.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_nextp.AddView((android.view.View)(_lbl_previsioni_next_desc.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (0)),(int) (_nextp.getWidth()-__c.DipToCurrent((int) (15))),__c.DipToCurrent((int) (35)));
_lbl_next_nomeday1.Initialize(ba,"");
_lbl_next_nomeday1.setTag((Object)("lbl_next_nomeDay1"));
_lbl_next_nomeday1.setText(BA.ObjectToCharSequence(""));
_lbl_next_nomeday1.setTextColor(__c.Colors.White);
_lbl_next_nomeday1.setTextSize((float) (14));
_lbl_next_nomeday1.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
// The first row's top reuses the hours divider's top and height, 30 and 1dip, giving 61dip inside
// this panel; each later row adds 50 plus 10dip, so row tops are 61, 121, 181, 241 and 301.
_nextp.AddView((android.view.View)(_lbl_next_nomeday1.getObject()),__c.DipToCurrent((int) (2)),(int) (_img_previsioni_hours_linea.getTop()+_img_previsioni_hours_linea.getHeight()+__c.DipToCurrent((int) (30))),__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (50)));
_img_next_previsioni1.Initialize(ba,"");
_img_next_previsioni1.setTag((Object)("img_next_previsioni1"));
_img_next_previsioni1.setGravity(__c.Gravity.FILL);
if ((_igtype).equals("_c")) { 
// Day icons are centered on PerX(50) of the screen, offset by half their frame width, 33 or 25dip.
_nextp.AddView((android.view.View)(_img_next_previsioni1.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (33))),(int) (_img_previsioni_hours_linea.getTop()+_img_previsioni_hours_linea.getHeight()+__c.DipToCurrent((int) (30))),__c.DipToCurrent((int) (66)),__c.DipToCurrent((int) (45)));
 }else {
_nextp.AddView((android.view.View)(_img_next_previsioni1.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (25))),(int) (_img_previsioni_hours_linea.getTop()+_img_previsioni_hours_linea.getHeight()+__c.DipToCurrent((int) (30))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
 };
_lbl_next_mintemp1.Initialize(ba,"");
_lbl_next_mintemp1.setTag((Object)("lbl_next_minTemp1"));
_lbl_next_mintemp1.setText(BA.ObjectToCharSequence(""));
_lbl_next_mintemp1.setTextColor(__c.Colors.White);
_lbl_next_mintemp1.setTextSize((float) (14));
_lbl_next_mintemp1.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
// The min temperature sits 55dip from the screen's right edge; the max label below goes one label
// width plus 10dip further left, 115dip from the right with 50dip labels.
_nextp.AddView((android.view.View)(_lbl_next_mintemp1.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (50))-__c.DipToCurrent((int) (5))),(int) (_img_previsioni_hours_linea.getTop()+_img_previsioni_hours_linea.getHeight()+__c.DipToCurrent((int) (30))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_lbl_next_maxtemp1.Initialize(ba,"");
_lbl_next_maxtemp1.setTag((Object)("lbl_next_maxTemp1"));
_lbl_next_maxtemp1.setText(BA.ObjectToCharSequence(""));
_lbl_next_maxtemp1.setTextColor(__c.Colors.White);
_lbl_next_maxtemp1.setTextSize((float) (14));
_lbl_next_maxtemp1.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
// Reads the min label's left and width, so the min label has to be added first.
_nextp.AddView((android.view.View)(_lbl_next_maxtemp1.getObject()),(int) (_lbl_next_mintemp1.getLeft()-_lbl_next_mintemp1.getWidth()-__c.DipToCurrent((int) (10))),(int) (_img_previsioni_hours_linea.getTop()+_img_previsioni_hours_linea.getHeight()+__c.DipToCurrent((int) (30))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_lbl_next_nomeday2.Initialize(ba,"");
_lbl_next_nomeday2.setTag((Object)("lbl_next_nomeDay2"));
_lbl_next_nomeday2.setText(BA.ObjectToCharSequence(""));
_lbl_next_nomeday2.setTextColor(__c.Colors.White);
_lbl_next_nomeday2.setTextSize((float) (14));
_lbl_next_nomeday2.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
// Row 2 starts 10dip below row 1's day label; every later row steps from the row above in the same
// way.
_nextp.AddView((android.view.View)(_lbl_next_nomeday2.getObject()),__c.DipToCurrent((int) (2)),(int) (_lbl_next_nomeday1.getTop()+_lbl_next_nomeday1.getHeight()+__c.DipToCurrent((int) (10))),__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (50)));
_img_next_previsioni2.Initialize(ba,"");
_img_next_previsioni2.setTag((Object)("img_next_previsioni2"));
_img_next_previsioni2.setGravity(__c.Gravity.FILL);
if ((_igtype).equals("_c")) { 
_nextp.AddView((android.view.View)(_img_next_previsioni2.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (33))),(int) (_lbl_next_nomeday1.getTop()+_lbl_next_nomeday1.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (66)),__c.DipToCurrent((int) (45)));
 }else {
_nextp.AddView((android.view.View)(_img_next_previsioni2.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (25))),(int) (_lbl_next_nomeday1.getTop()+_lbl_next_nomeday1.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
 };
_lbl_next_mintemp2.Initialize(ba,"");
_lbl_next_mintemp2.setTag((Object)("lbl_next_minTemp2"));
_lbl_next_mintemp2.setText(BA.ObjectToCharSequence(""));
_lbl_next_mintemp2.setTextColor(__c.Colors.White);
_lbl_next_mintemp2.setTextSize((float) (14));
_lbl_next_mintemp2.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_nextp.AddView((android.view.View)(_lbl_next_mintemp2.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (50))-__c.DipToCurrent((int) (5))),(int) (_lbl_next_nomeday1.getTop()+_lbl_next_nomeday1.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_lbl_next_maxtemp2.Initialize(ba,"");
_lbl_next_maxtemp2.setTag((Object)("lbl_next_maxTemp2"));
_lbl_next_maxtemp2.setText(BA.ObjectToCharSequence(""));
_lbl_next_maxtemp2.setTextColor(__c.Colors.White);
_lbl_next_maxtemp2.setTextSize((float) (14));
_lbl_next_maxtemp2.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_nextp.AddView((android.view.View)(_lbl_next_maxtemp2.getObject()),(int) (_lbl_next_mintemp2.getLeft()-_lbl_next_mintemp2.getWidth()-__c.DipToCurrent((int) (10))),(int) (_lbl_next_nomeday1.getTop()+_lbl_next_nomeday1.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_lbl_next_nomeday3.Initialize(ba,"");
_lbl_next_nomeday3.setTag((Object)("lbl_next_nomeDay3"));
_lbl_next_nomeday3.setText(BA.ObjectToCharSequence(""));
_lbl_next_nomeday3.setTextColor(__c.Colors.White);
_lbl_next_nomeday3.setTextSize((float) (14));
_lbl_next_nomeday3.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_nextp.AddView((android.view.View)(_lbl_next_nomeday3.getObject()),__c.DipToCurrent((int) (2)),(int) (_lbl_next_nomeday2.getTop()+_lbl_next_nomeday2.getHeight()+__c.DipToCurrent((int) (10))),__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (50)));
_img_next_previsioni3.Initialize(ba,"");
_img_next_previsioni3.setTag((Object)("img_next_previsioni3"));
_img_next_previsioni3.setGravity(__c.Gravity.FILL);
if ((_igtype).equals("_c")) { 
_nextp.AddView((android.view.View)(_img_next_previsioni3.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (33))),(int) (_lbl_next_nomeday2.getTop()+_lbl_next_nomeday2.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (66)),__c.DipToCurrent((int) (45)));
 }else {
_nextp.AddView((android.view.View)(_img_next_previsioni3.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (25))),(int) (_lbl_next_nomeday2.getTop()+_lbl_next_nomeday2.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
 };
_lbl_next_mintemp3.Initialize(ba,"");
_lbl_next_mintemp3.setTag((Object)("lbl_next_minTemp3"));
_lbl_next_mintemp3.setText(BA.ObjectToCharSequence(""));
_lbl_next_mintemp3.setTextColor(__c.Colors.White);
_lbl_next_mintemp3.setTextSize((float) (14));
_lbl_next_mintemp3.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_nextp.AddView((android.view.View)(_lbl_next_mintemp3.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (50))-__c.DipToCurrent((int) (5))),(int) (_lbl_next_nomeday2.getTop()+_lbl_next_nomeday2.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_lbl_next_maxtemp3.Initialize(ba,"");
_lbl_next_maxtemp3.setTag((Object)("lbl_next_maxTemp3"));
_lbl_next_maxtemp3.setText(BA.ObjectToCharSequence(""));
_lbl_next_maxtemp3.setTextColor(__c.Colors.White);
_lbl_next_maxtemp3.setTextSize((float) (14));
_lbl_next_maxtemp3.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
// Uses the row 2 min label's width; both are 50dip, so changing that row's width would also move
// this max label.
_nextp.AddView((android.view.View)(_lbl_next_maxtemp3.getObject()),(int) (_lbl_next_mintemp3.getLeft()-_lbl_next_mintemp2.getWidth()-__c.DipToCurrent((int) (10))),(int) (_lbl_next_nomeday2.getTop()+_lbl_next_nomeday2.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_lbl_next_nomeday4.Initialize(ba,"");
_lbl_next_nomeday4.setTag((Object)("lbl_next_nomeDay4"));
_lbl_next_nomeday4.setText(BA.ObjectToCharSequence(""));
_lbl_next_nomeday4.setTextColor(__c.Colors.White);
_lbl_next_nomeday4.setTextSize((float) (14));
_lbl_next_nomeday4.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_nextp.AddView((android.view.View)(_lbl_next_nomeday4.getObject()),__c.DipToCurrent((int) (2)),(int) (_lbl_next_nomeday3.getTop()+_lbl_next_nomeday3.getHeight()+__c.DipToCurrent((int) (10))),__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (50)));
_img_next_previsioni4.Initialize(ba,"");
_img_next_previsioni4.setTag((Object)("img_next_previsioni4"));
_img_next_previsioni4.setGravity(__c.Gravity.FILL);
if ((_igtype).equals("_c")) { 
_nextp.AddView((android.view.View)(_img_next_previsioni4.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (33))),(int) (_lbl_next_nomeday3.getTop()+_lbl_next_nomeday3.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (66)),__c.DipToCurrent((int) (45)));
 }else {
_nextp.AddView((android.view.View)(_img_next_previsioni4.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (25))),(int) (_lbl_next_nomeday3.getTop()+_lbl_next_nomeday3.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
 };
_lbl_next_mintemp4.Initialize(ba,"");
_lbl_next_mintemp4.setTag((Object)("lbl_next_minTemp4"));
_lbl_next_mintemp4.setText(BA.ObjectToCharSequence(""));
_lbl_next_mintemp4.setTextColor(__c.Colors.White);
_lbl_next_mintemp4.setTextSize((float) (14));
_lbl_next_mintemp4.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_nextp.AddView((android.view.View)(_lbl_next_mintemp4.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (50))-__c.DipToCurrent((int) (5))),(int) (_lbl_next_nomeday3.getTop()+_lbl_next_nomeday3.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_lbl_next_maxtemp4.Initialize(ba,"");
_lbl_next_maxtemp4.setTag((Object)("lbl_next_maxTemp4"));
_lbl_next_maxtemp4.setText(BA.ObjectToCharSequence(""));
_lbl_next_maxtemp4.setTextColor(__c.Colors.White);
_lbl_next_maxtemp4.setTextSize((float) (14));
_lbl_next_maxtemp4.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_nextp.AddView((android.view.View)(_lbl_next_maxtemp4.getObject()),(int) (_lbl_next_mintemp4.getLeft()-_lbl_next_mintemp4.getWidth()-__c.DipToCurrent((int) (10))),(int) (_lbl_next_nomeday3.getTop()+_lbl_next_nomeday3.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_lbl_next_nomeday5.Initialize(ba,"");
_lbl_next_nomeday5.setTag((Object)("lbl_next_nomeDay5"));
_lbl_next_nomeday5.setText(BA.ObjectToCharSequence(""));
_lbl_next_nomeday5.setTextColor(__c.Colors.White);
_lbl_next_nomeday5.setTextSize((float) (14));
_lbl_next_nomeday5.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_nextp.AddView((android.view.View)(_lbl_next_nomeday5.getObject()),__c.DipToCurrent((int) (2)),(int) (_lbl_next_nomeday4.getTop()+_lbl_next_nomeday4.getHeight()+__c.DipToCurrent((int) (10))),__c.PerXToCurrent((float) (30),ba),__c.DipToCurrent((int) (50)));
_img_next_previsioni5.Initialize(ba,"");
_img_next_previsioni5.setTag((Object)("img_next_previsioni5"));
_img_next_previsioni5.setGravity(__c.Gravity.FILL);
if ((_igtype).equals("_c")) { 
_nextp.AddView((android.view.View)(_img_next_previsioni5.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (33))),(int) (_lbl_next_nomeday4.getTop()+_lbl_next_nomeday4.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (66)),__c.DipToCurrent((int) (45)));
 }else {
_nextp.AddView((android.view.View)(_img_next_previsioni5.getObject()),(int) (__c.PerXToCurrent((float) (50),ba)-__c.DipToCurrent((int) (25))),(int) (_lbl_next_nomeday4.getTop()+_lbl_next_nomeday4.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
 };
_lbl_next_mintemp5.Initialize(ba,"");
_lbl_next_mintemp5.setTag((Object)("lbl_next_minTemp5"));
_lbl_next_mintemp5.setText(BA.ObjectToCharSequence(""));
_lbl_next_mintemp5.setTextColor(__c.Colors.White);
_lbl_next_mintemp5.setTextSize((float) (14));
_lbl_next_mintemp5.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_nextp.AddView((android.view.View)(_lbl_next_mintemp5.getObject()),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (50))-__c.DipToCurrent((int) (5))),(int) (_lbl_next_nomeday4.getTop()+_lbl_next_nomeday4.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_lbl_next_maxtemp5.Initialize(ba,"");
_lbl_next_maxtemp5.setTag((Object)("lbl_next_maxTemp5"));
_lbl_next_maxtemp5.setText(BA.ObjectToCharSequence(""));
_lbl_next_maxtemp5.setTextColor(__c.Colors.White);
_lbl_next_maxtemp5.setTextSize((float) (14));
_lbl_next_maxtemp5.setGravity(__c.Bit.Or(__c.Gravity.CENTER_HORIZONTAL,__c.Gravity.CENTER_VERTICAL));
_nextp.AddView((android.view.View)(_lbl_next_maxtemp5.getObject()),(int) (_lbl_next_mintemp5.getLeft()-_lbl_next_mintemp5.getWidth()-__c.DipToCurrent((int) (10))),(int) (_lbl_next_nomeday4.getTop()+_lbl_next_nomeday4.getHeight()+__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_altrip1.Initialize(ba,"");
_altrip1.setColor(__c.Colors.ARGB((int) (40),(int) (64),(int) (64),(int) (64)));
// First of four 120dip info blocks, each 10dip below the one before; this one shows wind speed.
_sw.getPanel().AddView((android.view.View)(_altrip1.getObject()),__c.DipToCurrent((int) (5)),(int) (_nextp.getTop()+_nextp.getHeight()+__c.DipToCurrent((int) (10))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (120)));
_img_previsioni_altri_linea.Initialize(ba,"");
_img_previsioni_altri_linea.setTag((Object)("img_previsioni_altri_linea"));
_img_previsioni_altri_linea.setGravity(__c.Gravity.FILL);
_altrip1.AddView((android.view.View)(_img_previsioni_altri_linea.getObject()),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (30)),(int) (_altrip1.getWidth()-__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (1)));
_lbl_previsioni_altri_desc.Initialize(ba,"");
_lbl_previsioni_altri_desc.setTag((Object)("lbl_previsioni_altri_desc"));
_lbl_previsioni_altri_desc.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_altri_desc.setTextColor(__c.Colors.White);
_lbl_previsioni_altri_desc.setTextSize((float) (16));
_lbl_previsioni_altri_desc.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_altrip1.AddView((android.view.View)(_lbl_previsioni_altri_desc.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (0)),(int) (_altrip1.getWidth()-__c.DipToCurrent((int) (15))),__c.DipToCurrent((int) (35)));
_img_curr_vento.Initialize(ba,"");
_img_curr_vento.setTag((Object)("img_curr_Vento"));
_img_curr_vento.setGravity(__c.Gravity.FILL);
// Wind icon is 60dip square at (35,50), so the value label starts 20dip past its right edge at
// 115dip and the info label sits directly under the value.
_altrip1.AddView((android.view.View)(_img_curr_vento.getObject()),__c.DipToCurrent((int) (35)),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (60)));
_lbl_curr_altri_vento.Initialize(ba,"");
_lbl_curr_altri_vento.setTag((Object)("lbl_curr_altri_Vento"));
_lbl_curr_altri_vento.setText(BA.ObjectToCharSequence(""));
_lbl_curr_altri_vento.setTextColor(__c.Colors.White);
_lbl_curr_altri_vento.setTextSize((float) (17));
_lbl_curr_altri_vento.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_altrip1.AddView((android.view.View)(_lbl_curr_altri_vento.getObject()),(int) (_img_curr_vento.getLeft()+_img_curr_vento.getWidth()+__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (150)),__c.DipToCurrent((int) (25)));
_lbl_previsioni_altri_descinfo.Initialize(ba,"");
_lbl_previsioni_altri_descinfo.setTag((Object)("lbl_previsioni_altri_descInfo"));
_lbl_previsioni_altri_descinfo.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_altri_descinfo.setTextColor(__c.Colors.White);
_lbl_previsioni_altri_descinfo.setTextSize((float) (16));
_lbl_previsioni_altri_descinfo.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_altrip1.AddView((android.view.View)(_lbl_previsioni_altri_descinfo.getObject()),(int) (_img_curr_vento.getLeft()+_img_curr_vento.getWidth()+__c.DipToCurrent((int) (20))),(int) (_lbl_curr_altri_vento.getTop()+_lbl_curr_altri_vento.getHeight()),__c.DipToCurrent((int) (200)),__c.DipToCurrent((int) (25)));
_pbackaltri_2.Initialize(ba,"");
_pbackaltri_2.setColor(__c.Colors.ARGB((int) (40),(int) (64),(int) (64),(int) (64)));
// Second info block, showing wind direction as text and as an image.
_sw.getPanel().AddView((android.view.View)(_pbackaltri_2.getObject()),__c.DipToCurrent((int) (5)),(int) (_altrip1.getTop()+_altrip1.getHeight()+__c.DipToCurrent((int) (10))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (120)));
_img_previsioni_altri_linea_2.Initialize(ba,"");
_img_previsioni_altri_linea_2.setTag((Object)("img_previsioni_altri_linea_2"));
_img_previsioni_altri_linea_2.setGravity(__c.Gravity.FILL);
_pbackaltri_2.AddView((android.view.View)(_img_previsioni_altri_linea_2.getObject()),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (30)),(int) (_pbackaltri_2.getWidth()-__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (1)));
_lbl_previsioni_altri_desc_2.Initialize(ba,"");
_lbl_previsioni_altri_desc_2.setTag((Object)("lbl_previsioni_altri_desc_2"));
_lbl_previsioni_altri_desc_2.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_altri_desc_2.setTextColor(__c.Colors.White);
_lbl_previsioni_altri_desc_2.setTextSize((float) (16));
_lbl_previsioni_altri_desc_2.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_pbackaltri_2.AddView((android.view.View)(_lbl_previsioni_altri_desc_2.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (0)),(int) (_pbackaltri_2.getWidth()-__c.DipToCurrent((int) (15))),__c.DipToCurrent((int) (35)));
_img_curr_direz.Initialize(ba,"");
_img_curr_direz.setTag((Object)("img_curr_Direz"));
_img_curr_direz.setGravity(__c.Gravity.FILL);
// The remaining info icons are 50dip square, so their labels start at 105dip.
_pbackaltri_2.AddView((android.view.View)(_img_curr_direz.getObject()),__c.DipToCurrent((int) (35)),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_lbl_curr_altri_direz.Initialize(ba,"");
_lbl_curr_altri_direz.setTag((Object)("lbl_curr_altri_Direz"));
_lbl_curr_altri_direz.setText(BA.ObjectToCharSequence(""));
_lbl_curr_altri_direz.setTextColor(__c.Colors.White);
_lbl_curr_altri_direz.setTextSize((float) (17));
_lbl_curr_altri_direz.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_pbackaltri_2.AddView((android.view.View)(_lbl_curr_altri_direz.getObject()),(int) (_img_curr_direz.getLeft()+_img_curr_direz.getWidth()+__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (150)),__c.DipToCurrent((int) (25)));
_lbl_curr_altri_direzinfo.Initialize(ba,"");
_lbl_curr_altri_direzinfo.setTag((Object)("lbl_curr_altri_DirezInfo"));
_lbl_curr_altri_direzinfo.setText(BA.ObjectToCharSequence(""));
_lbl_curr_altri_direzinfo.setTextColor(__c.Colors.White);
_lbl_curr_altri_direzinfo.setTextSize((float) (16));
_lbl_curr_altri_direzinfo.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_pbackaltri_2.AddView((android.view.View)(_lbl_curr_altri_direzinfo.getObject()),(int) (_img_curr_direz.getLeft()+_img_curr_direz.getWidth()+__c.DipToCurrent((int) (20))),(int) (_lbl_curr_altri_direz.getHeight()+_lbl_curr_altri_direz.getTop()),__c.DipToCurrent((int) (200)),__c.DipToCurrent((int) (25)));
_pbackaltri_3.Initialize(ba,"");
_pbackaltri_3.setColor(__c.Colors.ARGB((int) (40),(int) (64),(int) (64),(int) (64)));
// Third info block, showing humidity.
_sw.getPanel().AddView((android.view.View)(_pbackaltri_3.getObject()),__c.DipToCurrent((int) (5)),(int) (_pbackaltri_2.getTop()+_pbackaltri_2.getHeight()+__c.DipToCurrent((int) (10))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (120)));
_img_previsioni_altri_linea_3.Initialize(ba,"");
_img_previsioni_altri_linea_3.setTag((Object)("img_previsioni_altri_linea_3"));
_img_previsioni_altri_linea_3.setGravity(__c.Gravity.FILL);
_pbackaltri_3.AddView((android.view.View)(_img_previsioni_altri_linea_3.getObject()),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (30)),(int) (_pbackaltri_3.getWidth()-__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (1)));
_lbl_previsioni_altri_desc_3.Initialize(ba,"");
_lbl_previsioni_altri_desc_3.setTag((Object)("lbl_previsioni_altri_desc_3"));
_lbl_previsioni_altri_desc_3.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_altri_desc_3.setTextColor(__c.Colors.White);
_lbl_previsioni_altri_desc_3.setTextSize((float) (16));
_lbl_previsioni_altri_desc_3.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_pbackaltri_3.AddView((android.view.View)(_lbl_previsioni_altri_desc_3.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (0)),(int) (_pbackaltri_3.getWidth()-__c.DipToCurrent((int) (15))),__c.DipToCurrent((int) (35)));
_img_curr_um.Initialize(ba,"");
_img_curr_um.setTag((Object)("img_curr_Um"));
_img_curr_um.setGravity(__c.Gravity.FILL);
_pbackaltri_3.AddView((android.view.View)(_img_curr_um.getObject()),__c.DipToCurrent((int) (35)),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_lbl_curr_altri_um.Initialize(ba,"");
_lbl_curr_altri_um.setTag((Object)("lbl_curr_altri_Um"));
_lbl_curr_altri_um.setText(BA.ObjectToCharSequence(""));
_lbl_curr_altri_um.setTextColor(__c.Colors.White);
_lbl_curr_altri_um.setTextSize((float) (17));
_lbl_curr_altri_um.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_pbackaltri_3.AddView((android.view.View)(_lbl_curr_altri_um.getObject()),(int) (_img_curr_um.getLeft()+_img_curr_um.getWidth()+__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (150)),__c.DipToCurrent((int) (25)));
_lbl_curr_altri_uminfo.Initialize(ba,"");
_lbl_curr_altri_uminfo.setTag((Object)("lbl_curr_altri_UmInfo"));
_lbl_curr_altri_uminfo.setText(BA.ObjectToCharSequence(""));
_lbl_curr_altri_uminfo.setTextColor(__c.Colors.White);
_lbl_curr_altri_uminfo.setTextSize((float) (16));
_lbl_curr_altri_uminfo.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_pbackaltri_3.AddView((android.view.View)(_lbl_curr_altri_uminfo.getObject()),(int) (_img_curr_um.getLeft()+_img_curr_um.getWidth()+__c.DipToCurrent((int) (20))),(int) (_lbl_curr_altri_um.getHeight()+_lbl_curr_altri_um.getTop()),__c.DipToCurrent((int) (200)),__c.DipToCurrent((int) (25)));
_pbackaltri_4.Initialize(ba,"");
_pbackaltri_4.setColor(__c.Colors.ARGB((int) (40),(int) (64),(int) (64),(int) (64)));
// Fourth info block, showing pressure; the scroll height set below sums these four 120dip blocks.
_sw.getPanel().AddView((android.view.View)(_pbackaltri_4.getObject()),__c.DipToCurrent((int) (5)),(int) (_pbackaltri_3.getTop()+_pbackaltri_3.getHeight()+__c.DipToCurrent((int) (10))),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (120)));
_img_previsioni_altri_linea_4.Initialize(ba,"");
_img_previsioni_altri_linea_4.setTag((Object)("img_previsioni_altri_linea_4"));
_img_previsioni_altri_linea_4.setGravity(__c.Gravity.FILL);
_pbackaltri_4.AddView((android.view.View)(_img_previsioni_altri_linea_4.getObject()),__c.DipToCurrent((int) (2)),__c.DipToCurrent((int) (30)),(int) (_pbackaltri_4.getWidth()-__c.DipToCurrent((int) (10))),__c.DipToCurrent((int) (1)));
_lbl_previsioni_altri_desc_4.Initialize(ba,"");
_lbl_previsioni_altri_desc_4.setTag((Object)("lbl_previsioni_altri_desc_4"));
_lbl_previsioni_altri_desc_4.setText(BA.ObjectToCharSequence(""));
_lbl_previsioni_altri_desc_4.setTextColor(__c.Colors.White);
_lbl_previsioni_altri_desc_4.setTextSize((float) (16));
_lbl_previsioni_altri_desc_4.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_pbackaltri_4.AddView((android.view.View)(_lbl_previsioni_altri_desc_4.getObject()),__c.DipToCurrent((int) (5)),__c.DipToCurrent((int) (0)),(int) (_pbackaltri_4.getWidth()-__c.DipToCurrent((int) (15))),__c.DipToCurrent((int) (35)));
_img_curr_press.Initialize(ba,"");
_img_curr_press.setTag((Object)("img_curr_Press"));
_img_curr_press.setGravity(__c.Gravity.FILL);
_pbackaltri_4.AddView((android.view.View)(_img_curr_press.getObject()),__c.DipToCurrent((int) (35)),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)),__c.DipToCurrent((int) (50)));
_lbl_curr_altri_press.Initialize(ba,"");
_lbl_curr_altri_press.setTag((Object)("lbl_curr_altri_Press"));
_lbl_curr_altri_press.setText(BA.ObjectToCharSequence(""));
_lbl_curr_altri_press.setTextColor(__c.Colors.White);
_lbl_curr_altri_press.setTextSize((float) (17));
_lbl_curr_altri_press.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
// Same value and info label pattern as the other blocks, reading the pressure icon's width and
// left.
_pbackaltri_4.AddView((android.view.View)(_lbl_curr_altri_press.getObject()),(int) (_img_curr_press.getWidth()+_img_curr_press.getLeft()+__c.DipToCurrent((int) (20))),__c.DipToCurrent((int) (60)),__c.DipToCurrent((int) (150)),__c.DipToCurrent((int) (25)));
_lbl_curr_altri_pressinfo.Initialize(ba,"");
_lbl_curr_altri_pressinfo.setTag((Object)("lbl_curr_altri_PressInfo"));
_lbl_curr_altri_pressinfo.setText(BA.ObjectToCharSequence(""));
_lbl_curr_altri_pressinfo.setTextColor(__c.Colors.White);
_lbl_curr_altri_pressinfo.setTextSize((float) (16));
_lbl_curr_altri_pressinfo.setGravity(__c.Bit.Or(__c.Gravity.LEFT,__c.Gravity.CENTER_VERTICAL));
_pbackaltri_4.AddView((android.view.View)(_lbl_curr_altri_pressinfo.getObject()),(int) (_img_curr_press.getWidth()+_img_curr_press.getLeft()+__c.DipToCurrent((int) (20))),(int) (_lbl_curr_altri_press.getTop()+_lbl_curr_altri_press.getHeight()),__c.DipToCurrent((int) (200)),__c.DipToCurrent((int) (25)));
// The scroll height adds up the heights of the main blocks, plus _bottomoffset and 100dip of
// slack that covers the gaps between blocks. A block added without a matching term here would be
// cut off at the bottom.
_sw.getPanel().setHeight((int) (__c.DipToCurrent((int) (100))+_bottomoffset+_lbl_curr_temperatureval.getHeight()+_img_curr_weathericon.getHeight()+_lbl_curr_weatherval.getHeight()+_lbl_nomecitta.getHeight()+_lbl_localtime.getHeight()+_hoursp.getHeight()+_nextp.getHeight()+_altrip1.getHeight()+_pbackaltri_2.getHeight()+_pbackaltri_3.getHeight()+_pbackaltri_4.getHeight()));
// Each data source gets its base URL with _main.encodedDefault appended, its task id and
// the icon group. The time source gets neither the suffix nor the icon group.
_meteodata._initialize(ba,_url_current+_main.encodedDefault,_taskid_current,_geticongroup());
// The event prefix tmrRss_curr resolves to _tmrrss_curr_tick by B4A's lowercased naming, so
// renaming either side stops the updates. The data object is initialized before its timer is
// enabled, so the tick's IsInitialized guard passes from the first poll.
_tmrrss_curr.Initialize(ba,"tmrRss_curr",(long) (500));
_tmrrss_curr.setEnabled(__c.True);
// Hourly source and its timer, started the same way as the current one.
_hoursdata._initialize(ba,_url_forecast+_main.encodedDefault,_taskid_forecast,_geticongroup());
_tmrrss_hours.Initialize(ba,"tmrRss_hours",(long) (500));
_tmrrss_hours.setEnabled(__c.True);
// Next-days source and its timer, started the same way.
_nextdata._initialize(ba,_url_next+_main.encodedDefault,_taskid_next,_geticongroup());
_tmrrss_next.Initialize(ba,"tmrRss_next",(long) (500));
_tmrrss_next.setEnabled(__c.True);
// The time zone source is initialized before its timer is enabled, so _tmrrss_localtime_tick sees
// an initialized object from its first poll.
_fusodata._initialize(ba,_url_timezone,_taskid_timezone);
_tmrrss_localtime.Initialize(ba,"tmrRss_localTime",(long) (500));
_tmrrss_localtime.setEnabled(__c.True);
// Reflection reaches the underlying ScrollView; RunMethod2 passes the text false with the
// primitive boolean type name, which hides the vertical scroll bar.
_r.Target = (Object)(_sw.getObject());
_r.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(__c.False),"java.lang.boolean");
return "";
}
// Loads a bitmap, falling back to the bundled error image when loading fails.
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _loadbitmap_mike(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
try { 
// File names often come from data codes plus .png, so a code with no matching asset makes this
// load fail.
_bitmap = __c.LoadBitmap(_dir,_filename);
if (true) return _bitmap;
 } 
       catch (Exception e6) {
			// The failure is stored as the last exception, then the bundled errore.png is returned
			// instead; if that file also fails to load, the second exception reaches the caller.
			ba.setLastException(e6); 
if (true) return __c.LoadBitmap(__c.File.getDirAssets(),"errore.png");
 };
return null;
}
// Rounds a numeric string; returns an empty string when it cannot be parsed.
public String  _roud_mike(String _valore) throws Exception{
double _route = 0;
try { 
_route = 0;
// parseDouble accepts text such as 21.6 and Round gives the nearest whole number, so 21.6 yields
// 22 and -0.4 yields 0; any parse failure, including null, lands in the catch.
_route = Double.parseDouble(_valore);
if (true) return BA.NumberToString(__c.Round(_route));
 } 
       catch (Exception e5) {
			// An empty result means a bad value shows only the degree sign in labels that append
			// one.
			ba.setLastException(e5); 
if (true) return "";
 };
return "";
}
// Fills the current-conditions views once the current data has been loaded.
public String  _tmrrss_curr_tick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cview = null;
anywheresoftware.b4a.BA.IterableList group13;
int index13;
int groupLen13;
anywheresoftware.b4a.objects.ConcreteViewWrapper _ccs = null;
anywheresoftware.b4a.BA.IterableList group15;
int index15;
int groupLen15;
int _parentesi_a = 0;
int _parentesi_b = 0;
// Polled every 500 ms. Work happens only when the flag is 1; on any other value, 2 included, the
// tick returns and the timer stays enabled, so polling goes on.
if (_meteodata.IsInitialized()) { 
if (_meteodata._dati_curr_completi==1) { 
// Disabling the timer first makes this fill run once per load.
_tmrrss_curr.setEnabled(__c.False);
_cview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The outer loop just looks for a ScrollView among the root panel's direct children; for each one
// found, the inner loop walks _sw's panel, so two scroll views there would fill _sw twice.
group13 = _rootpanel;
index13 = 0;
groupLen13 = group13.getSize();
for (; index13 < groupLen13;index13++){
_cview.setObject((android.view.View)(group13.Get(index13)));
if (_cview.getObjectOrNull() instanceof android.widget.ScrollView) { 
_ccs = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// GetAllViewsRecursive also reaches views nested in the block panels, which is how labels inside
// _hoursp and the info blocks are found.
group15 = _sw.getPanel().GetAllViewsRecursive();
index15 = 0;
groupLen15 = group15.getSize();
for (; index15 < groupLen15;index15++){
_ccs.setObject((android.view.View)(group15.Get(index15)));
// The TextView check also matches its subclasses, such as buttons, whose tags are compared the
// same way.
if (_ccs.getObjectOrNull() instanceof android.widget.TextView) { 
_tmplabel.Initialize(ba,"");
_tmplabel.setObject((android.widget.TextView)(_ccs.getObject()));
if ((_tmplabel.getTag()).equals((Object)("curr_temperatureVal"))) { 
// A current temperature of 21.6 shows as 22°; an unparseable value shows as just °.
_tmplabel.setText(BA.ObjectToCharSequence(_roud_mike(_meteodata._curr_temperatureval)+"°"));
 }else if((_tmplabel.getTag()).equals((Object)("curr_weatherVal"))) { 
// Looks the current weather number up in meteo.db and shows the stored description.
_tmplabel.setText(BA.ObjectToCharSequence(_querywhatweatheris(_meteodata._curr_weathernumber)));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_nomeCitta"))) { 
_parentesi_a = _cityname.indexOf("(");
_parentesi_b = _cityname.indexOf(")");
if (_parentesi_a==-1) { 
// Without a parenthesis, names longer than 16 characters drop from the size 30 set in _initialize
// to 18; shorter names and names with a parenthesis keep their size.
if (_cityname.length()>16) { 
_tmplabel.setText(BA.ObjectToCharSequence(_cityname));
_tmplabel.setTextSize((float) (18));
 }else {
_tmplabel.setText(BA.ObjectToCharSequence(_cityname));
 };
 }else {
_tmplabel.setText(BA.ObjectToCharSequence(_cityname));
 };
 }else if((_tmplabel.getTag()).equals((Object)("lbl_nomeCittaPicc"))) { 
_parentesi_a = _cityname.indexOf("(");
_parentesi_b = _cityname.indexOf(")");
if (_parentesi_a!=-1) { 
// Shows the parenthesized part with its brackets: for Foo (Bar) the indexes are 4 and 8 and
// substring(4, 9) gives (Bar). A ) must follow the ( for this to work.
_tmplabel.setText(BA.ObjectToCharSequence(_cityname.substring(_parentesi_a,(int) (_parentesi_b+1))));
 }else {
_tmplabel.setText(BA.ObjectToCharSequence(""));
 };
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_altri_desc"))) { 
// Header texts come from translated strings held in _main.
_tmplabel.setText(BA.ObjectToCharSequence(_main._trad_lbl_previsioni_altri_desc));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_curr_altri_Press"))) { 
// The pressure string goes through parseDouble with no catch, so non-numeric text throws out of
// the tick after the timer has been disabled. 1013.6 shows as 1014, then a space and the unit.
_tmplabel.setText(BA.ObjectToCharSequence(_roundtostring(Double.parseDouble(_meteodata._curr_pressureval_res))+" "+_identity(_meteodata._curr_pressureunit_res)));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_curr_altri_Um"))) { 
// Value and source unit are joined directly, then a space and _humidityunit, which _initspeedunit
// leaves empty.
_tmplabel.setText(BA.ObjectToCharSequence((_meteodata._curr_humudityval_res+_meteodata._curr_humidityunit_res+" "+_humidityunit)));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_curr_altri_Vento"))) { 
// Wind speed is shown as received, followed by a space and m/s.
_tmplabel.setText(BA.ObjectToCharSequence((_meteodata._curr_windspeed_res+" "+_speedunit)));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_curr_altri_Direz"))) { 
// Direction text goes through _translatewinddirection, so an unknown code shows an empty label.
_tmplabel.setText(BA.ObjectToCharSequence((_translatewinddirection(_meteodata._curr_winddirectioncode_res))));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_altri_desc_2"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_main._trad_lbl_previsioni2_altri_desc));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_altri_desc_3"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_main._trad_lbl_previsioni3_altri_desc));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_altri_desc_4"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_main._trad_lbl_previsioni4_altri_desc));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_altri_descInfo"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_main._trad_lbl_previsioni_altri_descinfo));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_curr_altri_DirezInfo"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_main._trad_lbl_curr_altri_direzinfo));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_curr_altri_UmInfo"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_main._trad_lbl_curr_altri_uminfo));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_curr_altri_PressInfo"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_main._trad_lbl_curr_altri_pressinfo));
 };
 }else if (_ccs.getObjectOrNull() instanceof android.widget.ImageView) {
_tmpimage.Initialize(ba,"");
_tmpimage.setObject((android.widget.ImageView)(_ccs.getObject()));
if ((_tmpimage.getTag()).equals((Object)("img_curr_weatherIcon"))) { 
// Icon file is the current icon code plus .png from the assets; a missing file shows errore.png.
_tmpimage.setBitmap((_loadbitmap_mike(__c.File.getDirAssets(),_meteodata._curr_weathericon+".png")).getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_previsioni_altri_linea"))) { 
// Dividers and block icons use fixed assets loaded directly, without the errore.png fallback.
_tmpimage.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"linea_punti.png").getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_curr_Press"))) { 
_tmpimage.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"bar_new.png").getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_curr_Um"))) { 
_tmpimage.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"um.png").getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_curr_Vento"))) { 
_tmpimage.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"wind.png").getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_curr_Direz"))) { 
// The direction image uses the untranslated code, so the asset is named with W, such as SSW.png,
// while the label shows SSO.
_tmpimage.setBitmap((_loadbitmap_mike(__c.File.getDirAssets(),_meteodata._curr_winddirectioncode_res+".png")).getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_previsioni_altri_linea_2"))) { 
_tmpimage.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"linea_punti.png").getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_previsioni_altri_linea_3"))) { 
_tmpimage.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"linea_punti.png").getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_previsioni_altri_linea_4"))) { 
_tmpimage.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"linea_punti.png").getObject());
 };
 };
 }
 };
 }
 }else if(_meteodata._dati_curr_completi==2) { 
 };
 };
return "";
}
// Fills the hourly forecast views once the hourly data has been loaded.
public String  _tmrrss_hours_tick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cview = null;
anywheresoftware.b4a.BA.IterableList group68;
int index68;
int groupLen68;
anywheresoftware.b4a.objects.ConcreteViewWrapper _ccs = null;
anywheresoftware.b4a.BA.IterableList group70;
int index70;
int groupLen70;
if (_hoursdata.IsInitialized()) { 
// Same polling rule as the current tick: only a flag of 1 stops the timer and fills the views.
if (_hoursdata._dati_hours_completi==1) { 
_tmrrss_hours.setEnabled(__c.False);
_cview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group68 = _rootpanel;
index68 = 0;
groupLen68 = group68.getSize();
for (; index68 < groupLen68;index68++){
_cview.setObject((android.view.View)(group68.Get(index68)));
if (_cview.getObjectOrNull() instanceof android.widget.ScrollView) { 
_ccs = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group70 = _sw.getPanel().GetAllViewsRecursive();
index70 = 0;
groupLen70 = group70.getSize();
for (; index70 < groupLen70;index70++){
_ccs.setObject((android.view.View)(group70.Get(index70)));
if (_ccs.getObjectOrNull() instanceof android.widget.TextView) { 
_tmplabel.Initialize(ba,"");
_tmplabel.setObject((android.widget.TextView)(_ccs.getObject()));
// Left-to-right slots 1, 2, 2b, 3 and 4 show data items 2 to 6 in order; 2b is the middle column
// and takes item 4.
if ((_tmplabel.getTag()).equals((Object)("lbl_previsioni_hours1"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_roud_mike(_hoursdata._hours_temperaturevalue_2)+"°"));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_time_hours1"))) { 
// Times keep just the hour and minutes after the T, for example 14:00.
_tmplabel.setText(BA.ObjectToCharSequence(_gettime_hours(_hoursdata._hours_timefrom_2)));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_hours2"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_roud_mike(_hoursdata._hours_temperaturevalue_3)+"°"));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_time_hours2"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_gettime_hours(_hoursdata._hours_timefrom_3)));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_hours2b"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_roud_mike(_hoursdata._hours_temperaturevalue_4)+"°"));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_time_hours2b"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_gettime_hours(_hoursdata._hours_timefrom_4)));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_hours3"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_roud_mike(_hoursdata._hours_temperaturevalue_5)+"°"));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_time_hours3"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_gettime_hours(_hoursdata._hours_timefrom_5)));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_hours4"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_roud_mike(_hoursdata._hours_temperaturevalue_6)+"°"));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_time_hours4"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_gettime_hours(_hoursdata._hours_timefrom_6)));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_hours_desc"))) { 
_tmplabel.setText(BA.ObjectToCharSequence((_main._trad_lbl_previsioni_hours_desc)));
 };
 }else if (_ccs.getObjectOrNull() instanceof android.widget.ImageView) {
_tmpimage.Initialize(ba,"");
_tmpimage.setObject((android.widget.ImageView)(_ccs.getObject()));
if ((_tmpimage.getTag()).equals((Object)("img_previsioni_hours1"))) { 
// Each slot's icon is its item's symbol code plus .png, with errore.png when that asset is
// missing.
_tmpimage.setBitmap((_loadbitmap_mike(__c.File.getDirAssets(),_hoursdata._hours_symbolvar_2+".png")).getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_previsioni_hours2"))) { 
_tmpimage.setBitmap((_loadbitmap_mike(__c.File.getDirAssets(),_hoursdata._hours_symbolvar_3+".png")).getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_previsioni_hours2b"))) { 
_tmpimage.setBitmap((_loadbitmap_mike(__c.File.getDirAssets(),_hoursdata._hours_symbolvar_4+".png")).getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_previsioni_hours3"))) { 
_tmpimage.setBitmap((_loadbitmap_mike(__c.File.getDirAssets(),_hoursdata._hours_symbolvar_5+".png")).getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_previsioni_hours4"))) { 
_tmpimage.setBitmap((_loadbitmap_mike(__c.File.getDirAssets(),_hoursdata._hours_symbolvar_6+".png")).getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_previsioni_hours_linea"))) { 
// The hours divider image is set here, once the hourly data are complete.
_tmpimage.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"linea.png").getObject());
 };
 };
 }
 };
 }
 }else if(_hoursdata._dati_hours_completi==2) { 
 };
 };
return "";
}
// Fills the local time label once the time zone data has been loaded.
public String  _tmrrss_localtime_tick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cview = null;
anywheresoftware.b4a.BA.IterableList group144;
int index144;
int groupLen144;
anywheresoftware.b4a.objects.ConcreteViewWrapper _ccs = null;
anywheresoftware.b4a.BA.IterableList group146;
int index146;
int groupLen146;
if (_fusodata.IsInitialized()) { 
// Same polling rule: a flag of 1 stops the timer and fills the label; other values leave the timer
// running.
if (_fusodata._dati_fuso_completi==1) { 
_tmrrss_localtime.setEnabled(__c.False);
_cview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group144 = _rootpanel;
index144 = 0;
groupLen144 = group144.getSize();
for (; index144 < groupLen144;index144++){
_cview.setObject((android.view.View)(group144.Get(index144)));
if (_cview.getObjectOrNull() instanceof android.widget.ScrollView) { 
_ccs = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group146 = _sw.getPanel().GetAllViewsRecursive();
index146 = 0;
groupLen146 = group146.getSize();
for (; index146 < groupLen146;index146++){
_ccs.setObject((android.view.View)(group146.Get(index146)));
if (_ccs.getObjectOrNull() instanceof android.widget.TextView) {
_tmplabel.Initialize(ba,"");
_tmplabel.setObject((android.widget.TextView)(_ccs.getObject()));
if ((_tmplabel.getTag()).equals((Object)("lbl_localTime"))) { 
// The local time label shows _main.localTimeLabel directly followed by the time zone source's
// _localtime text.
_tmplabel.setText(BA.ObjectToCharSequence(_main.localTimeLabel+_fusodata._localtime));
 };
 };
 }
 };
 }
 }else if(_fusodata._dati_fuso_completi==2) { 
 };
 };
return "";
}
// Fills the next-days forecast views once the next-days data has been loaded.
public String  _tmrrss_next_tick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _cview = null;
anywheresoftware.b4a.BA.IterableList group88;
int index88;
int groupLen88;
anywheresoftware.b4a.objects.ConcreteViewWrapper _ccs = null;
anywheresoftware.b4a.BA.IterableList group90;
int index90;
int groupLen90;
if (_hoursdata.IsInitialized()) { 
// The flag is read from _nextdata; once it is 1, day rows 1 to 5 show data items 2 to 6.
if (_nextdata._dati_next_completi==1) { 
_tmrrss_next.setEnabled(__c.False);
_cview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group88 = _rootpanel;
index88 = 0;
groupLen88 = group88.getSize();
for (; index88 < groupLen88;index88++){
_cview.setObject((android.view.View)(group88.Get(index88)));
if (_cview.getObjectOrNull() instanceof android.widget.ScrollView) { 
_ccs = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
group90 = _sw.getPanel().GetAllViewsRecursive();
index90 = 0;
groupLen90 = group90.getSize();
for (; index90 < groupLen90;index90++){
_ccs.setObject((android.view.View)(group90.Get(index90)));
if (_ccs.getObjectOrNull() instanceof android.widget.TextView) {
_tmplabel.Initialize(ba,"");
_tmplabel.setObject((android.widget.TextView)(_ccs.getObject()));
if ((_tmplabel.getTag()).equals((Object)("lbl_next_nomeDay1"))) { 
// Day names are shown as received from the next-days data.
_tmplabel.setText(BA.ObjectToCharSequence(_nextdata._next_nomeday_2));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_next_nomeDay2"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_nextdata._next_nomeday_3));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_next_nomeDay3"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_nextdata._next_nomeday_4));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_next_nomeDay4"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_nextdata._next_nomeday_5));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_next_nomeDay5"))) { 
_tmplabel.setText(BA.ObjectToCharSequence(_nextdata._next_nomeday_6));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_next_maxTemp1"))) { 
// Max and min temperatures are rounded with _roud_mike and given a degree sign, so 18.4 shows as
// 18°.
_tmplabel.setText(BA.ObjectToCharSequence((_roud_mike(_nextdata._next_temperaturemax_2)+"°")));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_next_maxTemp2"))) { 
_tmplabel.setText(BA.ObjectToCharSequence((_roud_mike(_nextdata._next_temperaturemax_3)+"°")));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_next_maxTemp3"))) { 
_tmplabel.setText(BA.ObjectToCharSequence((_roud_mike(_nextdata._next_temperaturemax_4)+"°")));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_next_maxTemp4"))) { 
_tmplabel.setText(BA.ObjectToCharSequence((_roud_mike(_nextdata._next_temperaturemax_5)+"°")));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_next_maxTemp5"))) { 
_tmplabel.setText(BA.ObjectToCharSequence((_roud_mike(_nextdata._next_temperaturemax_6)+"°")));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_next_minTemp1"))) { 
_tmplabel.setText(BA.ObjectToCharSequence((_roud_mike(_nextdata._next_temperaturemin_2)+"°")));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_next_minTemp2"))) { 
_tmplabel.setText(BA.ObjectToCharSequence((_roud_mike(_nextdata._next_temperaturemin_3)+"°")));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_next_minTemp3"))) { 
_tmplabel.setText(BA.ObjectToCharSequence((_roud_mike(_nextdata._next_temperaturemin_4)+"°")));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_next_minTemp4"))) { 
_tmplabel.setText(BA.ObjectToCharSequence((_roud_mike(_nextdata._next_temperaturemin_5)+"°")));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_next_minTemp5"))) { 
_tmplabel.setText(BA.ObjectToCharSequence((_roud_mike(_nextdata._next_temperaturemin_6)+"°")));
 }else if((_tmplabel.getTag()).equals((Object)("lbl_previsioni_next_desc"))) { 
_tmplabel.setText(BA.ObjectToCharSequence((_main._trad_lbl_previsioni_next_desc)));
 };
 }else if (_ccs.getObjectOrNull() instanceof android.widget.ImageView) {
_tmpimage.Initialize(ba,"");
_tmpimage.setObject((android.widget.ImageView)(_ccs.getObject()));
if ((_tmpimage.getTag()).equals((Object)("img_next_previsioni1"))) { 
// Day icons are the items' symbol codes plus .png, with errore.png when that asset is missing.
_tmpimage.setBitmap((_loadbitmap_mike(__c.File.getDirAssets(),_nextdata._next_symbolvar_2+".png")).getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_next_previsioni2"))) { 
_tmpimage.setBitmap((_loadbitmap_mike(__c.File.getDirAssets(),_nextdata._next_symbolvar_3+".png")).getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_next_previsioni3"))) { 
_tmpimage.setBitmap((_loadbitmap_mike(__c.File.getDirAssets(),_nextdata._next_symbolvar_4+".png")).getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_next_previsioni4"))) { 
_tmpimage.setBitmap((_loadbitmap_mike(__c.File.getDirAssets(),_nextdata._next_symbolvar_5+".png")).getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_next_previsioni5"))) { 
_tmpimage.setBitmap((_loadbitmap_mike(__c.File.getDirAssets(),_nextdata._next_symbolvar_6+".png")).getObject());
 }else if((_tmpimage.getTag()).equals((Object)("img_previsioni_next_linea"))) { 
// The next-days divider image is set here, once that data set is complete.
_tmpimage.setBitmap(__c.LoadBitmap(__c.File.getDirAssets(),"linea.png").getObject());
 };
 };
 }
 };
 }
 }else if(_nextdata._dati_next_completi==2) { 
 };
 };
return "";
}
}
