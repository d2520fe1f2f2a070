/*
 * Grid of 9x9 puzzles inside the list screen's first tab, using names passed as the "list9" extra.
 * A checkbox stored in AppPrefs chooses whether completed puzzles are shown, and each change
 * rebuilds the grid adapter. Tapping a cell either shows a lock dialog or loads the puzzle. When
 * it loads, the puzzle is marked "1" in the index, saved as the "9x9" bookmark and opened in
 * MainActivity through an ad-aware start. onResume rebuilds the adapter from current preferences.
 */
package com.brinovo;

import android.app.Dialog;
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

import app.storage.PuzzleIndex;

import app.storage.PuzzleLoader;

import app.model.Puzzle;

public class Tab0Activity extends AdsManagerActivity {

    GridView gridView;
    PuzzleGridAdapter puzzleAdapter;
    /**
     * Set once in onCreate from the intent and reused by every adapter rebuild.
     */
    String[] puzzleNames;
    Button playButton;
    private Button nextButton, prevButton;
    CheckBox checkBox;
    /**
     * Mirrors the AppPrefs completed-visibility setting; the checkbox writes it and onResume
     * reloads it.
     */
    private boolean showCompleted;
    /**
     * Holds this activity, so the listeners can pass it where a Context is needed.
     */
    Context context = null;

    @Override
    public void onBackPressed() {
        try {
            // Starts the finish with any exit transition and drops the adapter; the superclass
            // back handling then runs.
            androidx.core.app.ActivityCompat.finishAfterTransition(this);
            puzzleAdapter = null;
            System.gc();
        } catch (Exception e) {
        	e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.puzzle_list_layout);

        checkBox = (CheckBox) findViewById(R.id.checkBox1);
        gridView = (GridView) findViewById(R.id.gridViewPuzzles);
        Intent intent = getIntent();
        puzzleNames = (String[]) intent.getSerializableExtra("list9");
        try {
        	nextButton = (Button) findViewById(R.id.avanti);
        	prevButton = (Button) findViewById(R.id.indietro);
        	// Failures here are only logged, so the adapter below can still be built with
        	// showCompleted left false.
        	showCompleted = AppPrefs.isCompleted(context);
        	checkBox.setChecked(showCompleted);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        puzzleAdapter = new PuzzleGridAdapter(this, puzzleNames, showCompleted, "9x9");
        gridView.setAdapter(puzzleAdapter);
        gridView.refreshDrawableState();
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new adapter is needed because the completed-visibility flag is passed to the
                // adapter's constructor.
                showCompleted = checkBox.isChecked();
                AppPrefs.setCompleted(context, showCompleted);
                gridView.invalidate();
                puzzleAdapter = new PuzzleGridAdapter(context, puzzleNames, showCompleted, "9x9");
                gridView.setAdapter(puzzleAdapter);
            }
        });
        // An empty name hides the play button; a non-empty one becomes a resume shortcut.
        String bookmark = AppPrefs.getPuzzleName(context, "9x9");
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Selecting the item count moves the grid to its end; the previous button
                    // moves it back to position 0.
                    gridView.setSelection(puzzleAdapter.getCount());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    gridView.setSelection(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        playButton = (Button) findViewById(R.id.playBtn);
        if (!bookmark.equals("")) {
        	playButton.setVisibility(View.VISIBLE);
            playButton.setText(getString(R.string.bookmark) + bookmark);
            playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PuzzleLoader loader = new PuzzleLoader(context);
                    // Reads the puzzle id saved under the "9x9" key by the item click handler, not
                    // the displayed bookmark name.
                    String file = AppPrefs.getStringByKey(context, "9x9");
                    Puzzle puzzle = loader.load(file);
                    Intent nextActivity = new Intent(Intent.ACTION_MAIN);

                    nextActivity.setComponent(new ComponentName(Tab0Activity.this.getPackageName(),
                        Tab0Activity.this.getPackageName() + ".MainActivity"));

                    nextActivity.putExtra("codewordObj", puzzle);
                    startActivityWithAd(nextActivity);
                }
            });
        } else {
        	playButton.setVisibility(View.GONE);
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    String type = puzzleAdapter.getType(position);
                    // Cells at or beyond unlockedIndex with type "0" are locked. With a bonus time
                    // of 0 and unlockCount 0, unlockedIndex is 299.
                    int unlockedIndex = (int) (PuzzleGridAdapter.getBonusTime(context) + 299) - PuzzleGridAdapter.unlockCount;
                    // More than 300 completed 9x9 puzzles makes every tap show the download
                    // dialog.
                    if (AppPrefs.getCrucipuzzleCompleted(context, "9x9") > 300) {
                        Dialog dialog = Utils.createDownloadDialog(context, getString(R.string.finiti_free));
                        dialog.show();
                        return;
                    } else if (position >= unlockedIndex && type.equals("0")) {
                        // With unlockedIndex 299 and unlockCount 0, positions 299 and 300 show the
                        // watch-video dialog. Position 301 fails position <= 300 and shows the
                        // download dialog instead.
                        if (position < unlockedIndex + 3 && position <= (300 - PuzzleGridAdapter.unlockCount)) {
                            Dialog dialog = Utils.createVideoDialog(context, getString(R.string.watch_video));
                            dialog.show();
                        } else {
                            Dialog dialog;
                            // Positions past 300 minus unlockCount get the download dialog, and
                            // the remaining locked ones get the blocked dialog.
                            if (position > (300 - PuzzleGridAdapter.unlockCount)) {
                                dialog = Utils.createDownloadDialog(context, getString(R.string.solo_pro_txt));
                                dialog.show();
                            } else {
                                dialog = Utils.createVideoDialog(context, getString(R.string.bloccati_txt));
                                dialog.show();
                            }
                        }
                        gridView.invalidate();
                        return;
                    }
                    String file = puzzleAdapter.getId(position);
                    Intent nextActivity = new Intent(Intent.ACTION_MAIN);

                    nextActivity.setComponent(new ComponentName(Tab0Activity.this.getPackageName(),
                        Tab0Activity.this.getPackageName() + ".MainActivity"));

                    PuzzleLoader loader = new PuzzleLoader(parent.getContext());
                    Puzzle puzzle = loader.load(file);
                    nextActivity.putExtra("codewordObj", puzzle);
                    PuzzleIndex pi = new PuzzleIndex(parent.getContext(), "config.txt", true);
                    // Marks the opened puzzle with status "1", the same value used for unsolved
                    // puzzles when statuses are restored after a version change.
                    pi.updateStatus(puzzle.getName(), "1");
                    // Stores the file id and title as the "9x9" bookmark, which the play button
                    // reads on the next onCreate.
                    AppPrefs.savePuzzleEntry(context, "9x9", file, puzzle.getTitle());
                    startActivityWithAd(nextActivity);
                } catch (Exception e) {
                    // Any failure while checking the lock or loading the puzzle, including a
                    // puzzle that cannot be loaded, shows the update message instead of crashing.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.update), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is rebuilt each time the activity resumes, so returning from a game shows
        // the current completed-visibility setting.
        showCompleted = AppPrefs.isCompleted(context);
        puzzleAdapter = new PuzzleGridAdapter(this, puzzleNames, showCompleted, "9x9");
        checkBox.setChecked(showCompleted);
        gridView.invalidateViews();
        gridView.invalidate();
        gridView.setAdapter(puzzleAdapter);
    }
}
