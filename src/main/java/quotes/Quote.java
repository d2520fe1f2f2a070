/*
 * Wraps one quote string; getText returns it unchanged, whatever context is passed.
 */
package quotes;

import android.content.Context;

/**
 * One entry of a quotes asset, "text##author".
 */
public class Quote {
    private final String text;

    public Quote(String text) {
        this.text = text;
    }

    public String getText(Context context) {
        return text;
    }
}
