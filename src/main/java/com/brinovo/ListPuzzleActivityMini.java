/*
 * Mini-puzzle version of the tab list screen: it loads categories from the same "config.txt"
 * index, with one rebuild-and-retry, and shows a single "Mini" tab. That tab hosts
 * TabMini0Activity and receives the 6x6 name list. The ad view and the "currentTab" preference
 * handling follow the same lifecycle as the larger list screen.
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

public class ListPuzzleActivityMini extends TabActivity {

    private AdView adView;
    /**
     * Assigned in onCreate. The other lifecycle methods call getTabHost() instead of reading this
     * field.
     */
    private TabHost tabHost;

    private void saveCurrentTab(int tab) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.edit().putInt("currentTab", tab).apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_puzzles);
        getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The third constructor argument is true here, unlike the splash screen's false; the
        // rebuild in the catch uses the current app version string.
        PuzzleIndex pi = new PuzzleIndex(this, "config.txt", true);
        ConfigResult cats;
        try {
            cats = pi.loadCategories();
        } catch (Exception e) {
        	// If the retried load also throws, the exception propagates out of onCreate.
        	pi.rebuildConfig(getResources().getString(R.string.app_version), true);
        	cats = pi.loadCategories();
        }
        adView = (AdView) this.findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        // Found by the framework id android.R.id.tabhost, which TabActivity requires in its
        // layout.
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        
        // Tab for 6x6 Puzzles
        TabHost.TabSpec grid6PuzzlesSpec = tabHost.newTabSpec("6x6");
        // setting Title for the Tab
        grid6PuzzlesSpec.setIndicator("Mini");
        Intent grid6ListIntent = new Intent(this, TabMini0Activity.class);
        // TabMini0Activity must read the same "list6" key to get the 6x6 names.
        grid6ListIntent.putExtra("list6", cats.get6x6());
    	grid6PuzzlesSpec.setContent(grid6ListIntent);
    	tabHost.addTab(grid6PuzzlesSpec);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.games, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        System.gc();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.MAIN_MENU) {
			// An explicit component plus finish() returns to the start screen and drops this one
			// from the back stack.
			Intent   intent =   new Intent(Intent.ACTION_MAIN);
            final   ComponentName component =
                     new ComponentName(getPackageName(), "com.brinovo.FirstPageActivity");
            intent.setComponent(component);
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
        // Only one tab exists, so the stored index is 0. The preference key is shared with the
        // larger list screen, so this write overwrites its saved tab.
        saveCurrentTab(getTabHost().getCurrentTab());
        System.gc();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Forces onCreate to run again after a stop, so the tab content is rebuilt from the index.
        this.recreate();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The restored value is later overridden in onResume by the shared preference.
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
        // Because the key is shared, a value such as 2 saved by the larger screen is passed to
        // setCurrentTab here, where only index 0 exists.
        int currentTab = prefs.getInt("currentTab", 0);
        getTabHost().setCurrentTab(currentTab);
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        saveCurrentTab(getTabHost().getCurrentTab());
        outState.putInt("currentTab", getTabHost().getCurrentTab());
    }

}
