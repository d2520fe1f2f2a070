/*
 * A deprecated interface for snapshot operations against a GoogleApiClient. It covers building an
 * intent for picking a snapshot, loading snapshots asynchronously as a PendingResult, and setting
 * played time for an account. Results of the load arrive through the nested result type.
 */
package app.snapshots;

import android.content.Intent;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

@Deprecated
public interface SnapshotsClient {
    @RecentlyNonNull
    Intent getSelectSnapshotIntent(@RecentlyNonNull com.google.android.gms.common.api.GoogleApiClient apiClient,
                                   @RecentlyNonNull String title);

    @RecentlyNonNull
    PendingResult<LoadSnapshotsResult> loadSnapshots(@RecentlyNonNull com.google.android.gms.common.api.GoogleApiClient apiClient,
                                           @RecentlyNonNull String accountName, int sortOrder, int cacheTimeMinutes);

    void setPlayedTime(@RecentlyNonNull com.google.android.gms.common.api.GoogleApiClient apiClient,
                       @RecentlyNonNull String accountName, long cacheTimeMinutes);

    /**
     * Result type carried by the PendingResult that loadSnapshots returns.
     */
    @Deprecated
    interface LoadSnapshotsResult extends Result {
        /**
         * Returns a single Snapshot rather than a buffer of them.
         */
        @RecentlyNonNull
        Snapshot getSnapshots();
    }
}
