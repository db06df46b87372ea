/*
 * Bridges native game code to a GameHelper sign-in flow. init stores the activity, installs itself
 * as the static _instance and sets up the helper with itself as listener, and every static entry
 * point then works through _instance. UI work is posted to the activity's UI thread, and the
 * achievement and leaderboard screens fall back to loginGPGS when signed out and not connecting.
 * Sign-in outcomes go back to native code through onSignInGGPlayResult. init must run before the
 * static methods, since they dereference _instance; isSignIn alone catches the resulting
 * exception.
 */
package com.elsatra.game;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.b_2;
import com.google.android.gms.games.e_2;
import com.hn.framework.Log;
import com.hn.google.gameutils.GameHelper;

public class GameSupporter implements GameHelper.GameHelperListener {
    /**
     * GOOGLE GAME SERVICE BACKEND
     */
    private static String TAG = "[3LINK] " + GameSupporter.class.getSimpleName();

    public GameHelper gameHelper = null;

    /**
     * Player found after the last successful sign-in; it stays null before that or when the lookup
     * returned null, and getPlayerDisplayName then returns an empty string.
     */
    private e_2 _player = null;

    Activity mActivity;

    public static GameSupporter _instance;

    /**
     * Static and set only in onSignInSucceeded, never cleared here, so once any sign-in succeeds
     * every later onStart reconnects the helper.
     */
    private static boolean hasLoginSuccess = false;

    public static String getPlayerDisplayName() {
        if(_instance._player != null) {
            return _instance._player.getDisplayName();
        }
        return "";
    }

    public void init(Activity activity) {
        this.mActivity = activity;
        _instance = this;

        // Google Game Service Initialization
        if (gameHelper == null) {
            // client flag 1: games client
            gameHelper = new GameHelper(activity, 1);
            gameHelper.enableDebugLog(Log.isLogged());
        }

        try {
            // Exceptions are swallowed so that init always goes on to setup, even if this call
            // fails.
            b_2.a(gameHelper.getApiClient(), this.mActivity.getWindow().getDecorView().findViewById(android.R.id.content));
        } catch (Exception e) {

        }

        try {
            gameHelper.setup(this);
        } catch (Exception e) {

        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result unfiltered, including those of the screens opened below with
        // request codes 100 and 101.
        gameHelper.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onStart() {
        Log.i(TAG, "onStart");
        // Skipped until a sign-in has succeeded once, so the first sign-in only starts from
        // startGPGS or a show method.
        if(hasLoginSuccess) {
            try {
                gameHelper.onStart(mActivity);
            } catch (Exception e) {

            }
        }
    }

    public void onStop() {
        Log.i(TAG, "onStop");
        try {
            // Unlike onStart this runs unconditionally, with failures ignored.
            gameHelper.onStop();
        } catch (Exception e) {

        }
    }

    @Override
    public void onSignInFailed() {
        Log.i(TAG, "onSignInFailed");
        // Failure is reported with an empty name, the same as a success with no player.
        onSignInGGPlayResult(false, "");

    }

    @Override
    public void onSignInSucceeded() {
        Log.i(TAG, "onSignInSucceeded");
        // A null player still counts as a successful sign-in, but the native side then receives an
        // empty name.
        e_2 player = b_2.j.a(gameHelper.getApiClient());
        _player = player;
        if(player == null) {
            Log.w(TAG, "mGamesClient.getCurrentPlayer() is NULL!");
            onSignInGGPlayResult(true, "");
        }else {
            // GG Play User Name
            onSignInGGPlayResult(true, player.getDisplayName());
        }

        hasLoginSuccess = true;
    }

    // click vào icon achievemnt
    public static void showAchievement() {
        Log.i(TAG, "showAchievement");
        // Request code 101 is used for achievements and 100 for leaderboards; nothing in this
        // class reads them back.
        _instance.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While a connection is in progress the tap does nothing; otherwise a signed-out
                // user is sent into a new sign-in instead of the screen.
                if (_instance.gameHelper.isSignedIn()) {
                    _instance.mActivity.startActivityForResult(b_2.h.a(_instance.gameHelper.getApiClient()),
                            101);
                } else if (!_instance.gameHelper.isConnecting()) {
                    // beginUserInitiatedSignIn will start the sign-in flow.

                    // Log in again
                    _instance.loginGPGS();
                }
            }
        });
    }

    // click vào icon leaderboard
    public static void showLeaderBoard() {
        Log.i(TAG, "showLeaderBoard");
        _instance.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_instance.gameHelper.isSignedIn()) {
                    _instance.mActivity.startActivityForResult(b_2.i.a(
                            _instance.gameHelper.getApiClient()), 100);
                } else if (!_instance.gameHelper.isConnecting()) {
                    // beginUserInitiatedSignIn will start the sign-in flow.

                    // Log in again
                    _instance.loginGPGS();
                }
            }
        });
    }

    // click vào icon leaderboard
    public static void showLeaderBoardById(final String leaderId) {
        Log.i(TAG, "showAchievement: " + leaderId);
        _instance.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (_instance.gameHelper.isSignedIn()) {
                    // Same flow as showLeaderBoard, with leaderId passed to the call.
                    _instance.mActivity.startActivityForResult(b_2.i.a(
                            _instance.gameHelper.getApiClient(), leaderId), 100);
                } else if (!_instance.gameHelper.isConnecting()) {
                    // beginUserInitiatedSignIn will start the sign-in flow.

                    // Log in again
                    _instance.loginGPGS();
                }
            }
        });
    }

    public static void startGPGS() {
        Log.i(TAG, "startGPGS");
        _instance.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Starts sign-in whenever no connection is in progress, whether or not the user is
                // already signed in.
                if (!_instance.gameHelper.isConnecting()) {
                    _instance.loginGPGS();
                }
            }
        });
    }

    public static void submitLeaderBoard(final String leaderId, final long score) {
        Log.i(TAG, "submitLeaderBoard: " + leaderId + " Number: " + score);
        _instance.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When signed out the score is dropped, not queued, and any exception is
                    // swallowed.
                    if (_instance.gameHelper.isSignedIn()) {
                        b_2.i.a(_instance.gameHelper.getApiClient(), leaderId,
                                score);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    public static void unLockAchievement(final String achievementId) {
        Log.i(TAG, "unLockAchievement: " + achievementId);
        _instance.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // As with scores, an unlock made while signed out is lost.
                    if (_instance.gameHelper.isSignedIn()) {
                        // unLockAchievement
                        b_2.h.a(_instance.gameHelper.getApiClient(), achievementId);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    public static boolean isSignIn() {
        Log.i(TAG, "isSignIn");
        boolean flag = false;
        try {
            // Any exception, such as a null _instance before init, yields false.
            flag = _instance.gameHelper.isSignedIn();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    /**
     * Implemented in native code; called from both sign-in callbacks, with an empty name on
     * failure or when no player was found.
     */
    public static native void onSignInGGPlayResult(boolean success, String gplayUsername);

    public void loginGPGS() {
        // runOnUiThread runs at once when already on the UI thread, as when the show methods call
        // this, and posts otherwise, so it can be called from any thread.
        _instance.mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _instance.gameHelper.beginUserInitiatedSignIn();
            }
        });
    }

}
