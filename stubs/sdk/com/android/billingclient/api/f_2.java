// Stand-in for Play Billing's BillingFlowParams (short name f_2); the store is not served here.
package com.android.billingclient.api;

public class f_2 {
    final l sku;

    f_2(l sku) {
        this.sku = sku;
    }

    public static a_2 j() {
        return new a_2();
    }

    public static class a_2 {
        private l sku;

        public a_2 a(l skuDetails) {
            sku = skuDetails;
            return this;
        }

        public f_2 a() {
            return new f_2(sku);
        }
    }
}
