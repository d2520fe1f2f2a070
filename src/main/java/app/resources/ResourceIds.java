/*
 * Holds fixed tables of integer ids in the arrays ATTRS_1 through ATTRS_37, plus int constants
 * that name positions inside those arrays. A caller pairs an array with an index constant from the
 * same group, for example ATTRS_5 with ATTRS_5_INDEX_3, to read one entry: ATTRS_5[3] is
 * 2130968660. The class declares no methods, and its only state is these static fields; the arrays
 * are built once, when the class is first initialized. An index constant is right only while its
 * array keeps the same order and length, so any edit to an array means checking every constant
 * with that array's prefix.
 */
package app.resources;

// Attribute id sets; each ATTRS_n_INDEX_i is the position of an attribute within ATTRS_n.
public final class ResourceIds
{
	/**
	 * The index constants are mixed across arrays rather than grouped by array, so finding every
	 * position named for one array means searching for its prefix. Each constant's value equals
	 * the number after INDEX_ in its name. Each is a compile-time constant, so Java copies its
	 * value into the classes that use it, and changing a value here needs those classes
	 * recompiled.
	 */
	public static final int ATTRS_5_INDEX_3 = 3;
	/**
	 * ATTRS_6 holds 42 ids at positions 0 to 41, so 37 is in range and reads 2130969298. That same
	 * id is at position 16 in ATTRS_5 and position 0 in ATTRS_22, so an index has meaning only
	 * against its own array.
	 */
	public static final int ATTRS_6_INDEX_37 = 37;
	public static final int ATTRS_16_INDEX_2 = 2;
	public static final int ATTRS_23_INDEX_1 = 1;
	public static final int ATTRS_31_INDEX_1 = 1;
	public static final int ATTRS_34_INDEX_6 = 6;
	/**
	 * ATTRS_36 is the longest table, with 65 ids at positions 0 to 64. This constant reads
	 * ATTRS_36[42], which is 2130968977.
	 */
	public static final int ATTRS_36_INDEX_42 = 42;
	/**
	 * ATTRS_5 has 18 entries, so its valid positions are 0 to 17. Position 4 reads 2130968661.
	 */
	public static final int ATTRS_5_INDEX_4 = 4;
	public static final int ATTRS_6_INDEX_39 = 39;
	public static final int ATTRS_16_INDEX_3 = 3;
	public static final int ATTRS_23_INDEX_2 = 2;
	public static final int ATTRS_31_INDEX_2 = 2;
	public static final int ATTRS_34_INDEX_7 = 7;
	public static final int ATTRS_36_INDEX_43 = 43;
	public static final int ATTRS_5_INDEX_5 = 5;
	public static final int ATTRS_6_INDEX_40 = 40;
	public static final int ATTRS_16_INDEX_4 = 4;
	public static final int ATTRS_31_INDEX_3 = 3;
	public static final int ATTRS_34_INDEX_8 = 8;
	public static final int ATTRS_36_INDEX_44 = 44;
	public static final int ATTRS_5_INDEX_6 = 6;
	public static final int ATTRS_6_INDEX_41 = 41;
	public static final int ATTRS_16_INDEX_5 = 5;
	/**
	 * ATTRS_23 and ATTRS_24 share their last two entries, 16844159 at position 1 and 2130969112 at
	 * position 2. They differ only at position 0: ATTRS_24[0] is 16842804 and ATTRS_23[0] is
	 * 16843958. Both arrays read the same id at positions 1 and 2, but not at 0.
	 */
	public static final int ATTRS_24_INDEX_0 = 0;
	public static final int ATTRS_31_INDEX_4 = 4;
	public static final int ATTRS_34_INDEX_9 = 9;
	public static final int ATTRS_36_INDEX_45 = 45;
	public static final int ATTRS_5_INDEX_7 = 7;
	public static final int ATTRS_16_INDEX_6 = 6;
	public static final int ATTRS_24_INDEX_1 = 1;
	public static final int ATTRS_31_INDEX_5 = 5;
	public static final int ATTRS_34_INDEX_10 = 10;
	public static final int ATTRS_36_INDEX_46 = 46;
	public static final int ATTRS_5_INDEX_8 = 8;
	public static final int ATTRS_7_INDEX_0 = 0;
	public static final int ATTRS_16_INDEX_7 = 7;
	public static final int ATTRS_24_INDEX_2 = 2;
	public static final int ATTRS_31_INDEX_6 = 6;
	/**
	 * The first twelve entries of ATTRS_34, positions 0 to 11, are the smaller ids. Position 12
	 * holds 2130968946, the first of the four larger ones. The array has 16 entries, so 15 is its
	 * last valid position.
	 */
	public static final int ATTRS_34_INDEX_12 = 12;
	public static final int ATTRS_36_INDEX_47 = 47;
	public static final int ATTRS_5_INDEX_9 = 9;
	public static final int ATTRS_7_INDEX_1 = 1;
	public static final int ATTRS_16_INDEX_8 = 8;
	public static final int ATTRS_31_INDEX_7 = 7;
	public static final int ATTRS_34_INDEX_14 = 14;
	public static final int ATTRS_36_INDEX_48 = 48;
	public static final int ATTRS_5_INDEX_10 = 10;
	public static final int ATTRS_7_INDEX_2 = 2;
	public static final int ATTRS_16_INDEX_9 = 9;
	public static final int ATTRS_25_INDEX_0 = 0;
	public static final int ATTRS_31_INDEX_8 = 8;
	public static final int ATTRS_36_INDEX_49 = 49;
	public static final int ATTRS_5_INDEX_11 = 11;
	public static final int ATTRS_7_INDEX_3 = 3;
	public static final int ATTRS_16_INDEX_10 = 10;
	public static final int ATTRS_25_INDEX_1 = 1;
	public static final int ATTRS_31_INDEX_9 = 9;
	/**
	 * ATTRS_4, ATTRS_12, ATTRS_15, ATTRS_28, ATTRS_29, ATTRS_30 and ATTRS_35 each hold one id, so
	 * 0 is their only valid position. ATTRS_35[0] is 2130969416, and index 1 on any of them throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int ATTRS_35_INDEX_0 = 0;
	public static final int ATTRS_36_INDEX_50 = 50;
	public static final int ATTRS_5_INDEX_12 = 12;
	public static final int ATTRS_7_INDEX_4 = 4;
	public static final int ATTRS_16_INDEX_11 = 11;
	public static final int ATTRS_25_INDEX_2 = 2;
	public static final int ATTRS_36_INDEX_51 = 51;
	public static final int ATTRS_5_INDEX_13 = 13;
	public static final int ATTRS_7_INDEX_5 = 5;
	public static final int ATTRS_16_INDEX_12 = 12;
	public static final int ATTRS_32_INDEX_0 = 0;
	public static final int ATTRS_36_INDEX_0 = 0;
	public static final int ATTRS_36_INDEX_52 = 52;
	public static final int ATTRS_5_INDEX_14 = 14;
	public static final int ATTRS_7_INDEX_6 = 6;
	public static final int ATTRS_16_INDEX_13 = 13;
	public static final int ATTRS_26_INDEX_0 = 0;
	public static final int ATTRS_32_INDEX_1 = 1;
	public static final int ATTRS_36_INDEX_1 = 1;
	public static final int ATTRS_36_INDEX_53 = 53;
	public static final int ATTRS_5_INDEX_15 = 15;
	public static final int ATTRS_16_INDEX_14 = 14;
	public static final int ATTRS_26_INDEX_1 = 1;
	public static final int ATTRS_32_INDEX_2 = 2;
	public static final int ATTRS_36_INDEX_2 = 2;
	public static final int ATTRS_36_INDEX_54 = 54;
	public static final int ATTRS_5_INDEX_16 = 16;
	public static final int ATTRS_8_INDEX_0 = 0;
	public static final int ATTRS_16_INDEX_15 = 15;
	public static final int ATTRS_26_INDEX_2 = 2;
	public static final int ATTRS_32_INDEX_3 = 3;
	public static final int ATTRS_36_INDEX_3 = 3;
	/**
	 * Positions 57 to 61 of ATTRS_36 hold the consecutive ids 2130969328 to 2130969332, so this
	 * constant reads 2130969328.
	 */
	public static final int ATTRS_36_INDEX_57 = 57;
	public static final int ATTRS_8_INDEX_1 = 1;
	public static final int ATTRS_16_INDEX_16 = 16;
	public static final int ATTRS_26_INDEX_3 = 3;
	public static final int ATTRS_32_INDEX_4 = 4;
	public static final int ATTRS_36_INDEX_4 = 4;
	public static final int ATTRS_36_INDEX_58 = 58;
	public static final int ATTRS_6_INDEX_0 = 0;
	/**
	 * ATTRS_16 has 21 entries at positions 0 to 20. Position 19 reads 2130969342 and position 20
	 * reads 2130969343, its last entry.
	 */
	public static final int ATTRS_16_INDEX_19 = 19;
	public static final int ATTRS_26_INDEX_4 = 4;
	public static final int ATTRS_32_INDEX_5 = 5;
	public static final int ATTRS_36_INDEX_5 = 5;
	public static final int ATTRS_36_INDEX_59 = 59;
	public static final int ATTRS_6_INDEX_1 = 1;
	public static final int ATTRS_9_INDEX_0 = 0;
	public static final int ATTRS_16_INDEX_20 = 20;
	public static final int ATTRS_26_INDEX_5 = 5;
	public static final int ATTRS_32_INDEX_6 = 6;
	public static final int ATTRS_36_INDEX_6 = 6;
	public static final int ATTRS_36_INDEX_60 = 60;
	public static final int ATTRS_6_INDEX_2 = 2;
	public static final int ATTRS_9_INDEX_1 = 1;
	public static final int ATTRS_26_INDEX_6 = 6;
	public static final int ATTRS_32_INDEX_7 = 7;
	public static final int ATTRS_36_INDEX_7 = 7;
	public static final int ATTRS_36_INDEX_61 = 61;
	public static final int ATTRS_6_INDEX_3 = 3;
	public static final int ATTRS_9_INDEX_2 = 2;
	public static final int ATTRS_17_INDEX_0 = 0;
	public static final int ATTRS_26_INDEX_7 = 7;
	public static final int ATTRS_36_INDEX_8 = 8;
	public static final int ATTRS_36_INDEX_62 = 62;
	public static final int ATTRS_6_INDEX_4 = 4;
	public static final int ATTRS_17_INDEX_1 = 1;
	public static final int ATTRS_26_INDEX_8 = 8;
	public static final int ATTRS_33_INDEX_0 = 0;
	public static final int ATTRS_36_INDEX_9 = 9;
	public static final int ATTRS_36_INDEX_63 = 63;
	public static final int ATTRS_6_INDEX_5 = 5;
	public static final int ATTRS_10_INDEX_0 = 0;
	public static final int ATTRS_17_INDEX_2 = 2;
	public static final int ATTRS_26_INDEX_9 = 9;
	public static final int ATTRS_33_INDEX_1 = 1;
	public static final int ATTRS_36_INDEX_10 = 10;
	public static final int ATTRS_36_INDEX_64 = 64;
	public static final int ATTRS_6_INDEX_6 = 6;
	public static final int ATTRS_10_INDEX_1 = 1;
	public static final int ATTRS_26_INDEX_10 = 10;
	public static final int ATTRS_33_INDEX_2 = 2;
	public static final int ATTRS_36_INDEX_11 = 11;
	public static final int ATTRS_6_INDEX_7 = 7;
	/**
	 * ATTRS_18 has ten entries. Position 1 reads 2130968841, the first of four consecutive ids at
	 * positions 1 to 4.
	 */
	public static final int ATTRS_18_INDEX_1 = 1;
	public static final int ATTRS_33_INDEX_3 = 3;
	public static final int ATTRS_36_INDEX_12 = 12;
	public static final int ATTRS_37_INDEX_0 = 0;
	public static final int ATTRS_6_INDEX_8 = 8;
	public static final int ATTRS_11_INDEX_0 = 0;
	public static final int ATTRS_18_INDEX_2 = 2;
	public static final int ATTRS_27_INDEX_0 = 0;
	public static final int ATTRS_33_INDEX_4 = 4;
	public static final int ATTRS_36_INDEX_13 = 13;
	public static final int ATTRS_37_INDEX_1 = 1;
	public static final int ATTRS_6_INDEX_9 = 9;
	public static final int ATTRS_11_INDEX_1 = 1;
	public static final int ATTRS_18_INDEX_3 = 3;
	public static final int ATTRS_27_INDEX_1 = 1;
	public static final int ATTRS_33_INDEX_5 = 5;
	public static final int ATTRS_36_INDEX_14 = 14;
	public static final int ATTRS_37_INDEX_2 = 2;
	public static final int ATTRS_6_INDEX_10 = 10;
	public static final int ATTRS_11_INDEX_2 = 2;
	public static final int ATTRS_18_INDEX_4 = 4;
	public static final int ATTRS_27_INDEX_2 = 2;
	public static final int ATTRS_33_INDEX_6 = 6;
	public static final int ATTRS_36_INDEX_15 = 15;
	public static final int ATTRS_6_INDEX_11 = 11;
	public static final int ATTRS_11_INDEX_3 = 3;
	public static final int ATTRS_18_INDEX_6 = 6;
	public static final int ATTRS_27_INDEX_3 = 3;
	public static final int ATTRS_33_INDEX_7 = 7;
	public static final int ATTRS_36_INDEX_16 = 16;
	/**
	 * ATTRS_1[0] is 16842964, the same id that sits at position 0 of ATTRS_16 and ATTRS_27. An
	 * index 0 taken from any of the three reads that id only in that array.
	 */
	public static final int ATTRS_1_INDEX_0 = 0;
	public static final int ATTRS_6_INDEX_12 = 12;
	public static final int ATTRS_11_INDEX_4 = 4;
	public static final int ATTRS_18_INDEX_7 = 7;
	public static final int ATTRS_27_INDEX_4 = 4;
	public static final int ATTRS_33_INDEX_8 = 8;
	public static final int ATTRS_36_INDEX_17 = 17;
	public static final int ATTRS_1_INDEX_1 = 1;
	public static final int ATTRS_6_INDEX_13 = 13;
	public static final int ATTRS_11_INDEX_5 = 5;
	public static final int ATTRS_18_INDEX_8 = 8;
	public static final int ATTRS_27_INDEX_5 = 5;
	public static final int ATTRS_33_INDEX_9 = 9;
	public static final int ATTRS_36_INDEX_18 = 18;
	public static final int ATTRS_1_INDEX_2 = 2;
	public static final int ATTRS_6_INDEX_14 = 14;
	public static final int ATTRS_11_INDEX_6 = 6;
	public static final int ATTRS_18_INDEX_9 = 9;
	public static final int ATTRS_27_INDEX_6 = 6;
	public static final int ATTRS_33_INDEX_10 = 10;
	public static final int ATTRS_36_INDEX_19 = 19;
	public static final int ATTRS_1_INDEX_3 = 3;
	public static final int ATTRS_6_INDEX_15 = 15;
	public static final int ATTRS_11_INDEX_7 = 7;
	public static final int ATTRS_27_INDEX_7 = 7;
	public static final int ATTRS_33_INDEX_11 = 11;
	public static final int ATTRS_36_INDEX_20 = 20;
	public static final int ATTRS_1_INDEX_4 = 4;
	public static final int ATTRS_6_INDEX_16 = 16;
	public static final int ATTRS_11_INDEX_8 = 8;
	public static final int ATTRS_19_INDEX_0 = 0;
	public static final int ATTRS_27_INDEX_8 = 8;
	public static final int ATTRS_33_INDEX_12 = 12;
	public static final int ATTRS_36_INDEX_21 = 21;
	public static final int ATTRS_1_INDEX_5 = 5;
	public static final int ATTRS_6_INDEX_17 = 17;
	public static final int ATTRS_11_INDEX_9 = 9;
	public static final int ATTRS_19_INDEX_1 = 1;
	public static final int ATTRS_27_INDEX_9 = 9;
	public static final int ATTRS_33_INDEX_13 = 13;
	public static final int ATTRS_36_INDEX_22 = 22;
	public static final int ATTRS_1_INDEX_6 = 6;
	public static final int ATTRS_6_INDEX_18 = 18;
	public static final int ATTRS_11_INDEX_10 = 10;
	public static final int ATTRS_19_INDEX_2 = 2;
	public static final int ATTRS_27_INDEX_10 = 10;
	public static final int ATTRS_33_INDEX_14 = 14;
	public static final int ATTRS_36_INDEX_23 = 23;
	public static final int ATTRS_1_INDEX_7 = 7;
	public static final int ATTRS_6_INDEX_19 = 19;
	public static final int ATTRS_11_INDEX_11 = 11;
	public static final int ATTRS_19_INDEX_3 = 3;
	public static final int ATTRS_27_INDEX_11 = 11;
	public static final int ATTRS_33_INDEX_15 = 15;
	public static final int ATTRS_36_INDEX_24 = 24;
	public static final int ATTRS_6_INDEX_20 = 20;
	public static final int ATTRS_11_INDEX_12 = 12;
	public static final int ATTRS_19_INDEX_4 = 4;
	public static final int ATTRS_27_INDEX_12 = 12;
	public static final int ATTRS_33_INDEX_16 = 16;
	public static final int ATTRS_36_INDEX_25 = 25;
	public static final int ATTRS_2_INDEX_0 = 0;
	public static final int ATTRS_6_INDEX_21 = 21;
	/**
	 * ATTRS_11 has 17 entries at positions 0 to 16. Position 15 reads 2130969307, and position 16
	 * reads its last id, 2130969483.
	 */
	public static final int ATTRS_11_INDEX_15 = 15;
	public static final int ATTRS_19_INDEX_5 = 5;
	public static final int ATTRS_27_INDEX_13 = 13;
	public static final int ATTRS_33_INDEX_17 = 17;
	public static final int ATTRS_36_INDEX_26 = 26;
	public static final int ATTRS_2_INDEX_1 = 1;
	public static final int ATTRS_6_INDEX_22 = 22;
	public static final int ATTRS_11_INDEX_16 = 16;
	public static final int ATTRS_19_INDEX_6 = 6;
	public static final int ATTRS_27_INDEX_14 = 14;
	public static final int ATTRS_33_INDEX_18 = 18;
	public static final int ATTRS_36_INDEX_27 = 27;
	public static final int ATTRS_6_INDEX_23 = 23;
	public static final int ATTRS_19_INDEX_7 = 7;
	public static final int ATTRS_27_INDEX_15 = 15;
	public static final int ATTRS_33_INDEX_19 = 19;
	public static final int ATTRS_36_INDEX_28 = 28;
	public static final int ATTRS_3_INDEX_0 = 0;
	public static final int ATTRS_6_INDEX_24 = 24;
	public static final int ATTRS_12_INDEX_0 = 0;
	public static final int ATTRS_19_INDEX_8 = 8;
	public static final int ATTRS_27_INDEX_16 = 16;
	/**
	 * Positions 0 to 22 of ATTRS_33 rise by exactly one from 2130969359, so position 20 reads
	 * 2130969359 + 20 = 2130969379.
	 */
	public static final int ATTRS_33_INDEX_20 = 20;
	public static final int ATTRS_36_INDEX_29 = 29;
	public static final int ATTRS_3_INDEX_1 = 1;
	public static final int ATTRS_6_INDEX_25 = 25;
	public static final int ATTRS_19_INDEX_9 = 9;
	public static final int ATTRS_27_INDEX_17 = 17;
	public static final int ATTRS_33_INDEX_21 = 21;
	public static final int ATTRS_36_INDEX_30 = 30;
	public static final int ATTRS_3_INDEX_2 = 2;
	public static final int ATTRS_6_INDEX_26 = 26;
	public static final int ATTRS_13_INDEX_0 = 0;
	public static final int ATTRS_27_INDEX_18 = 18;
	public static final int ATTRS_33_INDEX_22 = 22;
	public static final int ATTRS_36_INDEX_31 = 31;
	public static final int ATTRS_3_INDEX_3 = 3;
	public static final int ATTRS_6_INDEX_27 = 27;
	public static final int ATTRS_13_INDEX_1 = 1;
	/**
	 * ATTRS_20 and ATTRS_21 have equal contents but are separate array objects, each with its own
	 * pair of index constants holding the same values. Comparing the two arrays with == gives
	 * false, while java.util.Arrays.equals gives true.
	 */
	public static final int ATTRS_20_INDEX_0 = 0;
	public static final int ATTRS_27_INDEX_19 = 19;
	public static final int ATTRS_33_INDEX_23 = 23;
	public static final int ATTRS_36_INDEX_32 = 32;
	public static final int ATTRS_3_INDEX_4 = 4;
	public static final int ATTRS_6_INDEX_28 = 28;
	public static final int ATTRS_20_INDEX_1 = 1;
	public static final int ATTRS_27_INDEX_20 = 20;
	public static final int ATTRS_33_INDEX_24 = 24;
	public static final int ATTRS_36_INDEX_33 = 33;
	public static final int ATTRS_3_INDEX_5 = 5;
	public static final int ATTRS_6_INDEX_29 = 29;
	public static final int ATTRS_14_INDEX_0 = 0;
	public static final int ATTRS_33_INDEX_25 = 25;
	public static final int ATTRS_36_INDEX_34 = 34;
	public static final int ATTRS_3_INDEX_6 = 6;
	public static final int ATTRS_6_INDEX_30 = 30;
	public static final int ATTRS_14_INDEX_1 = 1;
	public static final int ATTRS_21_INDEX_0 = 0;
	public static final int ATTRS_28_INDEX_0 = 0;
	public static final int ATTRS_36_INDEX_35 = 35;
	public static final int ATTRS_6_INDEX_31 = 31;
	public static final int ATTRS_14_INDEX_2 = 2;
	public static final int ATTRS_21_INDEX_1 = 1;
	public static final int ATTRS_34_INDEX_0 = 0;
	public static final int ATTRS_36_INDEX_36 = 36;
	public static final int ATTRS_4_INDEX_0 = 0;
	public static final int ATTRS_6_INDEX_32 = 32;
	public static final int ATTRS_29_INDEX_0 = 0;
	public static final int ATTRS_34_INDEX_1 = 1;
	public static final int ATTRS_36_INDEX_37 = 37;
	public static final int ATTRS_6_INDEX_33 = 33;
	public static final int ATTRS_15_INDEX_0 = 0;
	public static final int ATTRS_22_INDEX_0 = 0;
	public static final int ATTRS_34_INDEX_2 = 2;
	public static final int ATTRS_36_INDEX_38 = 38;
	public static final int ATTRS_5_INDEX_0 = 0;
	public static final int ATTRS_6_INDEX_34 = 34;
	public static final int ATTRS_22_INDEX_1 = 1;
	public static final int ATTRS_30_INDEX_0 = 0;
	public static final int ATTRS_34_INDEX_3 = 3;
	public static final int ATTRS_36_INDEX_39 = 39;
	public static final int ATTRS_5_INDEX_1 = 1;
	public static final int ATTRS_6_INDEX_35 = 35;
	public static final int ATTRS_16_INDEX_0 = 0;
	public static final int ATTRS_34_INDEX_4 = 4;
	public static final int ATTRS_36_INDEX_40 = 40;
	public static final int ATTRS_5_INDEX_2 = 2;
	public static final int ATTRS_6_INDEX_36 = 36;
	public static final int ATTRS_16_INDEX_1 = 1;
	public static final int ATTRS_23_INDEX_0 = 0;
	public static final int ATTRS_31_INDEX_0 = 0;
	public static final int ATTRS_34_INDEX_5 = 5;
	public static final int ATTRS_36_INDEX_41 = 41;
	
