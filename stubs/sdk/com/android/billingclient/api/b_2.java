// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (short name b_2); the store is not served here.
package com.android.billingclient.api;

public interface b_2 {
    void a(g_2 billingResult);
}
