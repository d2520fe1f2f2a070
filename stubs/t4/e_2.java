// Stand-in for the Play Games player.
package t4;

public final class e_2 {
    private final String playerId;
    private final String displayName;

    public e_2(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    /**
     * The player id.
     */
    public String J() {
        return playerId;
    }

    /**
     * The display name.
     */
    public String w1() {
        return displayName;
    }
}
