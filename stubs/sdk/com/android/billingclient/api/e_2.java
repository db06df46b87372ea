// Stand-in for Play Billing's BillingClientStateListener (short name e_2); the store is not served here.
package com.android.billingclient.api;

public interface e_2 {
    void a();
    void a(g_2 billingResult);
}
