/*
 * Holds plain int constants in separate groups, and several groups reuse the same numbers, so at a
 * call site only the chosen name tells the groups apart. Nothing here maps a value back to a name.
 * A value alone cannot show which group it came from.
 */
package app.player.stream;

/**
 * All members are compile-time constants, so Java inlines them into the classes that use them.
 * Changing a value means recompiling every class that uses it.
 */
public class ErrorCodes {
    /**
     * Contiguous values 0 to 7; the numbers 1 to 7 reappear in the _ALT group and in several later
     * groups.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;

    /**
     * Negative run from -1 to -17; ERR_MINUS_1_ALT to ERR_MINUS_9_ALT below repeat -1 to -9
     * exactly, so a check written with either name behaves the same.
     */
    public static final int ERR_MINUS_1 = -1;
    public static final int ERR_MINUS_2 = -2;
    public static final int ERR_MINUS_3 = -3;
    public static final int ERR_MINUS_4 = -4;
    public static final int ERR_MINUS_5 = -5;
    public static final int ERR_MINUS_6 = -6;
    public static final int ERR_MINUS_7 = -7;
    public static final int ERR_MINUS_8 = -8;
    public static final int ERR_MINUS_9 = -9;
    public static final int ERR_MINUS_10 = -10;
    public static final int ERR_MINUS_11 = -11;
    public static final int ERR_MINUS_12 = -12;
    public static final int ERR_MINUS_13 = -13;
    public static final int ERR_MINUS_14 = -14;
    public static final int ERR_MINUS_15 = -15;
    public static final int ERR_MINUS_16 = -16;
    public static final int ERR_MINUS_17 = -17;

    /**
     * Runs 1 to 15 and overlaps CODE_1 to CODE_7 above. A switch that mixes constants from both
     * groups fails to compile because of duplicate case labels.
     */
    public static final int CODE_1_ALT = 1;
    public static final int CODE_2_ALT = 2;
    public static final int CODE_3_ALT = 3;
    public static final int CODE_4_ALT = 4;
    public static final int CODE_5_ALT = 5;
    public static final int CODE_6_ALT = 6;
    public static final int CODE_7_ALT = 7;
    public static final int CODE_8_ALT = 8;
    public static final int CODE_9_ALT = 9;
    public static final int CODE_10_ALT = 10;
    public static final int CODE_11_ALT = 11;
    public static final int CODE_12_ALT = 12;
    public static final int CODE_13_ALT = 13;
    public static final int CODE_14_ALT = 14;
    public static final int CODE_15_ALT = 15;

    /**
     * This block starts with -101 and -102, then switches sign and runs 103 to 129 without gaps;
     * no 101 or 102 is defined.
     */
    public static final int ERR_MINUS_101 = -101;
    public static final int ERR_MINUS_102 = -102;
    public static final int CODE_103 = 103;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_106 = 106;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_109 = 109;
    public static final int CODE_110 = 110;
    public static final int CODE_111 = 111;
    public static final int CODE_112 = 112;
    public static final int CODE_113 = 113;
    public static final int CODE_114 = 114;
    public static final int CODE_115 = 115;
    public static final int CODE_116 = 116;
    public static final int CODE_117 = 117;
    public static final int CODE_118 = 118;
    public static final int CODE_119 = 119;
    public static final int CODE_120 = 120;
    public static final int CODE_121 = 121;
    public static final int CODE_122 = 122;
    public static final int CODE_123 = 123;
    public static final int CODE_124 = 124;
    public static final int CODE_125 = 125;
    public static final int CODE_126 = 126;
    public static final int CODE_127 = 127;
    public static final int CODE_128 = 128;
    public static final int CODE_129 = 129;

    /**
     * The _SECOND to _SEVENTH groups each restart at 1, so they overlap each other, CODE_1 onward
     * and the _ALT group.
     */
    public static final int CODE_1_SECOND = 1;
    public static final int CODE_2_SECOND = 2;
    public static final int CODE_3_SECOND = 3;
    public static final int CODE_4_SECOND = 4;

    /**
     * Runs 60 to 65, the only group in that range, so these values collide with no other constant
     * here.
     */
    public static final int CODE_60 = 60;
    public static final int CODE_61 = 61;
    public static final int CODE_62 = 62;
    public static final int CODE_63 = 63;
    public static final int CODE_64 = 64;
    public static final int CODE_65 = 65;

    /**
     * Same values as the _SECOND group, 1 to 4, and equal ints compare equal whichever group's
     * name is used.
     */
    public static final int CODE_1_THIRD = 1;
    public static final int CODE_2_THIRD = 2;
    public static final int CODE_3_THIRD = 3;
    public static final int CODE_4_THIRD = 4;

    /**
     * The _FOURTH and _FIFTH groups both hold exactly 1 to 3, so either name compiles to the same
     * value.
     */
    public static final int CODE_1_FOURTH = 1;
    public static final int CODE_2_FOURTH = 2;
    public static final int CODE_3_FOURTH = 3;

    public static final int CODE_1_FIFTH = 1;
    public static final int CODE_2_FIFTH = 2;
    public static final int CODE_3_FIFTH = 3;

    /**
     * The _SIXTH and _SEVENTH groups both hold exactly 1 to 6.
     */
    public static final int CODE_1_SIXTH = 1;
    public static final int CODE_2_SIXTH = 2;
    public static final int CODE_3_SIXTH = 3;
    public static final int CODE_4_SIXTH = 4;
    public static final int CODE_5_SIXTH = 5;
    public static final int CODE_6_SIXTH = 6;

    public static final int CODE_1_SEVENTH = 1;
    public static final int CODE_2_SEVENTH = 2;
    public static final int CODE_3_SEVENTH = 3;
    public static final int CODE_4_SEVENTH = 4;
    public static final int CODE_5_SEVENTH = 5;
    public static final int CODE_6_SEVENTH = 6;

    public static final int ERR_MINUS_1_ALT = -1;
    public static final int ERR_MINUS_2_ALT = -2;
    public static final int ERR_MINUS_3_ALT = -3;
    public static final int ERR_MINUS_4_ALT = -4;
    public static final int ERR_MINUS_5_ALT = -5;
    public static final int ERR_MINUS_6_ALT = -6;
    public static final int ERR_MINUS_7_ALT = -7;
    public static final int ERR_MINUS_8_ALT = -8;
    public static final int ERR_MINUS_9_ALT = -9;

    /**
     * The lowest constant here, far below -102, the next lowest.
     */
    public static final int ERR_MINUS_65535 = -65535;
}
