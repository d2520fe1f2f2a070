/*
 * Implements a checkbox that wraps its context in the Material theme overlay, reads
 * MaterialCheckBox attributes and can tint its button from theme colors. The constructor applies
 * any explicit buttonTint and records useMaterialThemeColors. onAttachedToWindow then applies the
 * theme tint only when no tint list is set yet. setUseMaterialThemeColors builds a ColorStateList
 * from colorControlActivated, colorSurface and colorOnSurface once per instance and caches it, so
 * later theme changes are not picked up.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class ThemeTintCheckBox extends AppCompatCheckBox {
  /**
   * These rows match colors[0..3] by index. ColorStateList uses the first row that matches, so
   * enabled+checked is tested before the other combinations.
   */
  private static final int[][] enabledCheckedStates =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };
  /**
   * Used both for the theme overlay and as the fallback style when neither the XML attributes nor
   * defStyleAttr supply a value.
   */
  private static final int defStyleRes = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

  private ColorStateList themeTintList;
  private boolean useMaterialThemeColors;

  public ThemeTintCheckBox(Context context, AttributeSet attrs) {
    // Inflation constructor: it defaults the style attribute to the theme's checkboxStyle.
    this(context, attrs, R.attr.checkboxStyle);
  }

  public ThemeTintCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    // The overlay can only be applied in the super call. getContext() then returns the wrapped
    // context, which is why attributes are read from themedContext.
    super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
    Context themedContext = getContext();
    TypedArray attributes =
        ThemeEnforcement.obtainStyledAttributes(
            themedContext,
            attrs,
            R.styleable.MaterialCheckBox,
            defStyleAttr,
            defStyleRes);
    if (attributes.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(this,
          MaterialResources.getColorStateList(
              themedContext,
              attributes,
              R.styleable.MaterialCheckBox_buttonTint));
    }
    useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
    // Recycled after the last read; the TypedArray must not be used after this.
    attributes.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built lazily on first use and reused afterwards, so the four colors reflect the theme at
    // that first call.
    if (themeTintList == null) {
      int[][] states = enabledCheckedStates;
      int[] colors = new int[states.length];

      int colorControlActivated = MaterialColors.getColor(this,
          R.attr.colorControlActivated);
      int colorSurface = MaterialColors.getColor(this,
          R.attr.colorSurface);
      int colorOnSurface = MaterialColors.getColor(this,
          R.attr.colorOnSurface);

      // layer draws the second color over colorSurface at the given alpha: checked and enabled is
      // fully colorControlActivated, unchecked and enabled is colorOnSurface at 0.54, and both
      // disabled states use 0.38.
      colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);
      colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
      colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
      themeTintList = new ColorStateList(states, colors);
    }
    return themeTintList;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Runs only while the flag is set and getButtonTintList(this) yields null. Otherwise the view is left as
    // it is.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * true builds or reuses the cached list; false passes null to setButtonTintList.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;

    ColorStateList tintList =
        useMaterialThemeColors ? getMaterialThemeColorsTintList() : null;
    // Passing null clears any tint, including one applied from buttonTint in the constructor.
    CompoundButtonCompat.setButtonTintList(this, tintList);
  }
}
