/*
 * Fetches time zone data for one request and exposes the result in public fields. _initialize
 * starts an HTTP GET. The "hc" success event streams the body into rss_meteo<taskid>.xml. The
 * "GetRSS" finish event parses that file with SAX, and the "Parser" callbacks fill _status,
 * _zonename, _timestamp and _localtime. _dati_fuso_completi starts at 0, becomes 1 once a closing
 * result element is read, and becomes 2 on any request, download, file or parse failure.
 */
package fgs.meteo_spagna;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fusoorario extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance, while the static htSubs method table is loaded once
     * for the class and shared. Every call then reruns class_globals, which rebuilds the parser
     * and HTTP objects and resets all state fields.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fgs.meteo_spagna.fusoorario");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", fgs.meteo_spagna.fusoorario.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.SaxParser _parser = null;
public anywheresoftware.b4a.http.HttpClientWrapper _httpclient = null;
public anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper _httprequest = null;
public anywheresoftware.b4a.sql.SQL _sql = null;
public String _taskid = "";
public int _dati_fuso_completi = 0;
public String _status = "";
public String _zonename = "";
public String _timestamp = "";
public String _localtime = "";
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public fgs.meteo_spagna.main _main = null;
public fgs.meteo_spagna.slidingpanels _slidingpanels = null;
/**
 * The status flag goes back to 0 here, so each new _initialize starts a fresh request state.
 */
public String  _class_globals() throws Exception{
_parser = new anywheresoftware.b4a.objects.SaxParser();
_httpclient = new anywheresoftware.b4a.http.HttpClientWrapper();
_httprequest = new anywheresoftware.b4a.http.HttpClientWrapper.HttpUriRequestWrapper();
_sql = new anywheresoftware.b4a.sql.SQL();
_taskid = "";
_dati_fuso_completi = 0;
_status = "";
_zonename = "";
_timestamp = "";
_localtime = "";
return "";
}
// Formats a Unix timestamp as HH:mm in UTC; midnight yields an empty string.
public String  _formattatimestamp(String _ts) throws Exception{
long _ticks = 0L;
_ticks = 0L;
// The text is parsed as Unix seconds and turned into ticks, so "3600" becomes 01:00 below. Text
// that is not a number throws, which reaches the catch in _getrss_streamfinish and sets the flag
// to 2.
_ticks = _dateutils._unixtimetoticks(getActivityBA(),(long)(Double.parseDouble(_ts)));
__c.DateTime.setTimeFormat("HH:mm");
// Sets the shared DateTime format and zone to HH:mm and UTC (offset 0); both stay in effect after
// this method returns.
__c.DateTime.SetTimeZone((long) (0));
if ((__c.DateTime.Time(_ticks)).equals("00:00")) { 
if (true) return "";
 }else {
if (true) return __c.DateTime.Time(_ticks);
 };
return "";
}
/**
 * Raised as GetRSS_StreamFinish once the response body has been written to the file. Both checks
 * only set the flag to 2; they do not return.
 */
public String  _getrss_streamfinish(boolean _success,int _jobno) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
if (_success==__c.False) { 
_dati_fuso_completi = (int) (2);
 };
// The file name is built from the string task id, for example task 7 reads rss_meteo7.xml from the
// default external directory.
if (__c.File.Exists(__c.File.getDirDefaultExternal(),"rss_meteo"+_taskid+".xml")==__c.False) { 
_dati_fuso_completi = (int) (2);
 };
try { 
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize2((java.io.InputStream)(__c.File.OpenInput(__c.File.getDirDefaultExternal(),"rss_meteo"+_taskid+".xml").getObject()),"UTF-8");
// Parse2 calls the Parser_StartElement and Parser_EndElement methods before it returns. Any
// exception they throw lands in the catch below.
_parser.Parse2((java.io.Reader)(_tr.getObject()),"Parser");
_tr.Close();
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
if (_tr.IsInitialized()) { 
_tr.Close();};
_dati_fuso_completi = (int) (2);
 };
return "";
}
public String  _hc_responseerror(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,String _reason,int _statuscode,int _taskid) throws Exception{
// Any error counts as failure; a response that came with it is released.
if (_response!= null) { 
_response.Release();
 };
_dati_fuso_completi = (int) (2);
return "";
}
/**
 * The "GetRSS" prefix routes the end of the asynchronous download to _getrss_streamfinish. The int
 * task id travels with the download, while the file name uses the stored string form of the same
 * id.
 */
public String  _hc_responsesuccess(anywheresoftware.b4a.http.HttpClientWrapper.HttpResponeWrapper _response,int _taskid) throws Exception{
try { 
_response.GetAsynchronously(ba,"GetRSS",(java.io.OutputStream)(__c.File.OpenOutput(__c.File.getDirDefaultExternal(),"rss_meteo"+this._taskid+".xml",__c.False).getObject()),__c.True,_taskid);
 } 
       catch (Exception e10) {
			ba.setLastException(e10);
_dati_fuso_completi = (int) (2);
 };
return "";
}
/**
 * Must be the first call: it runs the class globals, then starts the single request. Any setup or
 * send failure sets the flag to 2.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _stringaapi,int _taskid) throws Exception{
innerInitialize(_ba);
this._taskid = BA.NumberToString(_taskid);
try { 
_parser.Initialize(ba);
_httpclient.Initialize("hc");
_httprequest.InitializeGet(_stringaapi);
_httpclient.Execute(ba,_httprequest,_taskid);
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
_dati_fuso_completi = (int) (2);
 };
return "";
}
/**
 * Closing tags are matched by exact, case-sensitive local name. The timestamp is converted as soon
 * as its element closes.
 */
public String  _parser_endelement(String _uri,String _localname,anywheresoftware.b4a.keywords.StringBuilderWrapper _content) throws Exception{
if (_localname.equals("status")) { 
_status = _content.ToString();};
if (_localname.equals("zoneName")) { 
_zonename = _content.ToString();};
if (_localname.equals("timestamp")) { 
_timestamp = _content.ToString();
_localtime = _formattatimestamp(_timestamp);};
if (_localname.equals("result")) { 
_dati_fuso_completi = (int) (1);};
return "";
}
public String  _parser_startelement(String _uri,String _localname,anywheresoftware.b4a.objects.SaxParser.AttributesWrapper _attributes) throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
