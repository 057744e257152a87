// Stand-in for the Animation library's wrapper (anywheresoftware.b4a.objects.AnimationWrapper), written
// from the app's callers: a translate animation on Android's TranslateAnimation whose end raises
// <eventName>_animationend through the BA that initialized it.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
    private BA ba;
    private String eventName;
    private Runnable pendingEnd;

    /** Moves a view from (fromDX, fromDY) to (toDX, toDY) pixels off its place; it stays at the end until stopped. */
    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        Animation a = new TranslateAnimation(fromDX, toDX, fromDY, toDY);
        a.setFillAfter(true);
        setObject(a);
    }

    public void setDuration(long duration) {
        getObject().setDuration(duration);
    }

    /** Runs the animation on the view. Its end is raised once: when Android reports it, or at the latest
     *  shortly after the duration (a window that draws no frames never reports it). */
    public void Start(View view) {
        cancelEnd();
        final Runnable end = new Runnable() {
            public void run() {
                if (pendingEnd != this)
                    return;
                cancelEnd();
                ba.raiseEventFromUI(AnimationWrapper.this, eventName + "_animationend");
            }
        };
        pendingEnd = end;
        getObject().setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {
            }

            public void onAnimationRepeat(Animation a) {
            }

            public void onAnimationEnd(Animation a) {
                end.run();
            }
        });
        view.startAnimation(getObject());
        BA.handler.postDelayed(end, getObject().getDuration() + 50);
    }

    /** Takes the animation off the view when it runs (or rests) there; no end is raised then. */
    public void Stop(View view) {
        if (getObject() != null && view.getAnimation() == getObject()) {
            cancelEnd();
            view.clearAnimation();
        }
    }

    private void cancelEnd() {
        if (pendingEnd != null)
            BA.handler.removeCallbacks(pendingEnd);
        pendingEnd = null;
    }
}
