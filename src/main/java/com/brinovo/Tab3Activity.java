/*
 * Lists the 15x15 puzzles from the launching intent in a grid and sends each tap either to a lock
 * dialog or to MainActivity with the loaded Puzzle. The adapter is rebuilt from the names and the
 * stored completed flag in onCreate, on each checkbox click and on each resume. Opening a puzzle
 * from the grid sets its status to "1" in config.txt. It also saves the puzzle under the "15x15"
 * key that the bookmark button reads with.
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

public class Tab3Activity extends AdsManagerActivity {

	/**
	 * Mirrors the checkbox and is handed to every new adapter.
	 */
	private boolean completed;
	PuzzleGridAdapter puzzleAdapter;
	Button playButton;
	GridView gridView;
	CheckBox checkBox;
	Context context = null;
	/**
	 * Read once from the "list15" extra and reused for every rebuild.
	 */
	String[] puzzleNames;

	/**
	 * Starts the exit transition and clears the adapter reference, then runs the default back
	 * handling.
	 */
	@Override
	public void onBackPressed() {
		try {
			androidx.core.app.ActivityCompat.finishAfterTransition(this);
			puzzleAdapter = null;
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onBackPressed();
	}

	private Button forwardButton, backButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.puzzle_list_layout);
		checkBox = (CheckBox) findViewById(R.id.checkBox1);
		gridView = (GridView) findViewById(R.id.gridViewPuzzles);
		// Stays null if the extra is missing.
		puzzleNames = (String[]) getIntent().getSerializableExtra("list15");

		try {
			forwardButton = (Button) findViewById(R.id.avanti);
			backButton = (Button) findViewById(R.id.indietro);
			// If this block throws, completed keeps its default false.
			completed = AppPrefs.isCompleted(context);
			checkBox.setChecked(completed);
		} catch (Exception e) {
			e.printStackTrace();
		}

		puzzleAdapter = new PuzzleGridAdapter(this, puzzleNames,
				completed, "15x15");
		gridView.setAdapter(puzzleAdapter);
		gridView.refreshDrawableState();

		// Stores the flag before rebuilding so onResume restores the same state.
		checkBox.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				completed = checkBox.isChecked();
				AppPrefs.setCompleted(context, completed);
				gridView.invalidate();
				puzzleAdapter = new PuzzleGridAdapter(
						context, puzzleNames, completed, "15x15");
				gridView.setAdapter(puzzleAdapter);
			}

		});

		// Read only in onCreate, so the bookmark label stays fixed until recreation.
		String puzzleName = AppPrefs.getPuzzleName(context, "15x15");
		forwardButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// The item count is one past the last index, which scrolls to the end.
					gridView.setSelection(puzzleAdapter.getCount());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					gridView.setSelection(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		playButton = (Button) findViewById(R.id.playBtn);
		if (!puzzleName.equals("")) {
			playButton.setVisibility(View.VISIBLE);
			playButton.setText(getString(R.string.bookmark) + puzzleName);
			playButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
							// The stored id is fetched when clicked, not at setup.
							Puzzle puzzle = new PuzzleLoader(
									context).load(AppPrefs
									.getStringByKey(context, "15x15"));
							Intent intent = new Intent(
									Intent.ACTION_MAIN);
							intent.setComponent(new ComponentName(
									getPackageName(),
									getPackageName() + ".MainActivity"));
							intent.putExtra("codewordObj", puzzle);
							startActivityWithAd(intent);
				}
			});

		} else {
			playButton.setVisibility(View.GONE);
		}

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				try {
					String code = puzzleAdapter.getType(position);
					// Worked case: with getBonusTime 0 and unlockCount 0, proLimit is 15. Type "0"
					// positions 15 and 16 get watch_video, and 17 onward get the download dialog.
					int freePuzzleLimit = 16;
					// first index from which unsolved puzzles are locked
					int proLimit = (int) (PuzzleGridAdapter.getBonusTime(context) + 15L) - PuzzleGridAdapter.unlockCount;

					// More than 16 stored completions for 15x15 makes every tap show the download
					// dialog.
					if (AppPrefs.getCrucipuzzleCompleted(
							context, "15x15") > freePuzzleLimit) {
						Utils.createDownloadDialog(context,
								getString(R.string.solo_pro_txt))
								.show();
					} else {
						if (position >= proLimit && code.equals("0")) {
							// Only three positions from proLimit, within freePuzzleLimit minus
							// unlockCount, get watch_video. Later ones within that bound get
							// bloccati_txt, and the rest get the download dialog.
							if (position < (proLimit + 3) && position <= freePuzzleLimit- PuzzleGridAdapter.unlockCount) {
								Utils.createVideoDialog(context,
										getString(R.string.watch_video))
										.show();
								gridView.invalidate();
							} else if (position <= freePuzzleLimit- PuzzleGridAdapter.unlockCount) {
								Utils.createVideoDialog(context,
										getString(R.string.bloccati_txt))
										.show();
							} else {
								Utils.createDownloadDialog(context,
										getString(R.string.solo_pro_txt))
										.show();
							}
						} else {
							// Reached below proLimit or when the type is anything but "0".
							String puzzleId = puzzleAdapter.getId(position);
							Intent intent = new Intent(
									Intent.ACTION_MAIN);
							intent.setComponent(new ComponentName(
									getPackageName(),
									getPackageName() + ".MainActivity"));
							Puzzle puzzle = new PuzzleLoader(
									parent.getContext()).load(
									puzzleId);
							intent.putExtra("codewordObj", puzzle);

							// Updates config.txt and the bookmark entry before MainActivity
							// starts.
							PuzzleIndex puzzleIndex = new PuzzleIndex(
									parent.getContext(),
									"config.txt", true);
							puzzleIndex.updateStatus(puzzle.getId(), "1");
							AppPrefs.savePuzzleEntry(context, "15x15",
									puzzleId, puzzle.getTitle());
							startActivityWithAd(intent);
						}
					}

				} catch (Exception e) {
					// Any exception in the tap handling ends with the update toast and no
					// navigation.
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.update), Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Runs right after onCreate as well, so the first adapter is replaced immediately. It reloads
	 * the flag in case it changed while hidden.
	 */
	@Override
	public void onResume() {
		super.onResume();
		completed = AppPrefs.isCompleted(context);
		puzzleAdapter = new PuzzleGridAdapter(this, puzzleNames,
				completed, "15x15");
		checkBox.setChecked(completed);
		gridView.invalidateViews();
		gridView.invalidate();
		gridView.setAdapter(puzzleAdapter);

	}

}
