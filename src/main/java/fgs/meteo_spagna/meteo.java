/*
 * Downloads and parses current weather XML into the public _curr_* fields, retrying the request on
 * failure. _initialize stores the URL, task id and icon suffix, then calls _sendrequest. The "hc"
 * success event streams the body into rss_meteo<taskid>.xml, and "GetRSS" parses it. Each HTTP
 * error, download or parse failure calls _sendrequest again. _glob_tentativi caps this at three
 * sends. _dati_curr_completi is 0 while pending, 1 after the closing current element is read, and
 * 2 once the attempts are used up.
 */
package fgs.meteo_spagna;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class meteo extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created once per instance, and the method table is shared by all instances. Each
     * call reruns class_globals, which resets every field, including the attempt counter.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fgs.meteo_spagna.meteo");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fgs.meteo_spagna.meteo.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SaxParser _parser = null;
public anywheresoftware.b4a.http.HttpClientWrapper _httpclient = null;
public anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _httprequest = null;
public String _taskid = "";
public String _iconsuffix = "";
public String _curr_cityid = "";
public String _curr_name = "";
public String _curr_lon = "";
public String _curr_lat = "";
public String _curr_country = "";
public String _curr_sunrise = "";
public String _curr_sunset = "";
public String _curr_temperatureval = "";
public String _curr_temperaturemin = "";
public String _curr_temperaturemax = "";
public String _curr_temperatureunit = "";
public String _curr_humudityval = "";
public String _curr_humidityunit = "";
public String _curr_pressureval = "";
public String _curr_pressureunit = "";
public String _curr_windspeedval = "";
public String _curr_windname = "";
public String _curr_winddirectionval = "";
public String _curr_winddirectioncode = "";
public String _curr_winddirectionname = "";
public String _curr_cloudsval = "";
public String _curr_cloudsname = "";
public String _curr_precipitationval = "";
public String _curr_precipitationmode = "";
public String _curr_precipitationunit = "";
public String _curr_weathernumber = "";
public String _curr_weatherval = "";
public String _curr_weathericon = "";
public String _curr_lastupdate = "";
/**
 * The _res fields are copied from the raw values only when the matching element closes.
 */
public String _curr_humudityval_res = "";
public String _curr_humidityunit_res = "";
public String _curr_pressureval_res = "";
public String _curr_pressureunit_res = "";
public String _curr_winddirectioncode_res = "";
public String _curr_windspeed_res = "";
public int _dati_curr_completi = 0;
public String _glob_stringaapi = "";
public int _glob_taskid = 0;
/**
 * Counts the requests already sent for this _initialize, from 0 up to 3.
 */
public int _glob_tentativi = 0;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public fgs.meteo_spagna.main _main = null;
public fgs.meteo_spagna.slidingpanels _slidingpanels = null;
public String  _class_globals() throws Exception{
_parser = new anywheresoftware.b4a.objects.SaxParser();
_httpclient = new anywheresoftware.b4a.http.HttpClientWrapper();
_httprequest = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_taskid = "";
_iconsuffix = "";
_curr_cityid = "";
_curr_name = "";
_curr_lon = "";
_curr_lat = "";
_curr_country = "";
_curr_sunrise = "";
_curr_sunset = "";
_curr_temperatureval = "";
_curr_temperaturemin = "";
_curr_temperaturemax = "";
_curr_temperatureunit = "";
_curr_humudityval = "";
_curr_humidityunit = "";
_curr_pressureval = "";
_curr_pressureunit = "";
_curr_windspeedval = "";
_curr_windname = "";
_curr_winddirectionval = "";
_curr_winddirectioncode = "";
_curr_winddirectionname = "";
_curr_cloudsval = "";
_curr_cloudsname = "";
_curr_precipitationval = "";
_curr_precipitationmode = "";
_curr_precipitationunit = "";
_curr_weathernumber = "";
_curr_weatherval = "";
_curr_weathericon = "";
_curr_lastupdate = "";
_curr_humudityval_res = "";
_curr_humidityunit_res = "";
_curr_pressureval_res = "";
_curr_pressureunit_res = "";
_curr_winddirectioncode_res = "";
_curr_windspeed_res = "";
_dati_curr_completi = 0;
_glob_stringaapi = "";
_glob_taskid = 0;
_glob_tentativi = 0;
return "";
}
/**
 * Raised as GetRSS_StreamFinish once the download stream has finished writing the file.
 */
public String  _getrss_streamfinish(boolean _success,int _jobno) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
// A failed or missing download resends the request and leaves the file unparsed.
if (_success==__c.False) { 
_sendrequest();
if (true) return "";
 };
if (__c.File.Exists(__c.File.getDirDefaultExternal(),"rss_meteo"+_taskid+".xml")==__c.False) { 
_sendrequest();
if (true) return "";
 };
try { 
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize2((java.io.InputStream)(__c.File.OpenInput(__c.File.getDirDefaultExternal(),"rss_meteo"+_taskid+".xml").getObject()),"UTF-8");
// Parse2 calls the Parser start and end methods before it returns. A throw in them ends up in the
// catch below.
_parser.Parse2((java.io.Reader)(_tr.getObject()),"Parser");
_tr.Close();
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
if (_tr.IsInitialized()) { 
_tr.Close();};
// A parse error also resends the request, within _sendrequest's limit of three attempts.
_sendrequest();
 };
return "";
}
public String  _hc_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
// Any error resends the request; a response that came with it is released first.
if (_response!= null) { 
_response.Release();
 };
_sendrequest();
return "";
}
public String  _hc_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
try { 
// Each attempt writes to the same rss_meteo<taskid>.xml and does not append (False), so a retry
// replaces the previous file.
_response.GetAsynchronously(ba,"GetRSS",(java.io.OutputStream)(__c.File.OpenOutput(__c.File.getDirDefaultExternal(),"rss_meteo"+this._taskid+".xml",__c.False).getObject()),__c.True,_taskid);
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_sendrequest();
 };
