// Stand-in for the mobile ads SDK's banner view: loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty banner area. It keeps the listener and the last request, and never draws an ad.
 */
public class AdView extends FrameLayout {
    private AdListener adListener;
    private AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
    }

    /**
     * No adSize or adUnitId attribute is read from the layout, while the SDK's AdView takes both
     * from it.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * The request is kept, no ad is fetched and the listener is not called.
     */
    public void loadAd(AdRequest request) {
        lastRequest = request;
    }

    /**
     * Drops the listener and the request.
     */
    public void destroy() {
        adListener = null;
        lastRequest = null;
        removeAllViews();
    }

    /**
     * Nothing is playing, so there is nothing to pause.
     */
    public void pause() {
    }

    /**
     * Nothing was paused.
     */
    public void resume() {
    }
}
