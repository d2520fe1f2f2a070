/*
 * Wraps one GoogleApiClient. signIn starts a connection, and the callbacks set signedIn and notify
 * the listener: onSignedIn on success, refreshProgressStatus on failure or sign-out. attach reads
 * signedIn when a new activity takes over, so a connection that failed or was suspended is not
 * retried there.
 */
package games;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Signs the player in and out of the games service and tells the listener. With auto-connect, an
 * attached activity connects again a player who is signed in and has not signed out.
 */
public class GamesManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public interface Listener {
        void onSignedIn();

        void refreshProgressStatus();
    }

    private Activity activity;
    private final GoogleApiClient client;
    private boolean autoConnect;
    private boolean signedIn;
    private Listener listener;

    public GamesManager(Activity activity, int clients) {
        this.activity = activity;
        client = new GoogleApiClient(activity, this, this);
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public GoogleApiClient getClient() {
        return client;
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void signIn() {
        client.connect();
    }

    public void signOut() {
        // The flag drops before disconnecting, so isSignedIn is false as soon as sign-out starts.
        signedIn = false;
        client.disconnect();
        if (listener != null) {
            listener.refreshProgressStatus();
        }
    }

    public void attach(Activity activity) {
        this.activity = activity;
        if (autoConnect && signedIn && !client.isConnected()) {
            client.connect();
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        signedIn = true;
        if (listener != null) {
            listener.onSignedIn();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // A suspension clears the flag without telling the listener, and attach then no longer
        // reconnects.
        signedIn = false;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        signedIn = false;
        if (listener != null) {
            listener.refreshProgressStatus();
        }
    }
}
