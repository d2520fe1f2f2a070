/*
 * Drives the home screen's menu items, floating buttons and sign-in button. Helpers shared from
 * HomeTest and StartTest start the screen, click and idle, confirm alerts and wait on background
 * work. Results are read from the config text, AppPrefs, started intents, toasts, dialogs and view
 * visibility. The share test binds the analytics measurement service into the app process first,
 * because share events are counted from the database that service writes.
 */
package com.brinovo;

import static com.brinovo.HomeTest.alertMessage;
import static com.brinovo.HomeTest.click;
import static com.brinovo.HomeTest.confirm;
import static com.brinovo.HomeTest.rateDialogsShown;
import static com.brinovo.StartTest.idleUntil;
import static com.brinovo.StartTest.start;
import static com.brinovo.StartTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.appinvite.AppInviteInvitation;
import com.google.android.gms.measurement.AppMeasurementService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.helper.AppPrefs;
import app.storage.PuzzleIndex;

/** The home screen's menu, buttons and sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActionsTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Consumes the next started intent, fails unless it is a view action, and returns its data URI
     * to be compared with a store link.
     */
    private static String viewLink(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /** Share events that the analytics library has stored. */
    private long sharedEvents() {
        File db = app.getDatabasePath("google_app_measurement.db");
        // The database file is absent until the library has recorded something, which counts as no
        // events.
        if (!db.exists()) {
            return 0;
        }
        try (SQLiteDatabase events = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            return DatabaseUtils.queryNumEntries(events, "raw_events", "name = ?", new String[]{"share"});
        } catch (RuntimeException e) {
            // A failing open or query, such as before the raw_events table exists, also reads as
            // zero, so idleUntil keeps polling.
            return 0;
        }
    }

    @Test
    public void menuSavesRestoresAndResetsProgress() throws Exception {
        FirstPageActivity home = start();
        ShadowActivity menu = shadowOf(home);
        menu.clickMenuItem(R.id.SALVA);
        // Without a signed-in games account, saving online only shows the sign_in_failed alert.
        assertEquals(home.getString(R.string.sign_in_failed), alertMessage());

        String config = PuzzleIndex.readConfig();
        menu.clickMenuItem(R.id.SALVA_LOCALE);
        confirm();
        // After the confirm, saving locally copies the config text into the games status pref.
        assertEquals(config, AppPrefs.getGamesStatus(home));

        // saved statuses with a 9x9 and a 6x6 puzzle solved; the home's counts are redrawn before
        // the worker ends, so config.txt and the prefs counts are what show the restore
        String saved = config.replaceFirst("(/9x9/.*)\\*0\n", "$1*2\n").replaceFirst("(/6x6/.*)\\*0\n", "$1*2\n");
        AppPrefs.setGamesStatus(home, saved);
        menu.clickMenuItem(R.id.RIPRISTINA);
        Dialog progress = ShadowDialog.getLatestDialog();
        // Restoring runs in the background behind a progress dialog, and the dialog closing marks
        // the end of the restore.
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        idleUntil(() -> !progress.isShowing());
        assertEquals(saved, PuzzleIndex.readConfig());
        assertEquals(1, AppPrefs.getCrucipuzzleCompleted(home, "9x9"));
        assertEquals(1, AppPrefs.getCrucipuzzleCompleted(home, "6x6"));

        AppPrefs.setCrucipuzzleRecord(home, 50);
        // A record and an extra count are set so the reset has values to clear.
        AppPrefs.setCrucipuzzleCompleted(home, "extra", 2);
        menu.clickMenuItem(R.id.RESET);
        confirm();
        // Reset brings back the config as first read, empties the saved status, and zeroes the
        // record and counts shown on screen.
        assertEquals(config, PuzzleIndex.readConfig());
        assertEquals("", AppPrefs.getGamesStatus(home));
        assertEquals(0, AppPrefs.getCrucipuzzleCompleted(home, "9x9"));
        assertEquals("Record:0", text(home, R.id.myPointsTxt));
        assertEquals("Completati:0/16", text(home, R.id.textStatus));
    }

    @Test
    public void homeButtonsShareMailHelpRateProAndStoreLinks() throws Exception {
        // With these packages installed, the home screen hides their two cross-promotion rows,
        // while the rows for apps that are not installed stay visible.
        for (String installed : new String[]{"com.cambiofree", "com.codewordsappenfree"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = installed;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        // The measurement service runs in the app's process: its binder is handed to the SDK.
        shadowOf((Application) app).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK);
        // The service's binder is registered for its component name, so the SDK's bindService
        // reaches this instance and its events are written to the database.
        IBinder measurement = Robolectric.buildService(AppMeasurementService.class).create().get()
                .onBind(new Intent("com.google.android.gms.measurement.START"));
        shadowOf((Application) app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AppMeasurementService.class), measurement);
        FirstPageActivity home = start();
        assertEquals(View.GONE, visibility(home, R.id.cambiLinear));
        assertEquals(View.GONE, visibility(home, R.id.codewordsLayout));
        assertEquals(View.VISIBLE, visibility(home, R.id.scrambleLayout));
        assertEquals(View.VISIBLE, visibility(home, R.id.crucinumLayout));
        ShadowActivity shadow = shadowOf(home);

        click(home, R.id.fabShare);
        ShadowActivity.IntentForResult share = shadow.getNextStartedActivityForResult();
        // Share starts a send intent for a result, with request code 0.
        assertEquals(0, share.requestCode);
        assertEquals(Intent.ACTION_SEND, share.intent.getAction());
        // Clearing the started list keeps the share intent from being read by the mail checks that
        // follow.
        shadow.clearNextStartedActivities();
        // Returning OK with invitation ids makes the home screen log a share event, and idleUntil
        // waits for the library to write it.
        shadow.receiveResult(share.intent, Activity.RESULT_OK,
                new Intent().putExtra(AppInviteInvitation.EXTRA_INVITATION_IDS, new String[]{"invito"}));
        idleUntil(() -> sharedEvents() > 0);

        click(home, R.id.fab);
        Dialog feedback = ShadowDialog.getLatestDialog();
        EditText comment = feedback.findViewById(R.id.editText);
        comment.setText("ciao");
        click(feedback.findViewById(R.id.dialogButtonOKWrn));
        // A comment this short is refused with a toast, and no mail intent is started.
        assertEquals(home.getString(R.string.valid_comment), ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivity());
        comment.setText("Bella app");
        click(feedback.findViewById(R.id.dialogButtonOKWrn));
        Intent mail = shadow.getNextStartedActivity();
        // The mail intent carries a mailto selector and ends its text with the comment, and
        // sending closes the dialog.
        assertEquals("mailto", mail.getSelector().getData().getScheme());
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().endsWith("Bella app"));
        assertFalse(feedback.isShowing());
        // with no mail app the send is refused with a toast
        shadowOf((Application) app).checkActivities(true);
        click(home, R.id.fab);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText)).setText("Bella app");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOKWrn));
        assertEquals(home.getString(R.string.no_mail_app), ShadowToast.getTextOfLatestToast());
        // Checking is turned off again, so later starts are recorded even though no activity
        // resolves them.
        shadowOf((Application) app).checkActivities(false);

        click(home, R.id.fabHowTo);
        assertEquals(HelpActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        click(home, R.id.vote);
        // The rate button shows exactly one rate dialog, counted by its rating bar.
        assertEquals(1, rateDialogsShown());
        click(home, R.id.ProBtn);
        // The pro button asks for a confirm before opening its store page.
        confirm();
        assertEquals("market://details?id=com.cruciapp", viewLink(home));
        click(home, R.id.downloadScramble);
        assertEquals("market://details?id=com.scramblemaster", viewLink(home));
        click(home, R.id.downloadCrossFig);
        assertEquals("market://details?id=com.cruciappnum", viewLink(home));
    }

    @Test
    public void signInSubmitsTheRecordShowsTheBestAndOpensTheLeaderboard() throws Exception {
        AppPrefs.setCrucipuzzleRecord(app, 4321);
        start();
        // The first start uses up the once-per-process launch flag, so this one opens as a later
        // screen.
        FirstPageActivity home = start(); // a later home screen of the same process
        ShadowActivity shadow = shadowOf(home);
        // Intents left by the starts are cleared, so the check below sees only what the
        // leaderboard button fires.
        shadow.clearNextStartedActivities();
        click(home, R.id.leaderboardBtn);
        // Without sign-in, the leaderboard button only shows an alert and starts nothing.
        assertEquals(home.getString(R.string.sign_in), alertMessage());
        assertNull(shadow.getNextStartedActivityForResult());

        // The sign-in button toggles: it is hidden once signed in and shown again after the next
        // click signs out.
        click(home, R.id.sign_in_button);
        assertEquals(View.GONE, visibility(home, R.id.sign_in_button));
        click(home, R.id.sign_in_button);
        assertEquals(View.VISIBLE, visibility(home, R.id.sign_in_button));
        // after a local reset, signing in reads the submitted record back from the leaderboard
        shadow.clickMenuItem(R.id.RESET);
        confirm();
        assertEquals("Record:0", text(home, R.id.myPointsTxt));
        // Signing in again after the reset reads back the record 4321 submitted earlier, both on
        // screen and in the prefs.
        click(home, R.id.sign_in_button);
        assertEquals(View.GONE, visibility(home, R.id.sign_in_button));
        assertEquals("Record:4321", text(home, R.id.myPointsTxt));
        assertEquals(4321, AppPrefs.getCrucipuzzleRecord(home));

        click(home, R.id.leaderboardBtn);
        ShadowActivity.IntentForResult board = shadow.getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", board.intent.getAction());
        // Masking to the low 16 bits drops the part the host adds to requests started from a
        // fragment.
        assertEquals(2, board.requestCode & 0xffff); // the fragment's own request code
        click(home, R.id.sign_in_button);
        assertEquals(View.VISIBLE, visibility(home, R.id.sign_in_button));
        // The last click signs out, and the shared static games manager reports it.
        assertFalse(FirstPageActivity.gamesManager.isSignedIn());
    }
}
