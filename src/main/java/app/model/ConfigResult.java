/*
 * Collects config lines in one Vector per category, kept in the order they were added. Each getter
 * copies its category into a new array on every call, so changing a returned array leaves the
 * vector untouched.
 */
package app.model;

import java.util.Vector;

/**
 * The config lines of each category, as PuzzleIndex.loadCategories sorts them.
 */
public class ConfigResult {
    public final Vector<String> puzzles6x6 = new Vector<String>();
    public final Vector<String> puzzles9x9 = new Vector<String>();
    public final Vector<String> puzzles11x11 = new Vector<String>();
    public final Vector<String> puzzles13x13 = new Vector<String>();
    public final Vector<String> puzzles15x15 = new Vector<String>();
    public final Vector<String> puzzlesExtra = new Vector<String>();
    public final Vector<String> puzzlesSpecial = new Vector<String>();
    public final Vector<String> puzzlesBifronte = new Vector<String>();

    public String[] get6x6() {
        return puzzles6x6.toArray(new String[0]);
    }

    public String[] get9x9() {
        return puzzles9x9.toArray(new String[0]);
    }

    public String[] get11x11() {
        return puzzles11x11.toArray(new String[0]);
    }

    public String[] get13x13() {
        return puzzles13x13.toArray(new String[0]);
    }

    public String[] get15x15() {
        return puzzles15x15.toArray(new String[0]);
    }

    public String[] getSpecial() {
        return puzzlesSpecial.toArray(new String[0]);
    }

    public String[] getBifronte() {
        return puzzlesBifronte.toArray(new String[0]);
    }
}
