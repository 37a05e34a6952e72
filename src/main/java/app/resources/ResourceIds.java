/*
 * Holds int arrays named STYLEABLE_n and int constants named STYLEABLE_n_k that give positions
 * inside those arrays. There are no methods and no instance state. A caller picks an array, then
 * reads one entry with the matching constant: STYLEABLE_10[STYLEABLE_10_3] yields 16842923. Every
 * field is static final, so one copy of each array reference is shared by all readers. Each
 * constant is a literal position and is not derived from the array, so the constants stay correct
 * only while each array keeps its element order.
 */
package app.resources;

/**
 * Attribute id arrays and the positions of single attributes within them.
 * A constant named STYLEABLE_n_k holds index k into the array STYLEABLE_n.
 */
public abstract class ResourceIds {
    /**
     * The index constants are compile-time constants (static final int with literal initialisers),
     * so javac copies their values into each class that reads them. After changing a value here,
     * recompile every user, or the old index stays built into it. Declaration order carries no
     * meaning: constants for different arrays are interleaved, and STYLEABLE_4_10 sits far above
     * STYLEABLE_4_0 although both point into the same 28-entry STYLEABLE_4.
     */
    public final static int STYLEABLE_4_10 = 10;
    /**
     * Worked example: STYLEABLE_10 begins 16842804, 16842901, 16842904, so index 1 selects
     * 16842901, its second entry.
     */
    public final static int STYLEABLE_10_1 = 1;
    public final static int STYLEABLE_31_9 = 9;
    public final static int STYLEABLE_37_3 = 3;
    public final static int STYLEABLE_48_8 = 8;
    public final static int STYLEABLE_60_2 = 2;
    public final static int STYLEABLE_68_0 = 0;
    /**
     * STYLEABLE_69 is the longest array here, with 75 entries at indices 0 to 74. The value 50 has
     * meaning only against that array. Read with a shorter one, such as the four-entry
     * STYLEABLE_2, it would throw ArrayIndexOutOfBoundsException.
     */
    public final static int STYLEABLE_69_50 = 50;
    public final static int STYLEABLE_4_11 = 11;
    public final static int STYLEABLE_10_3 = 3;
    /**
     * Equal values do not make constants interchangeable. This constant and STYLEABLE_4_10 are
     * both 10, but they read different arrays: 2130903507 from STYLEABLE_31 and 2130903136 from
     * STYLEABLE_4.
     */
    public final static int STYLEABLE_31_10 = 10;
    public final static int STYLEABLE_37_4 = 4;
    public final static int STYLEABLE_48_9 = 9;
    public final static int STYLEABLE_60_3 = 3;
    public final static int STYLEABLE_69_51 = 51;
    public final static int STYLEABLE_4_12 = 12;
    public final static int STYLEABLE_10_4 = 4;
    public final static int STYLEABLE_31_11 = 11;
    /**
     * STYLEABLE_37 declares constants for 0 to 4 and 6 to 10 but none for 5, the position of
     * 2130903202. The sequence therefore jumps from 4 to 6 here, and index 6 reads 2130903225.
     */
    public final static int STYLEABLE_37_6 = 6;
    public final static int STYLEABLE_48_10 = 10;
    public final static int STYLEABLE_60_4 = 4;
    public final static int STYLEABLE_69_0 = 0;
    public final static int STYLEABLE_69_52 = 52;
    public final static int STYLEABLE_4_13 = 13;
    public final static int STYLEABLE_10_5 = 5;
    /**
     * STYLEABLE_19 holds 2130903149 and 2130903150, so index 0 gives 2130903149. The one-entry
     * STYLEABLE_21 holds that same id at its own index 0, which is why STYLEABLE_21_0 is also 0.
     * An id shared by several arrays still needs the constant of the array actually being read.
     */
    public final static int STYLEABLE_19_0 = 0;
    public final static int STYLEABLE_31_12 = 12;
    public final static int STYLEABLE_37_7 = 7;
    public final static int STYLEABLE_48_11 = 11;
    public final static int STYLEABLE_60_5 = 5;
    public final static int STYLEABLE_69_1 = 1;
    public final static int STYLEABLE_69_53 = 53;
    public final static int STYLEABLE_4_14 = 14;
    public final static int STYLEABLE_10_6 = 6;
    public final static int STYLEABLE_19_1 = 1;
    public final static int STYLEABLE_31_13 = 13;
    public final static int STYLEABLE_37_8 = 8;
    public final static int STYLEABLE_60_6 = 6;
    public final static int STYLEABLE_69_2 = 2;
    public final static int STYLEABLE_69_54 = 54;
    public final static int STYLEABLE_4_15 = 15;
    public final static int STYLEABLE_10_7 = 7;
    public final static int STYLEABLE_31_14 = 14;
    public final static int STYLEABLE_37_9 = 9;
    /**
     * STYLEABLE_49 has 24 entries, and every index from 0 to 23 has a constant in this class.
     * Index 0 reads 2130903079.
     */
    public final static int STYLEABLE_49_0 = 0;
    public final static int STYLEABLE_69_3 = 3;
    public final static int STYLEABLE_69_55 = 55;
    public final static int STYLEABLE_4_16 = 16;
    public final static int STYLEABLE_10_8 = 8;
    public final static int STYLEABLE_20_0 = 0;
    public final static int STYLEABLE_31_15 = 15;
    public final static int STYLEABLE_37_10 = 10;
    public final static int STYLEABLE_49_1 = 1;
    public final static int STYLEABLE_69_4 = 4;
    public final static int STYLEABLE_69_56 = 56;
    public final static int STYLEABLE_4_17 = 17;
    public final static int STYLEABLE_10_9 = 9;
    public final static int STYLEABLE_20_1 = 1;
    public final static int STYLEABLE_31_16 = 16;
    public final static int STYLEABLE_49_2 = 2;
    public final static int STYLEABLE_69_5 = 5;
    public final static int STYLEABLE_69_57 = 57;
    public final static int STYLEABLE_4_18 = 18;
    public final static int STYLEABLE_10_10 = 10;
    public final static int STYLEABLE_20_2 = 2;
    public final static int STYLEABLE_31_17 = 17;
    public final static int STYLEABLE_49_3 = 3;
    /**
     * STYLEABLE_63 has ten entries, named by constants 0 through 9. Index 0 reads 16843039, the
     * only value in that array below 2130903077.
     */
    public final static int STYLEABLE_63_0 = 0;
    public final static int STYLEABLE_69_6 = 6;
    public final static int STYLEABLE_69_58 = 58;
    public final static int STYLEABLE_4_19 = 19;
    public final static int STYLEABLE_10_11 = 11;
    public final static int STYLEABLE_20_3 = 3;
    public final static int STYLEABLE_31_18 = 18;
    public final static int STYLEABLE_39_0 = 0;
    public final static int STYLEABLE_49_4 = 4;
    public final static int STYLEABLE_63_1 = 1;
    public final static int STYLEABLE_69_7 = 7;
    public final static int STYLEABLE_69_59 = 59;
    public final static int STYLEABLE_4_20 = 20;
    public final static int STYLEABLE_10_12 = 12;
    public final static int STYLEABLE_20_4 = 4;
    public final static int STYLEABLE_31_19 = 19;
    public final static int STYLEABLE_39_1 = 1;
    public final static int STYLEABLE_49_5 = 5;
    public final static int STYLEABLE_63_2 = 2;
    public final static int STYLEABLE_69_8 = 8;
    public final static int STYLEABLE_69_60 = 60;
    public final static int STYLEABLE_4_21 = 21;
    public final static int STYLEABLE_10_13 = 13;
    public final static int STYLEABLE_20_5 = 5;
    /**
     * No STYLEABLE_31_20 is declared. Position 20 of STYLEABLE_31 holds 2130904191 and is left
     * unnamed, so the sequence goes from 19 to 21, and index 21 reads 2130904272. Inserting or
     * removing an element before position 21 would silently shift the entries read by this
     * constant and by STYLEABLE_31_22 and _23.
     */
    public final static int STYLEABLE_31_21 = 21;
    public final static int STYLEABLE_39_2 = 2;
    public final static int STYLEABLE_49_6 = 6;
    public final static int STYLEABLE_63_3 = 3;
    public final static int STYLEABLE_69_9 = 9;
    public final static int STYLEABLE_69_61 = 61;
    public final static int STYLEABLE_4_22 = 22;
    public final static int STYLEABLE_10_14 = 14;
    public final static int STYLEABLE_20_6 = 6;
    public final static int STYLEABLE_31_22 = 22;
    public final static int STYLEABLE_39_3 = 3;
    public final static int STYLEABLE_49_7 = 7;
    public final static int STYLEABLE_63_4 = 4;
    public final static int STYLEABLE_69_10 = 10;
    public final static int STYLEABLE_69_62 = 62;
    public final static int STYLEABLE_4_23 = 23;
    public final static int STYLEABLE_10_15 = 15;
    public final static int STYLEABLE_20_7 = 7;
    public final static int STYLEABLE_31_23 = 23;
    public final static int STYLEABLE_49_8 = 8;
    public final static int STYLEABLE_63_5 = 5;
    public final static int STYLEABLE_69_11 = 11;
    /**
     * STYLEABLE_69 has no constants for 63 and 64, the positions of 2130904180 and 2130904191. The
     * sequence therefore goes from 62, which reads 2130904119, to 65, which reads 2130904250.
     */
    public final static int STYLEABLE_69_65 = 65;
    public final static int STYLEABLE_4_24 = 24;
    public final static int STYLEABLE_10_16 = 16;
    public final static int STYLEABLE_20_8 = 8;
    /**
     * STYLEABLE_40 holds 2130903202 and 2130904514. Both ids also appear in STYLEABLE_37, at
     * positions 5 and 10, so the same id has a different index in each array.
     */
    public final static int STYLEABLE_40_0 = 0;
    public final static int STYLEABLE_49_9 = 9;
    public final static int STYLEABLE_63_6 = 6;
    public final static int STYLEABLE_69_12 = 12;
    public final static int STYLEABLE_69_66 = 66;
    public final static int STYLEABLE_4_25 = 25;
    public final static int STYLEABLE_10_17 = 17;
    public final static int STYLEABLE_20_9 = 9;
    public final static int STYLEABLE_32_0 = 0;
    public final static int STYLEABLE_40_1 = 1;
    public final static int STYLEABLE_49_10 = 10;
    public final static int STYLEABLE_63_7 = 7;
    public final static int STYLEABLE_69_13 = 13;
    public final static int STYLEABLE_69_67 = 67;
    public final static int STYLEABLE_4_26 = 26;
    public final static int STYLEABLE_10_18 = 18;
    public final static int STYLEABLE_20_10 = 10;
    public final static int STYLEABLE_32_1 = 1;
    public final static int STYLEABLE_49_11 = 11;
    public final static int STYLEABLE_63_8 = 8;
    public final static int STYLEABLE_69_14 = 14;
    public final static int STYLEABLE_69_68 = 68;
    public final static int STYLEABLE_4_27 = 27;
    public final static int STYLEABLE_10_19 = 19;
    public final static int STYLEABLE_20_11 = 11;
    public final static int STYLEABLE_32_2 = 2;
    /**
     * STYLEABLE_41 contains only 2130904180 and 2130904191, at indices 0 and 1. The same pair sits
     * at 37 and 38 in STYLEABLE_10 and at 63 and 64 in STYLEABLE_69, so an index depends on the
     * array, not on the id alone.
     */
    public final static int STYLEABLE_41_0 = 0;
    public final static int STYLEABLE_49_12 = 12;
    public final static int STYLEABLE_63_9 = 9;
    public final static int STYLEABLE_69_15 = 15;
    public final static int STYLEABLE_69_69 = 69;
    public final static int STYLEABLE_10_20 = 20;
    public final static int STYLEABLE_20_12 = 12;
    public final static int STYLEABLE_32_3 = 3;
    public final static int STYLEABLE_41_1 = 1;
    public final static int STYLEABLE_49_13 = 13;
    public final static int STYLEABLE_69_16 = 16;
    public final static int STYLEABLE_69_70 = 70;
    public final static int STYLEABLE_10_21 = 21;
    /**
     * STYLEABLE_20 has 17 entries. Positions 13 and 14 (2130904180 and 2130904191) have no
     * constants, so 12 is followed by 15, which reads 2130904211.
     */
    public final static int STYLEABLE_20_15 = 15;
    public final static int STYLEABLE_32_4 = 4;
    public final static int STYLEABLE_49_14 = 14;
    public final static int STYLEABLE_64_0 = 0;
    public final static int STYLEABLE_69_17 = 17;
    public final static int STYLEABLE_69_71 = 71;
    public final static int STYLEABLE_10_22 = 22;
    public final static int STYLEABLE_20_16 = 16;
    public final static int STYLEABLE_32_5 = 5;
    public final static int STYLEABLE_42_0 = 0;
    public final static int STYLEABLE_49_15 = 15;
    public final static int STYLEABLE_69_18 = 18;
    public final static int STYLEABLE_69_72 = 72;
    /**
     * STYLEABLE_7 has five entries, but only positions 0 and 2 are named here. They read 16843072
     * and 2130903731.
     */
    public final static int STYLEABLE_7_0 = 0;
    public final static int STYLEABLE_10_23 = 23;
    public final static int STYLEABLE_42_1 = 1;
    public final static int STYLEABLE_49_16 = 16;
    public final static int STYLEABLE_65_0 = 0;
    public final static int STYLEABLE_69_19 = 19;
    public final static int STYLEABLE_69_73 = 73;
    public final static int STYLEABLE_7_2 = 2;
    public final static int STYLEABLE_10_24 = 24;
    /**
     * A one-entry array such as STYLEABLE_21 allows only index 0. Any other value throws
     * ArrayIndexOutOfBoundsException when read.
     */
    public final static int STYLEABLE_21_0 = 0;
    public final static int STYLEABLE_33_0 = 0;
    public final static int STYLEABLE_49_17 = 17;
    public final static int STYLEABLE_69_20 = 20;
    public final static int STYLEABLE_69_74 = 74;
    public final static int STYLEABLE_10_25 = 25;
    public final static int STYLEABLE_33_2 = 2;
    public final static int STYLEABLE_49_18 = 18;
    public final static int STYLEABLE_69_21 = 21;
    /**
     * STYLEABLE_8 has 25 entries, indices 0 to 24. Positions 0 to 4 hold the same ids as in
     * STYLEABLE_60, so STYLEABLE_8_3 and STYLEABLE_60_3 are both 3 and both read 2130903125. From
     * index 5 on the arrays differ: 2130903152 here and 2130903413 there.
     */
    public final static int STYLEABLE_8_0 = 0;
    public final static int STYLEABLE_10_26 = 26;
    public final static int STYLEABLE_33_4 = 4;
    public final static int STYLEABLE_44_0 = 0;
    public final static int STYLEABLE_49_19 = 19;
    public final static int STYLEABLE_67_0 = 0;
    public final static int STYLEABLE_69_22 = 22;
    public final static int STYLEABLE_70_0 = 0;
    public final static int STYLEABLE_8_1 = 1;
    public final static int STYLEABLE_10_27 = 27;
    public final static int STYLEABLE_33_7 = 7;
    public final static int STYLEABLE_44_1 = 1;
    public final static int STYLEABLE_49_20 = 20;
    public final static int STYLEABLE_67_1 = 1;
    public final static int STYLEABLE_69_23 = 23;
    public final static int STYLEABLE_70_1 = 1;
    public final static int STYLEABLE_8_2 = 2;
    public final static int STYLEABLE_10_28 = 28;
    public final static int STYLEABLE_24_0 = 0;
    public final static int STYLEABLE_44_2 = 2;
    public final static int STYLEABLE_49_21 = 21;
    public final static int STYLEABLE_67_2 = 2;
    public final static int STYLEABLE_69_24 = 24;
    public final static int STYLEABLE_70_2 = 2;
    /**
     * STYLEABLE_1 has nine entries, named by constants 0 to 8. Index 0 reads 16842964, which is
     * also index 0 of STYLEABLE_31.
     */
    public final static int STYLEABLE_1_0 = 0;
    public final static int STYLEABLE_8_3 = 3;
    public final static int STYLEABLE_10_29 = 29;
    public final static int STYLEABLE_24_1 = 1;
    /**
     * STYLEABLE_34 has 11 entries but declares no constant for 0 or 6, so its named positions
     * start here, where index 1 reads 2130903125.
     */
    public final static int STYLEABLE_34_1 = 1;
    public final static int STYLEABLE_44_3 = 3;
    public final static int STYLEABLE_49_22 = 22;
    public final static int STYLEABLE_67_3 = 3;
    public final static int STYLEABLE_69_25 = 25;
    public final static int STYLEABLE_1_1 = 1;
    public final static int STYLEABLE_8_4 = 4;
    public final static int STYLEABLE_10_30 = 30;
    public final static int STYLEABLE_24_2 = 2;
    public final static int STYLEABLE_34_2 = 2;
    public final static int STYLEABLE_44_4 = 4;
    public final static int STYLEABLE_49_23 = 23;
    public final static int STYLEABLE_67_4 = 4;
    public final static int STYLEABLE_69_26 = 26;
    public final static int STYLEABLE_71_0 = 0;
    public final static int STYLEABLE_1_2 = 2;
    public final static int STYLEABLE_8_5 = 5;
    public final static int STYLEABLE_10_31 = 31;
    public final static int STYLEABLE_34_3 = 3;
    public final static int STYLEABLE_67_5 = 5;
    public final static int STYLEABLE_69_27 = 27;
    public final static int STYLEABLE_71_1 = 1;
    public final static int STYLEABLE_1_3 = 3;
    public final static int STYLEABLE_8_6 = 6;
    public final static int STYLEABLE_10_32 = 32;
    public final static int STYLEABLE_34_4 = 4;
    public final static int STYLEABLE_45_0 = 0;
    public final static int STYLEABLE_67_6 = 6;
    public final static int STYLEABLE_69_28 = 28;
    public final static int STYLEABLE_71_2 = 2;
    public final static int STYLEABLE_1_4 = 4;
    public final static int STYLEABLE_8_7 = 7;
    public final static int STYLEABLE_10_33 = 33;
    public final static int STYLEABLE_34_5 = 5;
    public final static int STYLEABLE_45_1 = 1;
    public final static int STYLEABLE_67_7 = 7;
    public final static int STYLEABLE_69_29 = 29;
    public final static int STYLEABLE_71_3 = 3;
    public final static int STYLEABLE_1_5 = 5;
    public final static int STYLEABLE_8_8 = 8;
    public final static int STYLEABLE_10_34 = 34;
    public final static int STYLEABLE_34_7 = 7;
    public final static int STYLEABLE_45_2 = 2;
    public final static int STYLEABLE_52_0 = 0;
    public final static int STYLEABLE_67_8 = 8;
    public final static int STYLEABLE_69_30 = 30;
    public final static int STYLEABLE_71_4 = 4;
    public final static int STYLEABLE_1_6 = 6;
    public final static int STYLEABLE_8_9 = 9;
    public final static int STYLEABLE_10_35 = 35;
    public final static int STYLEABLE_34_8 = 8;
    public final static int STYLEABLE_67_9 = 9;
    public final static int STYLEABLE_69_31 = 31;
    public final static int STYLEABLE_71_5 = 5;
    public final static int STYLEABLE_1_7 = 7;
    public final static int STYLEABLE_8_10 = 10;
    public final static int STYLEABLE_10_36 = 36;
    public final static int STYLEABLE_34_9 = 9;
    public final static int STYLEABLE_46_0 = 0;
    public final static int STYLEABLE_67_10 = 10;
    public final static int STYLEABLE_69_32 = 32;
    public final static int STYLEABLE_71_6 = 6;
    public final static int STYLEABLE_1_8 = 8;
    public final static int STYLEABLE_8_11 = 11;
    public final static int STYLEABLE_10_37 = 37;
    public final static int STYLEABLE_30_0 = 0;
    public final static int STYLEABLE_34_10 = 10;
    public final static int STYLEABLE_46_1 = 1;
    public final static int STYLEABLE_67_11 = 11;
    public final static int STYLEABLE_69_33 = 33;
    public final static int STYLEABLE_71_7 = 7;
    public final static int STYLEABLE_8_12 = 12;
    /**
     * Position 38 of STYLEABLE_10 (2130904191) has no constant, so 37 is followed by 39. Index 39
     * reads 2130904211.
     */
    public final static int STYLEABLE_10_39 = 39;
    public final static int STYLEABLE_30_1 = 1;
    public final static int STYLEABLE_46_2 = 2;
    public final static int STYLEABLE_55_0 = 0;
    public final static int STYLEABLE_67_12 = 12;
    public final static int STYLEABLE_69_34 = 34;
    public final static int STYLEABLE_71_8 = 8;
    public final static int STYLEABLE_8_13 = 13;
    public final static int STYLEABLE_10_40 = 40;
    public final static int STYLEABLE_30_2 = 2;
    public final static int STYLEABLE_35_0 = 0;
    public final static int STYLEABLE_67_13 = 13;
    public final static int STYLEABLE_69_35 = 35;
    public final static int STYLEABLE_3_0 = 0;
    public final static int STYLEABLE_8_14 = 14;
    /**
     * 41 is the last valid index of STYLEABLE_10 and reads 2130904407. Appending to that array
     * leaves every existing constant valid, while inserting an element anywhere earlier shifts the
     * entries the later constants read.
     */
    public final static int STYLEABLE_10_41 = 41;
    public final static int STYLEABLE_30_3 = 3;
    public final static int STYLEABLE_35_1 = 1;
    public final static int STYLEABLE_47_0 = 0;
    public final static int STYLEABLE_67_14 = 14;
    public final static int STYLEABLE_69_36 = 36;
    public final static int STYLEABLE_3_1 = 1;
    public final static int STYLEABLE_8_15 = 15;
    public final static int STYLEABLE_30_4 = 4;
    public final static int STYLEABLE_35_2 = 2;
    public final static int STYLEABLE_47_1 = 1;
    public final static int STYLEABLE_67_15 = 15;
    public final static int STYLEABLE_69_37 = 37;
    public final static int STYLEABLE_3_2 = 2;
    public final static int STYLEABLE_8_16 = 16;
    public final static int STYLEABLE_30_5 = 5;
    public final static int STYLEABLE_35_3 = 3;
    public final static int STYLEABLE_47_2 = 2;
    public final static int STYLEABLE_58_0 = 0;
    public final static int STYLEABLE_67_16 = 16;
    public final static int STYLEABLE_69_38 = 38;
    public final static int STYLEABLE_8_17 = 17;
    public final static int STYLEABLE_30_6 = 6;
    public final static int STYLEABLE_35_4 = 4;
    public final static int STYLEABLE_47_3 = 3;
    public final static int STYLEABLE_58_1 = 1;
    public final static int STYLEABLE_67_17 = 17;
    public final static int STYLEABLE_69_39 = 39;
    /**
     * Every index of STYLEABLE_4, 0 to 27, has a constant, split between this block and the one at
     * the top of the class. Index 0 reads 2130903105, and index 27 reads 2130904517.
     */
    public final static int STYLEABLE_4_0 = 0;
    public final static int STYLEABLE_8_18 = 18;
    public final static int STYLEABLE_13_0 = 0;
    public final static int STYLEABLE_35_5 = 5;
    public final static int STYLEABLE_47_4 = 4;
    public final static int STYLEABLE_58_2 = 2;
    public final static int STYLEABLE_67_18 = 18;
    public final static int STYLEABLE_69_40 = 40;
    public final static int STYLEABLE_4_1 = 1;
    public final static int STYLEABLE_8_19 = 19;
    public final static int STYLEABLE_13_1 = 1;
    public final static int STYLEABLE_31_0 = 0;
    public final static int STYLEABLE_35_6 = 6;
    public final static int STYLEABLE_58_3 = 3;
    public final static int STYLEABLE_67_19 = 19;
    public final static int STYLEABLE_69_41 = 41;
    public final static int STYLEABLE_4_2 = 2;
    public final static int STYLEABLE_8_20 = 20;
    public final static int STYLEABLE_31_1 = 1;
    public final static int STYLEABLE_35_7 = 7;
    public final static int STYLEABLE_48_0 = 0;
    public final static int STYLEABLE_58_4 = 4;
    public final static int STYLEABLE_67_20 = 20;
    public final static int STYLEABLE_69_42 = 42;
    public final static int STYLEABLE_4_3 = 3;
    public final static int STYLEABLE_8_21 = 21;
    public final static int STYLEABLE_14_0 = 0;
    public final static int STYLEABLE_31_2 = 2;
    public final static int STYLEABLE_35_8 = 8;
    public final static int STYLEABLE_48_1 = 1;
    public final static int STYLEABLE_58_5 = 5;
    public final static int STYLEABLE_67_21 = 21;
    public final static int STYLEABLE_69_43 = 43;
    public final static int STYLEABLE_4_4 = 4;
    public final static int STYLEABLE_8_22 = 22;
    public final static int STYLEABLE_14_1 = 1;
    public final static int STYLEABLE_31_3 = 3;
    public final static int STYLEABLE_35_9 = 9;
    public final static int STYLEABLE_48_2 = 2;
    public final static int STYLEABLE_58_6 = 6;
    public final static int STYLEABLE_67_22 = 22;
    public final static int STYLEABLE_69_44 = 44;
    public final static int STYLEABLE_4_5 = 5;
    /**
     * STYLEABLE_8 declares no constant for 23, the position of 2130904191, so 22 is followed by
     * 24. Index 24 is the last and reads 2130904203.
     */
    public final static int STYLEABLE_8_24 = 24;
    public final static int STYLEABLE_14_2 = 2;
    public final static int STYLEABLE_31_4 = 4;
    public final static int STYLEABLE_48_3 = 3;
    public final static int STYLEABLE_58_7 = 7;
    public final static int STYLEABLE_67_23 = 23;
    public final static int STYLEABLE_69_45 = 45;
    public final static int STYLEABLE_4_6 = 6;
    public final static int STYLEABLE_31_5 = 5;
    public final static int STYLEABLE_48_4 = 4;
    public final static int STYLEABLE_58_8 = 8;
    public final static int STYLEABLE_67_24 = 24;
    public final static int STYLEABLE_69_46 = 46;
    public final static int STYLEABLE_4_7 = 7;
    /**
     * STYLEABLE_9 holds eleven consecutive ids, from 2130903212 to 2130903222, but only index 0 is
     * named here.
     */
    public final static int STYLEABLE_9_0 = 0;
    public final static int STYLEABLE_31_6 = 6;
    public final static int STYLEABLE_37_0 = 0;
    public final static int STYLEABLE_48_5 = 5;
    public final static int STYLEABLE_58_9 = 9;
    public final static int STYLEABLE_67_25 = 25;
    public final static int STYLEABLE_69_47 = 47;
    public final static int STYLEABLE_4_8 = 8;
    public final static int STYLEABLE_16_0 = 0;
    public final static int STYLEABLE_31_7 = 7;
    public final static int STYLEABLE_37_1 = 1;
    public final static int STYLEABLE_48_6 = 6;
    public final static int STYLEABLE_67_26 = 26;
    public final static int STYLEABLE_69_48 = 48;
    public final static int STYLEABLE_4_9 = 9;
    public final static int STYLEABLE_10_0 = 0;
    public final static int STYLEABLE_16_1 = 1;
    public final static int STYLEABLE_31_8 = 8;
    public final static int STYLEABLE_37_2 = 2;
    public final static int STYLEABLE_48_7 = 7;
    public final static int STYLEABLE_69_49 = 49;
    /**
     * Each array is read by position, so its element order is part of its contract with the
     * STYLEABLE_n_k constants. The values in this one run in ascending order. The final modifier
     * fixes only the array reference: any code holding the array can still overwrite an element,
     * and every other reader of the shared array would see that change.
     */
    public final static int[] STYLEABLE_1 = {16842964, 16843919, 16844096, 2130903507, 2130903538, 2130903846, 2130903847, 2130903848, 2130904269};
    /**
     * STYLEABLE_2 has no index constant in this class, so a reader has to use the literal
     * positions 0 to 3.
     */
    public final static int[] STYLEABLE_2 = {2130904260, 2130904261, 2130904265, 2130904266};
    public final static int[] STYLEABLE_3 = {2130903841, 2130903842, 2130903843};
    /**
     * STYLEABLE_4 has 28 entries. 2130903133 does not appear between 2130903132 and 2130903134, so
     * index 8 reads 2130903134 rather than continuing the run by one.
     */
    public final static int[] STYLEABLE_4 = {2130903105, 2130903117, 2130903127, 2130903128, 2130903129, 2130903130, 2130903131, 2130903132, 2130903134, 2130903135, 2130903136, 2130903137, 2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903686, 2130903687, 2130903768, 2130903971, 2130903975, 2130904063, 2130904065, 2130904516, 2130904517};
    public final static int[] STYLEABLE_5 = {16843065, 2130903668, 2130903710, 2130903713, 2130903718, 2130903989, 2130904204, 2130904206, 2130904477, 2130904480, 2130904497, 2130904526, 2130904532, 2130904534, 2130904535, 2130904536};
    public final static int[] STYLEABLE_6 = {2130903083, 2130903125, 2130903507, 2130903572, 2130903573, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903672, 2130903981, 2130904055, 2130904078, 2130904080, 2130904081, 2130904147};
    public final static int[] STYLEABLE_7 = {16843072, 2130903368, 2130903731, 2130904180, 2130904191};
    public final static int[] STYLEABLE_8 = {16843039, 16843040, 16843840, 2130903125, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903158, 2130903159, 2130903160, 2130903161, 2130903644, 2130903901, 2130903902, 2130903903, 2130904078, 2130904080, 2130904081, 2130904085, 2130904180, 2130904191, 2130904203};
    public final static int[] STYLEABLE_9 = {2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222};
    /**
     * STYLEABLE_10 has 42 entries in ascending order, at indices 0 to 41. Positions 0 to 6 hold
     * the values below 2130903234. Only positions 2 (16842904) and 38 (2130904191) have no
     * STYLEABLE_10_k constant.
     */
    public final static int[] STYLEABLE_10 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903234, 2130903235, 2130903239, 2130903240, 2130903243, 2130903244, 2130903245, 2130903247, 2130903248, 2130903249, 2130903250, 2130903251, 2130903252, 2130903253, 2130903258, 2130903259, 2130903260, 2130903262, 2130903279, 2130903280, 2130903281, 2130903282, 2130903283, 2130903284, 2130903285, 2130903524, 2130903669, 2130903690, 2130903695, 2130904152, 2130904180, 2130904191, 2130904211, 2130904390, 2130904407};
    public final static int[] STYLEABLE_11 = {2130903233, 2130903254, 2130903255, 2130903256, 2130904177, 2130904225, 2130904226};
    public final static int[] STYLEABLE_12 = {2130903709, 2130903712, 2130903714, 2130903716, 2130903717};
    public final static int[] STYLEABLE_13 = {2130903275, 2130903278};
    public final static int[] STYLEABLE_14 = {2130903276, 2130903942, 2130904178};
    public final static int[] STYLEABLE_15 = {2130903291, 2130903292, 2130903293, 2130903294, 2130903295, 2130903296, 2130903409, 2130903549, 2130903550, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903571, 2130903639, 2130903974, 2130904160, 2130904162, 2130904270, 2130904281, 2130904283, 2130904446, 2130904448, 2130904449, 2130904456, 2130904457, 2130904460, 2130904463};
    public final static int[] STYLEABLE_16 = {2130903779, 2130903780};
    public final static int[] STYLEABLE_17 = {2130903125, 2130904078, 2130904085};
    public final static int[] STYLEABLE_18 = {2130903290, 2130903507, 2130903561, 2130903562, 2130903669, 2130904211, 2130904217};
    public final static int[] STYLEABLE_19 = {2130903149, 2130903150};
    public final static int[] STYLEABLE_20 = {16842766, 2130903125, 2130903126, 2130903165, 2130903507, 2130903524, 2130903579, 2130903580, 2130903669, 2130903688, 2130903973, 2130904121, 2130904152, 2130904180, 2130904191, 2130904211, 2130904512};
    public final static int[] STYLEABLE_21 = {2130903149};
    public final static int[] STYLEABLE_22 = {2130903125, 2130903899, 2130903901, 2130903902, 2130903903};
    public final static int[] STYLEABLE_23 = {2130903683, 2130903853};
    public final static int[] STYLEABLE_24 = {16843017, 16843264, 2130903641};
    public final static int[] STYLEABLE_25 = {2130903899, 2130903901, 2130903902, 2130903903, 2130904078, 2130904080, 2130904081, 2130904083, 2130904085};
    public final static int[] STYLEABLE_26 = {2130903708, 2130903715, 2130904493, 2130904495, 2130904496};
    public final static int[] STYLEABLE_27 = {2130903376, 2130903377, 2130903392, 2130903713, 2130903717};
    public final static int[] STYLEABLE_28 = {2130903118, 2130903119, 2130903120, 2130903121, 2130903125};
    public final static int[] STYLEABLE_29 = {2130903911, 2130903912, 2130903913, 2130903914, 2130903915, 2130903916};
    public final static int[] STYLEABLE_30 = {16843296, 16843916, 2130903499, 2130904220, 2130904221, 2130904222, 2130904223};
    /**
     * STYLEABLE_31 has 24 entries. Positions 2 to 5 hold the four consecutive ids 16843191 to
     * 16843194, which also open STYLEABLE_35 at positions 0 to 3. STYLEABLE_31_2 and
     * STYLEABLE_35_0 therefore name the same id from different arrays.
     */
    public final static int[] STYLEABLE_31 = {16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903125, 2130903126, 2130903419, 2130903507, 2130903689, 2130903691, 2130903693, 2130903694, 2130903696, 2130903697, 2130904073, 2130904152, 2130904180, 2130904191, 2130904272, 2130904273, 2130904462};
    public final static int[] STYLEABLE_32 = {16842766, 16843027, 2130903199, 2130903720, 2130904180, 2130904191};
    /**
     * STYLEABLE_33 has eight entries, of which only 0, 2, 4 and 7 are named. They read 16842766,
     * 2130903232, 2130904177 and 2130904226.
     */
    public final static int[] STYLEABLE_33 = {16842766, 16843027, 2130903232, 2130903720, 2130904177, 2130904180, 2130904191, 2130904226};
    public final static int[] STYLEABLE_34 = {16843277, 2130903125, 2130903452, 2130903453, 2130903454, 2130903455, 2130904061, 2130904134, 2130904548, 2130904549, 2130904550};
    public final static int[] STYLEABLE_35 = {16843191, 16843192, 16843193, 16843194, 2130903728, 2130903742, 2130903743, 2130903750, 2130903751, 2130903756};
    public final static int[] STYLEABLE_36 = {16843237, 2130903207, 2130903234, 2130903236, 2130903237, 2130903238, 2130903239, 2130904152, 2130904180, 2130904191, 2130904262, 2130904272, 2130904273};
    public final static int[] STYLEABLE_37 = {16843015, 2130903191, 2130903193, 2130903195, 2130903196, 2130903202, 2130903225, 2130903241, 2130903526, 2130903533, 2130904514};
    public final static int[] STYLEABLE_38 = {2130904263, 2130904264};
    public final static int[] STYLEABLE_39 = {2130903471, 2130903473, 2130903474, 2130903476, 2130903770};
    public final static int[] STYLEABLE_40 = {2130903202, 2130904514};
    public final static int[] STYLEABLE_41 = {2130904180, 2130904191};
    public final static int[] STYLEABLE_42 = {2130903446, 2130904271};
    public final static int[] STYLEABLE_43 = {2130904417, 2130904418, 2130904419, 2130904420, 2130904482, 2130904483, 2130904484};
    public final static int[] STYLEABLE_44 = {16843958, 16844144, 16844159, 2130903637, 2130903852};
    public final static int[] STYLEABLE_45 = {16842804, 16844159, 2130903852};
    public final static int[] STYLEABLE_46 = {2130903125, 2130903277, 2130903759};
    public final static int[] STYLEABLE_47 = {2130903872, 2130903874, 2130904055, 2130904282, 2130904447};
    /**
     * STYLEABLE_48 has 12 entries, all named by STYLEABLE_48_0 to STYLEABLE_48_11. Its last entry,
     * 2130904180, is read by STYLEABLE_48_11.
     */
    public final static int[] STYLEABLE_48 = {16843093, 16843097, 16843173, 2130903539, 2130903540, 2130903541, 2130903542, 2130903543, 2130903546, 2130903560, 2130903900, 2130904180};
    public final static int[] STYLEABLE_49 = {2130903079, 2130903125, 2130903507, 2130903684, 2130903685, 2130903692, 2130903726, 2130903727, 2130903729, 2130903732, 2130903734, 2130903735, 2130903739, 2130903740, 2130903741, 2130903753, 2130903754, 2130903755, 2130903756, 2130903763, 2130903764, 2130903767, 2130903978, 2130903980};
    public final static int[] STYLEABLE_50 = {2130903289, 2130903401, 2130903538, 2130903545, 2130903547, 2130903548, 2130903661, 2130903662, 2130903737, 2130903749, 2130903982, 2130904078, 2130904083, 2130904085, 2130904163, 2130904180, 2130904191, 2130904279};
    /**
     * STYLEABLE_51 has 38 entries and, like STYLEABLE_50 above, no index constants in this class.
     */
    public final static int[] STYLEABLE_51 = {16842931, 16842964, 16842973, 16843039, 2130903169, 2130903473, 2130903474, 2130903497, 2130903507, 2130903521, 2130903661, 2130903727, 2130903730, 2130903733, 2130903734, 2130903735, 2130903736, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903752, 2130903754, 2130903756, 2130903757, 2130903980, 2130904180, 2130904191, 2130904257, 2130904275, 2130904276, 2130904277, 2130904278, 2130904472};
    public final static int[] STYLEABLE_52 = {2130903942};
    public final static int[] STYLEABLE_53 = {2130903990, 2130904515};
    public final static int[] STYLEABLE_54 = {2130903721};
    public final static int[] STYLEABLE_55 = {2130903157};
    public final static int[] STYLEABLE_56 = {16842804, 16843039, 16843087, 16843088, 2130903125, 2130903457, 2130903460, 2130903507, 2130903640, 2130903670, 2130903846, 2130903847, 2130904055, 2130904272, 2130904273, 2130904387, 2130904445};
    public final static int[] STYLEABLE_57 = {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903094, 2130903095, 2130903108, 2130903115, 2130903125, 2130903279, 2130903367, 2130903459, 2130903645, 2130903661, 2130903670, 2130903698, 2130903772, 2130904130, 2130904131, 2130904164, 2130904165, 2130904166, 2130904280, 2130904290, 2130904513, 2130904524};
    public final static int[] STYLEABLE_58 = {2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424};
    public final static int[] STYLEABLE_59 = {2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903408, 2130904180, 2130904191, 2130904272, 2130904273};
    /**
     * STYLEABLE_60 has eight entries, but only positions 2 to 6 are named. So 16843039 at 0,
     * 16843040 at 1 and 2130904191 at 7 have no constants.
     */
    public final static int[] STYLEABLE_60 = {16843039, 16843040, 16843840, 2130903125, 2130903151, 2130903413, 2130904180, 2130904191};
    public final static int[] STYLEABLE_61 = {16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130903226, 2130903659, 2130903660, 2130903762, 2130903765, 2130903991, 2130904414, 2130904415, 2130904416, 2130904422, 2130904426, 2130904427, 2130904431, 2130904432, 2130904433, 2130904434, 2130904435, 2130904439, 2130904440, 2130904441, 2130904442, 2130904477, 2130904478, 2130904479, 2130904481, 2130904485, 2130904486, 2130904487, 2130904488, 2130904489, 2130904490, 2130904491, 2130904492, 2130904494, 2130904496};
    public final static int[] STYLEABLE_62 = {2130904229, 2130904230, 2130904231};
    public final static int[] STYLEABLE_63 = {16843039, 2130903077, 2130903097, 2130903122, 2130903125, 2130903126, 2130903507, 2130903969, 2130904180, 2130904191};
    public final static int[] STYLEABLE_64 = {2130904537};
    public final static int[] STYLEABLE_65 = {2130904514};
    public final static int[] STYLEABLE_66 = {16842754, 16842994, 16843087};
    /**
     * STYLEABLE_67 has 27 entries, all named by STYLEABLE_67_0 to _26. 2130904317 and 2130904320
     * are absent from the run, so STYLEABLE_67_22 reads 2130904318 and STYLEABLE_67_24 reads
     * 2130904321. Each is one more than counting up from 2130904295 by position would give.
     */
    public final static int[] STYLEABLE_67 = {2130904295, 2130904296, 2130904297, 2130904298, 2130904299, 2130904300, 2130904301, 2130904302, 2130904303, 2130904304, 2130904305, 2130904306, 2130904307, 2130904308, 2130904309, 2130904310, 2130904311, 2130904312, 2130904313, 2130904314, 2130904315, 2130904316, 2130904318, 2130904319, 2130904321, 2130904322, 2130904323};
    public final static int[] STYLEABLE_68 = {2130904395};
    /**
     * STYLEABLE_69 has 75 entries in ascending order. For example, STYLEABLE_69_7 reads
     * 2130903174, the first of the run 2130903174 to 2130903184 that fills indices 7 to 17, and
     * STYLEABLE_69_74 reads the last entry, 2130904289.
     */
    public final static int[] STYLEABLE_69 = {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903174, 2130903175, 2130903176, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903433, 2130903434, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903534, 2130903535, 2130903544, 2130903664, 2130903665, 2130903666, 2130903667, 2130903673, 2130903677, 2130903678, 2130903679, 2130903680, 2130904089, 2130904090, 2130904091, 2130904092, 2130904093, 2130904103, 2130904104, 2130904105, 2130904117, 2130904118, 2130904119, 2130904180, 2130904191, 2130904250, 2130904251, 2130904252, 2130904253, 2130904254, 2130904255, 2130904256, 2130904287, 2130904288, 2130904289};
    public final static int[] STYLEABLE_70 = {16842804, 2130903522, 2130903523};
    /**
     * STYLEABLE_71 has nine entries, all named by STYLEABLE_71_0 to _8. Index 7 reads 2130903125,
     * and index 8, the last, reads 2130904210.
     */
    public final static int[] STYLEABLE_71 = {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903125, 2130904210};
}
