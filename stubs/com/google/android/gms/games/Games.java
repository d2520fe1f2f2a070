// Stand-in for the Play Games API: one local player and leaderboards kept in memory.
package com.google.android.gms.games;

import com.google.android.gms.games.leaderboard.Leaderboards;

public final class Games {
    public static final Leaderboards Leaderboards = new Leaderboards();
    public static final Players Players = new Players();

    private Games() {
    }
}
