/*
 * Static getters that report the manufacturer and model joined by a space, and the Android release
 * string, logging each value at info level before returning it. init only stores the activity, and
 * neither getter reads it.
 */
package com.hn.framework;

import android.app.Activity;
import android.os.Build;

/**
 * Device facts that the game reads through JNI.
 */
public class PlatformHelper {
    private static final String TAG = "PlatformHelper";

    private static Activity sActivity;

    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static String getDeviceName() {
        String name = Build.MANUFACTURER + " " + Build.MODEL;
        Log.i(TAG, "getDeviceName: " + name);
        return name;
    }

    public static String getOSVersion() {
        Log.i(TAG, "getOSVersion: " + Build.VERSION.RELEASE);
        return Build.VERSION.RELEASE;
    }
}
