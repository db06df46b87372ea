/*
 * Handles a tap on a notification: it reads optional customkey and openURL values from the
 * notification's additional data, logs any action button id, then brings AppActivity to the front
 * with openURL as an intent extra.
 */
package com.elsatra.game;

import android.content.Intent;

import com.hn.framework.Log;
import com.onesignal.m1;
import com.onesignal.v0;
import com.onesignal.w0;
import com.onesignal.x0;

public class MyNotificationOpenedHandler implements m1.z {
    @Override
    public void notificationOpened(w0 result) {

        v0.a_2 actionType = result.b.a;
        x0 notification = result.a.a;

        String customKey;
        // Stays null when there is no additional data or no openURL key, and that null is still
        // put into the extra.
        String openURL = null;

        if (notification.f != null) {
            customKey = notification.f.optString("customkey", null);
            openURL = notification.f.optString("openURL", null);

            if (customKey != null)
                Log.i("notificationOpened", "customkey set with value: " + customKey);

            if (openURL != null)
                Log.i("notificationOpened", "openURL to webview with URL value: " + openURL);
        }

        if (actionType == v0.a_2.ActionTaken) {
            Log.i("notificationOpened", "Button pressed with id: " + result.b.b);

            if (result.b.b.equals("id1"))
                Log.i("notificationOpened", "button id called: " + result.b.b);
            else
                Log.i("notificationOpened", "button id called: " + result.b.b);
        }
        // Bring the game activity forward, passing the URL from the notification
        Intent intent = new Intent(AppApplication.getContext(), AppActivity.class);
        // NEW_TASK is required because the start comes from the application context rather than an
        // activity; REORDER_TO_FRONT brings an existing AppActivity forward instead of stacking
        // another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("openURL", openURL);
        AppApplication.getContext().startActivity(intent);

        Log.i("notificationOpened", "completed");
    }
}
