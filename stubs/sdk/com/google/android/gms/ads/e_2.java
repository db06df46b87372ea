// Stand-in for the ad service's SDK (short name e_2: AdRequest); ads are not served here.
package com.google.android.gms.ads;

public class e_2 {
    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
