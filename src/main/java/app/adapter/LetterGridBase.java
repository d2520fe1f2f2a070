/*
 * Declares the grid adapter that the game screen drives. Public fields hold the puzzle, the entry
 * array, a state per cell and the cell height. Abstract methods select rows and columns, set
 * entries and states, reveal lines, count or clear wrong entries, and load answers. The game
 * screen reads answers directly to check for a solved grid and to save progress, and it sets
 * cellSize itself after building the adapter.
 */
package app.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import app.model.Clue;
import app.model.Puzzle;

/**
 * The grid of one puzzle as the game screen drives it: answers are the player's entries, states
 * the display state of each cell and cellSize the height of a cell in pixels.
 */
public abstract class LetterGridBase extends BaseAdapter {
    public Context context;
    public Puzzle puzzle;
    public String[] answers;
    public int[] states;
    public int cellSize;

    public abstract int countErrors();

    public abstract int clearWrongAnswers();

    public abstract Clue[] getClues(int pos, int puzzlesize);

    public abstract String getAnswer(int position);

    public abstract Integer getCellStatus(String answer, String correct, boolean selected);

    public abstract String getClueNumber(int position);

    public abstract void resetStates();

    public abstract void setAnswers(String[] sols);

    public abstract void setRowSelected(int lastRowSelected, int currentRowSelected, boolean selected);

    public abstract void setColumnSelected(int lastColumnSelected, int currentColumnSelected, boolean selected);

    public abstract void loadAnswers(String[] sols);

    public abstract void loadAnswersMarked(String[] sols, boolean done);

    public abstract void setAnswer(String answer, int position);

    public abstract void setState(int position, int state);

    public abstract void revealRange(int start, int end, boolean selected);

    public abstract void revealColumn(int start, int end, boolean selected);
}
