/*
 * Keeps a DataHolder and a row index together, so one saved game is named by its row.
 */
package app.snapshots;

import com.google.android.gms.common.data.DataHolder;

/**
 * The snapshot at one row of a DataHolder.
 */
public class SnapshotRef implements Snapshot {
    private final DataHolder dataHolder;
    private final int row;

    public SnapshotRef(DataHolder dataHolder, int row) {
        this.dataHolder = dataHolder;
        this.row = row;
    }
}
