// Stand-in for OneSignal's OSNotification (short name u0).
package com.onesignal;

/**
 * Holds only the payload, unlike OneSignal's OSNotification, which also tells whether the app was
 * in focus.
 */
public class u0 {
    public x0 a;

    public u0(x0 payload) {
        a = payload;
    }
}
