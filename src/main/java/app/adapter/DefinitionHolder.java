/*
 * Holds one TextView, the only view a definition row keeps.
 */
package app.adapter;

import android.widget.TextView;

/**
 * Views of one definition row, kept in the row's tag.
 */
public class DefinitionHolder {
    TextView textView;
}
