/*
 * Robolectric tests of tracking, sharing and purchases through AppActivity and GameChannel.
 * Tracking is checked through log lines tagged AppEventsLogger, purchases through the
 * GoogleIAPHelper log and the onPayResult entries in Game.told, and sharing through the next
 * started intent. In these tests a purchase reaches onPayResult only after c_2.setPays(true);
 * AppTestBase resets it after each test.
 */
package com.elsatra.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcelable;

import com.android.billingclient.api.c_2;
import com.elsatra.link3deluxe.R;
import com.hn.market.export.BillingClientSetup;
import com.hn.market.export.GameChannel;

import gamestandin.Game;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ChannelAndBillingTest extends AppTestBase {
    /**
     * Collects, oldest first, the message text of every captured log item with the given tag.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static boolean logged(String tag, String message) {
        return logs(tag).contains(message);
    }

    private void shareTarget(String packageName, String label) {
        handledBy(new Intent(Intent.ACTION_SEND).setType("text/plain"), packageName, label);
    }

    @Test
    public void trackingLogsTheEventsSentToFacebook() {
        // Only events whose last argument is true reach the Facebook log. The skipped event passes
        // false there and must not appear.
        AppActivity.trackingEventIAP("buy", "Gems", "gem1", "USD", 0.99f, 2, false, true);
        AppActivity.trackingEventPurchaseDeposit("deposit", "VND", 20000f, 1f, false, true);
        AppActivity.trackingEventOneParam("level", "mode", "", 3f, 1f, false, true);
        AppActivity.trackingEventTwoParam("win", "mode", "stars", "classic", 3f, 5f, false, true);
        AppActivity.trackingEventOneParam("skipped", "mode", "x", 0f, 0f, false, false);
        idle();
        String events = String.join("\n", logs("AppEventsLogger"));
        assertTrue(events, events.contains("buy valueToSum=0.99"));
        assertTrue(events, events.contains("productId=gem1"));
        assertTrue(events, events.contains("quantity=2"));
        // Bundle's toString shows the exact params; the one-param call with an empty string stored
        // the float 3.0.
        assertTrue(events, events.contains("deposit valueToSum=20000.0 Bundle[{currency=VND}]"));
        assertTrue(events, events.contains("level valueToSum=1.0 Bundle[{mode=3.0}]"));
        assertTrue(events, events.contains("win valueToSum=5.0"));
        assertTrue(events, events.contains("stars=3.0"));
        assertFalse(events, events.contains("skipped"));
    }

    @Test
    public void sharingOffersOnlyTheFacebookApps() {
        // The plain share starts an intent titled with txt_shared whose wrapped target carries the
        // link and names no package.
        AppActivity.sharedFacebookLink("https://example.com/game");
        idle();
        Intent plain = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.txt_shared), plain.getStringExtra(Intent.EXTRA_TITLE));
        Intent target = plain.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(null, target.getPackage());
        assertEquals("https://example.com/game", target.getStringExtra(Intent.EXTRA_TEXT));

        // Two apps handle plain-text sends, but only the Facebook one becomes the chooser's
        // target, and no other app is offered as an initial intent.
        shareTarget("com.facebook.katana", "Facebook");
        shareTarget("com.example.mail", "Mail");
        AppActivity.showSharedFB();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.facebook.katana", target.getPackage());
        assertEquals(activity.getString(R.string.content_quote) + "\n" + activity.getString(R.string.content_hashtag)
                + "\nhttps://play.google.com/store/apps/details?id=com.elsatra.link3deluxe",
                target.getStringExtra(Intent.EXTRA_TEXT));
        Parcelable[] others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(0, others.length);
    }

    @Test
    public void aPurchaseIsPaidOnlyWhenTheStorePays() {
        // Without payment the purchase ends as USER_CANCELED according to the log, and the game is
        // told nothing.
        GameChannel.buyItem("iap.link3.gem1");
        idle();
        assertTrue(logged("GoogleIAPHelper", "onPurchasesUpdated USER_CANCELED"));
        assertEquals("[]", Game.told.toString());

        c_2.setPays(true);
        GameChannel.buyItem("iap.link3.pack1");
        idle();
        // Once paid, the game gets status 1 with the SKU, and the purchase is consumed and
        // acknowledged, leaving nothing owned.
        assertEquals("[onPayResult(1, iap.link3.pack1)]", Game.told.toString());
        assertTrue(logged("GoogleIAPHelper", "BillingClient onConsumeResponse OK"));
        assertTrue(logged("GoogleIAPHelper", "AcknowledgePurchaseResponseListener 0"));
        assertTrue(BillingClientSetup.getInstance(activity, null).a("inapp").a().isEmpty());
    }

    @Test
    public void restoreDeliversAnOwnedPurchase() {
        c_2.setPays(true);
        GameChannel.buyItem("iap.link3.nonads");
        // The nonads purchase is still owned right after buying. Restore clears it at once, but
        // the onPayResult callback arrives only when the looper idles.
        List<?> owned = BillingClientSetup.getInstance(activity, null).a("inapp").a();
        assertEquals(1, owned.size());
        GameChannel.restoreItem();
        assertTrue(BillingClientSetup.getInstance(activity, null).a("inapp").a().isEmpty());
        idle();
        assertTrue(Game.told.contains("onPayResult(1, iap.link3.nonads)"));
    }

    @Test
    public void updatePayResultTellsTheGameStatusZero() {
        activity.updatePayResult();
        idle();
        // The expected 0 and null match notifyPayCB's defaults for an intent that lacks both
        // extras.
        assertEquals("[onPayResult(0, null)]", Game.told.toString());
    }
}
