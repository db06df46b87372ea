// Stand-in for Play Billing's BillingResult (short name g_2); the store is not served here.
package com.android.billingclient.api;

public class g_2 {
    private final int responseCode;

    public g_2(int responseCode) {
        this.responseCode = responseCode;
    }

    /** The response code: 0 OK, 1 USER_CANCELED. */
    public int a() {
        return responseCode;
    }
}
