/*
 * Holds one TextView, the only view a hint row keeps.
 */
package app.adapter;

import android.widget.TextView;

/**
 * Views of one hint row, kept in the row's tag.
 */
public class HintHolder {
    TextView textView;
}
