/*
 * Carries one word's definition and the cells it spans. Being Serializable lets it travel inside a
 * Puzzle, which MainActivity receives as an intent extra.
 */
package app.model;

import java.io.Serializable;

/**
 * One definition of a puzzle: text is "12. definition", key the word it defines. start is its
 * first cell, end the cell after its last one (a row's end, or a column's last cell plus one),
 * size its length, index its row and column its column.
 */
public class Clue implements Serializable {
    public String text;
    public String key;
    public int start;
    public int end;
    public int size;
    public int index;
    public int column;
}
