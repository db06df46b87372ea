// Stand-in for Play Billing's AcknowledgePurchaseParams (short name a_2); the store is not served here.
package com.android.billingclient.api;

public class a_2 {
    final String token;

    a_2(String token) {
        this.token = token;
    }

    public static a_3 b() {
        return new a_3();
    }

    public static class a_3 {
        private String token;

        public a_3 a(String purchaseToken) {
            token = purchaseToken;
            return this;
        }

        public a_2 a() {
            // A token left unset stays null here, whereas Play Billing's build throws
            // IllegalArgumentException.
            return new a_2(token);
        }
    }
}