	/**
	 * The ids in each array rise from first to last. Inserting an id in that order moves every
	 * later entry up one position, so each constant for that array at or past the insertion point
	 * must rise by one. ATTRS_1 has 8 entries, so ATTRS_1_INDEX_7 names its last valid position.
	 */
	public static final int[] ATTRS_1 = new int[] {16842964,16843919,16844096,2130968879,2130968900,2130969109,2130969110,2130969340};
	public static final int[] ATTRS_2 = new int[] {2130969107,2130969108};
	public static final int[] ATTRS_3 = new int[] {2130968641,2130968651,2130968653,2130968981,2130969163,2130969213,2130969487};
	public static final int[] ATTRS_4 = new int[] {2130969009};
	/**
	 * ATTRS_5 begins with two smaller ids and then runs through larger ones. Its last two entries,
	 * 2130969298 and 2130969301 at positions 16 and 17, also appear as a pair in several other
	 * arrays.
	 */
	public static final int[] ATTRS_5 = new int[] {16843039,16843840,2130968649,2130968660,2130968661,2130968662,2130968663,2130968664,2130968666,2130968667,2130968668,2130968961,2130969225,2130969227,2130969228,2130969231,2130969298,2130969301};
	/**
	 * ATTRS_6 reads 2130969298 and 2130969301 at positions 37 and 38, its last three entries being
	 * 2130969307, 2130969415 and 2130969419 at positions 39 to 41. Removing any earlier id would
	 * shift all of these down one.
	 */
	public static final int[] ATTRS_6 = new int[] {16842804,16842901,16842904,16842923,16843039,16843087,16843237,2130968713,2130968714,2130968717,2130968718,2130968720,2130968721,2130968722,2130968724,2130968725,2130968726,2130968727,2130968728,2130968729,2130968730,2130968735,2130968736,2130968737,2130968739,2130968748,2130968749,2130968750,2130968751,2130968752,2130968753,2130968754,2130968891,2130968972,2130968984,2130968988,2130969276,2130969298,2130969301,2130969307,2130969415,2130969419};
	public static final int[] ATTRS_7 = new int[] {2130968712,2130968731,2130968732,2130968733,2130969292,2130969313,2130969314};
	public static final int[] ATTRS_8 = new int[] {2130968744,2130968747};
	public static final int[] ATTRS_9 = new int[] {2130968745,2130969155,2130969293};
	public static final int[] ATTRS_10 = new int[] {2130968658,2130968659};
	public static final int[] ATTRS_11 = new int[] {16842766,2130968649,2130968650,2130968669,2130968879,2130968891,2130968917,2130968918,2130968972,2130968982,2130969165,2130969260,2130969276,2130969298,2130969301,2130969307,2130969483};
	public static final int[] ATTRS_12 = new int[] {2130968658};
	public static final int[] ATTRS_13 = new int[] {2130969023,2130969113};
	public static final int[] ATTRS_14 = new int[] {16843017,16843264,2130968958};
	public static final int[] ATTRS_15 = new int[] {16843296};
	public static final int[] ATTRS_16 = new int[] {16842964,16843191,16843192,16843193,16843194,16843237,2130968649,2130968650,2130968817,2130968879,2130968983,2130968985,2130968986,2130968987,2130968989,2130968990,2130969276,2130969298,2130969301,2130969342,2130969343};
	public static final int[] ATTRS_17 = new int[] {2130968711,2130969292,2130969314};
	public static final int[] ATTRS_18 = new int[] {16843277,2130968841,2130968842,2130968843,2130968844,2130969212,2130969266,2130969507,2130969508,2130969509};
	public static final int[] ATTRS_19 = new int[] {16843191,16843192,16843193,16843194,2130969007,2130969016,2130969017,2130969024,2130969025,2130969029};
	/**
	 * ATTRS_20 and ATTRS_21 are the only two arrays here with the same contents. Indexes 0 and 1
	 * read 2130968699 and 2130969485 from either of them.
	 */
	public static final int[] ATTRS_20 = new int[] {2130968699,2130969485};
	public static final int[] ATTRS_21 = new int[] {2130968699,2130969485};
	public static final int[] ATTRS_22 = new int[] {2130969298,2130969301};
	public static final int[] ATTRS_23 = new int[] {16843958,16844159,2130969112};
	public static final int[] ATTRS_24 = new int[] {16842804,16844159,2130969112};
	public static final int[] ATTRS_25 = new int[] {2130969207,2130969347,2130969441};
	public static final int[] ATTRS_26 = new int[] {2130968649,2130968879,2130969006,2130969011,2130969012,2130969015,2130969027,2130969028,2130969029,2130969035,2130969170};
	/**
	 * ATTRS_27 has 23 entries, positions 0 to 22. Its index constants run only to 20, which reads
	 * 2130969170, and positions 21 and 22 hold 2130969298 and 2130969301.
	 */
	public static final int[] ATTRS_27 = new int[] {16842964,16842973,16843039,2130968879,2130968965,2130969006,2130969008,2130969010,2130969011,2130969012,2130969013,2130969016,2130969017,2130969018,2130969019,2130969020,2130969021,2130969022,2130969026,2130969029,2130969170,2130969298,2130969301};
	public static final int[] ATTRS_28 = new int[] {2130969155};
	public static final int[] ATTRS_29 = new int[] {2130969003};
	public static final int[] ATTRS_30 = new int[] {2130968665};
	public static final int[] ATTRS_31 = new int[] {2130968812,2130968813,2130968814,2130968815,2130968816,2130968818,2130968819,2130968820,2130968821,2130968822};
	public static final int[] ATTRS_32 = new int[] {16843039,2130968610,2130968626,2130968646,2130968649,2130968650,2130968879,2130969161};
	/**
	 * ATTRS_33 rises by one from 2130969359 up to 2130969381, then goes on at 2130969383. Position
	 * 23 therefore holds 2130969383, not 2130969382, so adding the position to the first id gives
	 * the right value only up to position 22.
	 */
	public static final int[] ATTRS_33 = new int[] {2130969359,2130969360,2130969361,2130969362,2130969363,2130969364,2130969365,2130969366,2130969367,2130969368,2130969369,2130969370,2130969371,2130969372,2130969373,2130969374,2130969375,2130969376,2130969377,2130969378,2130969379,2130969380,2130969381,2130969383,2130969384,2130969385};
	public static final int[] ATTRS_34 = new int[] {16842901,16842902,16842903,16842904,16842906,16842907,16843105,16843106,16843107,16843108,16843692,16844165,2130968946,2130968955,2130969390,2130969418};
	public static final int[] ATTRS_35 = new int[] {2130969416};
	/**
	 * Positions 0 to 4 of ATTRS_36 hold the five smaller ids, and the rest rise through runs of
	 * consecutive ids. Position 64, read by ATTRS_36_INDEX_64, is the last entry, 2130969353.
	 */
	public static final int[] ATTRS_36 = new int[] {16842766,16842906,16843039,16843071,16843088,2130968675,2130968676,2130968677,2130968678,2130968679,2130968680,2130968681,2130968682,2130968683,2130968684,2130968685,2130968823,2130968824,2130968825,2130968826,2130968827,2130968828,2130968883,2130968884,2130968885,2130968886,2130968887,2130968888,2130968892,2130968893,2130968894,2130968895,2130968896,2130968897,2130968898,2130968901,2130968967,2130968968,2130968969,2130968970,2130968975,2130968976,2130968977,2130968978,2130969235,2130969236,2130969237,2130969238,2130969239,2130969248,2130969249,2130969250,2130969256,2130969257,2130969258,2130969298,2130969301,2130969328,2130969329,2130969330,2130969331,2130969332,2130969351,2130969352,2130969353};
	/**
	 * ATTRS_37 has three entries, so ATTRS_37_INDEX_2 reads its last id, 2130968890. Its first id,
	 * 16842804, is also at position 0 of ATTRS_6 and ATTRS_24.
	 */
	public static final int[] ATTRS_37 = new int[] {16842804,2130968889,2130968890};
}
