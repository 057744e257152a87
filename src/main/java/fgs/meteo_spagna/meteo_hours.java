/*
 * Downloads an XML weather feed from the URL given to _initialize, saves it to a file named after
 * the task id in the default external folder, and parses it with SAX to fill up to ten numbered
 * hourly slots (start time, symbol var plus suffix, temperature). Control flows _initialize →
 * _startdownload → hc_responsesuccess → getrss_streamfinish →
 * parser_startelement/parser_endelement, and any failure on the way calls _startdownload again.
 * _dati_hours_completi reports the result to callers: 0 while pending, 1 once parsing has reached
 * the completion point, 2 after three attempts. The attempt count, the hour counter and the
 * per-element scratch fields are shared state that every step reads or resets.
 */
package fgs.meteo_spagna;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

public class meteo_hours extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only on the first call, but runs class_globals on every call, so calling
     * _initialize again resets every field, including the attempt count.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            // htSubs is static, so only the first instance loads the sub map by reflection and
            // later instances reuse it.
            ba = new BA(_ba, this, htSubs, "fgs.meteo_spagna.meteo_hours");

            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fgs.meteo_spagna.meteo_hours.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Runtime keywords object; its File and False/True members are used throughout, and it is left
  * null here.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SaxParser _xmlparser = null;
public anywheresoftware.b4a.http.HttpClientWrapper _httpclient = null;
public anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _httprequest = null;
/**
 * Decimal text of the task id, used to build the file name "rss_meteo<id>.xml", so instances with
 * different ids write to different files.
 */
public String _taskidstring = "";
/**
 * Appended to every stored symbol var; set once from _initialize.
 */
public String _symbolvarsuffix = "";
/**
 * 1-based index of the hourly slot the next closing time element fills.
 */
public int _hours_nora = 0;
/**
 * Scratch values overwritten by each start element and read when a time element closes; a value
 * absent from one time element keeps the previous element's value.
 */
public String _hours_timefrom = "";
public String _hours_timeto = "";
public String _hours_symbolnumber = "";
public String _hours_symbolname = "";
public String _hours_symbolvar = "";
public String _hours_precipitationvalue = "";
public String _hours_precipitationunit = "";
public String _hours_precipitationtype = "";
public String _hours_winddirectiondeg = "";
public String _hours_winddirectioncode = "";
public String _hours_winddirectionname = "";
public String _hours_windspeedmps = "";
public String _hours_windspeedname = "";
public String _hours_temperatureunit = "";
public String _hours_temperaturevalue = "";
public String _hours_temperaturemin = "";
public String _hours_temperaturemax = "";
public String _hours_pressureunit = "";
public String _hours_pressurevalue = "";
public String _hours_humidityvalue = "";
public String _hours_humidityunit = "";
public String _hours_cloudsvalue = "";
public String _hours_cloudsall = "";
public String _hours_cloudsunit = "";
/**
 * Status read by callers: 0 pending, 1 data ready, 2 gave up.
 */
public int _dati_hours_completi = 0;
/**
 * Slot fields 1 to 10 hold the copied values of successive time elements.
 */
public String _hours_timefrom_1 = "";
public String _hours_timefrom_2 = "";
public String _hours_timefrom_3 = "";
public String _hours_timefrom_4 = "";
public String _hours_timefrom_5 = "";
public String _hours_timefrom_6 = "";
public String _hours_timefrom_7 = "";
public String _hours_timefrom_8 = "";
public String _hours_timefrom_9 = "";
public String _hours_timefrom_10 = "";
public String _hours_symbolvar_1 = "";
public String _hours_symbolvar_2 = "";
public String _hours_symbolvar_3 = "";
public String _hours_symbolvar_4 = "";
public String _hours_symbolvar_5 = "";
public String _hours_symbolvar_6 = "";
public String _hours_symbolvar_7 = "";
public String _hours_symbolvar_8 = "";
public String _hours_symbolvar_9 = "";
public String _hours_symbolvar_10 = "";
public String _hours_temperaturevalue_1 = "";
public String _hours_temperaturevalue_2 = "";
public String _hours_temperaturevalue_3 = "";
public String _hours_temperaturevalue_4 = "";
public String _hours_temperaturevalue_5 = "";
public String _hours_temperaturevalue_6 = "";
public String _hours_temperaturevalue_7 = "";
public String _hours_temperaturevalue_8 = "";
public String _hours_temperaturevalue_9 = "";
public String _hours_temperaturevalue_10 = "";
/**
 * Feed URL, task id, and the number of downloads started so far.
 */
