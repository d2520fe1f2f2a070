// Stand-in for the Play Games leaderboards API: the scores are kept in memory.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Map;

public final class Leaderboards {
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

    public Leaderboards() {
    }

    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        Intent intent = new Intent(ACTION_SHOW_LEADERBOARD);
        intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
        return intent;
    }

    /**
     * Loads the local player's score. Without a connection the status is SIGN_IN_REQUIRED and
     * there is no score.
     */
    public synchronized PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(
            GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection) {
        if (!client.isConnected()) {
            return new PendingResult<>(new LoadPlayerScoreResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED), null));
        }
        // Span and collection are ignored here, so every time span and collection share one best
        // score, while the real API keeps them apart.
        Long best = bestScores.get(leaderboardId);
        LeaderboardScore score = best == null ? null : new LeaderboardScore(best);
        return new PendingResult<>(new LoadPlayerScoreResult(new Status(CommonStatusCodes.SUCCESS), score));
    }

    /**
     * Submits a score. The leaderboard keeps the best one. Ignored without a connection.
     */
    public synchronized void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        if (!client.isConnected()) {
            return;
        }
        Long best = bestScores.get(leaderboardId);
        // A higher score always wins in this stub, though real leaderboards can be set so that a
        // lower score is better.
        if (best == null || score > best) {
            bestScores.put(leaderboardId, score);
        }
    }

    /**
     * The result of loading the player's score on one leaderboard.
     */
    public static final class LoadPlayerScoreResult implements Result {
        private final Status status;
        private final LeaderboardScore score;

        public LoadPlayerScoreResult(Status status, LeaderboardScore score) {
            this.status = status;
            this.score = score;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        /**
         * The player's score, or null when none was submitted.
         */
        public LeaderboardScore getScore() {
            return score;
        }
    }
}
