// Stand-in for the ad service's SDK (short name r: RequestConfiguration); ads are not served here.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class r {
    public final List<String> testDeviceIds;

    r(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class a_2 {
        private final List<String> testDeviceIds = new ArrayList<>();

        public a_2 a(List<String> ids) {
            testDeviceIds.addAll(ids);
            return this;
        }

        public r a() {
            return new r(new ArrayList<>(testDeviceIds));
        }
    }
}