public String _glob_stringaapi = "";
public int _glob_taskid = 0;
public int _glob_tentativi = 0;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputilsservice = null;
public fgs.meteo_spagna.main _main = null;
public fgs.meteo_spagna.slidingpanels _slidingpanels = null;
public String  _class_globals() throws Exception{
_xmlparser = new anywheresoftware.b4a.objects.SaxParser();
_httpclient = new anywheresoftware.b4a.http.HttpClientWrapper();
_httprequest = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_taskidstring = "";
_symbolvarsuffix = "";
// Starts at 1 to match case 1 in parser_endelement.
_hours_nora = 1;
_hours_timefrom = "";
_hours_timeto = "";
_hours_symbolnumber = "";
_hours_symbolname = "";
_hours_symbolvar = "";
_hours_precipitationvalue = "";
_hours_precipitationunit = "";
_hours_precipitationtype = "";
_hours_winddirectiondeg = "";
_hours_winddirectioncode = "";
_hours_winddirectionname = "";
_hours_windspeedmps = "";
_hours_windspeedname = "";
_hours_temperatureunit = "";
_hours_temperaturevalue = "";
_hours_temperaturemin = "";
_hours_temperaturemax = "";
_hours_pressureunit = "";
_hours_pressurevalue = "";
_hours_humidityvalue = "";
_hours_humidityunit = "";
_hours_cloudsvalue = "";
_hours_cloudsall = "";
_hours_cloudsunit = "";
_dati_hours_completi = 0;
_hours_timefrom_1 = "";
_hours_timefrom_2 = "";
_hours_timefrom_3 = "";
_hours_timefrom_4 = "";
_hours_timefrom_5 = "";
_hours_timefrom_6 = "";
_hours_timefrom_7 = "";
_hours_timefrom_8 = "";
_hours_timefrom_9 = "";
_hours_timefrom_10 = "";
_hours_symbolvar_1 = "";
_hours_symbolvar_2 = "";
_hours_symbolvar_3 = "";
_hours_symbolvar_4 = "";
_hours_symbolvar_5 = "";
_hours_symbolvar_6 = "";
_hours_symbolvar_7 = "";
_hours_symbolvar_8 = "";
_hours_symbolvar_9 = "";
_hours_symbolvar_10 = "";
_hours_temperaturevalue_1 = "";
_hours_temperaturevalue_2 = "";
_hours_temperaturevalue_3 = "";
_hours_temperaturevalue_4 = "";
_hours_temperaturevalue_5 = "";
_hours_temperaturevalue_6 = "";
_hours_temperaturevalue_7 = "";
_hours_temperaturevalue_8 = "";
_hours_temperaturevalue_9 = "";
_hours_temperaturevalue_10 = "";
_glob_stringaapi = "";
_glob_taskid = 0;
_glob_tentativi = 0;
return "";
}
public String  _getrss_streamfinish(boolean _success,int _taskid) throws Exception{
File.TextReaderWrapper _textreader = null;
// A failed stream or a missing file starts a new download and leaves the file unparsed.
if (_success==__c.False) { 
_startdownload();
if (true) return "";
 };
// The name must match the one hc_responsesuccess wrote; both use _taskidstring, not the _taskid
// argument.
if (__c.File.Exists(__c.File.getDirDefaultExternal(),"rss_meteo"+_taskidstring+".xml")==__c.False) { 
_startdownload();
if (true) return "";
 };
try { 
_textreader = new File.TextReaderWrapper();
// The file is always decoded as UTF-8.
_textreader.Initialize2(__c.File.OpenInput(__c.File.getDirDefaultExternal(),"rss_meteo"+_taskidstring+".xml").getObject(),"UTF-8");
// The "Parser" prefix routes SAX events to parser_startelement and parser_endelement.
_xmlparser.Parse2(_textreader.getObject(),"Parser");
_textreader.Close();
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
// Only a reader that got initialized is closed before the retry.
if (_textreader.IsInitialized()) { 
_textreader.Close();};
// Slots already filled stay set until the new download's parse overwrites them, because
// _startdownload resets the counter to 1.
_startdownload();
 };
return "";
}
public String  _hc_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
// Any error retries the download; a response that came with it is released first.
if (_response!= null) { 
_response.Release();
 };
