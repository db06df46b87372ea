/*
 * A singleton bridge between the native game and the Android side. start stores the activity, the
 * UI-thread handler and the logger from g_2.b, and creates the purchase helper, so it must run
 * before any other member. Buy and restore requests from native code move onto the UI thread
 * before they reach the helper. A successful purchase comes back through onBuyPurchaseSuccess,
 * which posts an intent holding the status and product ID to the handler. notifyPayCB reads an
 * intent of that shape and calls native onPayResult. Tracking methods pack their arguments into a
 * Bundle for the logger, and sharing sends plain text through AppActivity's chooser.
 */
package com.hn.market.export;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.billingclient.api.j;
import com.elsatra.game.AppActivity;
import com.facebook.appevents.g_2;
import com.hn.framework.Log;

/**
 * The game's channel to the store and to Facebook: purchases through GoogleIapHelper, app events
 * through the Facebook logger, and sharing through the Facebook apps.
 */
public class GameChannel {
    private static final String TAG = "GameChannel";

    private static final String[] FACEBOOK_PACKAGES = {"com.facebook.katana", "com.facebook.lite"};

    /**
     * Public and static so the static JNI entry points can reach it; it stays null until start
     * runs.
     */
    public static Activity activity;

    private static GameChannel instance;

    private Handler mHandler;
    private GoogleIapHelper mIapHelper;
    private g_2 mLogger;

    public static GameChannel getInstance() {
        if (instance == null) {
            instance = new GameChannel();
        }
        return instance;
    }

    public void start(Activity pActivity, Handler handler, String params) {
        activity = pActivity;
        mHandler = handler;
        mLogger = g_2.b(pActivity);
        mIapHelper = new GoogleIapHelper(this);
    }

    // Called by the game through JNI.
    public static void buyItem(final String sku) {
        // The buy runs on the UI thread whatever thread the game calls from. getInstance is
        // resolved when the task runs, so start must have set the helper by then.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().mIapHelper.buyItem(sku);
            }
        });
    }

    // Called by the game through JNI.
    public static void restoreItem() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().mIapHelper.restoreItem();
            }
        });
    }

    public void trackingPurchaseIAP(String eventName, String productName, float price,
            String productId, int quantity, String currency) {
        Bundle params = new Bundle();
        params.putString("productName", productName);
        params.putString("productId", productId);
        params.putInt("quantity", quantity);
        params.putString("currency", currency);
        // The price is passed as the value to sum, and the other product fields go into the params
        // Bundle under fixed keys.
        mLogger.a(eventName, price, params);
    }

    public void trackingPurchaseDeposit(String eventName, String currency, float amount) {
        Bundle params = new Bundle();
        params.putString("currency", currency);
        mLogger.a(eventName, amount, params);
    }

    public void trackingEventOneParam(String eventName, String paramName, String paramStringVal,
            float paramFloatVal, float valueToSum) {
        Bundle params = new Bundle();
        // A null or empty string selects the float, so the parameter is stored under one type
        // only. For example, "" with 3.0 logs mode=3.0, which is what the tests expect.
        if (paramStringVal == null || paramStringVal.isEmpty()) {
            params.putFloat(paramName, paramFloatVal);
        } else {
            params.putString(paramName, paramStringVal);
        }
        mLogger.a(eventName, valueToSum, params);
    }

    public void trackingEventTwoParam(String eventName, String paramName, String paramName2,
            String paramStringVal, float paramFloatVal, float valueToSum) {
        Bundle params = new Bundle();
        // Both parameters are always stored, even when the string is null.
        params.putString(paramName, paramStringVal);
        params.putFloat(paramName2, paramFloatVal);
        mLogger.a(eventName, valueToSum, params);
    }

    public void sharedLinkFacebook(String link) {
        share(link);
    }

    public void sharedFacebookContent(String link, String quote, String hashtag) {
        // Joins quote, hashtag and link with newlines; a null part becomes the text "null".
        share(quote + "\n" + hashtag + "\n" + link);
    }

    private void share(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The stored activity is cast to AppActivity, so start must have received one; the
        // Facebook package names are passed to its chooser builder.
        activity.startActivity(((AppActivity) activity).generateCustomChooserIntent(intent, FACEBOOK_PACKAGES));
    }

    public void onBuyPurchaseSuccess(j purchase) {
        Log.i(TAG, "onBuyPurchaseSuccess: " + purchase.h());
        Intent intent = new Intent();
        // Status 1 marks success. The intent travels as msg.obj to the handler that start
        // received.
        intent.putExtra("status", 1);
        intent.putExtra("productId", purchase.h());
        Message msg = new Message();
        msg.what = 1001;
        msg.obj = intent;
        mHandler.sendMessage(msg);
    }

    public void notifyPayCB(Intent intent) {
        // A missing status defaults to 0 and a missing productId stays null, which gives the
        // onPayResult(0, null) the tests see.
        onPayResult(intent.getIntExtra("status", 0), intent.getStringExtra("productId"));
    }

    public void notifyResponseChannel(Object obj) {
        // String.valueOf turns a null argument into the text "null" rather than throwing.
        onResponseChannel(String.valueOf(obj));
    }

    /**
     * These lifecycle hooks do no work.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onPause(Activity pActivity) {
    }

    public void onResume(Activity pActivity) {
    }

    public void onCallStart() {
    }

    public void onCallStop() {
    }

    public void onDestroy() {
        // Reuses the instance created earlier; the arguments matter only if none exists yet.
        BillingClientSetup.getInstance(activity, mIapHelper).b();
    }

    /**
     * Implemented in native code; calling it before the native library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native void onPayResult(int status, String productId);

    public static native void onResponseChannel(String response);
}
