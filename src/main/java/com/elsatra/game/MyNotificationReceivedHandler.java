/*
 * Logs each incoming notification and copies its fields, including the additional JSON data, into
 * local variables.
 */
package com.elsatra.game;

import com.hn.framework.Log;
import com.onesignal.m1;
import com.onesignal.u0;
import com.onesignal.x0;

import org.json.JSONObject;

public class MyNotificationReceivedHandler implements m1.a0 {
    @Override
    public void notificationReceived(u0 notification) {
        Log.i("notificationReceived", "OneSignalNotificationReceivedHandler, notificationReceived");

        x0 data = notification.a;
        String notificationId = data.a;
        String heading = data.d;
        String content = data.e;
        String small_icon = data.g;
        String large_icon = data.h;
        String big_picture = data.i;
        String sound = data.j;
        String configsoundfile = data.l;
        String accentColor = data.m;
        int ledColor = data.n;
        String group = data.o;
        String send_time = data.p;
        String ad_id = data.r;
        String template_name = data.t;
        JSONObject additionalData = data.f;

        // Notifications may carry no additional data, so the lookup is guarded against null.
        if (additionalData != null) {
            additionalData.optString("customkey", null);
        }
    }
}
