/*
 * Shared setup for the app's Robolectric tests. Before each test it resets GameSupporter's login
 * flag and Game.told, builds AppActivity through create and resume, and runs pending main-looper
 * work so that startup callbacks finish. After each test it calls c_2.setPays(false), so a test
 * that turns payment on does not affect the next one.
 */
package com.elsatra.game;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.android.billingclient.api.c_2;

import gamestandin.Game;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Starts the app as Android does, before each test; the game's calls then go to AppActivity's statics. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startApp() {
        // The static flag survives between tests in one JVM, so it is reset by reflection before
        // the activity starts.
        ReflectionHelpers.setStaticField(GameSupporter.class, "hasLoginSuccess", false);
        Game.told.clear();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void unpaid() {
        c_2.setPays(false);
    }

    /** Lets an app of that package and label handle the intent. */
    protected void handledBy(Intent intent, String packageName, String label) {
        // A minimal ResolveInfo with package, class name, label and an empty ApplicationInfo is
        // enough for the package manager shadow to resolve the intent to that app.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    protected static void idle() {
        // Runs all tasks currently due on the main looper, including those they post, until none
        // are left.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
