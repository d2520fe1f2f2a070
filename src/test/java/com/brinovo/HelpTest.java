/*
 * Opens the help screen and checks that its WebView was loaded with the text of the help.html
 * asset and that the toolbar's home arrow finishes it. It then destroys the screen and checks that
 * the activity can be garbage collected.
 */
package com.brinovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import app.storage.PuzzleIndex;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Test
    public void helpShowsTheAssetPageAndItsBackArrowLeaves() {
        ActivityController<HelpActivity> screen = Robolectric.buildActivity(HelpActivity.class).setup();
        HelpActivity help = screen.get();
        WebView page = help.findViewById(R.id.webView1);
        // getLastLoadData holds what was passed to loadData, so the page is loaded from the
        // asset's string rather than from a URL.
        assertEquals(PuzzleIndex.readAsset("help.html", help), shadowOf(page).getLastLoadData().data);
        assertTrue(((Toolbar) help.findViewById(R.id.toolbar_main)).getNavigationIcon() != null);
        help.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(help.isFinishing());

        // once closed, nothing keeps the screen
        WeakReference<HelpActivity> closed = new WeakReference<>(help);
        screen.pause().stop().destroy();
        // The test's own references are cleared, so only a reference held elsewhere could keep the
        // activity reachable.
        screen = null;
        help = null;
        page = null;
        // System.gc() is only a request, so it is repeated up to 20 times, idling the main looper
        // between tries so queued messages that hold the activity are released.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(closed.get());
    }
}
