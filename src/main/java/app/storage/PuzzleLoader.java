/*
 * Turns a puzzle text asset into a Puzzle. load sorts the lines into header fields, grid rows and
 * across and down texts, then builds the cell arrays, numbers the cells and makes a Clue for each
 * word. loadPuzzles runs load over every file of a folder. Any read or parse failure is caught and
 * gives null, so a broken file yields null and loadPuzzles leaves it out.
 */
package app.storage;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import app.model.Clue;
import app.model.Puzzle;

/**
 * Reads the puzzle files shipped in assets. A file holds "title=", "level=" and "size=" lines,
 * then "grid" and one line per row ('#' a black cell), then "across" and "down", each followed by
 * "number=definition" lines. Cells are numbered as in any crossword; in the special
 * (diagramless) category the player's grid starts without its black cells.
 */
public class PuzzleLoader {
    private final Context context;

    public PuzzleLoader(Context context) {
        this.context = context;
    }

    /**
     * Every puzzle of an asset folder, by file name; null when the folder can't be listed.
     */
    public Puzzle[] loadPuzzles(String assetFolder) {
        try {
            String[] files = context.getAssets().list(assetFolder);
            // Sorting by file name fixes the order, for example p9_01.txt before p9_02.txt.
            Arrays.sort(files);
            Vector<Puzzle> puzzles = new Vector<Puzzle>();
            for (String file : files) {
                Puzzle puzzle = load(assetFolder + "/" + file);
                // A file that load can't read is skipped rather than failing the whole folder.
                if (puzzle != null) {
                    puzzles.add(puzzle);
                }
            }
            return puzzles.toArray(new Puzzle[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The puzzle of an asset path, or null when it can't be read.
     */
    public Puzzle load(String id) {
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open(id), "UTF-8"));
            HashMap<String, String> header = new HashMap<String, String>();
            Vector<String> rows = new Vector<String>();
            HashMap<String, String> across = new HashMap<String, String>();
            HashMap<String, String> down = new HashMap<String, String>();
            String section = "";
            String line;
            while ((line = br.readLine()) != null) {
                line = line.trim();
                // A section word decides where the following lines go; before any section word,
                // lines with '=' are header fields.
                if (line.equals("grid") || line.equals("across") || line.equals("down")) {
                    section = line;
                } else if (section.equals("grid") && line.length() > 0) {
                    rows.add(line);
                } else if (line.contains("=")) {
                    // Key and value are split at the first '=', so a definition text may itself
                    // contain '='.
                    String key = line.substring(0, line.indexOf('=')).trim();
                    String value = line.substring(line.indexOf('=') + 1).trim();
                    (section.equals("across") ? across : section.equals("down") ? down : header).put(key, value);
                }
            }
            br.close();
            // A missing or non-numeric size throws here, and the catch turns the whole file into
            // null.
            int size = Integer.parseInt(header.get("size"));
            // In special puzzles black cells start with empty entries too, so the player does not
            // see them.
            boolean showBlack = !id.contains("/special/");
            String[] grid = new String[size * size];
            String[] solutions = new String[size * size];
            String[] answers = new String[size * size];
            for (int i = 0; i < size * size; i++) {
                // Cell i lies in row i / size and column i % size; for example, size 9 and i 23
                // give row 2, column 5. A row shorter than size throws, and the file is then
                // unreadable.
                char c = rows.get(i / size).charAt(i % size);
                solutions[i] = c == '#' ? "0" : String.valueOf(c);
                answers[i] = c == '#' && showBlack ? "0" : "";
                // grid starts empty everywhere and gets a number only where a word starts.
                grid[i] = "";
            }
            Puzzle puzzle = new Puzzle(id, header.get("title"), header.get("level"), size, grid, solutions, answers);
            int number = 0;
            for (int i = 0; i < size * size; i++) {
                int row = i / size;
                int col = i % size;
                // A cell starts an across word when it holds a letter, the cell to its left does
                // not and the cell to its right does, so a lone letter starts no word. Down words
                // are tested the same way with the cells above and below.
                boolean startsAcross = isLetter(solutions, size, row, col) && !isLetter(solutions, size, row, col - 1)
                        && isLetter(solutions, size, row, col + 1);
                boolean startsDown = isLetter(solutions, size, row, col) && !isLetter(solutions, size, row - 1, col)
                        && isLetter(solutions, size, row + 1, col);
                if (!startsAcross && !startsDown) {
                    continue;
                }
                // Numbers rise in reading order and are shared: a cell that starts both an across
                // and a down word gets one number, used as the key in both maps.
                number++;
                grid[i] = String.valueOf(number);
                if (startsAcross) {
                    int end = col;
                    while (isLetter(solutions, size, row, end)) {
                        end++;
                    }
                    // Example: size 9, row 0 with letters in columns 3 to 5 and a black cell at 6.
                    // end stops at 6, so the clue covers cells 3, 4 and 5, with end 6.
                    puzzle.acrossClues.put(grid[i], clue(number, across, solutions, i, row * size + end, 1, row, col));
                }
                if (startsDown) {
                    int end = row;
                    while (isLetter(solutions, size, end, col)) {
                        end++;
                    }
                    // For a down word, end is the last cell plus one, so stepping by size stops
                    // just past it. Example: size 9, column 2, rows 1 to 3 give start 11 and end
                    // 30, so the clue reads cells 11, 20 and 29.
                    puzzle.downClues.put(grid[i], clue(number, down, solutions, i, (end - 1) * size + col + 1, size, row, col));
                }
            }
            return puzzle;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isLetter(String[] solutions, int size, int row, int col) {
        // Cells outside the grid count as non-letters, so the grid edges act like black cells.
        return row >= 0 && col >= 0 && row < size && col < size && !solutions[row * size + col].equals("0");
    }

    private static Clue clue(int number, HashMap<String, String> texts, String[] solutions, int start, int end, int step,
                             int row, int col) {
        Clue clue = new Clue();
        // The definition is looked up by the number as a string, the same key that the file's
        // number= lines produce.
        clue.text = number + ". " + texts.get(String.valueOf(number));
        StringBuilder key = new StringBuilder();
        for (int i = start; i < end; i += step) {
            key.append(solutions[i]);
        }
        clue.key = key.toString();
        clue.start = start;
        clue.end = end;
        // Each solution is one character, so the key's length is the word's length.
        clue.size = key.length();
        clue.index = row;
        clue.column = col;
        return clue;
    }
}
