/*
 * Downloads a weather feed over HTTP into a per-task XML file on external storage, then SAX-parses
 * it to fill six daily slots with date, weekday name, symbol and minimum and maximum temperature.
 * _initialize stores the URL, task id and symbol suffix and calls _fetchrss. The "hc" callbacks
 * then either stream the response to the file through GetAsynchronously, whose GetRSS finish
 * callback parses it, or call _fetchrss again. During parsing, _parser_startelement copies
 * attributes into scratch fields, and each closing "time" element in _parser_endelement copies
 * those into the slot chosen by _next_nday. _dati_next_completi is the shared status: 0 pending, 1
 * complete, 2 when attempts ran out.
 */
package fgs.meteo_spagna;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class meteo_next extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one map; it is built by reflection only when the first
     * instance is initialized.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created only on the first call, but the globals reset below runs on every
        // call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fgs.meteo_spagna.meteo_next");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs the class_globals sub, by reflection in shell mode and through raiseEvent2
        // otherwise, to reset the fields declared below.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fgs.meteo_spagna.meteo_next.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SaxParser _parser = null;
public anywheresoftware.b4a.http.HttpClientWrapper _httpclient = null;
public anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _httprequest = null;
/**
 * Task id as text; it makes the file name "rss_meteo<id>.xml", so instances with different ids
 * write different files.
 */
public String _taskidtext = "";
/**
 * Appended to each stored day symbol.
 */
public String _symbolsuffix = "";
/**
 * One-based slot for the next closing "time" element; 7 means slots 1 to 6 are filled.
 */
public int _next_nday = 0;
/**
 * Scratch values from the element most recently opened, overwritten for each day; of these, only
 * the day, symbol var and min and max temperature are copied into slots.
 */
public String _next_timeday = "";
public String _next_symbolnumber = "";
public String _next_symbolname = "";
public String _next_symbolvar = "";
public String _next_precipitationvalue = "";
public String _next_precipitationtype = "";
public String _next_winddirectiondeg = "";
public String _next_winddirectioncode = "";
public String _next_winddirectionname = "";
public String _next_windspeedmps = "";
public String _next_windspeedname = "";
public String _next_temperatureday = "";
public String _next_temperaturemin = "";
public String _next_temperaturemax = "";
public String _next_temperaturenight = "";
public String _next_temperatureeve = "";
public String _next_temperaturemorn = "";
public String _next_pressureunit = "";
public String _next_pressurevalue = "";
public String _next_humidityvalue = "";
public String _next_humidityunit = "";
public String _next_cloudsvalue = "";
public String _next_cloudsall = "";
public String _next_cloudsunit = "";
/**
 * 0 while loading, 1 once parsing has finished, 2 once _fetchrss refused a fourth attempt.
 */
public int _dati_next_completi = 0;
/**
 * Per-day results for slots 1 to 6, written only by _parser_endelement.
 */
public String _next_timeday_1 = "";
public String _next_timeday_2 = "";
public String _next_timeday_3 = "";
public String _next_timeday_4 = "";
public String _next_timeday_5 = "";
public String _next_timeday_6 = "";
public String _next_nomeday_1 = "";
public String _next_nomeday_2 = "";
public String _next_nomeday_3 = "";
public String _next_nomeday_4 = "";
public String _next_nomeday_5 = "";
public String _next_nomeday_6 = "";
public String _next_symbolvar_1 = "";
public String _next_symbolvar_2 = "";
public String _next_symbolvar_3 = "";
public String _next_symbolvar_4 = "";
public String _next_symbolvar_5 = "";
public String _next_symbolvar_6 = "";
public String _next_temperaturemin_1 = "";
public String _next_temperaturemin_2 = "";
public String _next_temperaturemin_3 = "";
public String _next_temperaturemin_4 = "";
public String _next_temperaturemin_5 = "";
public String _next_temperaturemin_6 = "";
public String _next_temperaturemax_1 = "";
public String _next_temperaturemax_2 = "";
public String _next_temperaturemax_3 = "";
public String _next_temperaturemax_4 = "";
public String _next_temperaturemax_5 = "";
public String _next_temperaturemax_6 = "";
public String _glob_stringaapi = "";
public int _glob_taskid = 0;
/**
 * Number of fetches started; class_globals is the only code that resets it, so the limit of three
 * covers the instance's whole life.
 */
