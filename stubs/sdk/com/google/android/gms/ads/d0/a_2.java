// Stand-in for the ad service's SDK (short name d0.a_2: RewardItem); ads are not served here.
package com.google.android.gms.ads.d0;

public class a_2 {
}
