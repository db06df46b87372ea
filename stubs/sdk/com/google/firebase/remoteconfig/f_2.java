// Stand-in for Firebase's FirebaseRemoteConfig (short name f_2). The config server is not served
// here: its values are read from remote_config.properties in the app's files folder, which a run or
// a test supplies; a missing file is a failed fetch.
package com.google.firebase.remoteconfig;

import android.os.SystemClock;

import c.c.b.d.j.i;

import com.google.firebase.c_2;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

public class f_2 {
    public static final String FILE = "remote_config.properties";

    private static f_2 instance;

    private k settings = new k.b_2().a();
    private Properties fetched;
    private long lastFetch;
    private Properties active = new Properties();

    public static f_2 e() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    public void a(k configSettings) {
        settings = configSettings;
    }

    /** Fetches (at most once in the minimum fetch interval) and activates the values. */
    public i<Boolean> c() {
        long now = SystemClock.elapsedRealtime();
        if (fetched == null || now - lastFetch >= settings.minimumFetchIntervalInSeconds * 1000) {
            Properties values = new Properties();
            // Reads the file on the calling thread before returning, whereas Firebase fetches
            // asynchronously and completes its Task later.
            try (Reader in = new FileReader(new File(c_2.context.getFilesDir(), FILE))) {
                values.load(in);
            } catch (IOException e) {
                return new i<>(false, false);
            }
            fetched = values;
            lastFetch = now;
        }
        boolean changed = !fetched.equals(active);
        active = fetched;
        return new i<>(true, changed);
    }

    private String value(String key) {
        return active.getProperty(key);
    }

    /**
     * Only "true", in any letter case, gives true, whereas Firebase also reads 1, t, yes, y and on
     * as true.
     */
    public boolean a(String key) {
        return Boolean.parseBoolean(value(key));
    }

    public double b(String key) {
        try {
            return Double.parseDouble(value(key));
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    public long c(String key) {
        try {
            return Long.parseLong(value(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String d(String key) {
        return active.getProperty(key, "");
    }
}
