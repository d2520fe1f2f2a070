/*
 * Robolectric tests that walk from the splash and home screens into the Play, Mini and Special
 * list screens and check their grids, bookmarks, filter, scrolling and locked positions. Each test
 * reaches its list through fromHome, so the splash has already written config.txt; later checks
 * read that file through PuzzleIndex.readConfig to see a status change from 0 to 1 once a puzzle
 * is opened. The small helpers turn a row view into comparable values: titles and count text as
 * strings, images as the drawable resource ids they were made from. assertLocks ties the title
 * suffixes to what a tap gives back and to whether a puzzle activity starts.
 */
package com.brinovo;

import static com.brinovo.AdsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;

import app.helper.*;
import app.storage.PuzzleIndex;

/** Jobs 5-8: the Play, Mini and Special lists, their grids, filter, scrolling, bookmarks and locks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabShadows.RealTabHost.class, RealTabShadows.RealTabSpec.class, RealTabShadows.RealTabActivity.class,
        RealTabShadows.RealActivityGroup.class, RealTabShadows.NoSdkSandboxActivities.class})
public class ListsTest {
    // Asset path of the first 13x13 puzzle. It is used both as the id the game is started with and
    // as the first field of its config line, whose fields are joined by '*' and end in a status.
    static final String P13 = "data_input/13x13/p13_01.txt";

    // Returns the activity of the tab just selected, as the host's LocalActivityManager reports it
    // after idle() has run.
    static Activity tab(TabActivity host, int index) {
        host.getTabHost().setCurrentTab(index);
        idle();
        return host.getLocalActivityManager().getCurrentActivity();
    }

    static GridView grid(Activity tab) {
        return tab.findViewById(R.id.gridViewPuzzles);
    }

    // Compares images by the resource id their drawable was created from, read through
    // Robolectric's shadow, so a row can be matched against R.drawable ids.
    static int image(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // Asks the adapter for a new row view instead of reading a child of the grid, so positions far
    // outside the visible rows (300 in the 9x9 list) can still be checked.
    static String title(GridView grid, int position) {
        return text(grid.getAdapter().getView(position, null, grid), R.id.puzzle_title);
    }

    // The counts argument is the CluesNo text with its labels collapsed: "Definizioni: 15\nCaselle
    // Nere:85" compares as "15/85". The three images are the level, the play status and the grid
    // size.
    static void assertRow(View row, String title, String counts, int level, int status, int gridImage) {
        assertEquals(title, text(row, R.id.puzzle_title));
        assertEquals(counts, text(row, R.id.CluesNo).replace("Definizioni: ", "").replace("\nCaselle Nere:", "/"));
        assertEquals(level, image(row, R.id.puzzle_type_image));
        assertEquals(status, image(row, R.id.puzzle_status_image));
        assertEquals(gridImage, image(row, R.id.imageView2));
    }

    /** From locked on the video is offered, past last the pro version, as the titles say; the one before opens. */
    static void assertLocks(GridView grid, int locked, int last, String id) {
        // locked - 1 is the last position that opens, so its title has no parenthesised suffix.
        assertFalse(title(grid, locked - 1).endsWith(")"));
        assertTrue(title(grid, locked).endsWith(" (video)"));
        assertTrue(title(grid, last + 1).endsWith(" (solo PRO)"));
        // For a locked position, tap gives back the text shown instead of a game. The first and
        // the last video positions are both tried.
        assertEquals(app().getString(R.string.watch_video), tap(grid, locked));
        assertEquals(app().getString(R.string.watch_video), tap(grid, last));
        assertEquals(app().getString(R.string.solo_pro_txt), tap(grid, last + 1));
        // No activity has started after the three locked taps, so the intent checked after the
        // free tap below can only come from that tap.
        assertNull(started());
        assertNull(tap(grid, locked - 1));
        assertOpens(started(), id);
    }

    /** Splash to home, whose banners are loaded, then the intent a home button starts. */
    static Intent fromHome(int button) throws Exception {
        FirstPageActivity home = StartTest.start();
        // All three home banners must be loaded before the button is pressed.
        for (int id : new int[]{R.id.adView1, R.id.adView2, R.id.adView3}) {
            assertTrue(bannerLoaded(home.findViewById(id)));
        }
        home.findViewById(button).performClick();
        return started();
    }

    @Test
    @Config(qualifiers = "w720dp-h1280dp")
    public void playButtonListsTheSizesAndAGridOpensAndBookmarksAPuzzle() throws Exception {
        // The qualifiers give a screen tall enough for the 15x15 tab. The small screen further
        // down shows that tab left out.
        Intent listIntent = fromHome(R.id.playBtn);
        ListPuzzleActivity list = Robolectric.buildActivity(ListPuzzleActivity.class, listIntent).setup().get();
        assertTrue(bannerLoaded(list.findViewById(R.id.adView2)));
        assertEquals(4, list.getTabWidget().getTabCount());
        // Shipped puzzles per tab, from 9x9 at index 0 to 15x15 at index 3. With the 3 mini and
        // the 2 special and 2 bifronte puzzles they make the 16 that StartTest counts.
        int[] counts = {3, 2, 2, 2};
        for (int i = 3; i >= 0; i--) {
            assertEquals("Tab" + i + "Activity", tab(list, i).getClass().getSimpleName());
            assertEquals(counts[i], grid(tab(list, i)).getCount());
        }
        Activity tab13 = tab(list, 2);
        GridView grid = grid(tab13);
        // First 13x13 row before any play: easy level, 15 and 85 in the counts, the download icon
        // as status and the 13x13 grid image.
        assertRow(grid.getChildAt(0), "Lo sport", "15/85", R.drawable.ic_easy, R.drawable.ic_action_get_app, R.drawable.grid_13);
        assertEquals(R.drawable.ic_hard, image(grid.getChildAt(1), R.id.puzzle_type_image));
        // Nothing has been opened in this size yet, so the bookmark button is hidden.
        assertEquals(View.GONE, tab13.findViewById(R.id.playBtn).getVisibility());

        // A free position gives back null from tap and starts the game on P13.
        assertNull(tap(grid, 0));
        assertOpens(started(), P13);
        // Opening marks the config line with status 1. It also stores the title as the bookmark
        // for the "13x13" size.
        assertTrue(PuzzleIndex.readConfig().contains(P13 + "*90*Lo sport*1\n"));
        assertEquals("Lo sport", AppPrefs.getPuzzleName(app(), "13x13"));

        // back from the game the list is built again: the puzzle is in play, the bookmark reopens it
        tab13 = tab(Robolectric.buildActivity(ListPuzzleActivity.class, listIntent).setup().get(), 2);
        // The rebuilt list shows the opened puzzle with the edit icon instead of the download
        // icon.
        assertEquals(R.drawable.ic_editor_mode_edit, image(grid(tab13).getChildAt(0), R.id.puzzle_status_image));
        TextView bookmark = tab13.findViewById(R.id.playBtn);
        // The Play lists label the bookmark "Riprendi:", while the Mini list uses "Continua:".
        assertEquals("Riprendi: Lo sport", bookmark.getText().toString());
        bookmark.performClick();
        assertOpens(started(), P13);

        RuntimeEnvironment.setQualifiers("w320dp-h470dp"); // no room for the 15x15 tab
        list = Robolectric.buildActivity(ListPuzzleActivity.class, listIntent).setup().get();
        assertEquals(3, list.getTabWidget().getTabCount());
    }

    @Test
    public void miniButtonListsTheSixBySixPuzzles() throws Exception {
        Intent listIntent = fromHome(R.id.miniBtn);
        ListPuzzleActivityMini list = Robolectric.buildActivity(ListPuzzleActivityMini.class, listIntent).setup().get();
        assertTrue(bannerLoaded(list.findViewById(R.id.adView2)));
        // Only one size, 6x6, so the host has a single tab.
        assertEquals(1, list.getTabWidget().getTabCount());
        assertEquals(TabMini0Activity.class, tab(list, 0).getClass());
        GridView grid = grid(tab(list, 0));
        assertEquals(3, grid.getCount());
        assertEquals(R.drawable.ic_easy, image(grid.getChildAt(0), R.id.puzzle_type_image));
        assertEquals(R.drawable.ic_medium, image(grid.getChildAt(1), R.id.puzzle_type_image));
        // Third mini row, which the test opens below.
        assertRow(grid.getChildAt(2), "La natura", "6/12", R.drawable.ic_hard, R.drawable.ic_action_get_app, R.drawable.grid_6);

        String id = "data_input/6x6/p6_03.txt";
        assertNull(tap(grid, 2));
        assertOpens(started(), id);
        // The mini config line has 5 in its second field where the 13x13 one has 90. Only the
        // final status is what opening changes, here to 1.
        assertTrue(PuzzleIndex.readConfig().contains(id + "*5*La natura*1\n"));
        TextView bookmark = tab(Robolectric.buildActivity(ListPuzzleActivityMini.class, listIntent).setup().get(), 0)
                .findViewById(R.id.playBtn);
        assertEquals("Continua: La natura", bookmark.getText().toString());
        bookmark.performClick();
        assertOpens(started(), id);
    }

    // type comes as Object because the test reads it from an Object[][] table; it must be a Class.
    // Fragments whose view is not yet created are skipped, and when no page matches, the test
    // fails with the type named.
    static View page(ActivitySenzaSchema screen, Object type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (((Class<?>) type).isInstance(fragment) && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void specialButtonListsDiagramlessAndBifronte() throws Exception {
        Intent intent = fromHome(R.id.speciali);
        // Twenty extra lines for each kind. Together with the 2 shipped puzzles of each, every
        // page holds 22 rows, which reaches past the free limits checked below.
        String more = "data_input/special/ps_01.txt*1000*Extra*0\ndata_input/bifronte/pb_01.txt*1000*Extra*0\n";
        new PuzzleIndex(app(), "config.txt", true).writeText("config.txt", more.repeat(20), true); // past the free ones
        ActivitySenzaSchema screen = Robolectric.buildActivity(ActivitySenzaSchema.class, intent).setup().get();
        idle();
        TabLayout tabs = screen.findViewById(R.id.tabs);
        // Tab 0 is the diagramless list and tab 1 the bifronte one, matching the order of the
        // pages table.
        assertEquals("Senza schema|Bifronte", tabs.getTabAt(0).getText() + "|" + tabs.getTabAt(1).getText());

        // page, first locked position, last position of the free version, first puzzle, title
        Object[][] pages = {
                {PuzzleListFragment2.class, 8, 10, "data_input/special/ps_01.txt", "Il mare"},
                {PuzzleListFragment.class, 16, 18, "data_input/bifronte/pb_01.txt", "Animali allo specchio"}};
        for (Object[] p : pages) {
            View page = page(screen, p[0]);
            assertTrue(bannerLoaded(page.findViewById(R.id.adView2)));
            GridView grid = page.findViewById(R.id.gridView9x9);
            // 22 rows per page: the 2 shipped puzzles plus the 20 added lines.
            assertEquals(22, grid.getCount());
            assertRow(grid.getChildAt(0), (String) p[4], "9/38", R.drawable.ic_super_hard, R.drawable.ic_action_get_app, R.drawable.grid_9);
            // For the diagramless page this means positions 0 to 7 open, 8 to 10 offer the video
            // and 11 onward ask for the pro version.
            assertLocks(grid, (int) p[1], (int) p[2], (String) p[3]);
            assertNull(tap(grid, 0));
            assertOpens(started(), (String) p[3]);
            // The line of the first puzzle now ends in status 1, with 1000 kept as its second
            // field.
            assertTrue(PuzzleIndex.readConfig().contains(p[3] + "*1000*" + p[4] + "*1\n"));
            // Moves the pager to the bifronte tab before the next row of the table is checked.
            screen.<ViewPager>findViewById(R.id.container).setCurrentItem(1);
            idle();
        }
        // built again, each page's bookmark reopens its puzzle
        screen = Robolectric.buildActivity(ActivitySenzaSchema.class, intent).setup().get();
        idle();
        for (Object[] p : pages) {
            TextView bookmark = page(screen, p[0]).findViewById(R.id.playBtn);
            // Only the ": title" ending is compared, so the prefix may differ between pages.
            assertTrue(bookmark.getText().toString().endsWith(": " + p[4]));
            bookmark.performClick();
            assertOpens(started(), (String) p[3]);
        }
    }

    @Test
    public void lockedPositionsFollowEachListsLimits() {
        // tab, extra, a shipped puzzle, first locked position, last position of the free version
        Object[][] lists = {
                {Tab0Activity.class, "list9", "data_input/9x9/p9_01.txt", 299, 300},
                {Tab1Activity.class, "list11", "data_input/11x11/p11_01.txt", 99, 100},
                {Tab2Activity.class, "list13", P13, 19, 20},
                {Tab3Activity.class, "list15", "data_input/15x15/p15_01.txt", 15, 16},
                {TabMini0Activity.class, "list6", "data_input/6x6/p6_01.txt", 159, 160}};
        for (Object[] l : lists) {
            int locked = (int) l[3], last = (int) l[4];
            // The tab is built with last + 5 rows and none completed, so titles past last exist.
            // For Tab2 that means 25 rows: 0 to 18 open, 19 and 20 offer the video, 21 to 24 ask
            // for pro.
            GridView grid = grid(tabWith((Class<? extends Activity>) l[0], (String) l[1], (String) l[2], last + 5, 0));
            assertLocks(grid, locked, last, (String) l[2]);
        }
        // past the free version's count of completed puzzles every position asks for the download
        GridView grid = grid(tabWith(Tab2Activity.class, "list13", P13, 25, 21));
        assertEquals(app().getString(R.string.solo_pro_txt), tap(grid, 22));
        assertNull(started());
    }

    @Test
    public void showCompletedCheckboxLeavesOutCompletedPuzzlesAndButtonsScroll() {
        // 30 rows, the first 2 completed, with the filter off at start.
        Tab2Activity tab = tabWith(Tab2Activity.class, "list13", P13, 30, 2);
        GridView grid = grid(tab);
        CheckBox checkBox = tab.findViewById(R.id.checkBox1);
        assertFalse(checkBox.isChecked());
        assertEquals(30, grid.getCount());
        assertEquals(R.drawable.ic_action_done, image(grid.getChildAt(0), R.id.puzzle_status_image));

        // Checking the box is stored in AppPrefs and leaves 28 rows, the 2 completed ones removed.
        checkBox.performClick();
        idle();
        assertTrue(AppPrefs.isCompleted(tab));
        assertEquals(28, grid.getCount());
        assertEquals("Schema 2", text(grid.getChildAt(0), R.id.puzzle_title));

        tab.findViewById(R.id.avanti).performClick();
        idle();
        // Avanti scrolls to the end: position 27 is the last of the 28 filtered rows.
        assertEquals(27, grid.getLastVisiblePosition());
        assertTrue(grid.getFirstVisiblePosition() > 0);
        tab.findViewById(R.id.indietro).performClick();
        idle();
        // Indietro scrolls back to the top.
        assertEquals(0, grid.getFirstVisiblePosition());
    }
}
