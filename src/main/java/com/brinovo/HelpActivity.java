/*
 * Shows the bundled help page: a framework HelpFragment reads help.html from assets into a
 * WebView, while the activity supplies a toolbar with an up arrow and an AdMob banner. The
 * banner's pause, resume and destroy follow the activity lifecycle. The up arrow goes through
 * onBackPressed, which runs the finish transition before the normal back handling.
 */
package com.brinovo;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.storage.PuzzleIndex;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;

import java.util.Objects;

public class HelpActivity extends AppCompatActivity {
    private AdView adView; // Admob

    @Override
    public void onBackPressed() {
        try {
            // A failed transition is only logged; super.onBackPressed still finishes the activity.
            androidx.core.app.ActivityCompat.finishAfterTransition(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // Toolbar styling and the first banner request share one try, so a styling failure skips
        // that request; the block below looks the banner up and loads it again on its own.
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
            toolbar.setTitleTextColor(Color.WHITE);

            setSupportActionBar(toolbar);
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationIcon(R.drawable.ic_action_back);
            toolbar.setOverflowIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_action_overflow));

            // Admob
            adView = (AdView) findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // On recreation the fragment manager restores the existing HelpFragment, so adding one
        // again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.container, new HelpFragment())
                    .commit();
        }

        try {
            // Admob
            adView = (AdView) findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClosed() {

                }
            });
            adView.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fragment showing the help page in a WebView.
     */
    public static class HelpFragment extends Fragment {
        WebView webView;

        /**
         * The public no-argument constructor lets the framework re-create the fragment when it
         * restores state.
         */
        public HelpFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_help, container, false);


            // The page is read from the app's assets each time the view is created.
            String helpHtml = PuzzleIndex.readAsset("help.html", rootView.getContext());

            try {
                webView = (WebView) rootView.findViewById(R.id.webView1);
                // loadData takes the HTML as a string together with its MIME type and encoding.
                webView.loadData(helpHtml, "text/html", "utf8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return rootView;
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Drops the reference so the fragment does not hold the WebView of a destroyed view.
            webView = null;
        }
    }

    /**
     * adView is null if the banner lookup failed in onCreate, so each lifecycle forward checks it
     * first.
     */
    @Override
    public void onDestroy() {
        // Admob
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Admob
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Admob
        if (adView != null)
            adView.resume();
        super.onResume();
    }

}
