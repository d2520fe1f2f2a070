/*
 * Runs one crossword game. onCreate takes the puzzle from the intent, swaps in the copy saved
 * under its file name when that copy matches, and feeds the entries to a LetterGridAdapter sized
 * to the screen width. A tap selects a cell's row or column and lists that line's hints; a key
 * press writes into the adapter, steps along the selected line and checks for a solved grid. The
 * menu checks, clears or reveals entries, or opens the full clue list. onPause copies the
 * adapter's entries back into the puzzle and saves it, and current, column and solved carry the
 * selection and the one-time scoring between these handlers.
 */
package com.brinovo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import app.adapter.DefinitionListAdapter;
import app.adapter.HintListAdapter;
import app.adapter.LetterGridAdapter;
import app.helper.AppPrefs;
import app.model.Clue;
import app.model.Puzzle;
import app.storage.PuzzleIndex;

/**
 * The game screen: the puzzle of extra "codewordObj" in a grid, the definitions of the selected
 * row or column, and the whole puzzle's definitions. Progress is saved under the puzzle's name
 * when the screen is left; a solved puzzle gets status "2" and its points (ten per definition)
 * go to the record.
 */
public class MainActivity extends AdsManagerActivity {

    private Puzzle puzzle;
    private LetterGridAdapter adapter;
    private GridView grid;
    private int size;
    /**
     * While this is -1, key presses get the default handling and the reveal item does nothing.
     */
    private int current = -1;
    private boolean column;
    /**
     * Set for puzzles under a /special/ path, where every cell takes an entry, including '0' for a
     * black cell.
     */
    private boolean special;
    /**
     * Set after points are given, or when the stored status is already "2", so checkSolved scores
     * the puzzle at most once.
     */
    private boolean solved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        puzzle = (Puzzle) getIntent().getSerializableExtra("codewordObj");
        setTitle(puzzle.getTitle());
        size = puzzle.getSize();
        special = puzzle.getId().contains("/special/");
        // A copy saved when the screen was last left carries the player's entries.
        PuzzleIndex index = new PuzzleIndex(this, "config.txt", false);
        Puzzle saved = index.loadPuzzle(puzzle.getName());
        // Saves are keyed by file name alone, so a puzzle from another folder with the same name
        // could come back; matches rejects that copy, and also rejects null when nothing was
        // saved.
        if (puzzle.matches(saved)) {
            puzzle = saved;
        }
        // A puzzle solved before adds no points again.
        solved = "2".equals(index.getEntryValue(puzzle.getId()));
        AppPrefs.setPlayedSinceOpened(this, AppPrefs.getPlayedSinceOpened(this) + 1);
        adapter = new LetterGridAdapter(this, puzzle);
        // The adapter starts from the puzzle's entries, which are the saved ones when the saved
        // copy was taken above.
        adapter.loadAnswers(puzzle.getAnswers());
        ScreenMetrics.getDiagonalInches(this);
        // Each cell gets an equal share of the screen width minus a pixel: a 1080-pixel width and
        // a 9x9 grid give (1078 / 9) - 1 = 118.
        adapter.cellSize = (ScreenMetrics.screenWidth - 2) / size - 1;
        grid = (GridView) findViewById(R.id.letterGrid);
        grid.setNumColumns(size);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A second tap on the current cell switches between its row and its column.
                select(position, position == current && !column);
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(grid, 0);
            }
        });

        ArrayList<String> definitions = new ArrayList<>();
        // The main list is built without keys, so the words stay hidden; the clue-list menu item
        // is the one that shows them.
        addClues(definitions, null, R.string.across, puzzle.acrossClues);
        addClues(definitions, null, R.string.down, puzzle.downClues);
        ((ListView) findViewById(R.id.definitionList)).setAdapter(
                new DefinitionListAdapter(this, R.layout.simple_row, definitions, false));
    }

    /**
     * Clue numbers are string keys; parsing them as integers puts "10" after "9" rather than after
     * "1".
     */
    private static Collection<Clue> sorted(Map<String, Clue> clues) {
        TreeMap<Integer, Clue> sorted = new TreeMap<>();
        for (Map.Entry<String, Clue> entry : clues.entrySet()) {
            sorted.put(Integer.parseInt(entry.getKey()), entry.getValue());
        }
        return sorted.values();
    }

    /**
     * Selects the row (or the column) of a cell, marks the cell as current and lists the
     * definitions of that line.
     */
    private void select(int position, boolean selectColumn) {
        // Both lines of the old cell are cleared, so switching from row to column leaves no old
        // highlight behind.
        if (current >= 0) {
            adapter.setRowSelected(current, position, false);
            adapter.setColumnSelected(current, position, false);
        }
        current = position;
        column = selectColumn;
        if (column) {
            adapter.setColumnSelected(position, position, true);
        } else {
            adapter.setRowSelected(position, position, true);
        }
        // State 2 marks the current cell; onKeyDown sets state 1 on a cell that the selection
        // leaves.
        adapter.setState(position, 2);
        // Index 1 is read for a column and index 0 for a row.
        Clue clue = adapter.getClues(position, size)[column ? 1 : 0];
        ArrayList<String> hints = new ArrayList<>();
        // One definition may hold several hints separated by '#', and blank pieces are dropped:
        // "12. a##b" lists "12. a" and "b".
        for (String text : clue.text.split("#")) {
            if (text.trim().length() > 0) {
                hints.add(text.trim());
            }
        }
        ((ListView) findViewById(R.id.hintList)).setAdapter(new HintListAdapter(this, R.layout.simple_row, hints, false));
    }

    /**
     * A black cell that the grid shows takes no letter.
     */
    private boolean editable(int position) {
        // In special puzzles black cells are hidden, so every cell is editable and the player
        // marks a black cell by typing '0'.
        return special || !puzzle.getSolutions()[position].equals("0");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (current < 0) {
            return super.onKeyDown(keyCode, event);
        }
        // Delete clears the current cell and keeps the selection where it is.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (editable(current)) {
                adapter.setAnswer("", current);
                adapter.setState(current, 2);
            }
            return true;
        }
        // Entries are stored in lowercase; checkSolved compares them ignoring case.
        char c = Character.toLowerCase((char) event.getUnicodeChar());
        // Only a to z and '0' become entries; any other key, for example the digit 5, gets the
        // default handling.
        if ((c < 'a' || c > 'z') && c != '0') {
            return super.onKeyDown(keyCode, event);
        }
        // A key on a cell that takes no letter is still consumed but changes nothing.
        if (editable(current)) {
            adapter.setAnswer(String.valueOf(c), current);
            // The selection moves on to the next cell of the line that takes a letter.
            int step = column ? size : 1;
            int next = current + step;
            // In a row, the search stops when next wraps to column 0 of the following row; in a
            // column, it stops past the last row. Example: size 9, row selected, current 7 and
            // cell 8 black: next goes 8, then 9, and 9 % 9 == 0 ends the search, so the selection
            // stays on 7.
            while (next < size * size && (column || next % size != 0) && !editable(next)) {
                next += step;
            }
            // The old cell drops to state 1 and the selection moves only when such a cell was
            // found.
            if (next < size * size && (column || next % size != 0)) {
                adapter.setState(current, 1);
                current = next;
            }
            adapter.setState(current, 2);
            checkSolved();
        }
        return true;
    }

    private void checkSolved() {
        if (solved) {
            return;
        }
        // Every cell must match, black cells included: "0" must equal "0", which in a special
        // puzzle means the player typed '0' there.
        for (int i = 0; i < size * size; i++) {
            if (!adapter.answers[i].equalsIgnoreCase(puzzle.getSolutions()[i])) {
                return;
            }
        }
        solved = true;
        // The status is written only when the puzzle becomes solved on this screen, because solved
        // blocks a second write and a second scoring.
        new PuzzleIndex(this, "config.txt", true).updateStatus(puzzle.getId(), "2");
        // Example: 24 across and down definitions add 240 points to the stored record.
        int points = puzzle.getDefinitionsCount() * 10;
        AppPrefs.setCrucipuzzleRecord(this, AppPrefs.getCrucipuzzleRecord(this) + points);
        Utils.createWarningDialog(this, getString(R.string.solved_msg, points), R.drawable.ic_action_done).show();
        maybeShowAd(false);
    }

    /**
     * A header and the definitions by number; with keys, each text shows its word and keys lines
     * up with the texts.
     */
    private void addClues(ArrayList<String> texts, ArrayList<String> keys, int header, Map<String, Clue> clues) {
        texts.add(getString(header));
        if (keys != null) {
            // The header gets an empty key, so keys[i] stays the word of texts[i].
            keys.add("");
        }
        for (Clue clue : sorted(clues)) {
            texts.add(keys == null ? clue.text : clue.text + " (" + clue.key + ")");
            if (keys != null) {
                keys.add(clue.key);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_game, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.check) {
            Toast.makeText(this, getString(R.string.errors_found, adapter.countErrors()), Toast.LENGTH_LONG).show();
            adapter.loadAnswersMarked(adapter.answers, false);
        } else if (id == R.id.clear_errors) {
            adapter.clearWrongAnswers();
            adapter.loadAnswers(adapter.answers);
        } else if (id == R.id.reveal && current >= 0) {
            if (column) {
                // A column reveal passes the column index as start and the whole grid as end: size
                // 9 and current 23 give start 5 and end 81.
                adapter.revealColumn(current % size, size * size, true);
            } else {
                // A row reveal runs from the row's first cell up to the next row's first cell:
                // size 9 and current 23 give 18 to 27.
                adapter.revealRange(current - current % size, current - current % size + size, true);
            }
            // A reveal can complete the grid, so scoring is checked here just as after a key
            // press.
            checkSolved();
        } else if (id == R.id.clue_list) {
            ArrayList<String> texts = new ArrayList<>();
            ArrayList<String> keys = new ArrayList<>();
            // Texts shown with their words go to ClueView, together with a keys array of the same
            // length.
            addClues(texts, keys, R.string.across, puzzle.acrossClues);
            addClues(texts, keys, R.string.down, puzzle.downClues);
            Intent intent = new Intent(this, ClueView.class);
            intent.putExtra("clueLists", texts.toArray(new String[0]));
            intent.putExtra("clueSol", keys.toArray(new String[0]));
            intent.putExtra("extraHelpOn", Boolean.TRUE);
            startActivity(intent);
        } else if (id == R.id.instructions) {
            Utils.createInstructionDialog(this, getString(R.string.instructions_text), R.drawable.ic_dialog_info).show();
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Every handled item redraws the grid; an unhandled item returns above without redrawing.
        adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public void onPause() {
        // The adapter's entries go into the puzzle's own answers array, which the next onCreate
        // reads back through loadPuzzle and matches.
        System.arraycopy(adapter.answers, 0, puzzle.getAnswers(), 0, puzzle.getAnswers().length);
        new PuzzleIndex(this, "config.txt", false).saveObject(puzzle.getName(), puzzle);
        super.onPause();
    }
}
