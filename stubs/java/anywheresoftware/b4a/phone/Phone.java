// Stand-in for the Phone library (anywheresoftware.b4a.phone.Phone), written from the app's callers: the SDK level and
// the browser intent.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

public class Phone {
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** Intents that open other apps. */
    public static class PhoneIntents {
        /** An intent that shows url in the browser. */
        public Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
