// Stand-in for the ad service's SDK (short name c_2: AdListener); ads are not served here.
package com.google.android.gms.ads;

/** Ad events; each one does nothing unless overridden. */
public abstract class c_2 {
    /** Failed to load, with the error code. */
    public void b(int errorCode) {
    }

    /** Closed. */
    public void m() {
    }

    /** Left the application. */
    public void q() {
    }

    /** Loaded. */
    public void v() {
    }

    /** Opened. */
    public void z() {
    }
}
