// Stand-in for the AdMob interstitial library (mobi.mindware.admob.interstitial.AdmobInterstitialsAds), written from
// the app's callers. A plain stand-in for the ad service, which is not rebuilt: nothing is shown, and the events
// that a loaded and a closed ad give are raised after the current message.
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
    private String eventName;

    /**
     * adUnitId is ignored here, unlike the real library.
     */
    public void Initialize(BA ba, String eventName, String adUnitId) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    /** Raises <event>_AdLoaded, posted. */
    public void LoadAd(BA ba) {
        ba.raiseEventFromUI(this, eventName + "_adloaded");
    }

    /** Raises <event>_AdClosed, posted, as if the ad had been shown and closed. */
    public void Show(BA ba) {
        ba.raiseEventFromUI(this, eventName + "_adclosed");
    }
}
