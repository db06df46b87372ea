// Stand-in for the ad service's SDK (short name h: AdView); ads are not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** A banner: a plain view that answers every load with "loaded" on the main looper. */
public class h extends View {
    private c_2 listener = new c_2() {};
    public boolean paused;
    public boolean destroyed;

    public h(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdListener(c_2 adListener) {
        listener = adListener;
    }

    /**
     * This loads without checking the size or unit ID, whereas AdView throws IllegalStateException
     * if either is unset.
     */
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.v());
    }

    public void a() {
        destroyed = true;
        listener = new c_2() {};
    }

    public void b() {
        paused = true;
    }

    public void c() {
        paused = false;
    }
}
