// Stand-in for the OneSignal SDK (short name m1); the push service is not served here. init gives
// the install a push user id, kept in SharedPreferences; deliver() hands a notification to the
// registered handlers as the push service would.
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class m1 {
    private static Context context;
    private static z openedHandler;
    private static a0 receivedHandler;
    private static String userId;

    public static p o(Context appContext) {
        context = appContext;
        return new p();
    }

    public static SubscriptionState y() {
        return new SubscriptionState();
    }

    /** As the push service: the notification arrives, then the user taps it. */
    public static void deliver(x0 payload, v0 action) {
        u0 notification = new u0(payload);
        if (receivedHandler != null) {
            receivedHandler.notificationReceived(notification);
        }
        if (openedHandler != null) {
            openedHandler.notificationOpened(new w0(notification, action));
        }
    }

    /** The init builder. */
    public static class p {
        private z opened;
        private a0 received;

        public p a(z handler) {
            opened = handler;
            return this;
        }

        public p a(a0 handler) {
            received = handler;
            return this;
        }

        public void a() {
            openedHandler = opened;
            receivedHandler = received;
            SharedPreferences prefs = context.getSharedPreferences("onesignal", Context.MODE_PRIVATE);
            userId = prefs.getString("userId", null);
            if (userId == null) {
                // Made locally and at once, whereas OneSignal gets the id from its server after
                // registering, so there it can still be null just after init.
                userId = UUID.randomUUID().toString();
                prefs.edit().putString("userId", userId).apply();
            }
        }
    }

    public static class SubscriptionState {
        public SubscriptionStatus a() {
            return new SubscriptionStatus();
        }
    }

    public static class SubscriptionStatus {
        /** The push user id, null before init. */
        public String b() {
            return userId;
        }
    }

    /** NotificationOpenedHandler. */
    public interface z {
        void notificationOpened(w0 result);
    }

    /** NotificationReceivedHandler. */
    public interface a0 {
        void notificationReceived(u0 notification);
    }
}
