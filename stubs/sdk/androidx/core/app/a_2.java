// Stand-in for androidx.core's ActivityCompat (short name a_2): asks for permissions through the
// platform.
package androidx.core.app;

import android.app.Activity;

public class a_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
