// Stand-in for the Play services API client: sign-in always succeeds at once for the one local player.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/**
 * Connecting never fails here, so the failure listener is never called.
 */
public class GoogleApiClient {
    private final ConnectionCallbacks callbacks;
    private boolean connected;

    public GoogleApiClient(Context context, ConnectionCallbacks callbacks,
                           OnConnectionFailedListener failedListener) {
        this.callbacks = callbacks;
    }

    /**
     * Marks the client connected and calls onConnected(null). Does nothing when already connected.
     */
    public void connect() {
        if (connected) {
            return;
        }
        // onConnected runs inside connect() in this stub, while the real client connects
        // asynchronously and calls back later.
        connected = true;
        if (callbacks != null) {
            callbacks.onConnected(null);
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
