// Stand-in for Play services' Task (short name c.c.b.d.j.i): completes on the main looper.
package c.c.b.d.j;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class i<T> {
    private final boolean successful;
    private final T result;

    public i(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    /** Adds a completion listener, called on the main looper. */
    public i<T> a(Activity activity, d_2<T> listener) {
        // The activity is ignored here, whereas Play services' Task removes an activity-scoped
        // listener when that activity stops.
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }

    public boolean e() {
        return successful;
    }

    public T b() {
        return result;
    }
}