public int _glob_tentativi = 0;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public fgs.meteo_spagna.main _main = null;
public fgs.meteo_spagna.slidingpanels _slidingpanels = null;
public String  _class_globals() throws Exception{
_parser = new anywheresoftware.b4a.objects.SaxParser();
_httpclient = new anywheresoftware.b4a.http.HttpClientWrapper();
_httprequest = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_taskidtext = "";
_symbolsuffix = "";
// Starts at 1 to match the first case label in _parser_endelement.
_next_nday = (int) (1);
_next_timeday = "";
_next_symbolnumber = "";
_next_symbolname = "";
_next_symbolvar = "";
_next_precipitationvalue = "";
_next_precipitationtype = "";
_next_winddirectiondeg = "";
_next_winddirectioncode = "";
_next_winddirectionname = "";
_next_windspeedmps = "";
_next_windspeedname = "";
_next_temperatureday = "";
_next_temperaturemin = "";
_next_temperaturemax = "";
_next_temperaturenight = "";
_next_temperatureeve = "";
_next_temperaturemorn = "";
_next_pressureunit = "";
_next_pressurevalue = "";
_next_humidityvalue = "";
_next_humidityunit = "";
_next_cloudsvalue = "";
_next_cloudsall = "";
_next_cloudsunit = "";
_dati_next_completi = (int) (0);
_next_timeday_1 = "";
_next_timeday_2 = "";
_next_timeday_3 = "";
_next_timeday_4 = "";
_next_timeday_5 = "";
_next_timeday_6 = "";
_next_nomeday_1 = "";
_next_nomeday_2 = "";
_next_nomeday_3 = "";
_next_nomeday_4 = "";
_next_nomeday_5 = "";
_next_nomeday_6 = "";
_next_symbolvar_1 = "";
_next_symbolvar_2 = "";
_next_symbolvar_3 = "";
_next_symbolvar_4 = "";
_next_symbolvar_5 = "";
_next_symbolvar_6 = "";
_next_temperaturemin_1 = "";
_next_temperaturemin_2 = "";
_next_temperaturemin_3 = "";
_next_temperaturemin_4 = "";
_next_temperaturemin_5 = "";
_next_temperaturemin_6 = "";
_next_temperaturemax_1 = "";
_next_temperaturemax_2 = "";
_next_temperaturemax_3 = "";
_next_temperaturemax_4 = "";
_next_temperaturemax_5 = "";
_next_temperaturemax_6 = "";
_glob_stringaapi = "";
_glob_taskid = 0;
_glob_tentativi = (int) (0);
return "";
}
public String  _getweekdayname(String _isodate) throws Exception{
String[] _splitdata = null;
String _american_date = "";
long _date = 0L;
int _day_of_week = 0;
String _weekday = "";
// yyyy-MM-dd is reordered to MM/dd/yyyy before parsing
_splitdata = anywheresoftware.b4a.keywords.Common.Regex.Split("-",_isodate);
// Index 1 is the month, 2 the day and 0 the year; input without two dashes leaves too few parts
// and throws here.
_american_date = _splitdata[(int) (1)]+"/"+_splitdata[(int) (2)]+"/"+_splitdata[(int) (0)];
// The parse follows DateTime's current date format setting.
_date = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_american_date);
// GetDayOfWeek gives 1 for Sunday through 7 for Saturday, which lines up with the cases below.
_day_of_week = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_date);
switch (_day_of_week) {
case 1:
_weekday = "Domingo";
 break;
case 2:
_weekday = "Lunes";
 break;
case 3:
_weekday = "Martes";
 break;
case 4:
_weekday = "Miércoles";
 break;
case 5:
_weekday = "Jueves";
 break;
case 6:
_weekday = "Viernes";
 break;
case 7:
_weekday = "Sábado";
 break;
}
// Returns the Spanish weekday name, or "" if no case matched.
return _weekday;
}
/**
 * Completion callback of the GetAsynchronously call made with the "GetRSS" prefix.
 */
