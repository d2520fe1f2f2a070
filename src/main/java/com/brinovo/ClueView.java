/*
 * Shows a list of clues handed over in the launching intent, under an AdMob banner whose pause,
 * resume and destroy follow the activity's lifecycle.
 */
package com.brinovo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import app.adapter.ClueListAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Arrays;

public class ClueView extends Activity {

    private AdView adView; // Admob

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_clue);

        ListView clueListView = (ListView) findViewById(R.id.clueListView);

        // Banner setup sits in a try so a failure there still lets the clue list be built; adView
        // may then stay null, hence the checks in the lifecycle methods.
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

        Intent intent = getIntent();
        String[] clueLists = (String[]) intent.getSerializableExtra("clueLists");
        String[] clueSol = (String[]) intent.getSerializableExtra("clueSol");
        // The extra must be present: a missing value makes the Boolean unboxing throw
        // NullPointerException, and Arrays.asList below does the same for a missing array.
        boolean extraHelpOn = (Boolean) intent.getSerializableExtra("extraHelpOn");

        // Both arrays are copied into resizable ArrayLists before reaching the adapter.
        ClueListAdapter adapter = new ClueListAdapter(this, R.layout.simple_row, new ArrayList<>(Arrays.asList(clueLists)), new ArrayList<>(Arrays.asList(clueSol)), null, extraHelpOn);
        clueListView.setAdapter(adapter);
    }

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
