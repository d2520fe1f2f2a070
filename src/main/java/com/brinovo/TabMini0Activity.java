/*
 * Shows the puzzles of the 6x6 category in a grid built from the name array in the "list6" intent
 * extra. A checkbox saves the show-solved choice in AppPrefs and then rebuilds the adapter, since
 * the adapter takes that flag only when it is constructed; onResume rebuilds it the same way.
 * Tapping an item either opens a locked-puzzle dialog from Utils, or loads the puzzle, writes
 * status "1" for it into the config.txt index, saves it under the 6x6 category and starts
 * MainActivity through startActivityWithAd. A play button resumes the saved puzzle when a name is
 * stored.
 */
package com.brinovo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.Toast;

import app.adapter.PuzzleGridAdapter;
import app.helper.AppPrefs;
import app.model.Puzzle;
import app.storage.PuzzleIndex;
import app.storage.PuzzleLoader;

public class TabMini0Activity extends AdsManagerActivity {
    GridView puzzleGrid;
    String[] puzzleNames;
    PuzzleGridAdapter puzzleAdapter;
    private Button nextButton;
    private Button previousButton;

    Button playButton;
    /**
     * Set to this activity in onCreate so the anonymous listeners can pass it on as a Context.
     */
    Context context = null;
    /**
     * Mirrors the show-solved preference and is passed into each adapter this class builds.
     */
    private boolean showSolved;
    CheckBox showSolvedCheckBox;

