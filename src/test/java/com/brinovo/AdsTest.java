/*
 * Robolectric tests of the ad rules, run through a list tab, a bare AdsManagerActivity subclass
 * and the game screen. Helpers set stored state before each action: the rotation counter and the
 * last-ad time in the "adsManager" preferences, the launch count or the video countdown. shows()
 * turns the static shown counts of the three interstitial classes into a string of network
 * letters. Each assertion depends on the state that the lines before it left behind.
 */
package com.brinovo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appbrain.InterstitialBuilder;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import app.adapter.PuzzleGridAdapter;
import app.helper.AppPrefs;
import app.model.Puzzle;
import app.storage.PuzzleIndex;

/** Job 15: which network shows an interstitial, the three-minute rule, the skip countdown and the rewarded video. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        // Runs the main looper's pending tasks, so the ad loads, dialogs and activity starts
        // posted by the code under test have happened before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last, or null. */
    static Intent started() {
        idle();
        // getNextStartedActivity hands each intent out once, so a second call that returns null
        // proves only one screen was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps a grid item; returns the text of the dialog it opened (ShadowDialog's latest), or null. */
    static String tap(GridView grid, int position) {
        // Clearing first keeps a dialog from an earlier tap from being read as this tap's dialog.
        ShadowDialog.reset();
        // Children exist only for visible items, so the child index is the position minus the
        // first visible position.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.textWrn)).getText().toString();
    }

    /** A grid tab as the list starts it: n config lines naming a shipped puzzle, the first done completed. */
    static <T extends Activity> T tabWith(Class<T> type, String key, String id, int n, int done) {
        new PuzzleIndex(app(), "config.txt", true);
        String[] lines = new String[n];
        for (int i = 0; i < n; i++) {
            // Lines read id*level*title*status: with done 1, i 0 ends in "*Schema 0*2", and every
            // later line ends in "*0".
            lines[i] = id + "*50*Schema " + i + (i < done ? "*2" : "*0");
        }
        T activity = Robolectric.buildActivity(type, new Intent(app(), type).putExtra(key, lines)).setup().get();
        idle();
        return activity;
    }

    static void assertOpens(Intent intent, String id) {
        assertNotNull(intent);
        assertEquals("com.brinovo.MainActivity", intent.getComponent().getClassName());
        assertEquals(id, ((Puzzle) intent.getSerializableExtra("codewordObj")).getId());
    }

    static boolean bannerLoaded(View adView) throws Exception { // the stand-in keeps the request it was given
        java.lang.reflect.Field request = adView.getClass().getDeclaredField("lastRequest");
        request.setAccessible(true);
        return request.get(adView) != null;
    }

    /** A screen with the app's ads, as every list and game screen has them. */
    public static class Screen extends AdsManagerActivity {
    }

    static Screen screen() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        idle(); // the ads load on the main looper
        return screen;
    }

    static SharedPreferences ads() {
        return app().getSharedPreferences("adsManager", 0);
    }

    /** Stores the rotation counter and an ad time long past. */
    static void counter(long value) {
        // adsTime 0 puts the last ad far in the past, so the three-minute rule does not block the
        // next call.
        ads().edit().putLong("adsCounter", value).putLong("adsTime", 0).commit();
    }

    /** The networks that showed while the action ran: A AdMob, B AppBrain, M AppLovin MAX, once per show. */
    static String shows(Runnable action) {
        int admob = InterstitialAd.shown, appBrain = InterstitialBuilder.shown, max = MaxInterstitialAd.shown;
        action.run();
        idle();
        // Letters are grouped by network, A then B then M, not in the order the ads showed.
        return "A".repeat(InterstitialAd.shown - admob) + "B".repeat(InterstitialBuilder.shown - appBrain)
                + "M".repeat(MaxInterstitialAd.shown - max);
    }

    /** The last ad was shown that many milliseconds ago. */
    static void lastAd(long ago) {
        ads().edit().putLong("adsTime", System.currentTimeMillis() - ago).commit();
    }

    static void launches(int n) {
        // Removing the stored count restarts it, and each AppPrefs built afterwards counts one
        // launch; the later ten-launch check relies on this.
        app().getSharedPreferences("int_pref", 0).edit().remove("launch_count_t").commit();
        for (int i = 0; i < n; i++) {
            new AppPrefs(app());
        }
    }

    @Test
    public void rewardedVideoFromALockedPuzzleUnlocksItAndSkipsTheNextTwoAds() {
        launches(1);
        // Thirty lines, none completed; tapping position 19 offers the video.
        Tab2Activity tab = tabWith(Tab2Activity.class, "list13", "data_input/13x13/p13_01.txt", 30, 0);
        GridView grid = tab.findViewById(R.id.gridViewPuzzles);
        assertEquals(tab.getString(R.string.watch_video), tap(grid, 19));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonOKWrn).performClick();
        idle();
        assertEquals(tab.getString(R.string.video_finisched), ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppPrefs.getVideoWatched(tab));
        assertNull(AdsManagerActivity.rewardedAd); // dismissed, so it is not shown again
        assertEquals(2, AppPrefs.getVideoCountdown(tab));
        assertEquals(3, PuzzleGridAdapter.getBonusTime(tab));
        assertTrue(System.currentTimeMillis() - ads().getLong("adsTime", 0) < 180000);

        // counter(0) also clears adsTime, so the fresh time set by the video cannot be what keeps
        // the next ads away.
        counter(0); // an ad is due: only the countdown holds the next two back
        assertEquals("", shows(() -> assertNull(tap(grid, 19))));
        assertOpens(started(), "data_input/13x13/p13_01.txt");
        assertEquals("", shows(() -> assertNull(tap(grid, 20))));
        assertEquals(0, AppPrefs.getVideoCountdown(tab));
        // After two games opened without an ad, the countdown is used up and the third game shows
        // AdMob.
        assertEquals("A", shows(() -> assertNull(tap(grid, 21))));
        // the video unlocks three positions, the pro-version limit stays in force past them
        assertEquals(tab.getString(R.string.solo_pro_txt), tap(grid, 22));
        // the video just watched also spares the exit ad once
        counter(0);
        assertEquals("", shows(tab::onBackPressed));
        assertFalse(AppPrefs.isVideoWatchedFlag(tab));
    }

    /** The networks of ten calls, the counter stored before each so that it is 0..9 when the call picks. */
    static String rotation(boolean steps, Runnable action) {
        StringBuilder networks = new StringBuilder();
        for (int k = 0; k < 10; k++) {
            // With steps, the stored value is one behind and the call advances it: k 0 stores 9,
            // and k 3 stores 2. Without steps, the call must leave k unchanged, as the next
            // assertion checks.
            counter(steps ? (k + 9) % 10 : k);
            networks.append(k > 0 ? "," : "").append(shows(action));
            assertEquals(k, ads().getLong("adsCounter", -1));
        }
        return networks.toString();
    }

    @Test
    public void startActivityWithAdRotatesTheNetworksAndKeepsThreeMinutesBetweenAds() {
        Screen screen = screen();
        Intent game = new Intent(screen, MainActivity.class);
        Runnable start = () -> {
            screen.startActivityWithAd(game);
            // The game screen opens exactly once, whether or not an ad shows.
            assertSame(game, started());
            assertNull(started());
        };
        launches(1);
        // before the ad SDKs have called back, the screen opens once
        Screen early = Robolectric.buildActivity(Screen.class).create().get();
        counter(4);
        early.startActivityWithAd(game);
        assertSame(game, started());
        assertNull(started());
        // Letter k is the pick at counter k: B at 0, 4, 6 and 8, A at 1 to 3 and at 7, M at 5, and
        // nothing at 9.
        assertEquals("B,A,A,A,B,M,B,A,B,", rotation(true, start));
        AdsManagerActivity.interstitialAd = null; // AdMob not loaded
        // With AdMob unloaded, counters 1 to 3 fall back to AppBrain, while counter 7 shows
        // nothing.
        assertEquals("B,B,B,B,B,M,B,,B,", rotation(true, start));

        // within three minutes of the last ad the screen opens without one and the counter stays
        screen(); // AdMob loaded again
        counter(0);
        assertEquals("A", shows(start));
        assertEquals("", shows(start));
        // 179000 ms is just inside the 180000 ms gap, and 181000 ms is just past it.
        lastAd(179000);
        assertEquals("", shows(start));
        lastAd(181000);
        assertEquals("A", shows(start));
        // Only the two ads that showed advanced the counter, from 0 to 2; the blocked starts left
        // it alone.
        assertEquals(2, ads().getLong("adsCounter", -1));

        // after the first launch the parity of the games played since the launch picks the
        // network, the counter stays; each game screen opened counts one
        launches(2);
        AppPrefs.setPlayedSinceOpened(screen, 0);
        // A real puzzle lets MainActivity be built, and its onCreate adds one to the games played.
        Intent puzzle = new Intent(screen, MainActivity.class).putExtra("codewordObj",
                new app.storage.PuzzleLoader(screen).load("data_input/6x6/p6_01.txt"));
        // Played counts 0, 1 and 2 give B, A and B: an even count picks AppBrain, an odd one
        // AdMob.
        for (String network : new String[]{"B", "A", "B"}) {
            counter(4);
            assertEquals(network, shows(() -> {
                screen.startActivityWithAd(puzzle);
                Robolectric.buildActivity(MainActivity.class, started()).setup();
            }));
            assertEquals(4, ads().getLong("adsCounter", -1));
        }
        AdsManagerActivity.interstitialAd = null;
        // An odd count would pick AdMob, but with it unloaded AppBrain shows instead.
        AppPrefs.setPlayedSinceOpened(screen, 1);
        counter(4);
        assertEquals("B", shows(start));
        launches(11); // MAX only after more than ten launches
        counter(4);
        assertEquals("M", shows(start));
    }

    @Test
    public void maybeShowAdExitAdAndInterstitialPickTheirNetworks() {
        Screen screen = screen();
        counter(9);
        assertEquals("A", shows(() -> screen.maybeShowAd(false)));
        // three minutes: only the home screen may show one sooner
        lastAd(179000);
        assertEquals("", shows(() -> screen.maybeShowAd(false)));
        assertTrue(shows(() -> screen.maybeShowAd(true)).startsWith("A"));
        // a rewarded video's countdown skips two ads, its flag one more
        counter(8);
        AppPrefs.setVideoCountdown(screen, 2);
        AppPrefs.setVideoWatchedFlag(screen, true);
        for (int i = 0; i < 3; i++) {
            assertEquals("", shows(() -> screen.maybeShowAd(false)));
        }
        assertEquals(0, AppPrefs.getVideoCountdown(screen));
        // The three skipped calls moved the counter by one, from 8 to 9.
        assertEquals(9, ads().getLong("adsCounter", -1));
        lastAd(181000);
        assertEquals("A", shows(() -> screen.maybeShowAd(false)));

        // the exit ad follows the stored counter as it is, and the screen goes back
        assertEquals("A,B,A,B,M,B,B,B,B,B", rotation(false, screen::onBackPressed));
        assertTrue(screen.isFinishing());
        lastAd(179000);
        assertEquals("", shows(screen::onBackPressed));

        // showInterstitial shows AdMob when it is loaded and AppBrain when it is not.
        assertEquals("A", shows(() -> AdsManagerActivity.showInterstitial(screen)));
        AdsManagerActivity.interstitialAd = null;
        assertEquals("B", shows(() -> AdsManagerActivity.showInterstitial(screen)));
        // counter 1, 3 and 7 pick index 2 or 1: AppBrain; the others index 0: MAX; one ad each
        assertEquals("M,B,M,B,M,M,M,B,M,M", rotation(true, () -> screen.maybeShowAd(false)));
    }
}
