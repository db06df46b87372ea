/*
 * Checks the push-token, notification-open and alarm paths, which reach the app from outside its
 * own screens, using the application, the activity controller and the main looper set up by
 * AppTestBase. The notification case hands a payload to m1.deliver and follows the chain: the
 * application is expected to start AppActivity, the test feeds that intent back through
 * controller.newIntent, and Game.told shows what reached the game. The alarm case runs
 * Receiver.onReceive, takes the service start it queued, and runs AlarmService through create and
 * one start command. It then inspects what the service left behind.
 */
package com.elsatra.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.elsatra.link3deluxe.R;
import com.onesignal.m1;
import com.onesignal.v0;
import com.onesignal.x0;

import gamestandin.Game;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

public class PushAndAlarmTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushTokenIsTheInstallsIdAcrossStarts() {
        String token = AppActivity.getPushToken();
        assertNotNull(token);
        // Running onCreate again simulates a new start of the app. The token is expected to keep
        // the same value rather than be made anew.
        app.onCreate();
        assertEquals(token, AppActivity.getPushToken());
    }

    @Test
    public void anOpenedNotificationBringsTheGameWithItsUrl() throws Exception {
        x0 payload = new x0();
        payload.f = new JSONObject().put("customkey", "promo").put("openURL", "https://example.com/news");
        // The JSON set on the payload holds an openURL key. The started intent is expected to
        // carry that value under an extra of the same name.
        m1.deliver(payload, new v0(v0.a_2.ActionTaken, "id1"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), opened.getComponent().getClassName());
        // Starting an activity from the application context requires NEW_TASK. REORDER_TO_FRONT
        // brings an existing AppActivity forward instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, opened.getFlags());
        assertEquals("https://example.com/news", opened.getStringExtra("openURL"));
        // The game is told of the deep link only when the intent is delivered to the running
        // activity.
        controller.newIntent(opened);
        assertEquals("[onDeepLink(https://example.com/news)]", Game.told.toString());

        m1.deliver(new x0(), new v0(v0.a_2.Opened, null));
        opened = shadowOf(app).getNextStartedActivity();
        assertTrue(opened.hasExtra("openURL"));
        // With no URL in the payload, the extra is still present but null. The count staying at 1
        // shows the game is told nothing for it.
        assertEquals(null, opened.getStringExtra("openURL"));
        controller.newIntent(opened);
        assertEquals(1, Game.told.size());
    }

    @Test
    public void theAlarmPostsTheReminderAndStops() {
        // The receiver is expected to hand the work to AlarmService rather than post the reminder
        // itself.
        new Receiver().onReceive(app, new Intent());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), started.getComponent().getClassName());

        // startCommand(0, 1) passes no flags and a start id of 1.
        ServiceController<AlarmService> service = Robolectric.buildService(AlarmService.class, started).create().startCommand(0, 1);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Within that one command the service is expected to go foreground, stop itself, and leave
        // exactly one posted notification.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification reminder = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.txt_reminder), reminder.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the reminder opens the game: the saved intent of the pending intent names
        // AppActivity.
        assertEquals(AppActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
