// Stand-in for Play Billing's SkuDetailsResponseListener (short name n); the store is not served here.
package com.android.billingclient.api;

public interface n {
    void a(g_2 billingResult, java.util.List<l> skuDetails);
}
