// Stand-in for the AdMob banner wrapper (anywheresoftware.b4a.admobwrapper.AdViewWrapper), written from the app's
// callers. A plain stand-in for the ad service, which is not rebuilt: its view is a placeholder showing "Anuncio".
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
    /** The banner size the app asks for; the placeholder fills whatever space it is given. */
    public static final String SIZE_SMART_BANNER = "SMART_BANNER";

    @Override
    protected View createView(Context context) {
        TextView placeholder = new TextView(context);
        placeholder.setText("Anuncio");
        placeholder.setTextColor(Color.rgb(33, 33, 33));
        placeholder.setBackgroundColor(Color.rgb(224, 224, 224));
        placeholder.setGravity(Gravity.CENTER);
        return placeholder;
    }

    /** Makes the placeholder view; the ad unit and size are not used. */
    public void Initialize2(BA ba, String eventName, String adUnitId, String size) {
        Initialize(ba, eventName);
    }

    /** No ad is requested. */
    public void LoadAd() {
    }

    public void Pause() {
    }

    public void Resume() {
    }
}
