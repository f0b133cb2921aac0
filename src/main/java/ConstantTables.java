/**
 * Holds constant tables of short and byte values filled once by the static initializer; with no
 * methods here, other classes index these public arrays directly, and although each field is
 * final, any caller can still overwrite their elements. Some rows in primaryRecords,
 * secondaryRecords and tertiaryRecords copy values from PatrolSprite's boundsSet and routeSet
 * arrays, so initializing this class first initializes PatrolSprite, and a null or too-short array
 * there surfaces as ExceptionInInitializerError. Every table is jagged, with row lengths varying
 * inside one table.
 */
public final class ConstantTables {
    /**
     * Rows 10 and 24 hold only 32767 (Short.MAX_VALUE) and split the pairs into runs of ten,
     * thirteen and thirteen. Reading index 1 of those one-value rows throws
     * ArrayIndexOutOfBoundsException, so check the length or that value before taking a second
     * element. First values are 130 to 132 in the first run and only 0 or 1 in the last, and
     * second values are unsorted within each run (374 is followed by 2078).
     */
    public static final short[][] codeWordPairs = {
            {130, 4134},
            {130, 3716},
            {130, 3305},
            {130, 3106},
            {131, 2468},
            {130, 1618},
            {130, 1366},
            {130, 1083},
            {130, 374},
            {132, 2078},
            {32767},
            {90, 4369},
            {141, 3892},
            {116, 3495},
            {114, 2890},
            {71, 2647},
            {98, 2229},
            {37, 2059},
            {171, 1930},
            {50, 1801},
            {31, 1307},
            {98, 744},
            {138, 962},
            {139, 546},
            {32767},
            {0, 4079},
            {0, 3648},
            {0, 3488},
            {0, 3019},
            {1, 2793},
            {0, 2353},
            {0, 1511},
            {0, 579},
            {1, 943},
            {0, 387},
            {0, 1939},
            {1, 3248},
            {1, 4502}
    };
    /**
     * Rows 0 to 8 copy three values from PatrolSprite.boundsSet0: column 0 from the entry's column
     * 0, column 1 from its column 1 or 2, and column 6 from its column 3 or 4. Entries 0, 1, 3 and
     * 4 each feed two rows, e.g. row 0 takes boundsSet0[0][1] and [0][3], row 1 takes [0][2] and
     * [0][4]. Entry 2 feeds only row 4, from its columns 1 and 2, so it needs three columns where
     * the others need five. Four-value rows follow, then three-value rows ending in 3, 5 or 0.
     */
    public static final short[][] primaryRecords = {
            {PatrolSprite.boundsSet0[0][0], PatrolSprite.boundsSet0[0][1], 4, 3, 3, 5, PatrolSprite.boundsSet0[0][3]},
            {PatrolSprite.boundsSet0[0][0], PatrolSprite.boundsSet0[0][2], 4, 3, 3, 5, PatrolSprite.boundsSet0[0][4]},
            {PatrolSprite.boundsSet0[1][0], PatrolSprite.boundsSet0[1][1], 4, 7, 3, 5, PatrolSprite.boundsSet0[1][3]},
            {PatrolSprite.boundsSet0[1][0], PatrolSprite.boundsSet0[1][2], 4, 7, 3, 5, PatrolSprite.boundsSet0[1][4]},
            {PatrolSprite.boundsSet0[2][0], PatrolSprite.boundsSet0[2][1], 4, 5, 3, 5, PatrolSprite.boundsSet0[2][2]},
            {PatrolSprite.boundsSet0[3][0], PatrolSprite.boundsSet0[3][1], 4, 3, 3, 5, PatrolSprite.boundsSet0[3][3]},
            {PatrolSprite.boundsSet0[3][0], PatrolSprite.boundsSet0[3][2], 4, 3, 3, 5, PatrolSprite.boundsSet0[3][4]},
            {PatrolSprite.boundsSet0[4][0], PatrolSprite.boundsSet0[4][1], 4, 1, 3, 4, PatrolSprite.boundsSet0[4][3]},
            {PatrolSprite.boundsSet0[4][0], PatrolSprite.boundsSet0[4][2], 4, 1, 3, 3, PatrolSprite.boundsSet0[4][4]},
            {156, 3606, 4, 1},
            {126, 3574, 4, 1},
            {93, 3545, 4, 1},
            {61, 3511, 4, 1},
            {30, 3479, 4, 1},
            {5, 3442, 4, 0},
            {14, 3392, 4, 3},
            {109, 3398, 4, 3},
            {6, 3194, 4, 1},
            {100, 3159, 4, 1},
            {34, 3151, 4, 1},
            {60, 3173, 4, 1},
            {84, 3202, 4, 1},
            {176, 3163, 4, 1},
            {216, 3148, 4, 1},
            {162, 3120, 4, 1},
            {218, 2831, 4, 1},
            {126, 2756, 4, 1},
            {165, 2719, 4, 1},
            {1, 2121, 4, 0},
            {32, 2104, 4, 0},
            {169, 1979, 4, 4},
            {209, 1956, 4, 4},
            {9, 1865, 4, 4},
            {12, 1806, 4, 4},
            {7, 1763, 4, 4},
            {47, 1777, 4, 4},
            {87, 1757, 4, 4},
            {127, 1723, 4, 4},
            {167, 1706, 4, 4},
            {218, 1689, 4, 4},
            {50, 1571, 4, 4},
            {12, 1596, 4, 4},
            {64, 1616, 4, 4},
            {218, 1488, 4, 4},
            {190, 1523, 4, 4},
            {143, 1332, 4, 0},
            {105, 1290, 4, 0},
            {68, 1255, 4, 0},
            {28, 1214, 4, 0},
            {2, 1179, 4, 0},
            {4, 1239, 4, 0},
            {183, 1325, 4, 0},
            {224, 1329, 4, 0},
            {39, 1162, 4, 0},
            {7, 1123, 4, 0},
            {63, 1124, 4, 0},
            {30, 1089, 4, 0},
            {97, 711, 4, 1},
            {35, 647, 4, 1},
            {2, 617, 4, 1},
            {105, 514, 4, 4},
            {213, 525, 4, 4},
            {179, 510, 4, 4},
            {81, 492, 4, 4},
            {52, 449, 4, 0},
            {85, 423, 4, 0},
            {125, 417, 4, 0},
            {212, 3655, 3},
            {196, 3633, 3},
            {54, 3364, 3},
            {90, 3363, 3},
            {120, 3355, 3},
            {139, 3335, 3},
            {158, 3317, 3},
            {194, 3317, 3},
            {213, 3314, 3},
            {232, 3305, 3},
            {245, 3108, 3},
            {229, 3087, 3},
            {202, 3077, 3},
            {162, 3078, 3},
            {140, 3137, 3},
            {146, 3100, 3},
            {28, 2939, 3},
            {10, 2917, 3},
            {107, 2771, 3},
            {61, 2757, 3},
            {29, 2760, 3},
            {11, 2777, 3},
            {12, 2739, 3},
            {3, 2363, 3},
            {22, 2341, 3},
            {37, 2319, 3},
            {80, 2315, 3},
            {125, 2319, 3},
            {144, 2297, 3},
            {212, 2294, 3},
            {70, 2126, 3},
            {51, 2140, 3},
            {20, 2165, 3},
            {166, 2034, 3},
            {185, 2012, 3},
            {225, 1999, 3},
            {244, 2021, 3},
            {123, 2012, 3},
            {102, 1984, 3},
            {207, 1711, 3},
            {197, 1733, 3},
            {166, 1740, 3},
            {75, 1790, 3},
            {47, 1828, 3},
            {190, 1573, 3},
            {118, 1595, 3},
            {147, 1495, 3},
            {13, 1429, 3},
            {44, 1403, 3},
            {88, 1403, 3},
            {121, 1380, 3},
            {163, 1366, 3},
            {197, 1372, 3},
            {231, 1363, 3},
            {182, 1110, 3},
            {151, 1104, 3},
            {103, 1101, 3},
            {83, 1050, 3},
            {147, 989, 3},
            {242, 1025, 3},
            {188, 732, 3},
            {230, 757, 3},
            {211, 767, 3},
            {180, 754, 3},
            {161, 755, 3},
            {208, 541, 3},
            {174, 532, 3},
            {143, 519, 3},
            {68, 811, 3},
            {35, 801, 3},
            {16, 821, 3},
            {133, 725, 3},
            {75, 669, 3},
            {18, 478, 3},
            {35, 456, 3},
            {46, 3108, 5},
            {158, 2272, 5},
            {2, 2062, 5},
            {90, 1573, 5},
            {112, 1067, 5},
            {21, 3602, 0},
            {184, 3230, 0},
            {184, 2956, 0},
            {31, 2718, 0},
            {150, 2437, 0},
            {18, 2262, 0},
            {165, 1230, 0},
            {39, 581, 0}
    };
    /**
     * Row 5 draws its first two values from the boundsSet1 row chosen by routeSet1[0][0]. Rows 9
     * to 16 each serve one routeSet1 entry, in the order 1, 7, 3, 4, 5, 6, 2, 8, and end with that
     * entry number: the row starting 50 reads boundsSet1[routeSet1[7][0]][1], stores
     * routeSet1[7][1] as column 3 and ends in 7. So routeSet1 needs nine rows of two values, each
     * first value a valid boundsSet1 index; the (short) cast keeps only the low 16 bits. Rows with
     * third value 9 pair first value 0 with fourth value 2, and 213 with 1.
     */
    public static final short[][] secondaryRecords = {
            {364, 4177, 4, 4, 1, 4, 115},
            {444, 4047, 4, 4, 1, 2, 194},
            {-62, 3999, 4, 0, 1, 4, 764, -1},
            {414, 3498, 4, 4, 1, 4, -800},
            {-50, 3427, 4, 0, 1, 5, 1064},
            {PatrolSprite.boundsSet1[PatrolSprite.routeSet1[0][0]][0], PatrolSprite.boundsSet1[PatrolSprite.routeSet1[0][0]][1], 4, -1, 4, 5, 0, 2, 0, 7},
            {150, 2848, 4, 0, 1, 3, 464},
            {464, 1959, 4, 4, 1, 4, -5},
            {364, 3342, 4, 4, 1, 4, -125, -1},
            {364, PatrolSprite.boundsSet1[PatrolSprite.routeSet1[1][0]][1], 4, (short) PatrolSprite.routeSet1[1][1], 5, 5, 1},
            {50, PatrolSprite.boundsSet1[PatrolSprite.routeSet1[7][0]][1], 4, (short) PatrolSprite.routeSet1[7][1], 5, 4, 7},
            {80, PatrolSprite.boundsSet1[PatrolSprite.routeSet1[3][0]][1], 4, (short) PatrolSprite.routeSet1[3][1], 5, 4, 3},
            {464, PatrolSprite.boundsSet1[PatrolSprite.routeSet1[4][0]][1], 4, (short) PatrolSprite.routeSet1[4][1], 5, 4, 4},
            {364, PatrolSprite.boundsSet1[PatrolSprite.routeSet1[5][0]][1], 4, (short) PatrolSprite.routeSet1[5][1], 5, 4, 5},
            {364, PatrolSprite.boundsSet1[PatrolSprite.routeSet1[6][0]][1], 4, (short) PatrolSprite.routeSet1[6][1], 5, 4, 6},
            {344, PatrolSprite.boundsSet1[PatrolSprite.routeSet1[2][0]][1], 4, (short) PatrolSprite.routeSet1[2][1], 5, 4, 2},
            {-40, PatrolSprite.boundsSet1[PatrolSprite.routeSet1[8][0]][1], 4, (short) PatrolSprite.routeSet1[8][1], 5, 4, 8},
            {133, 3830, 4, 4},
            {184, 3829, 4, 4},
            {289, 2960, 4, 2},
            {295, 3011, 4, 2},
            {3, 2818, 4, 0},
            {3, 2754, 4, 0},
            {275, 2750, 4, 0},
            {220, 2727, 4, 4},
            {214, 2538, 4, 4},
            {209, 2677, 4, 2},
            {12, 2527, 4, 0},
            {13, 2200, 4, 0},
            {14, 2236, 4, 0},
            {160, 1889, 4, 2},
            {160, 1832, 4, 3},
            {90, 1806, 4, 3},
            {142, 1783, 4, 3},
            {175, 1581, 4, 2},
            {220, 1576, 4, 1},
            {45, 842, 4, 0},
            {230, 842, 4, 2},
            {16, 949, 4, 2},
            {22, 1097, 4, 2},
            {140, 375, 4, 0},
            {96, 416, 4, 0},
            {136, 448, 4, 0},
            {3, 2497, 8},
            {3, 2344, 8},
            {2, 676, 8},
            {213, 677, 8},
            {2, 1685, 8},
            {2, 1899, 8},
            {2, 1792, 8},
            {0, 2115, 9, 2},
            {0, 2168, 9, 2},
            {0, 1450, 9, 2},
            {0, 451, 9, 2},
            {213, 2385, 9, 1},
            {213, 2206, 9, 1},
            {213, 1449, 9, 1},
            {213, 452, 9, 1},
            {213, 1898, 9, 1},
            {213, 1683, 9, 1},
            {213, 1738, 9, 1},
            {19, 3555, 5},
            {82, 2640, 5},
            {83, 1727, 5},
            {82, 529, 5},
            {27, 3631, 0},
            {192, 2293, 0},
            {192, 2107, 0},
            {181, 1089, 0},
            {13, 1043, 0},
            {90, 4131, 2},
            {186, 3890, 2},
            {211, 3217, 2},
            {43, 3122, 2},
            {48, 2886, 7},
            {37, 3010, 6},
            {50, 1252, 7},
            {39, 1376, 6},
            {51, 1352, 7}
    };
    /**
     * Row 3 copies boundsSet2[0] columns 0 to 2, so that entry needs three values. Rows 9 to 11
     * serve routeSet2 entries 0, 1 and 2, each taking column 1 of the boundsSet2 row that
     * routeSet2[k][0] picks, storing routeSet2[k][1] as column 3 and ending in k. In the seven-
     * and eight-value rows, fourth value 4 goes with a first value of 284 or more and 0 with -20
     * or less. The last two rows start at 531 and 520, above every other literal first value here
     * (at most 314).
     */
    public static final short[][] tertiaryRecords = {
            {284, 4160, 4, 4, 1, 4, 135},
            {284, 3948, 4, 4, 1, 6, -335, -1},
            {-20, 3900, 4, 0, 1, 6, 599, -1},
            {PatrolSprite.boundsSet2[0][0], PatrolSprite.boundsSet2[0][1], 4, 1, 3, 5, PatrolSprite.boundsSet2[0][2]},
            {-20, 3460, 4, 0, 1, 4, 89},
            {-50, 3300, 4, 0, 1, 3, 115},
            {314, 2962, 4, 4, 1, 8, -10, -1},
            {-50, 2799, 4, 0, 1, 3, 80},
            {-50, 1976, 4, 0, 1, 8, 364, -1},
            {-20, PatrolSprite.boundsSet2[PatrolSprite.routeSet2[0][0]][1], 4, (short) PatrolSprite.routeSet2[0][1], 5, 10, 0},
            {20, PatrolSprite.boundsSet2[PatrolSprite.routeSet2[1][0]][1], 4, (short) PatrolSprite.routeSet2[1][1], 5, 10, 1},
            {-20, PatrolSprite.boundsSet2[PatrolSprite.routeSet2[2][0]][1], 4, (short) PatrolSprite.routeSet2[2][1], 5, 10, 2},
            {24, 4210, 4, 1},
            {20, 4260, 4, 1},
            {23, 4312, 4, 1},
            {18, 4026, 4, 2},
            {60, 4021, 4, 2},
            {230, 4012, 4, 0},
            {232, 3575, 4, 2},
            {107, 3047, 4, 2},
            {107, 3096, 4, 2},
            {120, 3150, 4, 1},
            {228, 2845, 4, 2},
            {230, 2894, 4, 2},
            {24, 2464, 4, 4},
            {50, 2511, 4, 0},
            {60, 1399, 4, 6},
            {181, 1393, 4, 6},
            {57, 1599, 4, 4},
            {22, 1478, 4, 4},
            {58, 1507, 4, 4},
            {130, 1507, 4, 4},
            {136, 1116, 4, 4},
            {86, 1116, 4, 4},
            {214, 979, 4, 4},
            {35, 849, 4, 6},
            {13, 911, 4, 6},
            {52, 3969, 7},
            {100, 3522, 7},
            {65, 3003, 7},
            {52, 1011, 7},
            {187, 4116, 0},
            {25, 3205, 0},
            {182, 3134, 0},
            {85, 2746, 0},
            {97, 1224, 0},
            {13, 372, 0},
            {19, 4371, 2},
            {187, 4297, 2},
            {67, 4131, 2},
            {19, 3698, 2},
            {18, 3387, 2},
            {43, 3124, 2},
            {209, 2782, 2},
            {19, 2332, 2},
            {211, 2211, 2},
            {207, 1728, 2},
            {43, 1229, 2},
            {188, 1131, 2},
            {19, 1059, 2},
            {531, 2041, 7},
            {520, 2165, 6}
    };
    /**
     * Rows are three or four values long and come in blocks by trailing values, never interleaved:
     * fifteen ending in 0, a run ending in 3, two ending in 5, then rows ending 4, 4 and finally
     * 4, 6. In the 3 run, first values fall only in the bands 13 to 20, 73 to 80, 192 to 200 and
     * 253 to 258, and rows in different bands often share a second value within a few units, as
     * 3950 at 13 beside 3947 at 256.
     */
    public static final short[][] extendedRecords = {
            {108, 4245, 0},
            {107, 4122, 0},
            {108, 3885, 0},
            {109, 3503, 0},
            {108, 3030, 0},
            {28, 2799, 0},
            {197, 2801, 0},
            {112, 2701, 0},
            {108, 2098, 0},
            {46, 2003, 0},
            {181, 2007, 0},
            {116, 1800, 0},
            {105, 982, 0},
            {99, 1206, 0},
            {112, 383, 0},
            {13, 3950, 3},
            {18, 3903, 3},
            {19, 3859, 3},
            {16, 3819, 3},
            {256, 3947, 3},
            {257, 3906, 3},
            {256, 3864, 3},
            {256, 3830, 3},
            {20, 3783, 3},
            {17, 3743, 3},
            {19, 3711, 3},
            {256, 3707, 3},
            {258, 3744, 3},
            {258, 3784, 3},
            {14, 3450, 3},
            {17, 3407, 3},
            {253, 3397, 3},
            {256, 3443, 3},
            {17, 3084, 3},
            {15, 3125, 3},
            {254, 3079, 3},
            {255, 3119, 3},
            {76, 2519, 3},
            {75, 2475, 3},
            {192, 2507, 3},
            {194, 2466, 3},
            {198, 2420, 3},
            {195, 2366, 3},
            {200, 2320, 3},
            {194, 2281, 3},
            {200, 2235, 3},
            {197, 2202, 3},
            {196, 2169, 3},
            {195, 2135, 3},
            {76, 2435, 3},
            {77, 2395, 3},
            {74, 2348, 3},
            {77, 2296, 3},
            {74, 2248, 3},
            {77, 2204, 3},
            {79, 2168, 3},
            {76, 2146, 3},
            {75, 1566, 3},
            {74, 1510, 3},
            {75, 1469, 3},
            {73, 1419, 3},
            {76, 1371, 3},
            {80, 1228, 3},
            {77, 1269, 3},
            {75, 1306, 3},
            {196, 1231, 3},
            {199, 1268, 3},
            {195, 1310, 3},
            {195, 1358, 3},
            {192, 1404, 3},
            {194, 1444, 3},
            {194, 1479, 3},
            {193, 1520, 3},
            {193, 1563, 3},
            {76, 1014, 3},
            {75, 1059, 3},
            {74, 1108, 3},
            {197, 1015, 3},
            {193, 1057, 3},
            {198, 1109, 3},
            {94, 2531, 5},
            {93, 1578, 5},
            {191, 3803, 4, 4},
            {187, 3757, 4, 4},
            {72, 3658, 4, 4},
            {64, 3611, 4, 4},
            {69, 3556, 4, 4},
            {191, 3547, 4, 4},
            {191, 3281, 4, 4},
            {188, 3235, 4, 4},
            {70, 3284, 4, 4},
            {69, 3241, 4, 4},
            {73, 3195, 4, 4},
            {191, 2998, 4, 4},
            {72, 2975, 4, 4},
            {69, 2919, 4, 4},
            {23, 2520, 4, 4},
            {236, 2517, 4, 4},
            {235, 2467, 4, 4},
            {240, 2424, 4, 4},
            {236, 2385, 4, 4},
            {22, 2474, 4, 4},
            {23, 2433, 4, 4},
            {23, 2387, 4, 4},
            {23, 2152, 4, 4},
            {240, 2245, 4, 4},
            {236, 2201, 4, 4},
            {239, 2154, 4, 4},
            {20, 1574, 4, 4},
            {20, 1519, 4, 4},
            {20, 1472, 4, 4},
            {24, 1253, 4, 4},
            {238, 1243, 4, 4},
            {237, 1292, 4, 4},
            {239, 1336, 4, 4},
            {237, 1385, 4, 4},
            {235, 1428, 4, 4},
            {237, 1470, 4, 4},
            {127, 1022, 4, 4},
            {17, 1018, 4, 4},
            {65, 707, 4, 4},
            {190, 747, 4, 4},
            {191, 701, 4, 4},
            {191, 659, 4, 4},
            {71, 659, 4, 4},
            {68, 606, 4, 4},
            {192, 615, 4, 4},
            {76, 3979, 4, 6},
            {68, 3920, 4, 6},
            {67, 3866, 4, 6},
            {66, 3811, 4, 6},
            {72, 3757, 4, 6},
            {70, 3708, 4, 6},
            {194, 3987, 4, 6},
            {193, 3924, 4, 6},
            {190, 3859, 4, 6},
            {193, 3714, 4, 6},
            {193, 3654, 4, 6},
            {193, 3603, 4, 6},
            {66, 3511, 4, 6},
            {193, 3497, 4, 6},
            {191, 3444, 4, 6},
            {70, 3451, 4, 6},
            {69, 3397, 4, 6},
            {195, 3391, 4, 6},
            {192, 3333, 4, 6},
            {69, 3339, 4, 6},
            {74, 3145, 4, 6},
            {190, 3184, 4, 6},
            {190, 3131, 4, 6},
            {180, 3067, 4, 6},
            {73, 3092, 4, 6},
            {64, 3027, 4, 6},
            {191, 2954, 4, 6},
            {194, 2899, 4, 6},
            {25, 2340, 4, 6},
            {23, 2303, 4, 6},
            {25, 2256, 4, 6},
            {25, 2204, 4, 6},
            {241, 2343, 4, 6},
            {238, 2294, 4, 6},
            {22, 1424, 4, 6},
            {24, 1363, 4, 6},
            {23, 1313, 4, 6},
            {241, 1527, 4, 6},
            {236, 1578, 4, 6},
            {117, 1070, 4, 6},
            {145, 1107, 4, 6},
            {117, 1123, 4, 6},
            {244, 1024, 4, 6},
            {242, 1119, 4, 6},
            {27, 1120, 4, 6},
            {27, 1072, 4, 6},
            {68, 890, 4, 6},
            {67, 817, 4, 6},
            {198, 857, 4, 6},
            {191, 906, 4, 6},
            {193, 802, 4, 6},
            {68, 767, 4, 6},
            {68, 566, 4, 6},
            {67, 509, 4, 6},
            {190, 576, 4, 6},
            {193, 523, 4, 6}
    };
    /**
     * Every row ends in 0. Second values fall over the first fifteen rows, from 4400 to 2018, then
     * rise over the last five, 480, 738, 1089, 1431, 1682, so neither order holds for the whole
     * table.
     */
    public static final short[][] shortSegments = {
            {145, 4400, 0},
            {20, 4248, 0},
            {171, 4181, 0},
            {15, 4084, 0},
            {171, 3936, 0},
            {170, 3667, 0},
            {35, 3512, 0},
            {120, 3314, 0},
            {31, 3177, 0},
            {149, 2963, 0},
            {82, 2738, 0},
            {153, 2454, 0},
            {46, 2340, 0},
            {143, 2183, 0},
            {72, 2018, 0},
            {114, 480, 0},
            {112, 738, 0},
            {118, 1089, 0},
            {111, 1431, 0},
            {86, 1682, 0}
    };
    /**
     * The first seven rows share fifth and sixth values 1 and 8; the one starting at -50 has
     * fourth value 0, the rest, at 260 or 290, have 4. Four-value rows follow with fourth value 4,
     * 5 or 6, then three-value rows ending in 0, 3 or 5. In the 3 run, rows form near-level sets,
     * e.g. second values 3395, 3397, 3394 and 3397 for first values 37, 184, 75 and 134.
     */
    public static final short[][] mediumRecords = {
            {290, 3795, 4, 4, 1, 8, 5},
            {260, 3845, 4, 4, 1, 8, -15},
            {290, 3153, 4, 4, 1, 8, 100},
            {260, 3240, 4, 4, 1, 8, 80},
            {-50, 2081, 4, 0, 1, 8, 250},
            {260, 2180, 4, 4, 1, 8, -10},
            {290, 1430, 4, 4, 1, 8, 100},
            {36, 3655, 4, 6},
            {182, 3645, 4, 6},
            {37, 3754, 4, 6},
            {36, 3706, 4, 4},
            {42, 3153, 4, 4},
            {-8, 3154, 4, 4},
            {14, 3199, 4, 4},
            {183, 3040, 4, 4},
            {28, 3258, 4, 6},
            {135, 3047, 4, 6},
            {31, 2138, 4, 5},
            {88, 2133, 4, 5},
            {140, 2135, 4, 5},
            {192, 2135, 4, 5},
            {68, 1314, 4, 4},
            {66, 1358, 4, 4},
            {18, 1322, 4, 4},
            {14, 1365, 4, 4},
            {62, 455, 4, 5},
            {123, 465, 4, 5},
            {46, 573, 4, 6},
            {50, 526, 4, 6},
            {175, 504, 4, 6},
            {174, 564, 4, 6},
            {109, 608, 4, 4},
            {83, 4294, 0},
            {49, 4002, 0},
            {93, 3544, 0},
            {33, 2897, 0},
            {133, 2896, 0},
            {82, 2732, 0},
            {83, 2306, 0},
            {84, 2495, 0},
            {37, 1900, 0},
            {132, 1745, 0},
            {88, 550, 0},
            {112, 893, 0},
            {78, 1100, 0},
            {37, 3395, 3},
            {184, 3397, 3},
            {75, 3394, 3},
            {134, 3397, 3},
            {99, 3354, 3},
            {195, 3353, 3},
            {26, 3352, 3},
            {110, 2040, 3},
            {183, 2039, 3},
            {41, 2041, 3},
            {15, 1571, 3},
            {61, 1572, 3},
            {110, 1571, 3},
            {162, 1572, 3},
            {204, 1571, 3},
            {35, 1499, 3},
            {93, 1500, 3},
            {143, 1502, 3},
            {185, 1502, 3},
            {43, 413, 3},
            {180, 413, 3},
            {183, 612, 3},
            {43, 616, 3},
            {74, 682, 3},
            {147, 678, 3},
            {114, 3735, 5},
            {25, 3099, 5},
            {133, 1359, 5}
    };
    /**
     * Rows are series of five-value groups whose first values lie in 0 to 10, the range of
     * byteRectangles' row indices. In rows 0 to 3 groups pair up by swapping the second and fourth
     * values and flipping the last between 0 and 1, as (1, 64, -5, 86, 0) with (1, 86, -5, 64, 1).
     * Row 1 moves row 0's 6 pair last and renumbers it 7; rows 2 and 3 append one unpaired group,
     * (3, 82, -43, 82, 0) or (4, 82, -39, 82, 0). As bytes, values must stay within -128 to 127.
     */
    public static final byte[][] byteSequencesA = {
            {1, 64, -5, 86, 0, 1, 86, -5, 64, 1, 0, 0, -19, 106, 0, 0, 106, -19, 0, 1, 9, 0, 0, 115, 0, 9, 115, 0, 0, 1, 10, 57, -7, 99, 0, 10, 99, -7, 57, 1, 6, 68, -67, 86, 0, 6, 86, -67, 68, 1, 5, 77, -92, 86, 0, 5, 86, -92, 77, 1},
            {1, 64, -5, 86, 0, 1, 86, -5, 64, 1, 0, 0, -19, 106, 0, 0, 106, -19, 0, 1, 9, 0, 0, 115, 0, 9, 115, 0, 0, 1, 10, 57, -7, 99, 0, 10, 99, -7, 57, 1, 5, 77, -92, 86, 0, 5, 86, -92, 77, 1, 7, 68, -67, 86, 0, 7, 86, -67, 68, 1},
            {1, 64, -5, 86, 0, 1, 86, -5, 64, 1, 0, 0, -19, 106, 0, 0, 106, -19, 0, 1, 9, 0, 0, 115, 0, 9, 115, 0, 0, 1, 10, 57, -7, 99, 0, 10, 99, -7, 57, 1, 6, 68, -67, 86, 0, 6, 86, -67, 68, 1, 5, 77, -92, 86, 0, 5, 86, -92, 77, 1, 3, 82, -43, 82, 0},
            {1, 64, -5, 86, 0, 1, 86, -5, 64, 1, 0, 0, -19, 106, 0, 0, 106, -19, 0, 1, 9, 0, 0, 115, 0, 9, 115, 0, 0, 1, 10, 57, -7, 99, 0, 10, 99, -7, 57, 1, 6, 68, -67, 86, 0, 6, 86, -67, 68, 1, 5, 77, -92, 86, 0, 5, 86, -92, 77, 1, 4, 82, -39, 82, 0},
            {2, 8, 0, 16, 0, 2, 15, 0, 9, 0, 8, 0, -16, 0, 0},
            {8, 0, -22, 0, 0, 2, 15, 0, 9, 0, 2, 8, 0, 16, 0}
    };
    /**
     * Rows fit edge to edge: a first value often equals an earlier row's first plus third value (0
     * + 66 = 66, 66 + 22 = 88, 88 + 7 = 95, 95 + 8 = 103), and a second value an earlier row's
     * second plus fourth (0 + 8 = 8, 0 + 26 = 26, 26 + 28 = 54).
     */
    public static final byte[][] byteRectangles = {
            {0, 0, 66, 72},
            {66, 0, 22, 74},
            {88, 0, 7, 26},
            {95, 0, 8, 8},
            {95, 8, 8, 12},
            {103, 0, 9, 22},
            {88, 26, 18, 28},
            {88, 54, 18, 28},
            {0, 72, 31, 34},
            {31, 74, 57, 42},
            {88, 93, 16, 16}
    };
    /**
     * Five-value groups with first values 0 to 7, the range of byteBlocks' row indices, paired by
     * swapping the second and fourth values. Rows 0 and 2 hold identical values but are separate
     * arrays, so writing one leaves the other unchanged. Rows 3 and 4 move the 7 pair last with
     * third value -30 or -35 instead of -24; row 5 drops it, leaving 50 values. Row 7 breaks the
     * exact swap, (46, 72) against (71, 47), though both sum to 118.
     */
    public static final byte[][] byteSequencesB = {
            {5, 72, -48, 46, 1, 5, 46, -48, 72, 0, 0, 0, -24, 101, 0, 0, 101, -24, 0, 1, 4, 0, -6, 72, 0, 4, 72, -6, 0, 1, 2, 1, 0, 83, 0, 2, 83, 0, 1, 1, 7, 4, -24, 117, 0, 7, 117, -24, 4, 1, 1, 41, -23, 72, 0, 1, 72, -23, 41, 1},
            {5, 72, -48, 46, 1, 5, 46, -48, 72, 0, 0, 0, -24, 101, 0, 0, 101, -24, 0, 1, 4, 0, -6, 72, 0, 4, 72, -6, 0, 1, 7, 4, -24, 117, 0, 7, 117, -24, 4, 1, 1, 41, -23, 72, 0, 1, 72, -23, 41, 1, 3, 1, 0, 83, 0, 3, 83, 0, 1, 1},
            {5, 72, -48, 46, 1, 5, 46, -48, 72, 0, 0, 0, -24, 101, 0, 0, 101, -24, 0, 1, 4, 0, -6, 72, 0, 4, 72, -6, 0, 1, 2, 1, 0, 83, 0, 2, 83, 0, 1, 1, 7, 4, -24, 117, 0, 7, 117, -24, 4, 1, 1, 41, -23, 72, 0, 1, 72, -23, 41, 1},
            {5, 72, -48, 46, 1, 5, 46, -48, 72, 0, 0, 0, -24, 101, 0, 0, 101, -24, 0, 1, 4, 0, -6, 72, 0, 4, 72, -6, 0, 1, 2, 1, 0, 83, 0, 2, 83, 0, 1, 1, 1, 41, -23, 72, 0, 1, 72, -23, 41, 1, 7, 4, -30, 117, 0, 7, 117, -30, 4, 1},
            {5, 72, -48, 46, 1, 5, 46, -48, 72, 0, 0, 0, -24, 101, 0, 0, 101, -24, 0, 1, 4, 0, -6, 72, 0, 4, 72, -6, 0, 1, 2, 1, 0, 83, 0, 2, 83, 0, 1, 1, 1, 41, -23, 72, 0, 1, 72, -23, 41, 1, 7, 4, -35, 117, 0, 7, 117, -35, 4, 1},
            {5, 72, -48, 46, 1, 5, 46, -48, 72, 0, 0, 0, -24, 101, 0, 0, 101, -24, 0, 1, 4, 0, -6, 72, 0, 4, 72, -6, 0, 1, 2, 1, 0, 83, 0, 2, 83, 0, 1, 1, 1, 41, -23, 72, 0, 1, 72, -23, 41, 1},
            {5, 46, -58, 72, 0, 5, 72, -58, 46, 1, 4, 0, -6, 72, 0, 4, 72, -6, 0, 1, 2, 1, 0, 83, 0, 2, 83, 0, 1, 1, 7, 4, -24, 117, 0, 7, 117, -24, 4, 1, 1, 41, -23, 72, 0, 1, 72, -23, 41, 1, 0, 0, -24, 101, 0, 0, 101, -24, 0, 1},
            {5, 46, -65, 72, 0, 5, 71, -65, 47, 1, 2, 1, 0, 83, 0, 2, 83, 0, 1, 1, 7, 4, -24, 117, 0, 7, 117, -24, 4, 1, 1, 41, -23, 72, 0, 1, 72, -23, 41, 1, 0, 0, -24, 101, 0, 0, 101, -24, 0, 1, 4, 0, -6, 72, 0, 4, 72, -6, 0, 1}
    };
    /**
     * Later rows start where earlier ones end: 0 + 43 = 43, 43 + 31 = 74 and 26 + 28 = 54 along
     * the first value, 0 + 8 = 8 and 8 + 9 = 17 along the second for the rows at 74. Row 7's
     * second value is 47 while rows 5 and 6 use 48.
     */
    public static final byte[][] byteBlocks = {
            {0, 0, 43, 47},
            {43, 0, 31, 47},
            {74, 0, 60, 8},
            {74, 8, 60, 9},
            {74, 17, 72, 19},
            {0, 48, 26, 31},
            {26, 48, 28, 34},
            {54, 47, 23, 19}
    };
    /**
     * Groups have first values 0 to 9, the range of byteGrid's row indices, and those numbered 5
     * to 8 come in fours, two third values (-44, -35) each in both orders. Rows 0 and 4 are
     * identical; rows 1 and 3 replace -53 in the 4 pair with -61 and -72, row 2 uses -69 with that
     * pair reversed. Row 6 ends all four 7 groups in 0. Row 11 shifts the second and fourth values
     * down by 20: (0, 20, 0, 69) becomes (0, 0, 0, 49) and (3, 34, -92, 86) becomes (3, 14, -92,
     * 66).
     */
    public static final byte[][] byteSequencesC = {
            {0, 20, 0, 69, 0, 0, 69, 0, 20, 1, 3, 34, -92, 86, 0, 3, 86, -92, 34, 1, 5, 61, -44, 69, 0, 5, 61, -35, 69, 0, 5, 69, -44, 61, 1, 5, 69, -35, 61, 1, 1, 19, -43, 78, 0, 1, 78, -43, 19, 1, 2, 0, -49, 119, 0, 2, 119, -49, 0, 1, 4, 36, -53, 82, 0, 4, 82, -53, 36, 1},
            {0, 20, 0, 69, 0, 0, 69, 0, 20, 1, 3, 34, -92, 86, 0, 3, 86, -92, 34, 1, 5, 61, -44, 69, 0, 5, 61, -35, 69, 0, 5, 69, -44, 61, 1, 5, 69, -35, 61, 1, 1, 19, -43, 78, 0, 1, 78, -43, 19, 1, 2, 0, -49, 119, 0, 2, 119, -49, 0, 1, 4, 36, -61, 82, 0, 4, 82, -61, 36, 1},
            {0, 20, 0, 69, 0, 0, 69, 0, 20, 1, 3, 34, -92, 86, 0, 3, 86, -92, 34, 1, 5, 61, -44, 69, 0, 5, 61, -35, 69, 0, 5, 69, -44, 61, 1, 5, 69, -35, 61, 1, 1, 19, -43, 78, 0, 1, 78, -43, 19, 1, 2, 0, -49, 119, 0, 2, 119, -49, 0, 1, 4, 82, -69, 36, 1, 4, 36, -69, 82, 0},
            {0, 20, 0, 69, 0, 0, 69, 0, 20, 1, 3, 34, -92, 86, 0, 3, 86, -92, 34, 1, 5, 61, -44, 69, 0, 5, 61, -35, 69, 0, 5, 69, -44, 61, 1, 5, 69, -35, 61, 1, 1, 19, -43, 78, 0, 1, 78, -43, 19, 1, 2, 0, -49, 119, 0, 2, 119, -49, 0, 1, 4, 36, -72, 82, 0, 4, 82, -72, 36, 1},
            {0, 20, 0, 69, 0, 0, 69, 0, 20, 1, 3, 34, -92, 86, 0, 3, 86, -92, 34, 1, 5, 61, -44, 69, 0, 5, 61, -35, 69, 0, 5, 69, -44, 61, 1, 5, 69, -35, 61, 1, 1, 19, -43, 78, 0, 1, 78, -43, 19, 1, 2, 0, -49, 119, 0, 2, 119, -49, 0, 1, 4, 36, -53, 82, 0, 4, 82, -53, 36, 1},
            {0, 20, 0, 69, 0, 0, 69, 0, 20, 1, 3, 34, -92, 86, 0, 3, 86, -92, 34, 1, 1, 19, -43, 78, 0, 1, 78, -43, 19, 1, 2, 0, -49, 119, 0, 2, 119, -49, 0, 1, 4, 36, -53, 82, 0, 4, 82, -53, 36, 1, 6, 61, -44, 72, 0, 6, 61, -35, 72, 0, 6, 72, -44, 61, 1, 6, 72, -35, 61, 1},
            {0, 20, 0, 69, 0, 0, 69, 0, 20, 1, 3, 34, -92, 86, 0, 3, 86, -92, 34, 1, 1, 19, -43, 78, 0, 1, 78, -43, 19, 1, 2, 0, -49, 119, 0, 2, 119, -49, 0, 1, 4, 36, -53, 82, 0, 4, 82, -53, 36, 1, 7, 61, -44, 75, 0, 7, 61, -35, 75, 0, 7, 75, -44, 61, 0, 7, 75, -35, 61, 0},
            {0, 20, 0, 69, 0, 0, 69, 0, 20, 1, 3, 34, -92, 86, 0, 3, 86, -92, 34, 1, 1, 19, -43, 78, 0, 1, 78, -43, 19, 1, 2, 0, -49, 119, 0, 2, 119, -49, 0, 1, 4, 36, -53, 82, 0, 4, 82, -53, 36, 1},
            {0, 20, 0, 69, 0, 0, 69, 0, 20, 1, 3, 34, -92, 86, 0, 3, 86, -92, 34, 1, 1, 19, -43, 78, 0, 1, 78, -43, 19, 1, 2, 0, -49, 119, 0, 2, 119, -49, 0, 1, 4, 36, -53, 82, 0, 4, 82, -53, 36, 1, 8, 61, -44, 69, 0, 8, 61, -35, 69, 0, 8, 69, -44, 61, 1, 8, 69, -35, 61, 1},
            {0, 20, 0, 69, 0, 0, 69, 0, 20, 1, 3, 34, -92, 86, 0, 3, 86, -92, 34, 1, 1, 19, -43, 78, 0, 1, 78, -43, 19, 1, 2, 0, -49, 119, 0, 2, 119, -49, 0, 1, 8, 61, -44, 69, 0, 8, 61, -35, 69, 0, 8, 69, -44, 61, 1, 8, 69, -35, 61, 1},
            {0, 20, 0, 69, 0, 0, 69, 0, 20, 1, 3, 34, -92, 86, 0, 3, 86, -92, 34, 1, 1, 19, -43, 78, 0, 1, 78, -43, 19, 1, 2, 0, -49, 119, 0, 2, 119, -49, 0, 1, 8, 61, -44, 69, 0, 8, 61, -35, 69, 0, 8, 69, -44, 61, 1, 8, 69, -35, 61, 1, 9, 38, -56, 85, 0, 9, 85, -56, 38, 0},
            {0, 0, 0, 49, 0, 0, 49, 0, 0, 1, 3, 14, -92, 66, 0, 3, 66, -92, 14, 1, 8, 41, -44, 49, 0, 8, 41, -35, 49, 0, 8, 49, -44, 41, 1, 8, 49, -35, 41, 1}
    };
    /**
     * Stored as short because 132 and 147 exceed the byte maximum of 127. Groups have first values
     * 0 to 2, the range of byteBoxes' row indices. Rows 3 and 4 change only the 2 pair's third
     * value from -64 to -68 and -71, while rows 1 and 2 widen the 1 pair, (1, 0, -21, 120)
     * becoming 132 and then 147. Row 2's last pair is not an exact swap, (31, 89) against (90,
     * 30), though both sum to 120.
     */
    public static final short[][] shortSequencesA = {
            {1, 0, -21, 120, 0, 1, 120, -21, 0, 1, 2, 12, -64, 101, 0, 2, 101, -64, 12, 1, 0, 17, 0, 76, 0, 0, 76, 0, 17, 1},
            {2, 107, -64, 18, 1, 1, 0, -21, 132, 0, 1, 132, -21, 0, 1, 2, 18, -64, 107, 0, 0, 23, 0, 82, 0, 0, 82, 0, 23, 1},
            {2, 115, -64, 25, 1, 2, 26, -64, 114, 0, 1, 0, -21, 147, 0, 1, 147, -21, 0, 1, 0, 31, 0, 89, 0, 0, 90, 0, 30, 1},
            {1, 0, -21, 120, 0, 1, 120, -21, 0, 1, 2, 12, -68, 101, 0, 2, 101, -68, 12, 1, 0, 17, 0, 76, 0, 0, 76, 0, 17, 1},
            {1, 0, -21, 120, 0, 1, 120, -21, 0, 1, 2, 12, -71, 101, 0, 2, 101, -71, 12, 1, 0, 17, 0, 76, 0, 0, 76, 0, 17, 1}
    };
    /**
     * Taken as consecutive pairs, the ten values give (152, 93), (164, 93), (179, 93), (152, 97)
     * and (152, 100): the first three share 93, the last two share 152 with the first.
     */
    public static final short[] shortRow = {
            152, 93, 164, 93, 179, 93, 152, 97, 152, 100
    };
    /**
     * Rows 1 and 2 start at 0 + 59 = 59 along the first value, and row 2 sits at 0 + 49 = 49 along
     * the second, right after row 1; row 2 reaches 59 + 39 = 98, past row 1's 59 + 32 = 91.
     */
    public static final byte[][] byteBoxes = {
            {0, 0, 59, 83},
            {59, 0, 32, 49},
            {59, 49, 39, 29}
    };
    /**
     * Held as short because 128 exceeds the byte maximum of 127. The 2 pair lists its group ending
     * in 1 first, (2, 128, -13, 0, 1) then (2, 0, -13, 128, 0), the reverse of the 0 and 1 pairs
     * before it.
     */
    public static final short[][] shortSequencesB = {
            {0, 49, 0, 77, 0, 0, 77, 0, 49, 1, 1, 26, -6, 92, 0, 1, 92, -6, 26, 1, 2, 128, -13, 0, 1, 2, 0, -13, 128, 0}
    };
    /**
     * Rows 1 and 2 start at 0 + 28 = 28 along the first value, and row 2 starts at 0 + 37 = 37
     * along the second, directly after row 1 ends.
     */
    public static final byte[][] byteRegions = {
            {0, 0, 28, 75},
            {28, 0, 36, 37},
            {28, 37, 26, 16}
    };
    /**
     * Most rows abut (49 + 41 = 90, 34 + 21 = 55, 49 + 19 = 68), but rows 5 to 7, all at second
     * value 80, overlap: 49 + 8, 52 + 5 and 55 + 2 each end at 57, where row 8 begins.
     */
    public static final byte[][] byteGrid = {
            {0, 0, 49, 96},
            {49, 0, 41, 34},
            {49, 34, 19, 46},
            {68, 34, 18, 21},
            {68, 55, 20, 21},
            {49, 80, 8, 8},
            {52, 80, 5, 8},
            {55, 80, 2, 8},
            {57, 80, 8, 8},
            {68, 77, 15, 17}
    };
    /**
     * Held as short since 151 and 164 exceed the byte maximum of 127. Each row opens with groups 4
     * to 7 ending in 0, then the same four swapped and ending in 1, as (4, 65, -50, 88, 0) and (4,
     * 88, -50, 65, 1). Rows 1 and 2 change the 1 pair's third value from -37 to -44 and -50 and
     * move it last. First values 0 to 7 match byteSpans' row indices.
     */
    public static final short[][] shortSequencesC = {
            {4, 65, -50, 88, 0, 5, 66, -36, 88, 0, 6, 71, -22, 88, 0, 7, 79, -2, 88, 0, 4, 88, -50, 65, 1, 5, 88, -36, 66, 1, 6, 88, -22, 71, 1, 7, 88, -2, 79, 1, 0, 106, 0, 25, 1, 1, 108, -37, 28, 1, 0, 25, 0, 106, 0, 1, 28, -37, 108, 0, 3, 151, -11, 12, 1, 3, 12, -11, 151, 0, 2, 0, -22, 164, 0, 2, 164, -22, 0, 1},
            {4, 65, -50, 88, 0, 5, 66, -36, 88, 0, 6, 71, -22, 88, 0, 7, 79, -2, 88, 0, 4, 88, -50, 65, 1, 5, 88, -36, 66, 1, 6, 88, -22, 71, 1, 7, 88, -2, 79, 1, 0, 106, 0, 25, 1, 0, 25, 0, 106, 0, 3, 151, -11, 12, 1, 3, 12, -11, 151, 0, 2, 0, -22, 164, 0, 2, 164, -22, 0, 1, 1, 28, -44, 108, 0, 1, 108, -44, 28, 1},
            {4, 65, -50, 88, 0, 5, 66, -36, 88, 0, 6, 71, -22, 88, 0, 7, 79, -2, 88, 0, 4, 88, -50, 65, 1, 5, 88, -36, 66, 1, 6, 88, -22, 71, 1, 7, 88, -2, 79, 1, 0, 106, 0, 25, 1, 0, 25, 0, 106, 0, 3, 151, -11, 12, 1, 3, 12, -11, 151, 0, 2, 0, -22, 164, 0, 2, 164, -22, 0, 1, 1, 108, -50, 28, 1, 1, 28, -50, 108, 0}
    };
    /**
     * Rows sit edge to edge along the first value, 0 + 12 = 12, 12 + 13 = 25, 25 + 23 = 48 and 45
     * + 22 = 67, and along the second, 0 + 49 = 49 and 0 + 63 = 63.
     */
    public static final byte[][] byteSpans = {
            {0, 0, 45, 63},
            {45, 0, 40, 49},
            {0, 63, 12, 33},
            {12, 63, 13, 28},
            {25, 63, 23, 32},
            {45, 49, 22, 14},
            {67, 49, 17, 14},
            {48, 63, 9, 20}
    };
    /**
     * signedPairsV, X, Y and Z share this five-row layout: rows 0 and 1 share a second value, row
     * 2 is positive, rows 3 and 4 have negative second values. Here rows 3 and 4 are identical,
     * (-4, -5), and row 2's 86 sits beside the midpoint 85.5 of 49 and 122.
     */
    public static final short[][] signedPairsU = {
            {49, 86},
            {122, 86},
            {86, 73},
            {-4, -5},
            {-4, -5}
    };
    /**
     * Rows 3 and 4 differ by one in the second value, -48 and -47; row 2's 71 is the midpoint 71.5
     * of 18 and 125 rounded down.
     */
    public static final short[][] signedPairsV = {
            {18, 51},
            {125, 51},
            {71, 15},
            {1, -48},
            {1, -47}
    };
    /**
     * Seven rows instead of five, so indices 5 and 6 exist only here among the signedPairs tables;
     * those rows share 69 just as rows 0 and 1 share 61.
     */
    public static final short[][] signedPairsW = {
            {44, 61},
            {94, 61},
            {68, 62},
            {-4, -19},
            {-4, -20},
            {6, 69},
            {132, 69}
    };
    /**
     * Row 2's 88 is exactly the midpoint of 46 and 130.
     */
    public static final short[][] signedPairsX = {
            {46, 82},
            {130, 82},
            {88, 52},
            {-3, -35},
            {0, -30}
    };
    /**
     * Row 2's 76 is far from the midpoint 88.5 of 24 and 153, so no averaging rule holds across
     * these tables.
     */
    public static final short[][] signedPairsY = {
            {24, 54},
            {153, 54},
            {76, 72},
            {0, -30},
            {0, -24}
    };
    /**
     * Row 2's 77 is exactly the midpoint of 44 and 110, and row 4 equals signedPairsW's row 4,
     * (-4, -20).
     */
    public static final short[][] signedPairsZ = {
            {44, 58},
            {110, 58},
            {77, 35},
            {-3, -30},
            {-4, -20}
    };
    /**
     * Six lists of values 8 to 23, lengths 6, 9, 5, 5, 2 and 5. Each contains 18 then 19, at the
     * end except in list 0 where they lead; lists 3 and 5 hold equal values as distinct arrays.
     */
    public static final byte[][] byteIndexLists = {
            {18, 19, 16, 17, 22, 23},
            {15, 8, 10, 13, 14, 21, 23, 18, 19},
            {15, 8, 10, 18, 19},
            {16, 21, 23, 18, 19},
            {18, 19},
            {16, 21, 23, 18, 19}
    };
}
