// Stand-in for the Play services abstract data buffer.
package g4;

import com.google.android.gms.common.data.DataHolder;

public abstract class a_2<T> {
    protected final DataHolder m;

    protected a_2(DataHolder dataHolder) {
        m = dataHolder;
    }

    public abstract T get(int position);
}
