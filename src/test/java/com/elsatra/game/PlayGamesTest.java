/*
 * Checks the Play Games sign-in flow and the calls that depend on it, driving GameSupporter's
 * static methods against the activity, controller and idle() that AppTestBase provides. Each case
 * reads its results in up to three places: Game.told, where the game-side callbacks are recorded
 * as text; the next activity started for a result, through Robolectric's shadow; and the fields on
 * com.google.android.gms.games.b_2. signIn() is the shared precondition. It puts a com.google
 * account on the shadow AccountManager, starts sign-in, then runs the main looper so the posted
 * answers arrive. Without that account, or before that call, the tests expect sign-in to fail and
 * service calls to leave no trace.
 */
package com.elsatra.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.google.android.gms.games.b_2;

import gamestandin.Game;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class PlayGamesTest extends AppTestBase {
    private void signIn() {
        // The name of this account is expected back later as both the reported username and the
        // display name.
        shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
        GameSupporter.startGPGS();
        // The sign-in answer is delivered through the main looper, so nothing reaches Game.told
        // until the looper runs here.
        idle();
    }

    private void assertStarted(String action, int requestCode) {
        // Each call takes the oldest pending start and removes it, so consecutive calls check the
        // starts in the order they were made.
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        assertEquals(requestCode, started.requestCode);
    }

    @Test
    public void signInAsTheDeviceAccount() {
        signIn();
        // The list holds only this one call, so the game was told exactly once about the sign-in.
        assertEquals("[onSignInGGPlayResult(true, player@example.com)]", Game.told.toString());
        assertTrue(GameSupporter.isSignIn());
        assertEquals("player@example.com", GameSupporter.getPlayerDisplayName());
    }

    @Test
    public void aSignInWhosePlayerLookupComesBackEmptyIsStillTold() {
        // This bypasses startGPGS and calls the handler on the instance with no account present.
        // The callback is still expected, with nothing after the comma.
        GameSupporter._instance.onSignInSucceeded();
        assertEquals("[onSignInGGPlayResult(true, )]", Game.told.toString());
    }

    @Test
    public void signInFailsWithoutAnAccount() {
        GameSupporter.startGPGS();
        idle();
        assertEquals("[onSignInGGPlayResult(false, )]", Game.told.toString());
        assertFalse(GameSupporter.isSignIn());
    }

    @Test
    public void boardsAndAchievementsShowWhenSignedInElseSignIn() {
        GameSupporter.showLeaderBoard();
        idle();
        // While not signed in, no board screen starts. A sign-in attempt runs instead, and it
        // fails for lack of an account.
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("[onSignInGGPlayResult(false, )]", Game.told.toString());

        signIn();
        GameSupporter.showLeaderBoard();
        assertStarted("com.google.android.gms.games.VIEW_LEADERBOARDS", 100);
        GameSupporter.showLeaderBoardById("board1");
        assertStarted("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES", 100);
        GameSupporter.showAchievement();
        assertStarted("com.google.android.gms.games.VIEW_ACHIEVEMENTS", 101);
    }

    @Test
    public void scoresAndAchievementsReachTheServiceOnlyWhenSignedIn() {
        GameSupporter.submitLeaderBoard("scores", 50);
        GameSupporter.unLockAchievement("first");
        assertFalse(b_2.i.best.containsKey("scores"));
        assertFalse(b_2.h.unlocked.contains("first"));

        signIn();
        GameSupporter.submitLeaderBoard("scores", 70);
        GameSupporter.submitLeaderBoard("scores", 60);
        GameSupporter.unLockAchievement("first");
        // Submitting 70 and then 60 is expected to leave 70, so best holds the higher score, not
        // the latest one.
        assertEquals(70L, (long) b_2.i.best.get("scores"));
        assertTrue(b_2.h.unlocked.contains("first"));
    }

    @Test
    public void afterLoginTheActivityLifecycleReconnects() {
        signIn();
        // Pausing and stopping the activity is expected to drop the connection. Starting it again
        // is expected to reconnect once the looper runs.
        controller.pause().stop();
        assertFalse(GameSupporter.isSignIn());
        controller.start();
        idle();
        assertTrue(GameSupporter.isSignIn());

        Game.told.clear();
        // The activity is stopped again before the result arrives, so the reconnection after
        // RESULT_OK has to come from the result itself and not from onStart.
        controller.stop();
        // A cancelled result is expected to report failure to the game at once, before any looper
        // run.
        activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        assertEquals("[onSignInGGPlayResult(false, )]", Game.told.toString());
        activity.onActivityResult(9001, Activity.RESULT_OK, null);
        idle();
        assertTrue(GameSupporter.isSignIn());
    }
}
