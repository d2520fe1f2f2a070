// Stand-in for the Play services data holder: keeps only its metadata bundle.
package com.google.android.gms.common.data;

import android.os.Bundle;

/**
 * Holds no rows or columns, unlike the real DataHolder.
 */
public final class DataHolder {
    private final Bundle metadata;

    public DataHolder(Bundle metadata) {
        this.metadata = metadata;
    }

    public Bundle getMetadata() {
        return metadata;
    }
}
