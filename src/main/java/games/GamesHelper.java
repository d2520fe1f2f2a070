/*
 * Shows a message in an alert dialog whose single OK button just closes it.
 */
package games;

import android.app.Activity;
import android.app.AlertDialog;

public class GamesHelper {
    public static void showAlert(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).create().show();
    }
}