// Each retry counts toward the three-attempt limit in _startdownload.
_startdownload();
return "";
}
public String  _hc_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
try { 
// Stream the response body into the per-task XML file
_response.GetAsynchronously(ba,"GetRSS",__c.File.OpenOutput(__c.File.getDirDefaultExternal(),"rss_meteo"+_taskidstring+".xml",__c.False).getObject(),__c.True,_taskid);
 } 
       catch (Exception e4) {
			ba.setLastException(e4);
// Reached if opening the file or starting the copy throws.
_startdownload();
 };
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _stringaapi,int _id,String _suffix) throws Exception{
innerInitialize(_ba);
// Stored before the first download because _startdownload reads the URL and the task id.
_glob_stringaapi = _stringaapi;
_glob_taskid = _id;
_symbolvarsuffix = _suffix;
_dati_hours_completi = 0;
_taskidstring = BA.NumberToString(_id);
try { 
// A failure here triggers one more call, which counts as a second attempt.
_startdownload();
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
_startdownload();
 };
return "";
}
public String  _startdownload() throws Exception{
// After three downloads it starts no more and marks the hourly data failed (2).
if (_glob_tentativi==3) { 
_dati_hours_completi = 2;
if (true) return "";
 };
// Trace: calls made with counts 0, 1 and 2 each start a download and raise the count to 3, so the
// fourth call sets status 2.
_glob_tentativi = _glob_tentativi+1;
// The parser, the hour counter and the client are set up again on each download, so retries reuse
// the same fields with fresh state; "hc" routes responses to the hc_ subs.
_xmlparser.Initialize(ba);
_hours_nora = 1;
_httpclient.Initialize("hc");
// The same URL is requested on every attempt.
_httprequest.InitializeGet(_glob_stringaapi);
// 5 second timeout
_httprequest.setTimeout(5000);
// The task id travels with the request and comes back as the _taskid argument of the hc_ events.
_httpclient.Execute(ba,_httprequest,_glob_taskid);
return "";
}
public String  _parser_endelement(String _uri,String _localname,anywheresoftware.b4a.keywords.StringBuilderWrapper _value) throws Exception{
// At the end of each <time> element, store its values in the slot for the current hour
if (_xmlparser.Parents.IndexOf("weatherdata")>-1 && (_localname).equals("time")) { 
switch (_hours_nora) {
case 1: {
_hours_timefrom_1 = _hours_timefrom;
// The suffix is added when the value is stored, not when the attribute is read.
_hours_symbolvar_1 = _hours_symbolvar+_symbolvarsuffix;
_hours_temperaturevalue_1 = _hours_temperaturevalue;
 break; }
case 2: {
_hours_timefrom_2 = _hours_timefrom;
_hours_symbolvar_2 = _hours_symbolvar+_symbolvarsuffix;
_hours_temperaturevalue_2 = _hours_temperaturevalue;
 break; }
case 3: {
_hours_timefrom_3 = _hours_timefrom;
_hours_symbolvar_3 = _hours_symbolvar+_symbolvarsuffix;
_hours_temperaturevalue_3 = _hours_temperaturevalue;
 break; }
case 4: {
_hours_timefrom_4 = _hours_timefrom;
_hours_symbolvar_4 = _hours_symbolvar+_symbolvarsuffix;
_hours_temperaturevalue_4 = _hours_temperaturevalue;
 break; }
case 5: {
_hours_timefrom_5 = _hours_timefrom;
_hours_symbolvar_5 = _hours_symbolvar+_symbolvarsuffix;
_hours_temperaturevalue_5 = _hours_temperaturevalue;
 break; }
case 6: {
_hours_timefrom_6 = _hours_timefrom;
_hours_symbolvar_6 = _hours_symbolvar+_symbolvarsuffix;
_hours_temperaturevalue_6 = _hours_temperaturevalue;
 break; }
case 7: {
_hours_timefrom_7 = _hours_timefrom;
_hours_symbolvar_7 = _hours_symbolvar+_symbolvarsuffix;
_hours_temperaturevalue_7 = _hours_temperaturevalue;
 break; }
case 8: {
_hours_timefrom_8 = _hours_timefrom;
_hours_symbolvar_8 = _hours_symbolvar+_symbolvarsuffix;
_hours_temperaturevalue_8 = _hours_temperaturevalue;
 break; }
case 9: {
_hours_timefrom_9 = _hours_timefrom;
_hours_symbolvar_9 = _hours_symbolvar+_symbolvarsuffix;
_hours_temperaturevalue_9 = _hours_temperaturevalue;
 break; }
case 10: {
_hours_timefrom_10 = _hours_timefrom;
_hours_symbolvar_10 = _hours_symbolvar+_symbolvarsuffix;
_hours_temperaturevalue_10 = _hours_temperaturevalue;
 break; }
}
;
// The counter only advances here; _startdownload sets it back to 1 for each new download.
_hours_nora = _hours_nora+1;
 };
// Trace: the ninth closing time element moves the counter from 9 to 10 and sets status 1 before
// slot 10 is filled; a feed with fewer entries sets it at the closing weatherdata tag. Past 10 no
// case matches and the flag stays 1.
if (_hours_nora==10 || (_localname).equals("weatherdata")) { 
_dati_hours_completi = 1;
 };
return "";
}
public String  _parser_startelement(String _uri,String _localname,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
// Every recognised child element overwrites its scratch fields, so each slot gets the last values
// seen before its time element closes.
if (_xmlparser.Parents.IndexOf("weatherdata")>-1) { 
if (_localname.equals("time")) { 
// Attributes are looked up by local name with an empty namespace.
_hours_timefrom = _attributes.GetValue2("","from");
_hours_timeto = _attributes.GetValue2("","to");
 }else if(_localname.equals("symbol")) { 
_hours_symbolname = _attributes.GetValue2("","name");
_hours_symbolvar = _attributes.GetValue2("","var");
 }else if(_localname.equals("precipitation")) { 
_hours_precipitationvalue = _attributes.GetValue2("","value");
_hours_precipitationtype = _attributes.GetValue2("","type");
 }else if(_localname.equals("windDirection")) { 
_hours_winddirectiondeg = _attributes.GetValue2("","deg");
_hours_winddirectioncode = _attributes.GetValue2("","code");
_hours_winddirectionname = _attributes.GetValue2("","name");
 }else if(_localname.equals("windSpeed")) { 
_hours_windspeedmps = _attributes.GetValue2("","mps");
_hours_windspeedname = _attributes.GetValue2("","name");
 }else if(_localname.equals("temperature")) { 
_hours_temperaturevalue = _attributes.GetValue2("","value");
_hours_temperaturemin = _attributes.GetValue2("","min");
_hours_temperaturemax = _attributes.GetValue2("","max");
_hours_temperatureunit = _attributes.GetValue2("","unit");
 }else if(_localname.equals("pressure")) { 
_hours_pressureunit = _attributes.GetValue2("","unit");
_hours_pressurevalue = _attributes.GetValue2("","value");
 }else if(_localname.equals("humidity")) { 
_hours_humidityvalue = _attributes.GetValue2("","value");
_hours_humidityunit = _attributes.GetValue2("","unit");
 }else if(_localname.equals("clouds")) { 
_hours_cloudsvalue = _attributes.GetValue2("","value");
_hours_cloudsall = _attributes.GetValue2("","all");
_hours_cloudsunit = _attributes.GetValue2("","unit");
 };
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and returns SubNotFound for every name, so no sub is dispatched from this
// method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
