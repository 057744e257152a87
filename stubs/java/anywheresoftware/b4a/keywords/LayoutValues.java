// Stand-in for the runtime's LayoutValues: the screen's size.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

public class LayoutValues {
    private final double approximateScreenSize;

    public LayoutValues(DisplayMetrics dm) {
        approximateScreenSize = Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
    }

    /** The diagonal in inches. */
    public double getApproximateScreenSize() {
        return approximateScreenSize;
    }
}
