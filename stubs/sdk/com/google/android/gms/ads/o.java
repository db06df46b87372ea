// Stand-in for the ad service's SDK (short name o: MobileAds); ads are not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.z.b_2;
import com.google.android.gms.ads.z.c_2;

public class o {
    public static boolean initialized;
    public static r configuration;

    public static void a(Context context, c_2 listener) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }

    public static void a(r requestConfiguration) {
        configuration = requestConfiguration;
    }
}
