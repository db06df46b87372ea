// Stand-in for Play Billing's SkuDetails (short name l); the store is not served here.
package com.android.billingclient.api;

public class l {
    private final String sku;
    private final String type;

    l(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String a() {
        // The JSON holds only productId and type, whereas real SkuDetails JSON also has price.
        return "{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\"}";
    }

    public String b() {
        return sku;
    }
}