return "";
}
/**
 * Every retry in _sendrequest reuses the URL and task id stored here. The counter and flag start
 * fresh because class_globals has just reset them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _stringaapi,int _taskid_in,String _iconsuffix_in) throws Exception{
innerInitialize(_ba);
_glob_stringaapi = _stringaapi;
_glob_taskid = _taskid_in;
_iconsuffix = _iconsuffix_in;
_dati_curr_completi = (int) (0);
_taskid = BA.NumberToString(_taskid_in);
try { 
_sendrequest();
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
// If the first send throws, a second attempt is made. The counter was raised before the throw, so
// that attempt counts.
_sendrequest();
 };
return "";
}
// Initializes the parser and sends the weather request with a 5 second timeout. After three
// attempts it sends no more and marks the current weather data failed (2).
public String  _sendrequest() throws Exception{
// Example: sends 1, 2 and 3 raise the counter to 3. A fourth call, after the third send fails,
// stops here and sets the flag to 2.
if (_glob_tentativi==3) { 
_dati_curr_completi = (int) (2);
if (true) return "";
 };
// The counter rises before the setup calls, so a send that throws still uses one attempt.
_glob_tentativi = (int) (_glob_tentativi+1);
// The parser and client are initialized again on every attempt, so a retry starts with new
// objects.
_parser.Initialize(ba);
_httpclient.Initialize("hc");
_httprequest.InitializeGet(_glob_stringaapi);
_httprequest.setTimeout((int) (5000));
_httpclient.Execute(ba,_httprequest,_glob_taskid);
return "";
}
/**
 * Handles closing tags, and the copies here do not check the parent elements. The raw values were
 * already captured by _parser_startelement while the element was open.
 */
public String  _parser_endelement(String _uri,String _localname,anywheresoftware.b4a.keywords.StringBuilderWrapper _content) throws Exception{
if (_localname.equals("country")) { 
_curr_country = _content.ToString();};
if (_localname.equals("humidity")) { 
_curr_humudityval_res = _curr_humudityval;
_curr_humidityunit_res = _curr_humidityunit;};
if (_localname.equals("pressure")) { 
_curr_pressureval_res = _curr_pressureval;
_curr_pressureunit_res = _curr_pressureunit;};
if (_localname.equals("wind")) { 
_curr_winddirectioncode_res = _curr_winddirectioncode;
_curr_windspeed_res = _curr_windspeedval;
// An empty direction code is stored as "S". This includes the case where no direction element was
// read before wind closed.
if (_curr_winddirectioncode_res.equals("")) { 
_curr_winddirectioncode_res = "S";};
 };
// Marks success only when the closing current tag is reached. A file cut off earlier leaves the
// flag at 0.
if (_localname.equals("current")) { 
_dati_curr_completi = (int) (1);};
return "";
}
/**
 * Reads attributes only from elements whose open ancestors include current. An element with the
 * same name elsewhere is ignored. Missing attributes are returned by GetValue2, with "" as the
 * namespace.
 */
public String  _parser_startelement(String _uri,String _localname,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
if (_parser.Parents.IndexOf("current")>-1) { 
if (_localname.equals("city")) { 
_curr_cityid = _attributes.GetValue2("","id");
_curr_name = _attributes.GetValue2("","name");
 }else if(_localname.equals("coord")) { 
_curr_lon = _attributes.GetValue2("","lon");
_curr_lat = _attributes.GetValue2("","lat");
 }else if(_localname.equals("sun")) { 
_curr_sunrise = _attributes.GetValue2("","rise");
_curr_sunset = _attributes.GetValue2("","set");
 }else if(_localname.equals("temperature")) { 
_curr_temperatureval = _attributes.GetValue2("","value");
_curr_temperaturemin = _attributes.GetValue2("","min");
_curr_temperaturemax = _attributes.GetValue2("","max");
_curr_temperatureunit = _attributes.GetValue2("","unit");
 }else if(_localname.equals("humidity")) { 
_curr_humudityval = _attributes.GetValue2("","value");
_curr_humidityunit = _attributes.GetValue2("","unit");
 }else if(_localname.equals("pressure")) { 
_curr_pressureval = _attributes.GetValue2("","value");
_curr_pressureunit = _attributes.GetValue2("","unit");
 }else if(_localname.equals("speed")) { 
_curr_windspeedval = _attributes.GetValue2("","value");
_curr_windname = _attributes.GetValue2("","name");
 }else if(_localname.equals("direction")) { 
_curr_winddirectionval = _attributes.GetValue2("","value");
_curr_winddirectioncode = _attributes.GetValue2("","code");
_curr_winddirectionname = _attributes.GetValue2("","name");
 }else if(_localname.equals("clouds")) { 
_curr_cloudsval = _attributes.GetValue2("","value");
_curr_cloudsname = _attributes.GetValue2("","name");
 }else if(_localname.equals("precipitation")) { 
_curr_precipitationval = _attributes.GetValue2("","value");
_curr_precipitationmode = _attributes.GetValue2("","mode");
_curr_precipitationunit = _attributes.GetValue2("","unit");
 }else if(_localname.equals("weather")) { 
_curr_weathernumber = _attributes.GetValue2("","number");
_curr_weatherval = _attributes.GetValue2("","value");
// The suffix from _initialize is appended as is. For example, icon "01d" with suffix "x" gives
// "01dx".
_curr_weathericon = _attributes.GetValue2("","icon")+_iconsuffix;
 }else if(_localname.equals("lastupdate")) { 
_curr_lastupdate = _attributes.GetValue2("","value");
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
