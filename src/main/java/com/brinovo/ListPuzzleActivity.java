/*
 * Shows a full-screen tab screen that lists puzzles grouped by grid size, with a banner ad.
 * onCreate loads the category lists from the "config.txt" index, rebuilding that index once if
 * loading throws. It then passes each size's name array to its own tab activity through an intent
 * extra. The selected tab index is written to default SharedPreferences on pause and on save, and
 * read back on resume, so the user comes back to the same tab.
 */
package com.brinovo;

import android.app.TabActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TabHost;

import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;

import app.storage.PuzzleIndex;

import app.model.ConfigResult;

public class ListPuzzleActivity extends TabActivity {

    private AdView adView;

    /**
     * Uses apply(), so the write happens asynchronously; onResume reads the same "currentTab" key.
     */
    private void saveCurrentTab(int tab) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putInt("currentTab", tab).apply();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_puzzles);
        // Clearing the force-not-fullscreen flag first lets the FLAG_FULLSCREEN added next take
        // effect.
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        PuzzleIndex pi = new PuzzleIndex(this, "config.txt", true);
        ConfigResult cats;
        // Any failure to read the categories rebuilds the index for the current app version and
        // retries once; if the retry also throws, the exception leaves onCreate.
        try {
            cats = pi.loadCategories();
        } catch (Exception e) {
            pi.rebuildConfig(getResources().getString(R.string.app_version), true);
            cats = pi.loadCategories();
        }

        adView = (AdView) this.findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Tabs are added in a fixed order: 9x9 is index 0, 11x11 is 1, 13x13 is 2 and 15x15, when
        // present, is 3. The saved "currentTab" value refers to these indices.
        TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);

        // Tab for 9x9 Puzzles
        TabHost.TabSpec grid9PuzzlesSpec = tabHost.newTabSpec("9x9");
        TabHost.TabSpec grid11PuzzlesSpec = tabHost.newTabSpec("11x11");
        TabHost.TabSpec grid13PuzzlesSpec = tabHost.newTabSpec("13x13");

        // setting Title for the Tab
        grid9PuzzlesSpec.setIndicator("9x9");
        Intent grid9ListIntent = new Intent(this, Tab0Activity.class);
        // Each extra key ("list9", "list11", "list13", "list15") must match the key its tab
        // activity reads; Tab0Activity reads "list9".
        grid9ListIntent.putExtra("list9", cats.get9x9());
        grid9PuzzlesSpec.setContent(grid9ListIntent);

        tabHost.addTab(grid9PuzzlesSpec);

        // setting Title for the Tab
        grid11PuzzlesSpec.setIndicator("11x11");
        Intent grid11ListIntent = new Intent(this, Tab1Activity.class);
        grid11ListIntent.putExtra("list11", cats.get11x11());
        grid11PuzzlesSpec.setContent(grid11ListIntent);

        tabHost.addTab(grid11PuzzlesSpec);

        // setting Title for the Tab
        grid13PuzzlesSpec.setIndicator("13x13");
        Intent grid13ListIntent = new Intent(this, Tab2Activity.class);
        grid13ListIntent.putExtra("list13", cats.get13x13());
        grid13PuzzlesSpec.setContent(grid13ListIntent);

        tabHost.addTab(grid13PuzzlesSpec);

        try {
            // The 15x15 tab is offered only on wide displays: a 720-pixel width gives 655 >= 600
            // and the tab is added, while 640 gives 575 and it is not.
            if ((getWindowManager().getDefaultDisplay().getWidth() - 65) >= 600) {
                TabHost.TabSpec grid15PuzzlesSpec = tabHost.newTabSpec("15x15");
                String names15[] = cats.get15x15();
                // A null or empty 15x15 list adds no tab, so tab index 3 never exists without
                // content.
                if (names15 != null && names15.length > 0) {
                    // setting Title for the Tab
                    grid15PuzzlesSpec.setIndicator("15x15");
                    Intent grid15ListIntent = new Intent(this, Tab3Activity.class);
                    grid15ListIntent.putExtra("list15", cats.get15x15());
                    grid15PuzzlesSpec.setContent(grid15ListIntent);
                    tabHost.addTab(grid15PuzzlesSpec);
                }
            }
        } catch (Exception e) {
            // Any failure while adding the optional tab is only logged, so the first three tabs
            // still show.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.games, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The null check and the reset to null keep a second onDestroy call from destroying the ad
        // view twice.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        System.gc();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning to the start screen sends an explicit ACTION_MAIN intent to FirstPageActivity
        // and finishes this screen, so it is not left on the back stack.
        if (item.getItemId() == R.id.MAIN_MENU) {
            Intent intent = new Intent(Intent.ACTION_MAIN);

            // notice here setComponent() rather than setClassName()
            intent.setComponent(new ComponentName(getPackageName(), "com.brinovo.FirstPageActivity"));
            startActivity(intent);
            finish();
            return false;
        }
        return false;
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
        // The tab is read after super.onPause(); the tab host is still attached at that point.
        saveCurrentTab(getTabHost().getCurrentTab());
        System.gc();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // recreate() runs onCreate again on every return from the stopped state, so the category
        // lists, tabs and ad are rebuilt from the current index.
        this.recreate();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // A missing bundle gives tab 0. This restore runs before onResume, whose preference value
        // then overrides it.
        int currentTab = savedInstanceState == null ? 0 : savedInstanceState.getInt("currentTab");
        if (currentTab >= 0) {
            TabHost tabHost = getTabHost();
            tabHost.setCurrentTab(currentTab);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to tab 0 when no tab has been saved yet.
        int currentTab = prefs.getInt("currentTab", 0);
        getTabHost().setCurrentTab(currentTab);
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The tab is stored both in preferences and in the bundle, so either restore path finds
        // it.
        saveCurrentTab(getTabHost().getCurrentTab());
        outState.putInt("currentTab", getTabHost().getCurrentTab());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            // Exceptions from the superclass stop are caught and logged instead of being allowed
            // to crash the activity.
            super.onStop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
