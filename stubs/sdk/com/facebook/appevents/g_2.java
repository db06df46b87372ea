// Stand-in for the Facebook SDK's AppEventsLogger (short name g_2): app events are written to the
// device log instead of being sent.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class g_2 {
    public static boolean activated;

    /** Activates app events for the application. */
    public static void a(Application application) {
        // This only sets a flag, whereas AppEventsLogger.activateApp also logs an app-activation
        // event.
        activated = true;
    }

    /** Deactivates app events while the context is in the background. */
    public static void a(Context context) {
        activated = false;
    }

    /** A new logger. */
    public static g_2 b(Context context) {
        return new g_2();
    }

    /** Logs an event with its value to sum and its parameters. */
    public void a(String eventName, double valueToSum, Bundle parameters) {
        Log.i("AppEventsLogger", eventName + " valueToSum=" + valueToSum + " " + parameters);
    }
}
