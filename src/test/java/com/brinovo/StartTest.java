/*
 * Drives the app's start under Robolectric: the splash screen is run until it asks for the home
 * screen, and that intent builds FirstPageActivity. The work that fills config.txt and the home
 * texts finishes later than setup, so idleUntil keeps running the main looper and polling a
 * condition instead of reading at once. start() is shared with ListsTest as its entry point. The
 * tests check the index built from the shipped assets, dump the home texts and a picture, and
 * check which saved statuses survive when the stored version differs from the app's.
 */
package com.brinovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.model.Puzzle;
import app.storage.PuzzleIndex;
import app.storage.PuzzleLoader;

/**
 * The app's start as its host runs it: the splash screen builds config.txt from the shipped
 * puzzles and opens the home screen, whose texts are printed and drawn to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Runs the main looper until the condition holds, giving background tasks up to 10 s. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // 200 rounds with a 50 ms sleep make the 10 s limit. The looper is idled in each round so
        // callbacks posted by background work run before the condition is tested.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met in 10 s");
    }

    /** Runs the splash screen until it opens the home screen, and returns that intent. */
    static Intent splash() throws InterruptedException {
        MainSplashScreen splash = Robolectric.buildActivity(MainSplashScreen.class).setup().get();
        // A one-slot array lets the lambda keep the intent, since locals it captures must be
        // effectively final. Robolectric's getNextStartedActivity removes the intent it returns,
        // so it is kept on the first non-null answer.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Splash to home, as the app starts: returns the home screen. */
    static FirstPageActivity start() throws InterruptedException {
        FirstPageActivity home = Robolectric.buildActivity(FirstPageActivity.class, splash()).setup().get();
        // The quote and the funny text are filled after setup, so the wait lasts until both are
        // non-empty.
        idleUntil(() -> text(home, R.id.aforisma).length() > 0 && text(home, R.id.funnyTxt1).length() > 0);
        return home;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void splashBuildsTheIndexAndHomeShowsIt() throws Exception {
        FirstPageActivity home = start();
        String config = PuzzleIndex.readConfig();
        int shipped = 0;
        // Counts the shipped puzzle files of every folder the lists read.
        for (String folder : new String[]{"6x6", "9x9", "11x11", "13x13", "15x15", "special", "bifronte"}) {
            shipped += home.getAssets().list("data_input/" + folder).length;
        }
        assertEquals(16, shipped);
        // A freshly built index has one line ending "*0\n" per shipped puzzle. Splitting with
        // limit -1 keeps the trailing empty piece, so the piece count minus one is the count:
        // "a*0\nb*0\n" gives 3 pieces, so 2.
        assertEquals(shipped, config.split("\\*0\n", -1).length - 1);
        assertEquals("Completati:0/" + shipped, text(home, R.id.textStatus));
        String quotes = PuzzleIndex.readAsset("quotes/quotes.json", home);
        // The quote and its author must appear in quotes.json joined by "##".
        assertTrue(quotes.contains(text(home, R.id.aforisma) + "##" + text(home, R.id.autoreAforisma)));
        assertTrue(PuzzleIndex.readAsset("quotes/funny.json", home).contains(text(home, R.id.funnyTxt1)));

        System.out.println("Home screen:");
        for (int id : new int[]{R.id.myPointsTxt, R.id.textStatus, R.id.aforisma, R.id.autoreAforisma, R.id.funnyTxt1,
                R.id.textBDateCurrValue, R.id.bioInfoTxt, R.id.bioInfoTxt1, R.id.bioInfoTxt2}) {
            System.out.println("  " + home.getResources().getResourceEntryName(id) + ": " + text(home, id));
        }
        View decor = home.getWindow().getDecorView();
        // With GraphicsMode NATIVE the decor view is really drawn into the bitmap, so the PNG
        // shows the laid-out home screen.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        File png = new File("target/home.png");
        try (OutputStream os = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        assertNotNull(png);
        System.out.println("  picture: " + png.getAbsolutePath());
    }

    /**
     * Finds the line that starts with id + "*" and keeps what follows its last '*'; the greedy
     * ".*\\*" removes everything up to it. For example "…p9_01.txt*x*Title*1" gives "1". An id
     * with no line makes substring throw.
     */
    private static String status(String id) {
        String config = PuzzleIndex.readConfig();
        int at = config.indexOf(id + "*");
        return config.substring(at, config.indexOf('\n', at)).replaceAll(".*\\*", "");
    }

    @Test
    public void onlyAVersionChangeRescansAndItKeepsSavedStatuses() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The first run builds config.txt with every status at 0.
        splash();
        PuzzleIndex index = new PuzzleIndex(app, "config.txt", false);
        PuzzleLoader loader = new PuzzleLoader(app);
        String solved = "data_input/6x6/p6_01.txt";
        String opened = "data_input/9x9/p9_01.txt";
        String changed = "data_input/11x11/p11_01.txt";
        index.updateStatus(solved, "2");
        index.saveObject("p6_01.txt", loader.load(solved));
        index.updateStatus(opened, "1");
        index.updateStatus(changed, "1");
        Puzzle old = loader.load(changed);
        String[] grid = old.getGrid().clone();
        // The saved copy of the changed puzzle differs from its asset in the first grid cell and
        // in the third constructor argument.
        grid[0] = "99";
        index.saveObject("p11_01.txt", new Puzzle(changed, old.getTitle(), "50", old.getSize(), grid,
                old.getSolutions(), old.getAnswers()));

        // Same version, so the index is not rebuilt and the opened puzzle keeps status 1.
        splash();
        assertEquals("1", status(opened));

        String config = PuzzleIndex.readConfig();
        // An older version in the header makes the next splash rescan the assets.
        index.writeText("config.txt", config.replaceFirst("version:[^\n]*", "version:0.9.0"), false);
        splash();
        assertTrue(PuzzleIndex.readConfig().startsWith("version:" + app.getString(R.string.app_version) + "\n"));
        // After the rescan, only the solved puzzle keeps its status: its saved copy is the asset
        // as loaded. The opened one has no saved copy and the changed one a differing copy; both
        // go back to 0, and the differing copy is dropped.
        assertEquals("2", status(solved));
        assertEquals("0", status(opened));
        assertEquals("0", status(changed));
        assertEquals(null, index.loadPuzzle("p11_01.txt"));
    }
}
