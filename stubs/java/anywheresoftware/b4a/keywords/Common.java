// Stand-in for the runtime's keywords (anywheresoftware.b4a.keywords.Common): the constants,
// objects and functions that the generated code calls, on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /**
     * This starts at 1 and stays so unless assigned. In B4A, Density is the device's display
     * scale, such as 2 on a 320 dpi screen.
     */
    public static float Density = 1f;
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final Bit Bit = new Bit();
    public static final Regex Regex = new Regex();
    public static final DateTime DateTime = new DateTime();
    public static final File File = new File();

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    /** A percentage of the activity's width, in pixels. */
    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getWidth() * percentage / 100);
    }

    /** A percentage of the activity's height, in pixels. */
    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getHeight() * percentage / 100);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return new LayoutValues(ba.context.getResources().getDisplayMetrics());
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static long Round(double number) {
        return Math.round(number);
    }

    public static double Round2(double number, int decimalPlaces) {
        double shift = Math.pow(10, decimalPlaces);
        return Math.round(number * shift) / shift;
    }

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        BitmapWrapper b = new BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight)
            throws java.io.IOException {
        BitmapWrapper b = new BitmapWrapper();
        b.InitializeSample(dir, fileName, maxWidth, maxHeight);
        return b;
    }

    /** A modal dialog: returns the DialogResponse of the button that closed it. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title);
        if (icon != null)
            builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        return Msgbox.showModal(builder, positive, cancel, negative);
    }

    public static void StartActivity(BA ba, Object intent) {
        ba.context.startActivity((Intent) intent);
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.Initialize();
        for (Object o : array)
            list.Add(o);
        return list;
    }

    /** The object whose event is being handled. */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /**
     * Calls sub _<sub> of a module with one argument: a static sub when the module is a class (a code
     * module or an activity), else the instance's sub. Returns its result, or "" when there is no such sub.
     */
    public static Object CallSubNew2(BA ba, Object module, String sub, Object argument) throws Exception {
        Class<?> cls = module instanceof Class ? (Class<?>) module : module.getClass();
        String name = "_" + sub.toLowerCase(BA.cul);
        for (Method m : cls.getMethods())
            if (m.getName().equals(name))
                return m.invoke(module instanceof Class ? null : module, argument);
        return "";
    }
}
