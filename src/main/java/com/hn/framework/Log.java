/*
 * Static wrappers over android.util.Log that forward each message at the matching level only while
 * the logged flag is set. The flag starts true and this class has no setter for it, so every call
 * reaches the system log.
 */
package com.hn.framework;

/**
 * The framework's log: hands each line on to android.util.Log while logging is on.
 */
public class Log {
    private static boolean logged = true;

    public static boolean isLogged() {
        return logged;
    }

    public static void v(String tag, String msg) {
        if (logged) android.util.Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (logged) android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (logged) android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (logged) android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (logged) android.util.Log.e(tag, msg);
    }
}
