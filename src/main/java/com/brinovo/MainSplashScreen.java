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

/**
 * A splash screen that brings stored puzzle files and their statuses into line with the current
 * app version on a background task, then opens FirstPageActivity.
 */
public class MainSplashScreen extends Activity {

    private final Handler handler = null;

    protected void loadPuzzles() {
    	
        PuzzleIndex pi = new PuzzleIndex(this, "config.txt", false);
        if (pi.configFileExists()) {
            try {
                pi.loadCategories();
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
        	// With no config file, a new one is built and nothing is rescanned.
        	try {
        		pi.rebuildConfig(getResources().getString(R.string.app_version), true);
        	} catch (Exception e) {
        		e.printStackTrace();
        		return;
        	}
        	return;
        }
        // The config starts with "version:" plus the version string. After the prefix and the dots
        // are stripped, both values are compared as integers, e.g. "version:1.2.3" becomes 123. If
        // parsing fails, changedVersion stays true and the full rescan runs.
        String lastConfig = "";
        String currentConfig = "";
        boolean changedVersion = true;
        try {
            lastConfig = pi.getVersion();
            currentConfig = "version:" + this.getResources().getString(R.string.app_version);
            try {
                if (currentConfig.equals(lastConfig)) {
                    changedVersion = false;
                } else {
                    // A config with no "version" text keeps changedVersion true.
                    if (lastConfig.contains("version")) {
                        lastConfig = lastConfig.replace("version:", "");
                        currentConfig = currentConfig.replace("version:", "");
                        lastConfig = lastConfig.replace(".", "");
                        int oldValue = Integer.parseInt(currentConfig.replace(".", ""));
                        int newValue = Integer.parseInt(lastConfig);
                        changedVersion = (oldValue == newValue) ? false : true;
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
        // If the version is unchanged, only progress is synced and no file is touched.
        if (!changedVersion) {
        	try {
            	Utils.syncPuzzleProgress(this);
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        	return;
        }
        // For each stored puzzle file, the stored copy is compared with a fresh load by id. A
        // mismatch deletes the file. A match keeps its status: "2" goes to solo and any other
        // value to notSolo.
        Vector<String> solo = new Vector<String>();
        Vector<String> notSolo = new Vector<String>();
        try {
            String puzzlesFiles[] = pi.listFilesContaining(".txt");
            PuzzleLoader loader = new PuzzleLoader(this);
            for (String puzzleFile : puzzlesFiles) {
                Puzzle p = pi.loadPuzzle(puzzleFile);
                if (p != null) {
                    try {
                        String entryValue = pi.getEntryValue(p.getId());
                        Puzzle updatedPuzzle = loader.load(p.getId());
                        if (!updatedPuzzle.matches(p)) {
                            pi.deleteFile(puzzleFile);
                        } else if (entryValue.equals("2")) {
                            solo.add(updatedPuzzle.getName());
                        } else {
                            notSolo.add(updatedPuzzle.getName());
                        }
                    } catch (Exception e) {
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
            // Statuses are collected before this rebuild and written back after it, so the scan
            // must stay ahead of it.
            pi.rebuildConfig(getResources().getString(R.string.app_version), false);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        try {
            int n = solo.size();
            if (n > 0) {
                for (int i = 0; i < n; i++) {
                    pi.updateStatus(solo.get(i), "2");
                }
            }
            n = notSolo.size();
            // Every puzzle not recorded as "2" is restored as "1".
            for (int i = 0; i < n; i++) {
                pi.updateStatus(notSolo.get(i), "1");
            }
        } catch (Exception e) {
        	try {
        		e.printStackTrace();
        	} catch (Exception ex) {
        		ex.printStackTrace();
        	}
        }
        try {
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
        // MultiDex must be installed in attachBaseContext, before code from secondary dex files is
        // loaded.
        MultiDex.install(this);
    }

    @SuppressLint("HandlerLeak")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_splash_screen);
        new AppPrefs(this);
        MobileAds.initialize(this);
        AsyncTask<String, String, String> mywork = new AsyncTask<String, String, String>() {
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
            protected void onPostExecute(String lenghtOfFile) {
                // work complete
                try {
                	Intent in = new Intent(MainSplashScreen.this.getBaseContext(), FirstPageActivity.class);
                	startActivity(in);
                } catch (Exception e) {
                	e.printStackTrace();
                }
            }
        };
        mywork.execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean writePermission = false;
        switch (requestCode) {
            // Request code 200 must match the code used when write permission was requested.
            case 200:
                try {
                    // An empty grantResults throws an index exception, which is caught and logged.
                    // On a grant, loadPuzzles runs here on the main thread.
                    writePermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED) ? true : false;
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
