// Stand-in for the generated code's runtime core (anywheresoftware.b4a.BA): the context of an
// activity, a process or a class instance, its table of subs, and the raising of events by name.
// Written from the app's callers; it runs on Android's own classes.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static Context applicationContext;

    public final Context context;
    public final ViewGroup vg;
    public final Activity activity;
    public final BA processBA;
    public final Object eventsTarget;
    public final String className;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    /** A subs holder that can answer a call itself before the sub table is tried. */
    public interface SubDelegator {
        Object SubNotFound = new Object();
        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    /** What a For Each loop walks: a panel's children, a list of views. */
    public interface IterableList {
        int getSize();
        Object Get(int index);
    }

    /** The process BA (vg and processBA null) or an activity BA (its layout and process BA). */
    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        applicationContext = context.getApplicationContext();
        this.vg = vg;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.processBA = processBA;
        this.eventsTarget = null;
        this.className = className;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
    }

    /** A class instance's BA: events go to the instance's own subs. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.vg = parent.vg;
        this.activity = parent.activity;
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.eventsTarget = eventsTarget;
        this.className = className;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs == null ? new HashMap<String, Method>() : htSubs;
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey("_" + sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls sub _event of the target with the given arguments; null when there is no such sub. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        String sub = event.toLowerCase(cul);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object o = ((SubDelegator) eventsTarget).callSub(sub, sender, params);
                if (o != SubDelegator.SubNotFound)
                    return o;
            }
            Method m = htSubs.get("_" + sub);
            if (m == null) {
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + sub + " was not found.");
                return null;
            }
            senderHolder.set(sender);
            return m.invoke(eventsTarget, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Raised after the current message, as a click handler of the runtime does. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    /** Raised on the main thread: posted there when called from another thread. */
    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        Runnable r = new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper())
            r.run();
        else
            handler.post(r);
    }

    /** The app registers no hooks. */
    public boolean runHook(String hookName, Object target, Object[] args) {
        return false;
    }

    /** Events are raised whether or not the activity is paused. */
    public void setActivityPaused(boolean value) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        LogInfo(String.valueOf(e));
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15)
            return Long.toString((long) value);
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++)
            if (values[i] == null ? test == null : values[i].equals(test))
                return i;
        return -1;
    }

    /** The code's string hiding: the bytes are returned as text, undecoded. */
    public static String __b(byte[] bytes, int key) {
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }
}