public String  _getrss_streamfinish(boolean _success,int _taskid) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
// After a failed download or with the file missing, the feed is fetched again and nothing is parsed.
if (anywheresoftware.b4a.keywords.Common.Not(_success)) { 
_fetchrss();
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"rss_meteo"+_taskidtext+".xml"))) { 
_fetchrss();
if (true) return "";};
try {
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
// The downloaded file is read as UTF-8.
_tr.Initialize2((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"rss_meteo"+_taskidtext+".xml").getObject()),"UTF-8");
// The "Parser" prefix routes element events to _parser_startelement and _parser_endelement; these
// run during this call, so the slots are filled before the reader is closed.
_parser.Parse2((java.io.Reader)(_tr.getObject()),"Parser");
_tr.Close();
 } 
       catch (Exception e) {
			ba.setLastException(e);
if (_tr.IsInitialized()) { 
_tr.Close();};
// A parse failure can leave slots from this attempt filled; the next attempt restarts at slot 1
// and overwrites them.
_fetchrss();
 };
return "";
}
public String  _hc_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _error,int _statuscode,int _taskid) throws Exception{
// Any error is retried; a response that came with it is released first.
if (_response!= null) { 
_response.Release();};
_fetchrss();
return "";
}
/**
 * Runs on HTTP success for the "hc" client.
 */
public String  _hc_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
try {
// The body streams to the task's file; append is False, so the earlier file is replaced, and True
// lets the stream be closed when done. The task id is passed on to the GetRSS callback.
_response.GetAsynchronously(ba,"GetRSS",anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"rss_meteo"+_taskidtext+".xml",anywheresoftware.b4a.keywords.Common.False).getObject(),anywheresoftware.b4a.keywords.Common.True,_taskid);
 } 
       catch (Exception e) {
			ba.setLastException(e);
// If the output file cannot be opened, the whole download is tried again.
_fetchrss();
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _stringaapi,int _taskid,String _symbolsuffissi) throws Exception{
// Must come first, because it resets every global; values assigned before it would be wiped.
innerInitialize(_ba);
_glob_stringaapi = _stringaapi;
_glob_taskid = _taskid;
_symbolsuffix = _symbolsuffissi;
_dati_next_completi = (int) (0);
_taskidtext = BA.NumberToString(_taskid);
// A throw from the first fetch leads to one more call, which counts as another attempt against the
// limit.
try {
_fetchrss();
 } 
       catch (Exception e) {
			ba.setLastException(e);
_fetchrss();
 };
return "";
}
/**
 * Each fetch reinitializes the parser, the day counter and the client. Every retry path calls this
 * method; after three fetches it fetches no more and marks the data failed (2).
 */
