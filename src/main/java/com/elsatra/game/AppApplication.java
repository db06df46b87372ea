/*
 * Keeps a static application context for classes with no Activity at hand, and on creation
 * registers the two notification handlers defined alongside it before finishing the builder chain.
 */
package com.elsatra.game;

import android.app.Application;
import android.content.Context;

import b.m.a_2;

import com.onesignal.m1;

public class AppApplication extends Application {
    private static Context context;
    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a_2.c(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the handlers are registered because MyNotificationOpenedHandler starts its
        // activity through getContext; before onCreate runs, getContext returns null.
        context = getApplicationContext();

        // OneSignal Initialization
        m1.p builder = m1.o(this);
        builder.a(new MyNotificationOpenedHandler());
        builder.a(new MyNotificationReceivedHandler());
        builder.a();
    }
}
