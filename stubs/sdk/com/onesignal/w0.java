// Stand-in for OneSignal's OSNotificationOpenResult (short name w0).
package com.onesignal;

public class w0 {
    public u0 a;
    public v0 b;

    public w0(u0 notification, v0 action) {
        a = notification;
        b = action;
    }
}
