// Stand-in for Play Billing's BillingClient (short name c_2); the store is not served here.
// It answers unpaid: a billing flow ends USER_CANCELED with no purchase, unless a test's own call
// to setPays(true) has set it to pay. Every answer is posted to the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class c_2 {
    private static boolean pays;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final k purchasesListener;
    private final List<j> purchases = new ArrayList<>();
    private boolean ready;

    public c_2(Context context, k purchasesUpdatedListener) {
        purchasesListener = purchasesUpdatedListener;
    }

    /** For tests only: whether a billing flow pays. */
    public static void setPays(boolean value) {
        pays = value;
    }

    public boolean a() {
        return ready;
    }

    /** Starts the connection. */
    public void a(e_2 listener) {
        main.post(() -> {
            ready = true;
            listener.a(new g_2(0));
        });
    }

    /** Ends the connection. */
    public void b() {
        ready = false;
    }

    /** The purchases it holds, of that type. */
    public j.a_2 a(String skuType) {
        // skuType is ignored here: every held purchase is returned, whereas Play Billing returns
        // only purchases of that type.
        return new j.a_2(new ArrayList<>(purchases));
    }

    /** Queries the details of the products asked. */
    public void a(m params, n listener) {
        List<l> details = new ArrayList<>();
        for (String sku : params.skus) {
            // Any sku gets details here, unlike Play Billing, which returns only products defined
            // in the store.
            details.add(new l(sku, params.type));
        }
        main.post(() -> listener.a(new g_2(0), details));
    }

    /** Launches the billing flow. */
    public g_2 a(Activity activity, f_2 params) {
        if (!pays) {
            main.post(() -> purchasesListener.onPurchasesUpdated(new g_2(1), null));
            return new g_2(0);
        }
        j purchase = new j(params.sku.b(), UUID.randomUUID().toString());
        purchases.add(purchase);
        List<j> bought = new ArrayList<>();
        bought.add(purchase);
        main.post(() -> purchasesListener.onPurchasesUpdated(new g_2(0), bought));
        return new g_2(0);
    }

    /** Consumes the purchase with the params' token. */
    public void a(h params, i listener) {
        for (Iterator<j> it = purchases.iterator(); it.hasNext(); ) {
            if (it.next().f().equals(params.token)) {
                it.remove();
            }
        }
        // This answers OK even for a token that no held purchase has, whereas Play Billing returns
        // an error there.
        main.post(() -> listener.a(new g_2(0), params.token));
    }

    /** Acknowledges the purchase with the params' token. */
    public void a(a_2 params, b_2 listener) {
        for (j purchase : purchases) {
            if (purchase.f().equals(params.token)) {
                purchase.acknowledged = true;
            }
        }
        main.post(() -> listener.a(new g_2(0)));
    }
}
