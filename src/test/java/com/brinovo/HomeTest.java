/*
 * Starts the home screen and checks what it shows: progress from AppPrefs and the rate prefs, the
 * daily quote and joke with their reload buttons, and the biorhythm drawn from a picked birth
 * date. Its static helpers click and then idle the main looper, so posted work finishes before the
 * checks, and HomeActionsTest reuses them. A new launch is simulated by setting the screen's
 * static first-launch flag through reflection before starting, while a plain start keeps whatever
 * the flag holds.
 */
package com.brinovo;

import static com.brinovo.StartTest.idleUntil;
import static com.brinovo.StartTest.start;
import static com.brinovo.StartTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.BaseSeries;
import com.jjoe64.graphview.series.DataPoint;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.helper.AppPrefs;
import app.helper.RateDialog;
import app.storage.PuzzleIndex;

/** The home screen: record and progress, launch dialogs, daily quote and joke, biorhythm. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /** A launch is a new process, where the home screen's static once-per-process flag is true. */
    private static FirstPageActivity launch() throws Exception {
        Field first = FirstPageActivity.class.getDeclaredField("firstLaunch2");
        first.setAccessible(true);
        // The field is static, so the target object passed is null.
        first.setBoolean(null, true);
        return start();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        view.performClick();
        // Idling runs the handlers queued by the click before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirm() {
        // This clicks the positive button of the latest alert, whatever it is, so the caller must
        // have just opened the alert it means to confirm.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static long rateDialogsShown() {
        // distinct drops a dialog listed twice, and only dialogs that contain a rating bar are
        // counted.
        return ShadowDialog.getShownDialogs().stream().distinct().filter(d -> d.findViewById(R.id.ratingBar) != null).count();
    }

    @Test
    public void homeShowsProgressWelcomesFirstLaunchAndAsksRatingFromFifth() throws Exception {
        AppPrefs.setCrucipuzzleRecord(app, 120);
        AppPrefs.setCrucipuzzleCompleted(app, "9x9", 2);
        AppPrefs.setCrucipuzzleCompleted(app, "bifronte", 1);
        FirstPageActivity home = launch();
        assertEquals("Record:120", text(home, R.id.myPointsTxt));
        // 2 + 1 completions give 3 of 16, while the bar shows one more on both sides, 4 of 17.
        assertEquals("Completati:3/16", text(home, R.id.textStatus));
        ProgressBar bar = home.findViewById(R.id.progressBar3);
        assertEquals(4, bar.getProgress());
        assertEquals(17, bar.getMax());
        // On the first launch, the welcome tip is the alert and no rate dialog shows.
        assertEquals(home.getString(R.string.first_tip), alertMessage());
        assertEquals(0, rateDialogsShown());

        SharedPreferences rating = app.getSharedPreferences(app.getPackageName(), 0);
        // With four accesses stored, the next launch is the fifth.
        rating.edit().putInt("numOfAccess", 4).commit();
        home = launch(); // the fifth: the rate dialog, and no welcome after it
        assertEquals(1, rateDialogsShown());
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ratingBar));

        // shown from the 5th access on; "no thanks" stops it for good
        rating.edit().putInt("numOfAccess", 0).commit();
        // Counting from zero, the count stays at 1 for the first four accesses and becomes 2 on
        // the fifth, when a new rate dialog appears.
        for (int access = 1; access <= 5; access++) {
            new RateDialog(home, "x@y.z").recordAccess(5);
            assertEquals(access < 5 ? 1 : 2, rateDialogsShown());
        }
        // The positive button here is the "no thanks" choice; after it, a sixth access adds no
        // dialog.
        confirm();
        new RateDialog(home, "x@y.z").recordAccess(5);
        assertEquals(2, rateDialogsShown());
    }

    @Test
    public void dailyQuoteAndJokeAreKeptForTheDayAndReloadedOnDemand() throws Exception {
        FirstPageActivity home = start();
        // The quote is stored as text, "##" and author, and the joke as its text alone.
        assertEquals(text(home, R.id.aforisma) + "##" + text(home, R.id.autoreAforisma), AppPrefs.getTodayQuote(home));
        assertEquals(text(home, R.id.funnyTxt1), AppPrefs.getTodayFunnyQuote(home));

        AppPrefs.setTodayQuote(home, "Detto##Autore");
        AppPrefs.setTodayFunnyQuote(home, "Battuta");
        // With the day's values already stored, a new start shows them instead of drawing new
        // ones.
        FirstPageActivity again = start();
        assertEquals("Detto", text(again, R.id.aforisma));
        assertEquals("Autore", text(again, R.id.autoreAforisma));
        assertEquals("Battuta", text(again, R.id.funnyTxt1));

        click(again, R.id.btnReloadQuote);
        click(again, R.id.btnReloadFunny);
        // Reloads finish asynchronously, so the test waits until both texts have changed.
        idleUntil(() -> !text(again, R.id.aforisma).equals("Detto") && !text(again, R.id.funnyTxt1).equals("Battuta"));
        String quote = text(again, R.id.aforisma) + "##" + text(again, R.id.autoreAforisma);
        String joke = text(again, R.id.funnyTxt1);
        // Each drawn item is an element of its asset array, found there as a quoted string.
        assertTrue(PuzzleIndex.readAsset("quotes/quotes.json", again).contains("\"" + quote + "\""));
        assertTrue(PuzzleIndex.readAsset("quotes/funny.json", again).contains("\"" + joke + "\""));
        assertEquals(quote, AppPrefs.getTodayQuote(again));
        assertEquals(joke, AppPrefs.getTodayFunnyQuote(again));

        // the reloads draw from every entry, the last ones too
        JSONArray quotes = new JSONArray(PuzzleIndex.readAsset("quotes/quotes.json", again));
        JSONArray jokes = new JSONArray(PuzzleIndex.readAsset("quotes/funny.json", again));
        // The quote's shown text is the part before "##".
        String lastQuote = quotes.getString(quotes.length() - 1).split("##")[0];
        String lastJoke = jokes.getString(jokes.length() - 1);
        boolean quoteSeen = false, jokeSeen = false;
        // Up to 300 rounds run until both last entries have been drawn at least once. The texts
        // are emptied first, so idleUntil waits for the new draw and not the previous one.
        for (int i = 0; i < 300 && !(quoteSeen && jokeSeen); i++) {
            ((TextView) again.findViewById(R.id.aforisma)).setText("");
            ((TextView) again.findViewById(R.id.funnyTxt1)).setText("");
            click(again, R.id.btnReloadQuote);
            click(again, R.id.btnReloadFunny);
            idleUntil(() -> text(again, R.id.aforisma).length() > 0 && text(again, R.id.funnyTxt1).length() > 0);
            quoteSeen |= text(again, R.id.aforisma).equals(lastQuote);
            jokeSeen |= text(again, R.id.funnyTxt1).equals(lastJoke);
        }
        assertTrue(quoteSeen && jokeSeen);
    }

    private static String[] pickBirthDate(Activity home, Calendar date) {
        click(home, R.id.birthDataBtn);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        click(picker.getButton(DatePickerDialog.BUTTON_POSITIVE));
        // Returns the three biorhythm texts: index 0 physical, 1 emotional and 2 intellectual, as
        // the marker order below matches them.
        return new String[]{text(home, R.id.bioInfoTxt), text(home, R.id.bioInfoTxt1), text(home, R.id.bioInfoTxt2)};
    }

    @Test
    public void birthDatePickerSavesTheDateAndRedrawsTheBiorhythm() throws Exception {
        FirstPageActivity home = start();
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.DATE, -1000);
        String[] at1000 = pickBirthDate(home, birth);
        // day 1000 is day 11 of 23, 20 of 28 and 10 of 33: one day per graph point
        assertTrue(at1000[0].endsWith("=56%") && at1000[1].endsWith("=1%") && at1000[2].endsWith("=97%"));
        // The date is stored and shown in dd-MMM-yyyy form, in the default locale.
        String date = new SimpleDateFormat("dd-MMM-yyyy").format(birth.getTime());
        assertEquals(date, text(home, R.id.textBDateCurrValue));
        assertEquals(date, AppPrefs.getBirthDate(home));

        // three cycles and today's markers (emotional, physical, intellectual) at x = 1, as the texts say
        GraphView graph = home.findViewById(R.id.line_graph);
        assertEquals(4, graph.getSeries().size());
        // The fourth series holds today's markers, and getValues(1, 1) yields only the points at x
        // = 1, in emotional, physical, intellectual order.
        Iterator<DataPoint> marks = ((BaseSeries<DataPoint>) graph.getSeries().get(3)).getValues(1, 1);
        for (int text : new int[]{1, 0, 2}) {
            // A marker's y becomes its text's percentage as (y + 1) × 100 / 2, truncated by the
            // int cast; for example, y = 0.12 gives 56.
            assertTrue(at1000[text].endsWith("=" + (int) (((marks.next().getY() + 1) * 100) / 2) + "%"));
        }
        // x = 1 is labelled with today's month and day.
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date()),
                graph.getGridLabelRenderer().getLabelFormatter().formatLabel(1, true));

        // 23 days earlier: the same physical day, other emotional and intellectual days
        birth.add(Calendar.DATE, -23);
        String[] at1023 = pickBirthDate(home, birth);
        // 1023 days leaves 11 of 23 again, but 15 of 28 and 0 of 33, so only the physical text
        // repeats.
        assertEquals(at1000[0], at1023[0]);
        assertNotEquals(at1000[1], at1023[1]);
        assertNotEquals(at1000[2], at1023[2]);
    }
}
