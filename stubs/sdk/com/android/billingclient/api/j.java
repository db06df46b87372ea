// Stand-in for Play Billing's Purchase (short name j); the store is not served here.
package com.android.billingclient.api;

import java.util.List;

public class j {
    private final String sku;
    private final String token;
    boolean acknowledged;

    j(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    /** The state: 1 purchased. */
    public int d() {
        // This always returns 1, whereas a real Purchase can also report 2 (pending) or 0
        // (unspecified).
        return 1;
    }

    public String f() {
        return token;
    }

    public String h() {
        return sku;
    }

    public boolean i() {
        return acknowledged;
    }

    /** PurchasesResult. */
    public static class a_2 {
        private final List<j> purchases;

        a_2(List<j> purchases) {
            this.purchases = purchases;
        }

        public List<j> a() {
            return purchases;
        }
    }
}
