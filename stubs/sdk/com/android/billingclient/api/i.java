// Stand-in for Play Billing's ConsumeResponseListener (short name i); the store is not served here.
package com.android.billingclient.api;

public interface i {
    void a(g_2 billingResult, String purchaseToken);
}
