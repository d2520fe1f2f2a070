// Stand-in for the Play Games players API: one local player.
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Players {
    /**
     * A fixed player, where the real API returns the account that signed in.
     */
    private final Player localPlayer = new Player("local_player", "Giocatore");

    Players() {
    }

    /**
     * The signed-in player, or null without a connection.
     */
    public Player getCurrentPlayer(GoogleApiClient client) {
        return client.isConnected() ? localPlayer : null;
    }
}
