package com.brinovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import app.storage.PuzzleIndex;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void helpShowsTheAssetPageAndItsBackArrowLeaves() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        WebView page = help.findViewById(R.id.webView1);
        assertEquals(PuzzleIndex.readAsset("help.html", help), shadowOf(page).getLastLoadData().data);
        assertTrue(((Toolbar) help.findViewById(R.id.toolbar_main)).getNavigationIcon() != null);
        help.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(help.isFinishing());
    }
}
