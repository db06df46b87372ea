// Stand-in for the ad service's SDK (short name z.c_2: OnInitializationCompleteListener); ads are not served here.
package com.google.android.gms.ads.z;

public interface c_2 {
    void a(b_2 status);
}
