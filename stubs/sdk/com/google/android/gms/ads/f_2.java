// Stand-in for the ad service's SDK (short name f_2: AdSize); ads are not served here.
package com.google.android.gms.ads;

public class f_2 {
    public static final f_2 m = new f_2();
}
