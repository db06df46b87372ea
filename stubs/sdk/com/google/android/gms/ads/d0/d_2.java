// Stand-in for the ad service's SDK (short name d0.d_2: RewardedAdLoadCallback); ads are not served here.
package com.google.android.gms.ads.d0;

import com.google.android.gms.ads.m;

public abstract class d_2 {
    /** Loaded. */
    public void a() {
    }

    /** Failed to load. */
    public void a(m error) {
    }
}
