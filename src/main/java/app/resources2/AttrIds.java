/*
 * Holds two arrays of attribute resource ids with named positions into them: firstIndex and
 * secondIndex address styleableFirst, and thirdIndex through ninthIndex address positions 0–6 of
 * styleableSecond.
 */
package app.resources2;

public final class AttrIds {
  public static final int firstIndex = 0;
  public static final int secondIndex = 1;
  public static final int[] styleableFirst = {
    2130969032,
    2130969339
  };

  public static final int thirdIndex = 0;
  public static final int fourthIndex = 1;
  public static final int fifthIndex = 2;
  public static final int sixthIndex = 3;
  public static final int seventhIndex = 4;
  public static final int eighthIndex = 5;
  public static final int ninthIndex = 6;
  public static final int[] styleableSecond = {
    16842931,
    2130969041,
    2130969042,
    2130969043,
    2130969091,
    2130969101,
    2130969102
  };
}
