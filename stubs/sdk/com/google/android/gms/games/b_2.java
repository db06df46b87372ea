// Stand-in for Play Games' Games (short name b_2); the games service is not served here.
// Leaderboards keep the best submitted score of each board, achievements the unlocked ids; the UI
// calls return Intents whose action names what they show.
package com.google.android.gms.games;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class b_2 {
    public static final Achievements h = new Achievements();
    public static final Leaderboards i = new Leaderboards();
    public static final Players j = new Players();

    public static View popupsView;

    /** Sets the view that sign-in and achievement popups are shown over. */
    public static void a(GoogleApiClient client, View view) {
        popupsView = view;
    }

    public static class Achievements {
        public final Set<String> unlocked = new HashSet<>();

        public Intent a(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }

        public void a(GoogleApiClient client, String id) {
            unlocked.add(id);
        }
    }

    public static class Leaderboards {
        public final Map<String, Long> best = new HashMap<>();

        public Intent a(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        }

        public Intent a(GoogleApiClient client, String id) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                    .putExtra("leaderboardId", id);
        }

        public void a(GoogleApiClient client, String id, long score) {
            // Always keeps the larger score, whereas a Play Games leaderboard can be set so that
            // lower scores rank better.
            best.merge(id, score, Math::max);
        }
    }

    public static class Players {
        /** The signed-in player, or null. */
        public e_2 a(GoogleApiClient client) {
            return client.isConnected() ? new e_2(client.getAccount().name) : null;
        }
    }
}
