// Stand-in for Play Games' Player (short name e_2).
package com.google.android.gms.games;

/**
 * Holds only a display name, unlike Play Games' Player, which also carries a player id and icons.
 */
public class e_2 {
    private final String displayName;

    e_2(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
