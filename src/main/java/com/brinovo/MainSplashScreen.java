/*
 * Splash screen that prepares the puzzle index in the background and then opens the start screen.
 * loadPuzzles creates the "config.txt" index if it is absent. Otherwise it compares the stored
 * version with the app version, and on a change it reconciles the stored puzzle files with freshly
 * loaded puzzles. After a rebuild it restores the solved and unsolved statuses, then syncs
 * progress. onCreate runs this in an AsyncTask and starts FirstPageActivity when it completes; a
 * granted permission callback also runs it.
 */
package com.brinovo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.google.android.gms.ads.MobileAds;

import java.util.Vector;

import app.helper.AppPrefs;

import app.storage.PuzzleIndex;

import app.storage.PuzzleLoader;

import app.model.Puzzle;

public class MainSplashScreen extends Activity {

    /**
     * Always null; it is passed as-is to the permission dialog.
     */
    private final Handler handler = null;

    /**
     * On a missing index the method only rebuilds it and returns; no version check or progress
     * sync happens in that case.
     */
    protected void loadPuzzles() {
    	
        PuzzleIndex pi = new PuzzleIndex(this, "config.txt", false);
        if (pi.configFileExists()) {
            try {
                pi.loadCategories();
                // Records the puzzle count from the categories just loaded as the number of free
                // puzzles.
                AppPrefs.setFreePuzzles(this, PuzzleIndex.getPuzzleCount());
            } catch (Exception e) {
            	try {
                	e.printStackTrace();
            	} catch (Exception ex) {
            		ex.printStackTrace();
            		return;
            	}
            }
        } else {
        	try {
        		pi.rebuildConfig(getResources().getString(R.string.app_version), true);
        	} catch (Exception e) {
        		e.printStackTrace();
        		return;
        	}
        	return;
        }
        String storedVersion = "";
        String currentVersion = "";
        // Starts as true, so the file reconciliation below runs when the versions cannot be
        // compared: no "version" marker, or a number that fails to parse.
        boolean changedVersion = true;
        try {
            storedVersion = pi.getVersion();
            currentVersion = "version:" + this.getResources().getString(R.string.app_version);
            try {
                // Equal strings skip the numeric comparison. Otherwise both values lose their
                // "version:" prefix and all dots: stored "version:1.10" becomes 110 and current
                // "version:1.1.0" becomes 110, so they count as unchanged.
                if (currentVersion.equals(storedVersion)) {
                    changedVersion = false;
                } else {
                    if (storedVersion.contains("version")) {
                        storedVersion = storedVersion.replace("version:", "");
                        currentVersion = currentVersion.replace("version:", "");
                        storedVersion = storedVersion.replace(".", "");
                        int currentNumber = Integer.parseInt(currentVersion.replace(".", ""));
                        int storedNumber = Integer.parseInt(storedVersion);
                        changedVersion = currentNumber != storedNumber;
                    }
                }
            } catch (Exception e) {
            	e.printStackTrace();
            }
        } catch (Exception e) {
        	try {
                e.printStackTrace();
        	} catch (Exception ex) {
        		ex.printStackTrace();
        		return;
        	}
        	return;
        }
        // An unchanged version only syncs progress and leaves the stored files untouched.
        if (!changedVersion) {
        	try {
            	Utils.syncPuzzleProgress(this);
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        	return;
        }
        // For each stored puzzle file, the stored copy is compared with a fresh load by id. A
        // mismatch deletes the file. A match keeps its status: "2" goes to solvedNames and any other
        // value to unsolvedNames.
        Vector<String> solvedNames = new Vector<String>();
        Vector<String> unsolvedNames = new Vector<String>();
        try {
            // Every index file whose name contains ".txt" is checked; a null loaded puzzle is
            // skipped.
            String puzzlesFiles[] = pi.listFilesContaining(".txt");
            PuzzleLoader loader = new PuzzleLoader(this);
            for (String puzzleFile : puzzlesFiles) {
                Puzzle storedPuzzle = pi.loadPuzzle(puzzleFile);
                if (storedPuzzle != null) {
                    try {
                        String entryValue = pi.getEntryValue(storedPuzzle.getId());
                        Puzzle updatedPuzzle = loader.load(storedPuzzle.getId());
                        if (!updatedPuzzle.matches(storedPuzzle)) {
                            pi.deleteFile(puzzleFile);
                        } else if (entryValue.equals("2")) {
                            solvedNames.add(updatedPuzzle.getName());
                        } else {
                            unsolvedNames.add(updatedPuzzle.getName());
                        }
                    } catch (Exception e) {
                    	// A failure on one puzzle is logged and the loop continues with the next
                    	// file.
                    	e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        	try {
        		e.printStackTrace();
        	} catch (Exception ex) {
        		ex.printStackTrace();
        	}
        }
        try {
            // Passes false here, unlike the true used when the index is missing, and rebuilds
            // after the reconciliation so deleted files are not included.
            pi.rebuildConfig(getResources().getString(R.string.app_version), false);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        // Statuses are reapplied by name after the rebuild: "2" for solved puzzles and "1" for the
        // rest, matching the values read before the rebuild.
        try {
            int n = solvedNames.size();
            if (n > 0) {
                for (int i = 0; i < n; i++) {
                    pi.updateStatus(solvedNames.get(i), "2");
                }
            }
            n = unsolvedNames.size();
            for (int i = 0; i < n; i++) {
                pi.updateStatus(unsolvedNames.get(i), "1");
            }
        } catch (Exception e) {
        	try {
        		e.printStackTrace();
        	} catch (Exception ex) {
        		ex.printStackTrace();
        	}
        }
        try {
        	// Progress sync runs last, after the statuses have been restored.
        	Utils.syncPuzzleProgress(this);
        } catch (Exception e) {
        	try {
        		e.printStackTrace();
        	} catch (Exception ex) {
        		ex.printStackTrace();
        	}
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so secondary dex classes are available before onCreate
        // runs.
        MultiDex.install(this);
    }

    @SuppressLint("HandlerLeak")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_splash_screen);
        // The instance is not kept; only constructing it is needed here.
        new AppPrefs(this);
        MobileAds.initialize(this);
        // loadPuzzles does file work off the main thread; onPostExecute runs on the main thread
        // and launches the start screen whatever the load outcome was.
        AsyncTask<String, String, String> loadTask = new AsyncTask<String, String, String>() {
            @Override
            protected void onPreExecute() {

            }

            @Override
            protected String doInBackground(String... params) {

                // work goes here
                loadPuzzles();
                return null;
            }

            @Override
            protected void onPostExecute(String result) {
                // work complete
                try {
                	Intent in = new Intent(MainSplashScreen.this.getBaseContext(), FirstPageActivity.class);
                	startActivity(in);
                } catch (Exception e) {
                	e.printStackTrace();
                }
            }
        };
        loadTask.execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean writePermission = false;
        switch (requestCode) {
            case 200:
                try {
                    // For request code 200, only the first result is checked. An empty result
                    // array throws, the exception is caught, and neither branch runs.
                    writePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (writePermission) {
                        loadPuzzles();
                    } else {
                        Dialog dialog = Utils.createPermissionDialog(MainSplashScreen.this, getString(R.string.write_perm), handler);
                        dialog.show();
                    }
                } catch (Exception e) {
                	e.printStackTrace();
                }
                break;
        }
    }
}
