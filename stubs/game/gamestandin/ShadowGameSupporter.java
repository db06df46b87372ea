// Stand-in for the game's C++ side: receives GameSupporter's native callback.
package gamestandin;

import com.elsatra.game.GameSupporter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GameSupporter.class)
public class ShadowGameSupporter {
    @Implementation
    protected static void onSignInGGPlayResult(boolean success, String gplayUsername) {
        Game.tell("onSignInGGPlayResult(" + success + ", " + gplayUsername + ")");
    }
}
