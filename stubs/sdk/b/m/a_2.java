// Stand-in for androidx MultiDex (short name b.m.a_2): the API levels Robolectric runs load every
// dex natively, so install has nothing to do.
package b.m;

import android.content.Context;

public class a_2 {
    public static void c(Context context) {
    }
}
