// Stand-in for the game's C++ side: the shadows below receive the Java side's native calls; each
// call is printed and recorded here.
package gamestandin;

import java.util.ArrayList;
import java.util.List;

public class Game {
    public static final List<String> told = new ArrayList<>();

    static void tell(String call) {
        System.out.println("[game] " + call);
        told.add(call);
    }
}
