// Stand-in for the mobile ads SDK's banner view: loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import g3.a_2;
import g3.d_2;

/**
 * An empty banner area. It keeps the listener and the last request, and never draws an ad.
 */
public class AdView extends FrameLayout {
    private a_2 adListener;
    private d_2 lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(a_2 listener) {
        adListener = listener;
    }

    /**
     * Load: the request is kept, no ad is fetched and the listener is not called.
     */
    public void b(d_2 request) {
        lastRequest = request;
    }

    /**
     * Destroy: drops the listener and the request.
     */
    public void a() {
        adListener = null;
        lastRequest = null;
        removeAllViews();
    }

    /**
     * Pause: nothing is playing, so there is nothing to pause.
     */
    public void c() {
    }

    /**
     * Resume: nothing was paused.
     */
    public void d() {
    }
}
