// Stand-in for the runtime's service helper. The app has no starter service, so an activity that
// asks to start through it goes on at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** True: no starter service to wait for, the caller runs its code now. */
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean fromCreate) {
            return true;
        }
    }
}
