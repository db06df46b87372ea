// Stand-in for the ad service's SDK (short name l: InterstitialAd); ads are not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** An interstitial: a load answers "loaded" on the main looper; show opens it, then closes it. */
public class l {
    private final Handler main = new Handler(Looper.getMainLooper());
    private c_2 listener = new c_2() {};
    private boolean loaded;

    public l(Context context) {
    }

    /**
     * The unit ID is ignored here, whereas InterstitialAd's load throws IllegalStateException when
     * none was set.
     */
    public void a(String unitId) {
    }

    public void a(c_2 adListener) {
        listener = adListener;
    }

    public void a(e_2 request) {
        main.post(() -> {
            loaded = true;
            listener.v();
        });
    }

    public boolean b() {
        return loaded;
    }

    public void c() {
        loaded = false;
        listener.z();
        main.post(() -> listener.m());
    }
}