public String  _fetchrss() throws Exception{
// The check comes before the increment: calls one to three each start a request, and the fourth
// only sets status 2.
if (_glob_tentativi==3) { 
_dati_next_completi = (int) (2);
if (true) return "";};
_glob_tentativi = (int) (_glob_tentativi+1);
// Reinitialized so each attempt parses with a fresh parser.
_parser.Initialize(ba);
_next_nday = (int) (1);
// The "hc" prefix ties the client to _hc_responsesuccess and _hc_responseerror.
_httpclient.Initialize("hc");
_httprequest.InitializeGet(_glob_stringaapi);
// Timeout of 5000 ms; a timeout ends in _hc_responseerror and so in a retry.
_httprequest.setTimeout((int) (5000));
// The task id travels with the request and is handed to both callbacks.
_httpclient.Execute(ba,_httprequest,_glob_taskid);
return "";
}
public String  _parser_endelement(String _uri,String _name,anywheresoftware.b4a.keywords.StringBuilderWrapper _text) throws Exception{
// Parents holds the names of the open ancestor elements, so only elements nested inside
// weatherdata are handled.
if (_parser.Parents.IndexOf((Object)("weatherdata"))>-1) { 
// Each closing "time" element ends one day; the scratch fields now hold what its child elements
// set.
if ((_name).equals("time")) { 
switch (_next_nday) {
case 1:
_next_timeday_1 = _next_timeday;
// The symbol gets the suffix from _initialize: var "v" with suffix "s" gives "vs".
_next_symbolvar_1 = _next_symbolvar+_symbolsuffix;
_next_temperaturemin_1 = _next_temperaturemin;
_next_temperaturemax_1 = _next_temperaturemax;
// The weekday is worked out from the stored day string, so it needs the yyyy-MM-dd form.
_next_nomeday_1 = _getweekdayname(_next_timeday);
 break;
case 2:
_next_timeday_2 = _next_timeday;
_next_symbolvar_2 = _next_symbolvar+_symbolsuffix;
_next_temperaturemin_2 = _next_temperaturemin;
_next_temperaturemax_2 = _next_temperaturemax;
_next_nomeday_2 = _getweekdayname(_next_timeday);
 break;
case 3:
_next_timeday_3 = _next_timeday;
_next_symbolvar_3 = _next_symbolvar+_symbolsuffix;
_next_temperaturemin_3 = _next_temperaturemin;
_next_temperaturemax_3 = _next_temperaturemax;
_next_nomeday_3 = _getweekdayname(_next_timeday);
 break;
case 4:
_next_timeday_4 = _next_timeday;
_next_symbolvar_4 = _next_symbolvar+_symbolsuffix;
_next_temperaturemin_4 = _next_temperaturemin;
_next_temperaturemax_4 = _next_temperaturemax;
_next_nomeday_4 = _getweekdayname(_next_timeday);
 break;
case 5:
_next_timeday_5 = _next_timeday;
_next_symbolvar_5 = _next_symbolvar+_symbolsuffix;
_next_temperaturemin_5 = _next_temperaturemin;
_next_temperaturemax_5 = _next_temperaturemax;
_next_nomeday_5 = _getweekdayname(_next_timeday);
 break;
case 6:
_next_timeday_6 = _next_timeday;
_next_symbolvar_6 = _next_symbolvar+_symbolsuffix;
_next_temperaturemin_6 = _next_temperaturemin;
_next_temperaturemax_6 = _next_temperaturemax;
_next_nomeday_6 = _getweekdayname(_next_timeday);
 break;
}
// The counter keeps rising for any seventh or later day; those match no case and are dropped.
_next_nday = (int) (_next_nday+1);
 };
 };
// Completion is flagged once the sixth "time" has closed (the counter reaches 7) or the root
// element closes, so a short feed still ends up marked complete.
if (_next_nday==7 || (_name).equals("weatherdata")) { 
// Nothing here sets the status back to 0, so it stays 1 even if a later parse fails.
_dati_next_completi = (int) (1);};
return "";
}
/**
 * Attributes are read with an empty namespace and stored as found; values left over from an
 * earlier day remain if a child element is missing.
 */
public String  _parser_startelement(String _uri,String _name,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
if (_parser.Parents.IndexOf((Object)("weatherdata"))>-1) { 
if ((_name).equals("time")) { 
// The "day" attribute is later passed to _getweekdayname, which expects yyyy-MM-dd.
_next_timeday = _attributes.GetValue2("","day");
 }else if((_name).equals("symbol")) { 
_next_symbolnumber = _attributes.GetValue2("","number");
_next_symbolname = _attributes.GetValue2("","name");
_next_symbolvar = _attributes.GetValue2("","var");
 }else if((_name).equals("precipitation")) { 
_next_precipitationvalue = _attributes.GetValue2("","value");
_next_precipitationtype = _attributes.GetValue2("","type");
 }else if((_name).equals("windDirection")) { 
_next_winddirectiondeg = _attributes.GetValue2("","deg");
_next_winddirectioncode = _attributes.GetValue2("","code");
_next_winddirectionname = _attributes.GetValue2("","name");
 }else if((_name).equals("windSpeed")) { 
_next_windspeedmps = _attributes.GetValue2("","mps");
_next_windspeedname = _attributes.GetValue2("","name");
 }else if((_name).equals("temperature")) { 
// All six temperature attributes are kept, but only min and max reach the day slots.
_next_temperatureday = _attributes.GetValue2("","day");
_next_temperaturemin = _attributes.GetValue2("","min");
_next_temperaturemax = _attributes.GetValue2("","max");
_next_temperaturenight = _attributes.GetValue2("","night");
_next_temperatureeve = _attributes.GetValue2("","eve");
_next_temperaturemorn = _attributes.GetValue2("","morn");
 }else if((_name).equals("pressure")) { 
_next_pressureunit = _attributes.GetValue2("","unit");
_next_pressurevalue = _attributes.GetValue2("","value");
 }else if((_name).equals("humidity")) { 
_next_humidityvalue = _attributes.GetValue2("","value");
_next_humidityunit = _attributes.GetValue2("","unit");
 }else if((_name).equals("clouds")) { 
_next_cloudsvalue = _attributes.GetValue2("","value");
_next_cloudsall = _attributes.GetValue2("","all");
_next_cloudsunit = _attributes.GetValue2("","unit");
 };
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
