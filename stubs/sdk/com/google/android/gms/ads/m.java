// Stand-in for the ad service's SDK (short name m: LoadAdError); ads are not served here.
package com.google.android.gms.ads;

public class m extends a_2 {
}
