package app.snapshots;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.data.DataHolder;
import g4.a_2;

public class SnapshotBuffer extends a_2<Snapshot> {

    public SnapshotBuffer(@RecentlyNonNull DataHolder dataHolder) {
        super(dataHolder);
        new BundleWrapper(dataHolder.I1());
    }

    @Override
    @RecentlyNonNull
    public Snapshot get(int position) {
        // Each call builds a new SnapshotRef over the same data at that position.
        return new SnapshotRef(m, position);
    }
}
