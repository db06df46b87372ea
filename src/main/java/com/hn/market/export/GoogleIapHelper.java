/*
 * Wraps an in-app billing client for GameChannel. The constructor takes the activity from
 * GameChannel and connects the client. Once setup returns code 0, it processes purchases the user
 * already owns and then loads details for three fixed product ids into mapSkuDetail. buyItem
 * launches a purchase from those details, and the results return through onPurchasesUpdated, which
 * runs the same consume-and-handle path as restoreItem. Purchases in state 1 that are not yet
 * acknowledged get acknowledged and are reported to GameChannel.onBuyPurchaseSuccess.
 */
package com.hn.market.export;

import android.app.Activity;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l;
import com.android.billingclient.api.m;
import com.android.billingclient.api.n;
import com.hn.framework.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleIapHelper implements k {

    private GameChannel mGameChannel;
    /**
     * Created only inside loadProduct, which runs after setup succeeds, so it is null before that
     * and empty until the detail query answers; buyItem reads it, so calling buyItem earlier
     * throws.
     */
    private Map<String, l> mapSkuDetail;
    /**
     * One consume listener shared by every consume request; it only logs successes.
     */
    private i listener;

    public GoogleIapHelper(GameChannel pGameChannel) {
        mGameChannel = pGameChannel;
        // GameChannel.activity must already be set, because setupBillingClient passes it to the
        // client.
        mActivity = GameChannel.activity;

        setupBillingClient();
    }

    /**
     * For each purchase it sends a consume request and then, without waiting for that result,
     * passes the purchase to handlePurchase. An empty list only logs an empty string.
     */
    private void handleItemAlreadyPurchase(List<j> purchases) {
        String stringListItem = "";
        for (j purchase : purchases) {
            h.a_2 builder = h.b();
            builder.a(purchase.f());
            h consumeParams = builder.a();
            mBillingClient.a(consumeParams, listener);
            handlePurchase(purchase);
            stringListItem += "\n" + purchase.h() + "\n";
        }
        Log.i(TAG, "handleItemAlreadyPurchase: " + stringListItem);
    }

    /**
     * Field initializers run before the constructor body wherever they appear, so the
     * constructor's assignment overwrites this null and not the reverse.
     */
    private Activity mActivity = null;

    static final String TAG = "GoogleIAPHelper";
    private c_2 mBillingClient = null;
    private List<l> skuDetails;

    private void loadProduct() {
        Log.i(TAG, "loadProduct");

        //Product id of items
        mapSkuDetail = new HashMap<>();
        List<String> itemSkuList = new ArrayList<>();
        // Only these three ids are queried, so buyItem can only find details for them.
        itemSkuList.add("iap.link3.pack1");
        itemSkuList.add("iap.link3.nonads");
        itemSkuList.add("iap.link3.gem1");

        // When mBillingClient.a() returns false, no query is sent and the map stays empty.
        if (mBillingClient.a()) {
            m.a_2 builder = m.d();
            builder.a(itemSkuList);
            builder.a("inapp");
            m params = builder.a();
            mBillingClient.a(params, new n() {
                @Override
                public void a(g_2 billingResult, List<l> skuDetailsList) {
                    //Process the result
                    if (billingResult.a() == 0) {
                        for (l itemSkuDetails : skuDetailsList) {
                            // Keyed by b() of each detail; a repeated key keeps the last entry.
                            mapSkuDetail.put(itemSkuDetails.b(), itemSkuDetails);
                            Log.i(TAG, "loadProduct SkuDetail: " + itemSkuDetails.a());
                        }
                    } else {
                        Log.i(TAG, "loadProduct querySkuDetailsAsync FAILED");
                    }
                }
            });
        }

    }

    private void setupBillingClient() {
        Log.i(TAG, "setupBillingClient");

        //Init billing client
        listener = new i() {
            @Override
            public void a(g_2 billingResult, String purchaseToken) {
                if (billingResult.a() == 0) {
                    Log.i(TAG, "BillingClient onConsumeResponse OK");
                }
            }
        };

        // Passes this object, whose onPurchasesUpdated receives completed purchases.
        mBillingClient = BillingClientSetup.getInstance(mActivity, this);
        mBillingClient.a(new e_2() {
            @Override
            public void a() {
                // A disconnect is only logged; nothing here reconnects the client.
                Log.i(TAG, "onBillingServiceDisconnected");
            }

            @Override
            public void a(g_2 billingResult) {
                if (billingResult.a() == 0) {
                    Log.i(TAG, "onBillingSetupFinished OK");
                    // Queries owned purchases synchronously and handles them before product
                    // details are loaded.
                    List<j> queryPurchases = mBillingClient.a("inapp").a();
                    handleItemAlreadyPurchase(queryPurchases);
                    loadProduct();
                } else {
                    Log.i(TAG, "onBillingSetupFinished WRONG");
                }
            }
        });
    }

    public void buyItem(String pSkuInapp) {
        Log.i(TAG, "buyItem: " + pSkuInapp);
        // Null when the id is unknown or its details have not arrived yet, and that null goes into
        // the builder unchanged.
        l skuDetailsSelected = mapSkuDetail.get(pSkuInapp);
        f_2.a_2 builder = f_2.j();
        builder.a(skuDetailsSelected);
        f_2 billingFlowParams = builder.a();
        mBillingClient.a(mActivity, billingFlowParams).a();
    }

    public void restoreItem() {
        // Sends every owned purchase through the same consume-and-handle path again.
        handleItemAlreadyPurchase(mBillingClient.a("inapp").a());
    }

    void handlePurchase(j purchase) {
        // purchase state 1: purchased
        if (purchase.d() == 1) {
            if (!purchase.i()) { // Acknowledge purchase and grant the item to the user

                a_2.a_3 builder = a_2.b();
                builder.a(purchase.f());
                a_2 acknowledgePurchaseParams = builder.a();
                mBillingClient.a(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
                // The purchase is reported as soon as the acknowledgement is requested, not when
                // its response arrives, and only if it was not acknowledged already.
                mGameChannel.onBuyPurchaseSuccess(purchase);
            }
        }
    }

    /**
     * Like mActivity, this field is initialized before the constructor body runs, so it is never
     * null when handlePurchase uses it.
     */
    b_2 acknowledgePurchaseResponseListener = new b_2() {
        @Override
        public void a(g_2 billingResult) {
            Log.i(TAG, "AcknowledgePurchaseResponseListener " + billingResult.a());
        }
    };

    @Override
    public void onPurchasesUpdated(g_2 billingResult, List<j> purchases) {
        // A code 0 result with a null list misses both earlier branches and falls to the last one,
        // which logs "ERROR: 0".
        if (billingResult.a() == 0 && purchases != null) {
            handleItemAlreadyPurchase(purchases);
        } else if (billingResult.a() == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            Log.i(TAG, "onPurchasesUpdated USER_CANCELED");
        } else {
            // Handle any other error codes.
            Log.i(TAG, "onPurchasesUpdated ERROR: " + billingResult.a());
        }
    }
}
