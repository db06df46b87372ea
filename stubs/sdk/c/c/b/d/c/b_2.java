// Stand-in for Play services' ConnectionResult (short name c.c.b.d.c.b_2).
package c.c.b.d.c;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public class b_2 {
    private final int errorCode;
    private final PendingIntent resolution;

    public b_2(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public int b() {
        return errorCode;
    }

    /** Whether it carries a resolution. */
    public boolean c() {
        return resolution != null;
    }

    /** Starts the resolution for a result. */
    public void a(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        // With no resolution, this stub throws a NullPointerException, whereas Play services'
        // ConnectionResult returns without doing anything.
        activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
