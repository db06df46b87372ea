// Stand-in for the Facebook SDK's FacebookSdk (short name n); the Facebook service is not served here.
package com.facebook;

import android.content.Context;

import java.util.EnumSet;
import java.util.Set;

public class n {
    public static boolean initialized;
    public static boolean debug;
    public static final Set<w> loggingBehaviors = EnumSet.noneOf(w.class);

    public static void c(Context context) {
        // This only sets a flag, whereas the real sdkInitialize reads settings from the manifest.
        initialized = true;
    }

    public static void a(boolean isDebugEnabled) {
        debug = isDebugEnabled;
    }

    public static void a(w behavior) {
        loggingBehaviors.add(behavior);
    }
}
