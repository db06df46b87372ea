// Stand-in for the game's C++ side: receives GameChannel's native callbacks.
package gamestandin;

import com.hn.market.export.GameChannel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Each call is only printed and recorded, with both arguments, and goes no further.
 */
@Implements(GameChannel.class)
public class ShadowGameChannel {
    @Implementation
    protected static void onPayResult(int status, String productId) {
        Game.tell("onPayResult(" + status + ", " + productId + ")");
    }

    @Implementation
    protected static void onResponseChannel(String response) {
        Game.tell("onResponseChannel(" + response + ")");
    }
}
