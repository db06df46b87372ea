// Stand-in for the game's C++ side: receives AppActivity's native callbacks.
package gamestandin;

import com.elsatra.game.AppActivity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric runs each of these static methods in place of AppActivity's own, so a call only
 * prints and records its name and arguments in Game.told, with booleans as true or false.
 */
@Implements(AppActivity.class)
public class ShadowAppActivity extends ShadowActivity {
    @Implementation
    protected static void onVideoContinueLoaded(boolean result) {
        Game.tell("onVideoContinueLoaded(" + result + ")");
    }

    @Implementation
    protected static void onVideoContinueResult(boolean result) {
        Game.tell("onVideoContinueResult(" + result + ")");
    }

    @Implementation
    protected static void onVideoRewardLoaded(boolean result) {
        Game.tell("onVideoRewardLoaded(" + result + ")");
    }

    @Implementation
    protected static void onVideoRewardResult(boolean result) {
        Game.tell("onVideoRewardResult(" + result + ")");
    }

    @Implementation
    protected static void onInterstitialLoaded(boolean result) {
        Game.tell("onInterstitialLoaded(" + result + ")");
    }

    @Implementation
    protected static void onFirebaseFetchCompletedResult() {
        Game.tell("onFirebaseFetchCompletedResult()");
    }

    @Implementation
    protected static void onPhonePermissionsResult(boolean result) {
        Game.tell("onPhonePermissionsResult(" + result + ")");
    }

    @Implementation
    protected static void onPermissionsResult(boolean result) {
        Game.tell("onPermissionsResult(" + result + ")");
    }

    @Implementation
    protected static void onDeepLink(String str) {
        Game.tell("onDeepLink(" + str + ")");
    }
}
