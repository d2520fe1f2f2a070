package app.ui.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.g_2;

import com.google.android.material.internal.q_2;

import f6.c_2;

import app.resources.b_2;
import app.resources.k_2;
import app.resources.l_2;

public class ThemeTintCheckBox extends g_2 {
  /**
   * Row order matters: getMaterialThemeColorsTintList fills colors[i] for row i, so row 0 is
   * enabled and checked, row 1 is enabled and unchecked, and rows 2 and 3 are the disabled states.
   */
  private static final int[][] enabledCheckedStates =
      new int[][] {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
      };
  private static final int defStyleRes = k_2.r;

  private ColorStateList themeTintList;
  private boolean useMaterialThemeColors;

  public ThemeTintCheckBox(Context context, AttributeSet attrs) {
    this(context, attrs, b_2.f);
  }

  public ThemeTintCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    // super() must be the first statement, so the context is wrapped inline. Everything below
    // reads from getContext(), the context handed to super, not from the raw argument.
    super(k6.a_2.c(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
    Context context2 = getContext();
    TypedArray attributes =
        q_2.h(
            context2,
            attrs,
            l_2.p2,
            defStyleAttr,
            defStyleRes);
    if (attributes.hasValue(l_2.q2)) {
      androidx.core.widget.c_2.c(this,
          c_2.a(
              context2,
              attributes,
              l_2.q2));
    }
    // Defaults to false when the attribute is absent. The flag takes effect only in
    // onAttachedToWindow or through the setter.
    useMaterialThemeColors = attributes.getBoolean(l_2.r2, false);
    attributes.recycle();
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // Built once and cached. Later theme changes do not rebuild the list.
    if (themeTintList == null) {
      int[][] states = enabledCheckedStates;
      int[] colors = new int[states.length];

      int checkboxColor = y5.a_2.c(this,
          b_2.i);
      int colorControlActivated = y5.a_2.c(this,
          b_2.n);
      int colorControlNormal = y5.a_2.c(this,
          b_2.k);

      colors[0] = y5.a_2.f(colorControlActivated, checkboxColor, 1f);
      colors[1] = y5.a_2.f(colorControlActivated, colorControlNormal, 0.54f);
      colors[2] = y5.a_2.f(colorControlActivated, colorControlNormal, 0.38f);
      colors[3] = y5.a_2.f(colorControlActivated, colorControlNormal, 0.38f);
      themeTintList = new ColorStateList(states, colors);
    }
    return themeTintList;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Runs only while the flag is set and c_2.b(this) yields null. Otherwise the view is left as
    // it is.
    if (useMaterialThemeColors && androidx.core.widget.c_2.b(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * true builds or reuses the cached list; false passes null to c_2.c.
   */
  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;

    ColorStateList tintList =
        useMaterialThemeColors ? getMaterialThemeColorsTintList() : null;
    androidx.core.widget.c_2.c(this, tintList);
  }
}
