// Stand-in for the runtime's base of the app's classes: each instance holds its own BA.
package anywheresoftware.b4a;

public interface B4AClass {
    boolean IsInitialized();

    BA getActivityBA();

    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;

        public boolean IsInitialized() {
            return ba != null;
        }

        /** The BA of the activity that the instance belongs to. */
        public BA getActivityBA() {
            java.lang.ref.WeakReference<BA> w = ba == null ? null : ba.sharedProcessBA.activityBA;
            return w == null ? null : w.get();
        }
    }
}
