// Stand-in for OneSignal's OSNotificationAction (short name v0).
package com.onesignal;

public class v0 {
    public a_2 a;
    /** The pressed button's id. */
    public String b;

    public v0(a_2 type, String actionId) {
        a = type;
        b = actionId;
    }

    /** ActionType. */
    public enum a_2 {
        Opened, ActionTaken
    }
}
