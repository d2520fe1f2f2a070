/*
 * Hosts two swipeable tabs of puzzle lists under a full-screen toolbar. A ViewPager gets its pages
 * from the inner TabsPagerAdapter, and a TabLayout mirrors them as tabs whose titles come from
 * getPageTitle. The adapter reports every page as POSITION_NONE, so each notifyDataSetChanged call
 * discards the loaded fragments and builds fresh ones through getItem. That call is made on tab
 * selection, after setup, and in onRestart and onResume. The toolbar's up arrow routes to
 * onBackPressed, which runs the finish transition before the normal back handling.
 */
package com.brinovo;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.helper.PuzzleListFragment;
import app.helper.PuzzleListFragment2;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class ActivitySenzaSchema extends AppCompatActivity
{
    /**
     * Kept as a field so the page-change listener below can reach it when a tab is selected.
     */
    private TabsPagerAdapter adapter;
    private ViewPager viewPager;

    @Override
    public void onBackPressed() {
        try {
            // Any exception from the transition is only logged, and super.onBackPressed still runs
            // afterwards.
            androidx.core.app.ActivityCompat.finishAfterTransition(this);
            System.gc();
        }

        catch (Exception e){
            e.printStackTrace();
        }

        super.onBackPressed();

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senza_schema);
        // Clearing the force-not-fullscreen flag before adding FLAG_FULLSCREEN lets the window
        // hide the status bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adapter = new TabsPagerAdapter(getSupportFragmentManager());

        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // rebuild the pages when another tab is selected
                adapter.notifyDataSetChanged();
            }
        });


        // On API 19 and above, forces one rebuild of the pages right after the adapter is
        // attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            Objects.requireNonNull(viewPager.getAdapter()).notifyDataSetChanged();


        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per page, two here, and labels each tab from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        // Styling errors, such as requireNonNull finding no action bar, are logged and leave the
        // activity running with a plain toolbar.
        try {
            toolbar.setTitleTextColor(Color.WHITE);

            setSupportActionBar(toolbar);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationIcon( R.drawable.ic_action_back );
            toolbar.setOverflowIcon( ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_action_overflow) );
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Set after setSupportActionBar, so the title appears in the toolbar.
        setTitle("Cruciverba Speciali");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_senza_schema, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar's up arrow behaves exactly like the system back button.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onResume always follows onRestart, so coming back from a stopped state rebuilds the
        // pages twice.
        viewPager.refreshDrawableState();
        Objects.requireNonNull(viewPager.getAdapter()).notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewPager.refreshDrawableState();
        Objects.requireNonNull(viewPager.getAdapter()).notifyDataSetChanged();
    }


    /**
     * Not static because getPageTitle calls the enclosing activity's getString.
     */
    public class TabsPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Each field holds the most recent fragment built for its tab and is replaced on every
         * rebuild.
         */
        PuzzleListFragment2 diagramlessFragment;
        PuzzleListFragment bifronteFragment;

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {
            // Index 0 is the diagramless tab and index 1 the bifronte tab; any other index gets
            // null, but a count of 2 keeps the pager from asking for one.
            switch (index) {
                case 0:
                    diagramlessFragment = new PuzzleListFragment2();
                    return diagramlessFragment;

                case 1:
                    bifronteFragment = new PuzzleListFragment();
                    return bifronteFragment;
            }

            return null;
        }

        @Override
        public int getCount() {
            // Must match the cases handled in getItem and getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.diagramless);
                case 1:
                    return getString(R.string.bifronte);
            }

            return null;
        }

        /**
         * With POSITION_NONE, FragmentStatePagerAdapter removes each current fragment and calls
         * getItem again for every position it keeps loaded.
         */
        @Override
        public int getItemPosition(Object item) {
            // always recreate the pages on notifyDataSetChanged
            return POSITION_NONE;
        }
    }
}
