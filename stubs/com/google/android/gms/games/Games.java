// Stand-in for the Play Games API: one local player and leaderboards kept in memory.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

import f4.c_2;
import t4.e_2;

public final class Games {
    public static final Leaderboards g = new Leaderboards();
    public static final Players h = new Players();

    private Games() {
    }

    public static final class Leaderboards {
        /**
         * Action of the intent that shows a leaderboard.
         */
        public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
        /**
         * Extra of that intent holding the leaderboard id.
         */
        public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

        /**
         * Best submitted score per leaderboard id.
         */
        private final Map<String, Long> bestScores = new HashMap<>();

        private Leaderboards() {
        }

        /**
         * The intent that shows the leaderboard.
         */
        public Intent c(GoogleApiClient client, String leaderboardId) {
            Intent intent = new Intent(ACTION_SHOW_LEADERBOARD);
            intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
            return intent;
        }

        /**
         * Loads the local player's score. Without a connection the status is SIGN_IN_REQUIRED and
         * there is no score.
         */
        public synchronized c_2<w4.e_2.a_2> a(GoogleApiClient client, String leaderboardId,
                                              int maxResults, int collection) {
            if (!client.n()) {
                return new c_2<>(new w4.e_2.a_2(new Status(CommonStatusCodes.SIGN_IN_REQUIRED), null));
            }
            Long best = bestScores.get(leaderboardId);
            w4.e_2.b_2 score = best == null ? null : new w4.e_2.b_2(best);
            return new c_2<>(new w4.e_2.a_2(new Status(CommonStatusCodes.SUCCESS), score));
        }

        /**
         * Submits a score. The leaderboard keeps the best one. Ignored without a connection.
         */
        public synchronized void b(GoogleApiClient client, String leaderboardId, long score) {
            if (!client.n()) {
                return;
            }
            Long best = bestScores.get(leaderboardId);
            if (best == null || score > best) {
                bestScores.put(leaderboardId, score);
            }
        }
    }

    public static final class Players {
        private final e_2 localPlayer = new e_2("local_player", "Giocatore");

        private Players() {
        }

        /**
         * The signed-in player, or null without a connection.
         */
        public e_2 a(GoogleApiClient client) {
            return client.n() ? localPlayer : null;
        }
    }
}
