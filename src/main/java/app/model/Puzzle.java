/*
 * Holds one crossword's cell arrays and its across and down clue maps; the loader fills the maps
 * after construction. The arrays are stored as given, not copied, so writing into getAnswers
 * changes the puzzle itself, and the game screen relies on this before saving. matches compares
 * everything except the entries, and toString rebuilds the id*level*title line.
 */
package app.model;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A crossword. id is its asset path (data_input/9x9/p9_01.txt), name the file name. Per cell:
 * grid holds the clue number that starts there (the key of acrossClues and downClues) or "",
 * solutions the right letter or "0" for a black cell, answers the player's entry ("0" for a
 * black cell that is shown).
 */
public class Puzzle implements Serializable {
    private final String id;
    private final String name;
    private final String title;
    private final String level;
    private final int size;
    private final String[] grid;
    private final String[] solutions;
    private final String[] answers;
    public final HashMap<String, Clue> acrossClues = new HashMap<String, Clue>();
    public final HashMap<String, Clue> downClues = new HashMap<String, Clue>();

    public Puzzle(String id, String title, String level, int size, String[] grid, String[] solutions, String[] answers) {
        this.id = id;
        // name is the part after the last '/': "data_input/9x9/p9_01.txt" gives "p9_01.txt", and
        // an id without '/' stays whole because lastIndexOf returns -1.
        this.name = id.substring(id.lastIndexOf('/') + 1);
        this.title = title;
        this.level = level;
        this.size = size;
        this.grid = grid;
        this.solutions = solutions;
        this.answers = answers;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return size;
    }

    public String[] getGrid() {
        return grid;
    }

    public String[] getSolutions() {
        return solutions;
    }

    public String[] getAnswers() {
        return answers;
    }

    public int getDefinitionsCount() {
        // Each word counts once, so a cell that starts both an across and a down word adds two.
        return acrossClues.size() + downClues.size();
    }

    public int getBlackCellsCount() {
        int count = 0;
        // Counts from the solutions, so the black cells that a special puzzle hides from the
        // player are counted too.
        for (String s : solutions) {
            if (s.equals("0")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Same puzzle, whatever the player has entered.
     */
    public boolean matches(Puzzle other) {
        return other != null && id.equals(other.id) && size == other.size
                && Arrays.equals(grid, other.grid) && Arrays.equals(solutions, other.solutions);
    }

    /**
     * The config line without its status: id*level*title.
     */
    @Override
    public String toString() {
        return id + "*" + level + "*" + title;
    }
}
