/*
 * Keeps one GoogleApiClient for an activity. setup creates it and passes itself twice, so it
 * receives onConnected and onConnectionFailed. onStart and beginUserInitiatedSignIn connect the
 * client, and onStop disconnects it. A failure is turned into a resolution only when the user
 * asked to sign in; that activity's result returns through onActivityResult to reconnect. Every
 * outcome ends in notifyListener, which clears the user-initiated flag and reports success or
 * failure. setup must run before onStart or any sign-in, since connect calls the client without a
 * null check.
 */
package com.hn.google.gameutils;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.hn.framework.Log;

import c.c.b.d.c.b_2;

/**
 * Signs in to Play Games: builds the API client, connects it on a user-initiated sign-in and on
 * onStart, disconnects it on onStop, and tells the listener how the sign-in ended.
 */
public class GameHelper implements GoogleApiClient.b_2, GoogleApiClient.c_2 {
    private static final String TAG = "GameHelper";

    // request code for the sign-in resolution
    static final int RC_RESOLVE = 9001;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    private Activity mActivity;
    /**
     * Only logged in setup; nothing here uses it to choose which APIs to connect.
     */
    private final int mRequestedClients;
    private GoogleApiClient mGoogleApiClient = null;
    private GameHelperListener mListener = null;
    private boolean mDebugLog = false;
    /**
     * Set by beginUserInitiatedSignIn and cleared by the next notifyListener; it decides whether a
     * failure may launch a resolution.
     */
    private boolean mUserInitiatedSignIn = false;

    public GameHelper(Activity activity, int clientsToUse) {
        mActivity = activity;
        mRequestedClients = clientsToUse;
    }

    public void enableDebugLog(boolean enabled) {
        mDebugLog = enabled;
    }

    private void debugLog(String message) {
        if (mDebugLog) {
            Log.d(TAG, message);
        }
    }

    public GoogleApiClient getApiClient() {
        return mGoogleApiClient;
    }

    public void setup(GameHelperListener listener) {
        mListener = listener;
        debugLog("setup: clients " + mRequestedClients);
        mGoogleApiClient = new GoogleApiClient(mActivity, this, this);
    }

    /**
     * Replaces the stored activity so that a later resolution starts from the current one.
     */
    public void onStart(Activity activity) {
        mActivity = activity;
        debugLog("onStart: connecting");
        connect();
    }

    public void onStop() {
        debugLog("onStop: disconnecting");
        // The null check makes onStop before setup do nothing.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    public boolean isSignedIn() {
        return mGoogleApiClient != null && mGoogleApiClient.isConnected();
    }

    public boolean isConnecting() {
        return mGoogleApiClient != null && mGoogleApiClient.isConnecting();
    }

    public void beginUserInitiatedSignIn() {
        debugLog("beginUserInitiatedSignIn");
        // Already connected: success is reported at once and no new connect starts.
        if (isSignedIn()) {
            notifyListener(true);
            return;
        }
        mUserInitiatedSignIn = true;
        connect();
    }

    /**
     * Skips connecting while connected or mid-connect, so repeated onStart and sign-in calls never
     * start a second attempt.
     */
    private void connect() {
        if (!isSignedIn() && !isConnecting()) {
            mGoogleApiClient.connect();
        }
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Results with other request codes belong to other callers and are ignored.
        if (requestCode != RC_RESOLVE) {
            return;
        }
        debugLog("onActivityResult: resolution ended with " + responseCode);
        // RESULT_OK after the resolution makes the client connect again; any other code, cancel
        // included, reports failure.
        if (responseCode == Activity.RESULT_OK) {
            connect();
        } else {
            notifyListener(false);
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        debugLog("onConnected");
        notifyListener(true);
    }

    @Override
    public void onConnectionFailed(b_2 result) {
        debugLog("onConnectionFailed: " + result.b());
        // A resolution starts only for a user-asked sign-in whose result's c() is true. The early
        // return leaves the outcome to onActivityResult, and failed automatic connects from
        // onStart go straight to the listener.
        if (mUserInitiatedSignIn && result.c()) {
            try {
                result.a(mActivity, RC_RESOLVE);
                return;
            } catch (IntentSender.SendIntentException e) {
                Log.w(TAG, "resolution could not start: " + e.getMessage());
            }
        }
        // Reached when no resolution was started or it could not be started.
        notifyListener(false);
    }

    private void notifyListener(boolean success) {
        // Cleared before the callbacks run, so a listener that begins a new sign-in keeps the flag
        // it just set.
        mUserInitiatedSignIn = false;
        if (mListener == null) {
            return;
        }
        if (success) {
            mListener.onSignInSucceeded();
        } else {
            mListener.onSignInFailed();
        }
    }
}
