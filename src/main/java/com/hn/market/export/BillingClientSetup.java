/*
 * Creates one shared instance lazily from the application context, so it outlives any single
 * activity. The listener given on the first call is kept, and later arguments are ignored, null
 * included.
 */
package com.hn.market.export;

import android.app.Activity;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.k;

/**
 * The app's one BillingClient.
 */
public class BillingClientSetup {
    private static c_2 instance;

    public static c_2 getInstance(Activity activity, k listener) {
        if (instance == null) {
            instance = new c_2(activity.getApplicationContext(), listener);
        }
        return instance;
    }
}
