/*
 * Drives the crossword letter grid. answers holds the player's letter for each cell and states
 * holds a display code per cell, both indexed by cell position with puzzle.getSize() cells per
 * row. Loading, selection and reveal methods rewrite these two arrays, and getView turns each
 * cell's code and letter into a background and text. Comparisons against puzzle.getSolutions()
 * ignore case. State 0 is plain, 1 and 2 are selection highlights and 3 marks a wrong letter. In
 * states 0 to 3, a letter of "0" is drawn as a black cell.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinovo.R;

import java.util.Vector;

import app.model.Clue;
import app.model.Puzzle;

public class LetterGridAdapter extends LetterGridBase {

    /**
     * Allocates and fills answers before resetStates, which writes into it.
     */
    public LetterGridAdapter(Context c, Puzzle pAdapterPuzzle) {
        context = c;
        puzzle = pAdapterPuzzle;
        int len = puzzle.getAnswers().length;
        answers = new String[len];
        System.arraycopy(puzzle.getAnswers(), 0, answers, 0, len);

        resetStates();
    }

    @Override
    public int countErrors() {
        // Counts cells whose letter is neither " " nor "" and differs from the solution ignoring
        // case: "A" against "a" is no error, "B" against "a" is one.
        int error_count = 0;
        int len = answers.length;
        for (int i = 0; i < len; i++) {
            String ans = answers[i];
            if (!ans.equals(" ")) {
                if (!answers[i].equals("")) {
                    if (!answers[i].toLowerCase().equals(puzzle.getSolutions()[i].toLowerCase())) {
                        error_count = error_count + 1;
                    }
                }
            }
        }
        return error_count;
    }

    @Override
    public int clearWrongAnswers() {
        int len = answers.length;
        for (int i = 0; i < len; i++) {
            String ans = answers[i];
            if (!ans.equals(" ")) {
                if (!ans.equals("")) {
                    if (!answers[i].toLowerCase().equals(puzzle.getSolutions()[i].toLowerCase())) {
                        answers[i] = "";
                    }
                }
            }
        }
        return 0;
    }


    @Override
    public Clue[] getClues(int pos, int puzzlesize) {
        Clue[] cs = new Clue[2];
        try {
            Vector<Clue> clues = null;
            int startCell;
            int endCell;
            int cur_idx;
            // Across part: the row is pos / puzzlesize. With puzzlesize 9 and pos 17, the row is 1
            // and cells 9 to 17 are scanned, each cell's grid string being looked up in
            // acrossClues.
            int index = pos / puzzlesize;
            startCell = index * puzzlesize;
            endCell = startCell + puzzlesize;
            clues = new Vector<>();
            for (cur_idx = startCell; cur_idx < endCell; cur_idx++) {
                String clueNumber = getClueNumber(cur_idx);
                Clue cl = puzzle.acrossClues.get(clueNumber);
                if (cl != null) {
                    clues.add(cl);
                }
            }
            cs[0] = new Clue();
            cs[0].text = "";
            cs[0].key = "";
            cs[0].start = 0;
            cs[0].end = puzzlesize;
            cs[0].size = puzzlesize;
            cs[0].index = (startCell) / puzzlesize;

            if (clues.size() != 0) {
                for (Clue c : clues) {
                    try {
                        // Keeps the clue text after its first "." and joins the clues with "#", so
                        // "3. Capitale" adds " Capitale#". A text with no "." is skipped. A text
                        // whose only dot ends it has no second part, so split(...)[1] throws and
                        // just this clue is dropped.
                        String text = c.text.replace(".", "%");
                        if (text.contains("%")) {
                            cs[0].text = String.format("%s%s",cs[0].text, String.format("%s#", text.split("%")[1]));
                            cs[0].key = String.format("%s%s",cs[0].key, String.format("%s#", c.key));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // DOWN CLUES
            clues = new Vector<>();
            // Down part: the column is pos % puzzlesize and the walk steps by puzzlesize, so pos
            // 17 with size 9 visits cells 8, 17, ... 80.
            startCell = pos % puzzlesize;
            endCell = puzzlesize * puzzlesize;

            cur_idx = startCell;
            while (cur_idx < endCell) {
                String clueNumber = getClueNumber(cur_idx);
                Clue cl = puzzle.downClues.get(clueNumber);
                if (cl != null) {
                    clues.add(cl);
                }
                cur_idx = cur_idx + puzzlesize;
            }

            cs[1] = new Clue();
            cs[1].text = "";
            cs[1].key = "";
            cs[1].start = pos % puzzlesize;
            cs[1].size = puzzlesize;
            // With puzzlesize 9 this is 9 * 8 + 1 = 73, whatever the column.
            cs[1].end = cs[1].size * (puzzlesize - 1) + 1;

            cs[1].column = (pos % puzzlesize);

            if (clues.size() != 0) {
                for (Clue c : clues) {
                    // This loop has no per-clue catch, unlike the across loop. A clue whose split
                    // has no second part ends the whole method, leaving cs[1] with the text
                    // gathered so far.
                    String text = c.text.replace(".", "%");
                    if (text.contains("%")) {
                        cs[1].text = String.format("%s%s", cs[1].text, String.format("%s#", text.split("%")[1]));
                        cs[1].key = String.format("%s%s",cs[1].key, String.format("%s#", c.key));
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cs;
    }


    // Returns answer
    @Override
    public String getAnswer(int position) {
        // Out-of-range positions, or a null answers array, return "0", the same value getView
        // draws as a black cell.
        if (answers!=null)
            if (position >=0 && (position < answers.length)) {
                return answers[position];
            }
        return "0";
    }

    // Return the size of the crossword
    @Override
    public int getCount() {
        // The cell count comes from states, which resetStates, setAnswers, loadAnswers and
        // loadAnswersMarked each resize to their input's length.
        return states.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the view for the cell at the current position
     */
    @Override
    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        View gridView;
        if (convertView == null) {
            gridView = new View(context);

            LayoutInflater li = ((Activity) context).getLayoutInflater();
            View mainView = li.inflate(R.layout.casella, viewGroup, false);

            // Only newly inflated cells get their height set to cellSize; a recycled cell keeps
            // the height it had when it was inflated.
            mainView.getLayoutParams().height = cellSize;
            gridView = mainView;

        } else {
            gridView = convertView;
        }

        TextView tv = gridView.findViewById(R.id.lettera_txt);
        TextView num = gridView.findViewById(R.id.num_txt);
        num.setText("");
        String ans;

        float txt_size, num_size;

        // With cellSize 60, the number size is 20 px and the letter size 45 px, so the margin
        // below is -25 and the letter is pulled up over the number. For cellSize below 21, the
        // number size is raised to the 7 px floor.
        num_size = ((cellSize / 3));
        txt_size = (float) (cellSize * (0.75));

        if (num_size < 7) {
            num_size = 7;
        }

        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) txt_size);
        num.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) num_size);

        ViewGroup.MarginLayoutParams params;

        int margin = -(int) (txt_size - num_size);
        params = (ViewGroup.MarginLayoutParams) tv.getLayoutParams();
        params.setMargins(0, margin, 0, 0);

        ans = answers[position].toUpperCase();
        int state = states[position];

        // Black is set before the switch because only state 3 turns the text red, and a recycled
        // cell may still be red.
        tv.setTextColor(Color.BLACK);

        // Each of states 0 to 3 picks its background and swaps in a black-cell variant when the
        // letter is "0", clearing the text. Any other state only sets the letter.
        switch (state) {
            case 0:
                gridView.setBackgroundResource(R.drawable.bordergrid_1);
                if (ans.equals("0")) {
                    gridView.setBackgroundResource(R.drawable.bordergrid_black);
                    ans = "";
                }
                tv.setText(ans);
                break;
            case 1:
                gridView.setBackgroundResource(R.drawable.bordergrid_sel);
                if (ans.equals("0")) {
                    gridView.setBackgroundResource(R.drawable.black_bordergrid_sel);
                    ans = "";
                }
                tv.setText(ans);
                break;
            case 2:
                gridView.setBackgroundResource(R.drawable.bordergrid_sel1);
                if (ans.equals("0")) {
                    gridView.setBackgroundResource(R.drawable.black_bordergrid_sel1);
                    ans = "";
                }
                tv.setText(ans);
                break;

            case 3:
                tv.setTextColor(Color.RED);
                gridView.setBackgroundResource(R.drawable.bordergrid_1);
                if (ans.equals("0")) {
                    gridView.setBackgroundResource(R.drawable.black_bordergrid_wrong);
                    ans = "";
                }
                tv.setText(ans);

                break;

            default:
                tv.setText(ans);
                break;
        }

        return gridView;
    }

    @Override
    public Integer getCellStatus(String answer, String correct, boolean selected) {
        // Ignores both strings: a selected cell gets 2 and any other gets 1.
        if (selected) {
            return 2;
        }
        return 1;
    }

    @Override
    public String getClueNumber(int position) {

        if ((position < puzzle.getGrid().length) && (position >= 0)) {
            return puzzle.getGrid()[position];
        }
        return null;
    }

    @Override
    public void resetStates() {
        // Sizes states to the puzzle's answer count and blanks every letter. Every state becomes
        // 0, since correctState returns 0 for any input.
        int len = puzzle.getAnswers().length;
        states = new int[len];

        String[] tmp = puzzle.getAnswers();
        String[] grid = puzzle.getGrid();
        int i, state;

        String ans = "", sol;
        for (i = 0; i < len; i++) {
            try {
                ans = tmp[i].toLowerCase();
                sol = grid[i];
                answers[i] = "";
                state = correctState(ans, sol);
                states[i] = state;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setAnswers(String[] sols) {
        int len = sols.length;
        // states takes the length of sols. If sols is longer than answers, the extra cells throw
        // inside the loop, are logged and keep state 0.
        states = new int[len];

        int i, state;

        String ans = "", sol;
        for (i = 0; i < len; i++) {
            try {
                ans = sols[i].toLowerCase();
                sol = puzzle.getGrid()[i];
                answers[i] = ans;

                if (!ans.equals("") && !ans.equals(" ")) {
                    // Both branches give 0 because correctState ignores its arguments.
                    state = correctState(ans, sol);
                } else {
                    state = correctState("empty", sol);
                }
                states[i] = state;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void setRowSelected(int lastRowSelected, int currentRowSelected, boolean selected) {
        String sols[] = puzzle.getGrid();
        int size = puzzle.getSize();

        // Only lastRowSelected picks the row. With size 9 and 20, row 2 covers cells 18 to 26,
        // each set to 1 when selected and 0 otherwise.
        int row = lastRowSelected / size;
        int start = row * size;
        int end = start + size;
        for (int i = start; i < end; i++) {
            try {
                if (selected)
                    states[i] = 1;
                else
                    states[i] = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void setColumnSelected(int lastColumnSelected, int currentColumnSelected, boolean selected) {
        int size = puzzle.getSize();
        // Walks the column of lastColumnSelected down to the last cell; with size 9 and 20 this is
        // cells 2, 11, ... 74.
        int start = lastColumnSelected % size;
        int end = getCount() - 1;

        for (int i = start; i <= end; i += size) {
            try {
                if (selected)
                    states[i] = 1;
                else
                    states[i] = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void loadAnswers(String[] sols) {
        // Stores the lowercased letters; because correctState always gives 0, every cell is left
        // in the plain state.
        int len = sols.length;
        states = new int[len];

        int i, state;

        String ans = "", sol;
        for (i = 0; i < len; i++) {
            try {
                ans = sols[i].toLowerCase();
                sol = puzzle.getGrid()[i];
                state = correctState(ans, sol);
                states[i] = state;
                answers[i] = ans;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Both state helpers ignore their arguments; the marking code depends on 0 meaning plain and 3
     * meaning wrong in getView.
     */
    public Integer correctState(String cur_sol, String sol) {
        return 0;
    }

    public Integer wrongState(String cur_sol, String sol) {
        return 3;
    }

    @Override
    public void loadAnswersMarked(String[] sols, boolean done) {
        // Marks a cell 3 only when its letter is non-blank and differs from the lowercased
        // solution. Against solution "A", "b" gives 3, while "a", "" and " " give 0.
        int len = sols.length;
        states = new int[len];

        for (int i = 0; i < len; i++) {
            int state;
            String ans;
            String sol;
            try {
                ans = sols[i].toLowerCase();
                sol = puzzle.getGrid()[i];
                String correctAns = puzzle.getSolutions()[i].toLowerCase();

                if (!ans.equals("") && !ans.equals(" ")) {
                    if (!ans.equals(correctAns)) {
                        state = wrongState(ans, sol);
                    } else {
                        state = correctState(ans, sol);
                    }
                } else {
                    state = correctState(ans, sol);
                }
                states[i] = state;
                answers[i] = ans;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setAnswer(String answer, int position) {
        // Changes only the letter, with no state change and no notifyDataSetChanged call;
        // out-of-range positions are ignored.
        if (position >= 0) {
            try {
                if (position < answers.length) {
                    answers[position] = answer;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return;
    }

    @Override
    public void setState(int position, int state) {
        try {
            // Bounded by the solutions length, not by states; a negative position throws and is
            // logged.
            if (position < puzzle.getSolutions().length) {
                states[position] = state;
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void revealRange(int start, int end, boolean selected) {
        // Reveals cells start up to end - 1, copying each lowercased solution and setting state 1
        // or 0. A failure on a single cell is skipped without logging.
        for (int i = start; i < end; i++) {
            try {
                String sol = puzzle.getSolutions()[i].toLowerCase();
                answers[i] = sol;
                if (selected)
                    states[i] = 1;
                else
                    states[i] = 0;
            } catch (Exception e) {
            }

        }

    }

    @Override
    public void revealColumn(int start, int end, boolean selected) {
        int size = puzzle.getSize();
        System.out.println("Start:" + start + "--- End:" + end + "Size=" + size);

        // The end passed in is replaced, so the whole column from start down is revealed: size 9
        // and start 3 cover cells 3, 12, ... 75.
        end = size * size - 1;
        for (int i = start; i <= end; i += size) {
            try {
                String sol = puzzle.getSolutions()[i].toLowerCase();
                answers[i] = sol;
                if (selected)
                    states[i] = 1;
                else
                    states[i] = 0;
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        }

    }

}
