/*
 * A data buffer over a Play services DataHolder that exposes each row as a Snapshot. Every get
 * call creates a new SnapshotRef bound to the holder and the row index.
 */
package app.snapshots;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.data.AbstractDataBuffer;

public class SnapshotBuffer extends AbstractDataBuffer<Snapshot> {

    public SnapshotBuffer(@RecentlyNonNull DataHolder dataHolder) {
        super(dataHolder);
        new BundleWrapper(dataHolder.getMetadata());
    }

    @Override
    @RecentlyNonNull
    public Snapshot get(int position) {
        return new SnapshotRef(mDataHolder, position);
    }
}
