/*
 * Robolectric tests of AppActivity's static platform services: screen setup, store and social
 * links, clipboard and vibration, permissions, SMS, device and network facts, and SIM country.
 * Each test changes shadowed system state, calls the static method the game would call, and then
 * checks the started intent, the shadowed service or the callback recorded in Game.told.
 * nextStarted pops the next started activity from a queue, so each call checks exactly one launch
 * and returns null when nothing was launched.
 */
package com.elsatra.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.elsatra.link3deluxe.R;
import com.hn.framework.PlatformHelper;

import gamestandin.Game;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetAddress;

public class AppActivityTest extends AppTestBase {
    /**
     * The tests mask the decor flags with these bits, so any other flags the activity sets do not
     * affect the checks.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void startsFullScreenInPortraitAndCloses() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        View decor = activity.getWindow().getDecorView();
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);

        // After the flags are cleared, both regaining focus and a touch must bring immersive mode
        // back.
        decor.setSystemUiVisibility(0);
        activity.onWindowFocusChanged(true);
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);

        decor.setSystemUiVisibility(0);
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(IMMERSIVE, decor.getSystemUiVisibility() & IMMERSIVE);

        controller.pause().stop().destroy();
    }

    @Test
    public void rateOpensTheMarketAndFallsBackToTheWebStore() {
        AppActivity.rate();
        assertEquals("market://details?id=com.elsatra.link3deluxe", nextStarted().getDataString());

        // With checkActivities(true), startActivity fails for intents no app handles. Only the web
        // URL is made resolvable, so the market intent fails and rate falls back to the web store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handledBy(activity.rateIntentForUrl("https://play.google.com/store/apps/details"), "com.example.browser", "Browser");
        AppActivity.rate();
        assertEquals("https://play.google.com/store/apps/details?id=com.elsatra.link3deluxe",
                nextStarted().getDataString());
    }

    @Test
    public void linksOpenTheFanpageMoreGamesAndMessenger() {
        AppActivity.showFanpage();
        assertEquals(activity.getString(R.string.link_fb), nextStarted().getDataString());
        // Once the Facebook Lite package is installed, the fanpage link switches from the web form
        // to the app form.
        install("com.facebook.lite");
        AppActivity.showFanpage();
        assertEquals(activity.getString(R.string.link_fb_app), nextStarted().getDataString());

        AppActivity.showMoreApp();
        assertEquals(activity.getString(R.string.link_moregame_market), nextStarted().getDataString());

        // A messages link becomes Messenger's short-link form, keeping only the final path
        // segment.
        AppActivity.showMessageFB("https://www.facebook.com/messages/t/linkgame");
        assertEquals("http://m.me/linkgame", nextStarted().getDataString());
    }

    @Test
    public void copiesToTheClipboardAndVibrates() {
        AppActivity.copyTextToClipboard("code 42");
        AppActivity.vibration(120);
        // idle runs any work these calls posted before the clipboard and vibrator are checked.
        idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(120, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void asksForPermissionsAndTellsTheGameTheAnswer() {
        assertFalse(AppActivity.isHavePhonePermission());
        AppActivity.requestPhonePermission();
        // Phone permission uses request code 2 and storage uses code 1; onRequestPermissionsResult
        // below routes the answers by these codes.
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        AppActivity.requestWriteExternalStorage();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);

        Game.told.clear();
        String[] phone = {Manifest.permission.CALL_PHONE};
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int[] granted = {PackageManager.PERMISSION_GRANTED};
        activity.onRequestPermissionsResult(2, phone, granted);
        activity.onRequestPermissionsResult(1, storage, granted);
        assertEquals("[onPhonePermissionsResult(true), onPermissionsResult(true)]", Game.told.toString());

        Game.told.clear();
        activity.onRequestPermissionsResult(2, phone, new int[]{PackageManager.PERMISSION_DENIED});
        // An empty result array counts as a denial.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals("[onPhonePermissionsResult(false), onPermissionsResult(false)]", Game.told.toString());

        // The is... checks read the granted state directly, so granting through the shadow
        // application makes them true without any request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(phone[0], storage[0]);
        assertTrue(AppActivity.isHavePhonePermission());
        assertTrue(AppActivity.isHaveWriteExternalStorage());
    }

    @Test
    public void sendsSmsOnlyWithTelephony() {
        // With both telephony features off, canSendSMS is false; turning on CDMA alone is enough
        // to make it true.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA, false);
        assertFalse(AppActivity.canSendSMS());
        AppActivity.dealSMS("0901234567", "hello");
        assertEquals(null, nextStarted());

        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY_CDMA, true);
        assertTrue(AppActivity.canSendSMS());
        AppActivity.dealSMS("0901234567", "hello");
        Intent sms = nextStarted();
        // The SMS intent uses an smsto: URI and carries the text in the sms_body extra.
        assertEquals("smsto:0901234567", sms.getDataString());
        assertEquals("hello", sms.getStringExtra("sms_body"));
    }

    @Test
    public void tellsTheGameAboutTheDevice() throws Exception {
        ShadowBuild.setManufacturer("acme");
        ShadowBuild.setModel("A1");
        // getMobileModel capitalises the words and does not repeat the manufacturer: acme with A1
        // gives Acme A1, while a model that already starts with acme gives Acme Phone.
        // PlatformHelper returns the raw joined string.
        assertEquals("Acme A1", AppActivity.getMobileModel());
        assertEquals("acme A1", PlatformHelper.getDeviceName());
        ShadowBuild.setModel("acme phone");
        assertEquals("Acme Phone", AppActivity.getMobileModel());
        assertEquals(android.os.Build.VERSION.RELEASE, PlatformHelper.getOSVersion());
        assertEquals("1.0", AppActivity.getMobileOSVersion());
        assertEquals("com.elsatra.link3deluxe", AppActivity.getPackageNameJNI());
        ShadowBuild.setFingerprint("robolectric");
        // The robolectric fingerprint does not count as an emulator, while the generic one does.
        assertFalse(AppActivity.isEmulator());
        ShadowBuild.setFingerprint("generic/sdk/x86");
        assertTrue(AppActivity.isEmulator());

        assertFalse(AppActivity.isFacebookInstalled());
        assertFalse(AppActivity.isFacebookMessengerInstalled());
        install("com.facebook.katana");
        // Installing the Messenger Lite package is enough for the Messenger check to be true.
        install("com.facebook.mlite");
        assertTrue(AppActivity.isFacebookInstalled());
        assertTrue(AppActivity.isFacebookMessengerInstalled());
        assertFalse(AppActivity.isPackageInstalled("com.example.absent"));
        // The MAC address may contain only lowercase hex digits, and the pattern also accepts an
        // empty string.
        assertTrue(AppActivity.getWifiMacAddress().matches("[0-9a-f]*"));

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the IP is empty; a connected Wi-Fi network gives the Wi-Fi
        // address in dotted decimal.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("", AppActivity.getLocalIpAddress());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi.getConnectionInfo()).setInetAddress(InetAddress.getByAddress(new byte[]{10, 0, 0, 7}));
        assertEquals("10.0.0.7", AppActivity.getLocalIpAddress());
    }

    @Test
    public void readsTheSimCountry() {
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(telephony).setSimCountryIso("vn");
        assertEquals("vn", AppActivity.getSimCountry());
        // Country checks ignore case, so vn matches VN and US matches us. The allow list is split
        // on commas without trimming, so with a space before us the check fails.
        assertTrue(AppActivity.isPhoneInVietNam());
        assertTrue(AppActivity.isAllowCountry("VN,us"));
        shadowOf(telephony).setSimCountryIso("US");
        assertFalse(AppActivity.isPhoneInVietNam());
        assertTrue(AppActivity.isAllowCountry("VN,us"));
        assertFalse(AppActivity.isAllowCountry("VN, us"));

        // With no SIM ready, the country is empty and matches nothing.
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals("", AppActivity.getSimCountry());
        assertFalse(AppActivity.isAllowCountry("VN,us"));
    }
}
