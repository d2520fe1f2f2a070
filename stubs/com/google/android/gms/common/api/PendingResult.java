// Stand-in for the Play services pending result: the result is already there.
package com.google.android.gms.common.api;

public class PendingResult<R extends Result> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    /**
     * Hands the result to the callback at once.
     */
    public void setResultCallback(ResultCallback<? super R> callback) {
        // The real PendingResult delivers its result later, on the main thread.
        callback.onResult(result);
    }
}
