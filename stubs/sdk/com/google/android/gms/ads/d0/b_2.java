// Stand-in for the ad service's SDK (short name d0.b_2: RewardedAd); ads are not served here.
package com.google.android.gms.ads.d0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.e_2;

/** A rewarded ad: a load answers "loaded" on the main looper; show opens it, earns the reward, closes it. */
public class b_2 {
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public b_2(Context context, String adUnitId) {
    }

    public boolean a() {
        return loaded;
    }

    public void a(e_2 request, d_2 callback) {
        main.post(() -> {
            loaded = true;
            callback.a();
        });
    }

    public void a(Activity activity, c_2 callback) {
        // This shows the ad whether or not it is loaded, whereas RewardedAd calls the
        // failed-to-show callback when it is not loaded.
        loaded = false;
        main.post(() -> {
            callback.b();
            callback.a(new a_2());
            callback.a();
        });
    }
}
