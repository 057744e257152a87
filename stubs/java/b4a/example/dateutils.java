// Stand-in for the DateUtils code module (b4a.example.dateutils), written from the app's callers, in the generated
// style.
package b4a.example;

public class dateutils {
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
// Unix time is in seconds; ticks are milliseconds since 1970.
public static long  _unixtimetoticks(anywheresoftware.b4a.BA _ba,long _unixtime) throws Exception{
if (true) return _unixtime*1000L;
return 0L;
}
}
