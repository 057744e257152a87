// Stand-in for the runtime's LayoutBuilder as the designer scripts call it: the views of a loaded
// layout and the designer's auto-scale of their positions and sizes.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
    private static double scaleRate;

    /** A layout's view as the designer script reaches it. */
    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales every view's left, top, width and height by 1 + rate * ((screen width + height in dip)
     * / (320 + 430) - 1): larger screens get larger views.
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        if (views.isEmpty())
            return;
        DisplayMetrics dm = views.values().iterator().next().vw.getObject().getResources().getDisplayMetrics();
        double scale = 1 + scaleRate * ((dm.widthPixels + dm.heightPixels) / dm.density / (320 + 430) - 1);
        // Text sizes stay as they are here; B4A's designer auto-scale scales them too.
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<?> w = v.vw;
            w.setLeft((int) (w.getLeft() * scale));
            w.setTop((int) (w.getTop() * scale));
            w.setWidth((int) (w.getWidth() * scale));
            w.setHeight((int) (w.getHeight() * scale));
        }
    }
}
