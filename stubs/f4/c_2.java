// Stand-in for the Play services pending result: the result is already there.
package f4;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

public class c_2<R extends Result> {
    private final R result;

    public c_2(R result) {
        this.result = result;
    }

    /**
     * Hands the result to the callback at once.
     */
    public void g(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
