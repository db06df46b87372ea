// Stand-in for Play Billing's PurchasesUpdatedListener (short name k); the store is not served here.
package com.android.billingclient.api;

public interface k {
    void onPurchasesUpdated(g_2 billingResult, java.util.List<j> purchases);
}
