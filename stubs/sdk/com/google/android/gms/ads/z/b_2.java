// Stand-in for the ad service's SDK (short name z.b_2: InitializationStatus); ads are not served here.
package com.google.android.gms.ads.z;

/**
 * Has no members, unlike the SDK's InitializationStatus, which reports each adapter's state.
 */
public class b_2 {
}
