// Stand-in for the runtime's ImageViewWrapper: an ImageView showing a bitmap placed by a gravity
// (FILL stretches it over the view; CENTER, RIGHT|CENTER_VERTICAL etc. place it unscaled).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    /** The gravity belongs to the view: another wrapper set over the same view keeps it. */
    private static final Map<ImageView, Integer> gravities = new WeakHashMap<ImageView, Integer>();

    @Override
    protected ImageView createView(Context context) {
        return new ImageView(context);
    }

    public void setBitmap(Bitmap bitmap) {
        show(getObject(), bitmap, gravityOf(getObject()));
    }

    public void setGravity(int gravity) {
        gravities.put(getObject(), gravity);
        if (getObject().getDrawable() instanceof BitmapDrawable)
            ((BitmapDrawable) getObject().getDrawable()).setGravity(gravity);
        getObject().invalidate();
    }

    static int gravityOf(ImageView view) {
        Integer gravity = gravities.get(view);
        return gravity == null ? Gravity.FILL : gravity;
    }

    /** The drawable gets the whole view as bounds and places the bitmap in them by its gravity. */
    static void show(ImageView view, Bitmap bitmap, int gravity) {
        gravities.put(view, gravity);
        if (bitmap == null) {
            view.setImageDrawable(null);
            return;
        }
        BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bitmap);
        drawable.setGravity(gravity);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageDrawable(drawable);
    }
}
