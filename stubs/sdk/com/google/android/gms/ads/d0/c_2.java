// Stand-in for the ad service's SDK (short name d0.c_2: RewardedAdCallback); ads are not served here.
package com.google.android.gms.ads.d0;

/** Rewarded ad events; each one does nothing unless overridden. */
public abstract class c_2 {
    /** Closed. */
    public void a() {
    }

    /** Failed to show. */
    public void a(com.google.android.gms.ads.a_2 error) {
    }

    /** The user earned the reward. */
    public void a(a_2 reward) {
    }

    /** Opened. */
    public void b() {
    }
}
