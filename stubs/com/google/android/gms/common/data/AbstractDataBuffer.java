// Stand-in for the Play services abstract data buffer.
package com.google.android.gms.common.data;

/**
 * Unlike the real buffer, this stub has no getCount, release or iteration.
 */
public abstract class AbstractDataBuffer<T> {
    protected final DataHolder mDataHolder;

    protected AbstractDataBuffer(DataHolder dataHolder) {
        mDataHolder = dataHolder;
    }

    public abstract T get(int position);
}
