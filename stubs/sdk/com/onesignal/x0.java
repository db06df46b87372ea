// Stand-in for OneSignal's OSNotificationPayload (short name x0).
package com.onesignal;

import org.json.JSONObject;

/**
 * Lacks the launch URL and action buttons that OneSignal's payload also carries.
 */
public class x0 {
    public String a; // notification id
    public String d; // title
    public String e; // body
    public JSONObject f; // additional data
    public String g; // small icon
    public String h; // large icon
    public String i; // big picture
    public String j; // sound
    public String l; // sound file
    public String m; // accent colour
    public int n; // LED colour
    public String o; // group key
    public String p; // sent time
    public String r; // ad id
    public String t; // template name
}
