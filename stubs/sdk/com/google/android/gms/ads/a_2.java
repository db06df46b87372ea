// Stand-in for the ad service's SDK (short name a_2: AdError); ads are not served here.
package com.google.android.gms.ads;

public class a_2 {
}
