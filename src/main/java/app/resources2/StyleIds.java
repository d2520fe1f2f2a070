package app.resources2;

/**
 * Holds one style resource id as a compile-time constant.
 */
public final class StyleIds {
  public static final int styleRes = 2131821301;

}
