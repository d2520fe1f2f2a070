/*
 * Drives the puzzle screen under Robolectric with the tab shadows from RealTabShadows. The screen
 * is started either from the intent the mini puzzle list fires, or from an intent built around a
 * loaded Puzzle under the "codewordObj" extra. Moves go through a helper that taps a grid cell and
 * then sends a key. Results are read back from the grid adapter's answers and states arrays, from
 * the puzzle's status line in the config text, and from the record and completion counts in
 * AppPrefs. Each activity is closed through pause, stop and destroy before it is opened again, so
 * the next instance sees the saved entries and status.
 */
package com.brinovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.adapter.LetterGridBase;
import app.helper.AppPrefs;
import app.model.Puzzle;
import app.storage.PuzzleIndex;
import app.storage.PuzzleLoader;

/**
 * The game screen, opened from a puzzle list as the app opens it, and the clue list it starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabShadows.RealTabHost.class, RealTabShadows.RealTabSpec.class, RealTabShadows.RealTabActivity.class,
        RealTabShadows.RealActivityGroup.class, RealTabShadows.NoSdkSandboxActivities.class})
public class GameTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // setup() takes the activity through create, start, resume and visible, so its grid and lists
    // exist before the caller reads them.
    private static MainActivity open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static LetterGridBase grid(MainActivity game) {
        // Cell entries and states are read off the adapter behind the grid, not off the drawn
        // views.
        return (LetterGridBase) ((GridView) game.findViewById(R.id.letterGrid)).getAdapter();
    }

    private static void type(MainActivity game, int cell, char letter) {
        ((GridView) game.findViewById(R.id.letterGrid)).performItemClick(null, cell, cell);
        // Tapping the cell first selects it, so the key goes to that cell. '0' maps to KEYCODE_0
        // and a letter to its offset from KEYCODE_A: 'x' gives KEYCODE_A + 23, which is KEYCODE_X
        // because the letter codes are consecutive. Any other character gives a code that is not
        // its key.
        int code = letter == '0' ? KeyEvent.KEYCODE_0 : KeyEvent.KEYCODE_A + Character.toUpperCase(letter) - 'A';
        game.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    private String statusOf(String id) {
        for (String line : PuzzleIndex.readConfig().split("\n")) {
            // Config lines start with the puzzle id and a '*', and the status is whatever follows
            // the last '*'. The star in the prefix stops an id from matching a longer id that
            // begins with it. When no line matches, the method returns null.
            if (line.startsWith(id + "*")) {
                return line.substring(line.lastIndexOf('*') + 1);
            }
        }
        return null;
    }

    @Test
    public void aPuzzleOpenedFromItsListIsPlayedToTheEnd() {
        ActivityController<ListPuzzleActivityMini> list = Robolectric.buildActivity(ListPuzzleActivityMini.class).setup();
        // The list holds its tabs as embedded activities, so the grid of puzzles lives in the
        // current tab's activity.
        TabMini0Activity tab = (TabMini0Activity) list.get().getLocalActivityManager().getCurrentActivity();
        GridView puzzles = tab.findViewById(R.id.gridViewPuzzles);
        puzzles.performItemClick(null, 0, 0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.brinovo.MainActivity", intent.getComponent().getClassName());
        Puzzle puzzle = (Puzzle) intent.getSerializableExtra("codewordObj");
        // Opening a puzzle from the list already marks it "1" in the config, before the game
        // screen exists.
        assertEquals("1", statusOf(puzzle.getId()));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity game = controller.get();
        String[] solutions = puzzle.getSolutions();
        // last keeps the index of the final letter typed, so the same move can be replayed after
        // reopening.
        int last = 0;
        for (int i = 0; i < solutions.length; i++) {
            // Cells whose solution is "0" are black and are skipped.
            if (!solutions[i].equals("0")) {
                type(game, last = i, solutions[i].charAt(0));
            }
        }
        // The final correct letter solves the puzzle: status becomes "2" and the record becomes
        // ten points per definition.
        assertEquals("2", statusOf(puzzle.getId()));
        assertEquals(puzzle.getDefinitionsCount() * 10L, AppPrefs.getCrucipuzzleRecord(app));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.textWrn);
        assertTrue(message.getText().toString().contains("risolto"));
        // The message shows in a dialog wider than half the screen; its OK button closes it.
        ShadowLooper.idleMainLooper();
        // Idling the main looper lets the dialog's layout run, so its decor view has a width to
        // compare.
        assertTrue(dialog.getWindow().getDecorView().getWidth() > game.getWindow().getDecorView().getWidth() / 2);
        dialog.findViewById(R.id.dialogButtonOKWrn).performClick();
        assertFalse(dialog.isShowing());

        // Left and opened again, the solved puzzle pays no more points.
        controller.pause().stop().destroy();
        // Retyping the last letter in a fresh screen runs the solved check again, yet the record
        // keeps its earlier value.
        type(open(intent), last, solutions[last].charAt(0));
        assertEquals(puzzle.getDefinitionsCount() * 10L, AppPrefs.getCrucipuzzleRecord(app));

        // Back in the list (which rebuilds itself on its restart), the puzzle shows as completed
        // and counts for the home screen.
        list.pause().stop().destroy();
        list = Robolectric.buildActivity(ListPuzzleActivityMini.class).setup();
        tab = (TabMini0Activity) list.get().getLocalActivityManager().getCurrentActivity();
        puzzles = tab.findViewById(R.id.gridViewPuzzles);
        // The first item's view is taken straight from the adapter, so the status icon is checked
        // without laying out the grid.
        ImageView status = puzzles.getAdapter().getView(0, null, puzzles).findViewById(R.id.puzzle_status_image);
        assertEquals(R.drawable.ic_action_done, shadowOf(status.getDrawable()).getCreatedFromResId());
        // The first puzzle of this tab counts under "6x6".
        assertEquals(1, AppPrefs.getCrucipuzzleCompleted(app, "6x6"));
    }

    @Test
    public void checkRevealAndSavedProgress() {
        // In this 6x6 puzzle, cell i sits in row i / 6 and column i % 6.
        Puzzle puzzle = new PuzzleLoader(app).load("data_input/6x6/p6_01.txt");
        Intent intent = new Intent(app, MainActivity.class).putExtra("codewordObj", puzzle);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity game = controller.get();
        // Black cells are given and take no letter; typing moves along the row.
        type(game, 4, 'x');
        assertEquals("0", grid(game).answers[4]);
        type(game, 0, 'l');
        // There is no tap here: the key goes to cell 1, where the cursor moved after the 'l' went
        // into cell 0.
        game.onKeyDown(KeyEvent.KEYCODE_X, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X));
        assertEquals("x", grid(game).answers[1]);

        game.onOptionsItemSelected(new RoboMenuItem(R.id.check));
        // 'l' fits cell 0 and 'x' does not fit cell 1, so there is one error, and state 3 is what
        // marks that cell.
        assertEquals("Errori: 1", ShadowToast.getTextOfLatestToast());
        assertEquals(3, grid(game).states[1]);
        game.onOptionsItemSelected(new RoboMenuItem(R.id.clear_errors));
        // Clearing errors empties only the wrong cell and keeps the right one.
        assertEquals("", grid(game).answers[1]);
        assertEquals("l", grid(game).answers[0]);

        // Reveal fills the selected row, then the column after a second tap on the same cell.
        type(game, 12, 'p');
        // Cell 12 opens row 2, so the reveal fills cells 12 to 17 with the lowercased solutions.
        game.onOptionsItemSelected(new RoboMenuItem(R.id.reveal));
        for (int i = 12; i < 18; i++) {
            assertEquals(puzzle.getSolutions()[i].toLowerCase(), grid(game).answers[i]);
        }
        ((GridView) game.findViewById(R.id.letterGrid)).performItemClick(null, 5, 5);
        ((GridView) game.findViewById(R.id.letterGrid)).performItemClick(null, 5, 5);
        // The second tap on cell 5 turns the selection to its column, cells 5, 11, 17, 23, 29 and
        // 35; the checks take one cell near each end.
        game.onOptionsItemSelected(new RoboMenuItem(R.id.reveal));
        assertEquals("g", grid(game).answers[11]);
        assertEquals("o", grid(game).answers[35]);

        // Leaving saves the entries; opening the puzzle again continues from them.
        controller.pause().stop().destroy();
        MainActivity again = open(intent);
        assertEquals("l", grid(again).answers[0]);
        assertEquals("g", grid(again).answers[11]);
        // Cell 1 is still empty after reopening, so the saved entries include the cleared error.
        assertEquals("", grid(again).answers[1]);
    }

    @Test
    public void theSpecialPuzzleHidesItsBlackCellsAndTheClueListShowsTheWords() {
        Puzzle puzzle = new PuzzleLoader(app).load("data_input/special/ps_01.txt");
        MainActivity game = open(new Intent(app, MainActivity.class).putExtra("codewordObj", puzzle));
        // Unlike the 6x6 puzzle, a black cell here starts empty, and the player marks it by typing
        // '0'.
        assertEquals("", grid(game).answers[0]);
        type(game, 0, '0');
        assertEquals("0", grid(game).answers[0]);
        ListView hints = game.findViewById(R.id.hintList);
        // The hint list shows the across clue "1" with its first three characters dropped.
        assertEquals(puzzle.acrossClues.get("1").text.substring(3), hints.getAdapter().getItem(0));

        game.onOptionsItemSelected(new RoboMenuItem(R.id.clue_list));
        // The clue list item starts ClueView, which is then built from that same intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ClueView clues = Robolectric.buildActivity(ClueView.class, intent).setup().get();
        ListView list = clues.findViewById(R.id.clueListView);
        // Row 0 is the across header, and row 1 is a clue that ends with its answer in
        // parentheses.
        assertEquals("Orizzontali", list.getAdapter().getItem(0));
        assertTrue(list.getAdapter().getItem(1).toString().endsWith("(MARINAIO)"));
    }
}