    @Override
    public void onBackPressed() {
        // Starts the exit transition and drops the adapter reference; a failure here is printed,
        // and the normal back handling below still runs.
        try {
            androidx.core.app.ActivityCompat.finishAfterTransition(this);
            puzzleAdapter=null;
            System.gc();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.puzzle_list_layout);

        showSolvedCheckBox = (CheckBox) findViewById(R.id.checkBox1);
        puzzleGrid = findViewById(R.id.gridViewPuzzles);
        // The cast expects the extra to hold a String array, and each adapter in this class is
        // built from that array.
        puzzleNames = (String[]) this.getIntent().getSerializableExtra("list6");
        // set up navigation buttons
        try {
            nextButton = (Button) findViewById(R.id.avanti);
            previousButton = (Button)findViewById(R.id.indietro);
            // If this read throws, showSolved keeps its default false and the adapter below is
            // built with that value.
            showSolved = AppPrefs.isCompleted(this.context);
            showSolvedCheckBox.setChecked(showSolved);
        } catch (Exception e) {
            e.printStackTrace();
        }
        puzzleAdapter = new PuzzleGridAdapter(this, puzzleNames, showSolved, "6x6");
        puzzleGrid.setAdapter(puzzleAdapter);
        puzzleGrid.refreshDrawableState();
        showSolvedCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is saved before the adapter is rebuilt, so onResume, which rereads
                // the preference, keeps the choice.
                showSolved = showSolvedCheckBox.isChecked();
                AppPrefs.setCompleted(context, showSolved);
                puzzleGrid.invalidate();
                puzzleAdapter = new PuzzleGridAdapter(context, puzzleNames, showSolved, "6x6");
                puzzleGrid.setAdapter(puzzleAdapter);
            }
        });
        // Name read from AppPrefs for the 6x6 category; it only labels the play button, which is
        // hidden when the name is empty.
        String cwName = AppPrefs.getPuzzleName(this.context, "6x6");
        nextButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    // Selecting position getCount, one past the last item, moves the grid to its
                    // end.
                    puzzleGrid.setSelection(puzzleAdapter.getCount());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    puzzleGrid.setSelection(0);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        playButton = (Button) findViewById(R.id.playBtn);

        if (!cwName.equals("")) {

            playButton.setVisibility(View.VISIBLE);
            playButton.setText(getString(R.string.restart) + cwName);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PuzzleLoader crosswordLoader = new PuzzleLoader(context);
                    // The puzzle to resume is loaded from the value stored under the "6x6" key,
                    // not from cwName.
                    Puzzle cw = crosswordLoader.load(AppPrefs.getStringByKey(context, "6x6"));
                    Intent myIntent = new Intent(Intent.ACTION_MAIN);
                    // MainActivity is addressed by a component name built from this package, and
                    // the puzzle travels in the "codewordObj" extra, as in the grid tap below.
                    myIntent.setComponent(new ComponentName(
                            getPackageName(), getPackageName() + ".MainActivity"));
                    myIntent.putExtra("codewordObj", cw);
                    startActivityWithAd(myIntent);
                }
            });
        } else {
            playButton.setVisibility(View.GONE);

        }

        puzzleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(android.widget.AdapterView<?> parent, View v, int position, long id) {
                try {
                    String   pzType = puzzleAdapter.getType(position);
                    // First locked position: sixBySixStart plus getBonusTime minus unlockCount,
                    // cast to int. Example with start 20, bonus 3, unlockCount 2 and sixBySixEnd
                    // 50: posmax6 is 21. A type "0" item at 22 gets the watch-video dialog, one at
                    // 30 gets the locked notice, and one at 49 gets the download dialog. Any item
                    // below 21, or of another type, opens.
                    int posmax6 = (int) (PuzzleGridAdapter.sixBySixStart + PuzzleGridAdapter
                            .getBonusTime(context)) - PuzzleGridAdapter.unlockCount;
                    // locked puzzle: offer a video, the pro version or a locked notice
                    if (position >= posmax6 && pzType.equals("0")) {
                        if (position < posmax6 + 3
                                && position <= PuzzleGridAdapter.sixBySixEnd
                                - PuzzleGridAdapter.unlockCount) {
                            Utils.createVideoDialog(context,
                                    getString(R.string.watch_video)).show();
                        } else {
                            if (position > PuzzleGridAdapter.sixBySixEnd
                                    - PuzzleGridAdapter.unlockCount) {
                                Utils.createDownloadDialog(context,
                                        getString(R.string.solo_pro_txt)).show();
                            }else{
                                Utils.createVideoDialog(context,
                                        getString(R.string.bloccati_txt)).show();
                            }
                        }
                        puzzleGrid.invalidate();
                    } else {

                        String pzName = puzzleAdapter.getId(position);
                        Intent myIntent = new Intent(Intent.ACTION_MAIN);
                        myIntent.setComponent(new ComponentName(
                                getPackageName(), getPackageName()
                                + ".MainActivity"));

                        Puzzle cwObj = new PuzzleLoader(
                                parent.getContext()).load(pzName);
                        myIntent.putExtra("codewordObj", cwObj);
                        PuzzleIndex config = new PuzzleIndex(parent.getContext(),
                                "config.txt", true);

                        // Writes status "1" for this puzzle's id into the config.txt index before
                        // the puzzle starts.
                        config.updateStatus(cwObj.getId(), "1");
                        // Saves the puzzle name and title under the 6x6 category in AppPrefs, the
                        // same category the play button reads from.
                        AppPrefs.savePuzzleEntry(context, "6x6", pzName,
                                cwObj.getTitle());
                        startActivityWithAd(myIntent);
                    }
                } catch (Exception e) {
                    // Any exception in the lock check, the load or the launch ends here as a long
                    // toast with the update text.
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.update),
                            Toast.LENGTH_LONG).show();
                }
            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs after onCreate, so on first start the adapter is built twice; each return
        // to this screen rereads the preference and sets a new adapter on the grid.
        showSolved = AppPrefs.isCompleted(this.context);
        puzzleAdapter = new PuzzleGridAdapter(this, puzzleNames, showSolved, "6x6");
        showSolvedCheckBox.setChecked(showSolved);
        puzzleGrid.invalidateViews();
        puzzleGrid.invalidate();
        puzzleGrid.setAdapter(puzzleAdapter);
    }

}
