// Stand-in for the HttpUtils2 service module (anywheresoftware.b4a.samples.httputils2.httputils2service), written from
// the app's callers, in the generated style: the app only runs its process globals.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
public anywheresoftware.b4a.keywords.Common __c = null;
public static String  _process_globals() throws Exception{
return "";
}
}
