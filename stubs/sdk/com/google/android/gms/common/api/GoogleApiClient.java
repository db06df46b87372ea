// Stand-in for Play services' GoogleApiClient; the sign-in service is not served here. It connects
// as the device's Google account (AccountManager, type com.google), on the main looper; with no such
// account the connection fails with SIGN_IN_REQUIRED and no resolution.
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GoogleApiClient {
    private final Context context;
    private final b_2 callbacks;
    private final c_2 failedListener;
    private boolean connecting;
    private Account account;

    /**
     * Public constructor, unlike Play services, where GoogleApiClient is abstract and is made with
     * GoogleApiClient.Builder.
     */
    public GoogleApiClient(Context context, b_2 callbacks, c_2 failedListener) {
        this.context = context;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    public void connect() {
        connecting = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            connecting = false;
            Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
            if (accounts.length > 0) {
                account = accounts[0];
                callbacks.onConnected(null);
            } else {
                failedListener.onConnectionFailed(new c.c.b.d.c.b_2(4, null));
            }
        });
    }

    public void disconnect() {
        connecting = false;
        account = null;
    }

    public boolean isConnected() {
        return account != null;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /** The signed-in account, or null. */
    public Account getAccount() {
        return account;
    }

    /** ConnectionCallbacks. */
    public interface b_2 {
        void onConnected(Bundle connectionHint);
    }

    /** OnConnectionFailedListener. */
    public interface c_2 {
        void onConnectionFailed(c.c.b.d.c.b_2 result);
    }
}
