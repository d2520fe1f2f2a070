package app.snapshots;

/**
 * A saved game as the snapshot buffer hands it out.
 */
public interface Snapshot {
}
