// Stand-in for Play Billing's SkuDetailsParams (short name m); the store is not served here.
package com.android.billingclient.api;

import java.util.List;

public class m {
    final List<String> skus;
    final String type;

    m(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static a_2 d() {
        return new a_2();
    }

    public static class a_2 {
        private List<String> skus;
        private String type;

        public a_2 a(List<String> skuList) {
            skus = skuList;
            return this;
        }

        public a_2 a(String skuType) {
            type = skuType;
            return this;
        }

        public m a() {
            // Nulls pass here, whereas Play Billing's build rejects a missing type or list.
            return new m(skus, type);
        }
    }
}
