// Sprite sheet rectangles and part layouts used to draw characters, effects and HUD elements.
// A part layout is a run of five-byte entries: rect index, x offset, y offset,
// x offset when facing left, flip flag (inverted when facing left).
public final class SpriteAtlas {
    /**
     * Each row holds either four values or five values beginning with -128, so code reading this
     * table has to tell the two shapes apart by row length or by that first value. In the
     * five-value runs the second value steps by the row's width: 0, 33, 66, 99, 132 for the
     * 33-wide rows and 0, 27, 54, 81, 108 for the 27-wide rows. The short type lets values above
     * 127 be stored, such as x offsets up to 240.
     */
    public static final short[][] frameRects = {
    	new short[]{0,0,33,33},
        new short[]{-128,33,0,33,33},
        new short[]{-128,66,0,33,33},
        new short[]{-128,99,0,33,33},
        new short[]{-128,132,0,33,33},
        new short[]{0,33,27,33},
        new short[]{-128,27,33,27,33},
        new short[]{-128,54,33,27,33},
        new short[]{-128,81,33,27,33},
        new short[]{-128,108,33,27,33},
        new short[]{135,33,10,15},
        new short[]{145,33,10,16},
        new short[]{135,48,10,14},
        new short[]{155,33,8,16},
        new short[]{145,50,10,15},
        new short[]{155,49,10,16},
        new short[]{208,52,10,14},
        new short[]{218,49,10,17},
        new short[]{237,0,13,24},
        new short[]{237,24,7,14},
        new short[]{237,38,8,14},
        new short[]{240,52,7,14},
        new short[]{240,66,6,11},
        new short[]{233,59,3,7},
        new short[]{228,51,4,15},
        new short[]{0,66,3,26},
        new short[]{3,66,3,31},
        new short[]{6,66,3,36},
        new short[]{9,66,4,41},
        new short[]{13,66,6,26},
        new short[]{19,66,6,31},
        new short[]{25,66,6,36},
        new short[]{31,66,7,41},
        new short[]{-128,165,0,3,3},
        new short[]{-128,168,0,3,3},
        new short[]{-128,171,0,3,3},
        new short[]{-128,174,0,3,2},
        new short[]{-128,177,0,3,2},
        new short[]{-128,180,0,3,2},
        new short[]{-128,183,0,3,8},
        new short[]{-128,186,0,3,7},
        new short[]{-128,189,0,3,7},
        new short[]{192,0,15,20},
        new short[]{192,20,15,20},
        new short[]{192,40,16,29},
        new short[]{143,68,49,37},
        new short[]{192,69,46,38},
        new short[]{165,8,12,20},
        new short[]{177,8,14,20},
        new short[]{166,28,23,20},
        new short[]{165,48,27,20},
        new short[]{208,0,12,45},
        new short[]{220,0,17,47},
        new short[]{129,66,14,27},
        new short[]{115,66,14,29},
        new short[]{101,66,14,30},
        new short[]{80,66,21,39},
        new short[]{59,66,21,41},
        new short[]{38,66,21,41},
        new short[]{135,93,3,13},
        new short[]{0,92,3,15},
        new short[]{238,77,3,17},
        new short[]{247,77,3,19},
        new short[]{129,93,3,12},
        new short[]{244,24,3,14},
        new short[]{247,39,3,16},
        new short[]{241,77,3,18},
        new short[]{132,93,3,12},
        new short[]{247,24,3,14},
        new short[]{247,57,3,16},
        new short[]{244,77,3,18}
    };

    /**
     * Byte rows can only hold values from -128 to 127, so every rect in byte tables like this one
     * must keep its coordinates and sizes at or below 127; rects reaching further need a short
     * table.
     */
    public static final byte[][] headRects = {
    	new byte[]{0,0,64,63},
        new byte[]{64,0,61,61},
        new byte[]{125,0,57,60}
    };

    public static final byte[][] pillarRects = {
    	new byte[]{26,26,34,101},
        new byte[]{125,26,34,101},
        new byte[]{70,92,46,42}
    };

    /**
     * Holds 40 bytes, which is eight entries in the five-byte layout format. The rect index column
     * only takes the values 0 to 2, so any table these entries index needs at least three rows.
     */
    protected static final byte[] bodyOps = {
    	2, 12, -12, 0, 0, 
        1, 12, -2, 4, 2, 
        0, 11, 0, 11, 2, 
        1, 4, -2, 12, 3, 
        2, 0, -11, 12, 1, 
        1, 5, -12, 11, 1, 
        0, 12, -14, 10, 0, 
        1, 13, -12, 3, 0
    };

    /**
     * Four values that alternate between 1 or 2 and 0.
     */
    public static final short[] pairIndices = {
    	1, 0, 2, 0
    };

    /**
     * Two rows of four values each; the second row mirrors the first about 270, turning 225 into
     * 315 and 180 into 360.
     */
    public static final short[][] angleSteps = {
    	new short[]{270, 225, 180, 225},
        new short[]{270, 315, 360, 315}
    };

    /**
     * 40 signed values, the same count as offsetDeltasB, so the two tables can be walked with one
     * shared index.
     */
    public static final byte[] offsetDeltasA = {
    	2,3,-8,5,1,1,
        -1,-2,1,1,0,5,
        -6,6,2,1,2,0,
        2,0,2,3,-8,5,
        0,3,4,-1,0,0,
        0,8,-3,9,0,3,
        0,-1,4,1
    };
    /**
     * 40 signed values, laid out eight per row; any index valid for offsetDeltasA is also valid
     * here.
     */
    public static final byte[] offsetDeltasB = {
    	4,10,-9,14,0,7,9,-9,
        4,1,6,10,-11,0,1,5,
        9,-3,4,1,4,9,0,15,
        2,5,1,-1,12,0,6,0,
        -11,10,0,7,3,-11,10,0
    };

    // Frame size written by selectFrame.
    public static int frameWidth;
    /**
     * Both fields keep their previous values when selectFrame is given an out-of-range pose, so a
     * read after such a call returns the size of the last valid pose.
     */
    public static int frameHeight;

    /**
     * Looks up a width and height pair for one pose and stores it in frameWidth and frameHeight
     * rather than returning it. Pose n lives at bytes 2n and 2n+1 of the chosen set. For example,
     * set 0 with pose 1 reads frames[2] = 33 and frames[3] = 42, which gives a 33 by 42 frame.
     */
    public static final void selectFrame(int setId, int poseIndex) {
        // Stays null unless setId is 0 or 1, and the later frames.length then throws a
        // NullPointerException, so callers must pass one of those two sets.
        byte[] frames = null;
        switch (setId) {
            case 0:
                // Width and height bytes alternate here. Every value is a positive byte below 128,
                // so none of them turns negative when widened to int.
                frames = new byte[]{
                	33, 45, 33, 42, 33, 38, 33, 35, 33, 35, 33, 35, 27, 45, 27, 42, 
                    27, 38, 27, 36, 27, 36, 27, 36, 33, 33, 39, 38, 40, 38, 34, 33, 
                    30, 33, 39, 38, 40, 38, 31, 33, 65, 33, 41, 44, 33, 46, 41, 44, 
                    65, 48, 41, 58, 33, 59, 41, 58, 43, 48, 33, 51, 33, 62, 46, 60, 
                    49, 61, 43, 48, 27, 51, 32, 62, 46, 60, 49, 61, 6, 26, 6, 31, 
                    6, 36, 8, 41, 12, 26, 12, 31, 12, 36, 14, 41, 3, 13, 3, 15, 
                    3, 17, 3, 19, 3, 12, 3, 14, 3, 16, 3, 18, 3, 12, 3, 14, 
                    3, 16, 3, 18, 24, 45, 34, 47, 12, 20, 14, 20, 23, 20, 27, 20, 
                    28, 30, 28, 29, 28, 27, 42, 41, 42, 41, 42, 39, 10, 16, 10, 15, 
                    10, 14, 65, 33, 41, 44, 27, 46, 41, 44, 65, 48, 41, 58, 27, 59, 
                    41, 58, 33, 33, 33, 33, 35, 33, 65, 33, 65, 33, 41, 44, 27, 46, 
                    41, 44, 65, 47, 42, 58, 40, 60, 41, 57, 65, 47, 42, 58, 40, 60, 
                    41, 57, 65, 47, 42, 58, 40, 60, 41, 57
                };
                break;
            case 1:
                frames = new byte[]{
                	73, 32, 73, 32, 74, 32, 12, 12, 12, 12, 20, 20, 21, 27, 6, 13, 
                    8, 14, 6, 25, 10, 30, 13, 6, 14, 8, 25, 6, 30, 10, 73, 41, 73, 
                    34, 73, 45, 73, 32, 11, 31, 22, 26, 25, 23, 30, 13, 14, 23, 22, 
                    23, 22, 32, 26, 32, 7, 24, 7, 27, 7, 32, 14, 8, 6, 25, 25, 
                    6, 10, 30, 12, 20, 15, 20, 23, 20, 27, 20, 30, 60, 46, 61, 49, 
                    63, 24, 45, 34, 47, 28, 30, 28, 29, 28, 27, 42, 43, 42, 43, 42, 
                    39, 82, 41, 84, 41, 89, 45, 73, 41, 73, 32, 47, 39, 23, 54, 30, 
                    60, 46, 61, 49, 63
                };
                break;
        }
        // The check only bounds poseIndex from above, so it must be non-negative or the array read
        // throws. A pose past the end writes nothing and leaves the fields as they were.
        if (poseIndex < frames.length / 2) {
            // The shift by one doubles the index to reach the pose's width byte, and the next byte
            // is its height.
            frameWidth = frames[poseIndex << 1];
            frameHeight = frames[(poseIndex << 1) + 1];
        }
    }

    /**
     * Queues one sprite per five-byte entry of the chosen pose, with each rect taken from
     * ghostTable. When facingLeft is set, the x offset comes from column 3 instead of column 1 and
     * the flip flag is XORed with 1. With pose 0's first entry {3,1,-51,59,1}, facing right draws
     * ghostTable[3] at (x+1, y-51) with flag 1, and facing left draws it at (x+59, y-51) with flag
     * 0.
     */
    public static final void drawCharacterPose(int x, int y, int poseId, boolean facingLeft, int depth, boolean flicker) {
        byte[] pose = null;
        // Only poses 0 to 2 exist. Any other poseId leaves pose null, and the loop's pose.length
        // then throws.
        switch (poseId) {
            case 0:
                // Holds 25 bytes, which is five entries. Entries come in pairs whose column-1 and
                // column-3 x values are swapped, so the pair lands on the same two spots whichever
                // way the character faces.
                pose = new byte[]{
                	3, 1, -51, 59, 1, 3, 59, -51, 1, 0, 2, 21, -49, 21, 0, 0, 
                    0, 0, 36, 0, 0, 36, 0, 0, 1 
                };
                break;
            case 1:
                pose = new byte[]{
                	5, 2, -49, 62, 1, 4, 25, -51, 26, 0, 5, 62, -49, 2, 0, 0, 
                    36, 0, 0, 1, 0, 0, 0, 36, 0
                };
                break;
            case 2:
                pose = new byte[]{
                	0, 0, 0, 36, 0, 0, 36, 0, 0, 1, 1, 63, -50, 3, 0, 1, 
                    3, -50, 63, 1
                };
                break;
        }
        // On odd frames, or when flicker is off, layer 18 is used, so a flickering pose alternates
        // between layers 18 and 19 every frame.
        int layer = 18;
        // flickering poses switch layer on even frames
        if (flicker && GameEngine.frameCount % 2 == 0) {
            layer = 19;
        }
        // The step of five assumes each pose array's length is a multiple of five. Poses 0 and 1
        // hold five entries and pose 2 holds four.
        for (int k = 0; k < pose.length; k += 5) {
            // Inside the ternary the XOR result is an int, so it is cast back to byte. The XOR
            // flips only the lowest bit, which keeps a stored 0 or 1 flag within 0 and 1.
            SpriteRenderer.addSpriteBytes(layer, x + pose[k + (facingLeft ? 3 : 1)], y + pose[k + 2], ghostTable[pose[k]], 36, 
            facingLeft ? (byte)(pose[k+4] ^ 1) : pose[k+4], depth);
        }
    }

    /**
     * Rows are four values each, with y staying at or below 63, so every row fits in a byte.
     */
    public static final byte[][] armRects = {
    	new byte[]{0,0,8,8},
        new byte[]{8,0,10,10},
        new byte[]{18,0,13,10},
        new byte[]{31,0,11,11},
        new byte[]{42,0,12,12},
        new byte[]{54,0,8,8},
        new byte[]{62,0,12,12},
        new byte[]{0,10,8,8},
        new byte[]{12,10,8,8},
        new byte[]{24,11,14,12},
        new byte[]{38,13,10,10},
        new byte[]{48,15,7,7},
        new byte[]{55,15,10,10},
        new byte[]{65,15,9,10},
        new byte[]{0,18,12,10},
        new byte[]{12,18,12,10},
        new byte[]{0,28,13,12},
        new byte[]{13,28,10,12},
        new byte[]{23,28,10,11},
        new byte[]{33,29,11,11},
        new byte[]{44,28,11,12},
        new byte[]{55,28,8,8},
        new byte[]{63,28,8,8}
    };

    /**
     * The seven rows stack sheet regions down to y 104, with heights up to 63, so every value fits
     * in a byte.
     */
    public static final byte[][] legRects = {
    	new byte[]{0,0,60,48},
        new byte[]{60,0,62,53},
        new byte[]{123,0,51,55},
        new byte[]{0,48,48,56},
        new byte[]{48,53,57,63},
        new byte[]{105,55,58,63},
        new byte[]{0,104,48,52}
    };

    /**
     * Two rows that sit side by side, starting at x 0 and x 13.
     */
    public static final byte[][] kneeRects = {
    	new byte[]{0,0,13,15},
        new byte[]{13,0,19,22}
    };

    /**
     * Four rows spread along one strip, starting at x 0, 30, 77 and 120.
     */
    public static final byte[][] upperBodyRects = {
    	new byte[]{0,1,30,33},
        new byte[]{30,0,47,45},
        new byte[]{77,0,42,43},
        new byte[]{120,1,39,40}
    };

    /**
     * Indexed by the rect column of drawLimb's layouts. Those layouts use indices 0 to 8, which
     * covers all nine rows.
     */
    private static byte[][] limbRects = {
    	new byte[]{0,0,50,54},
        new byte[]{0,54,32,30},
        new byte[]{50,0,22,40},
        new byte[]{72,0,19,22},
        new byte[]{91,0,24,21},
        new byte[]{72,22,24,24},
        new byte[]{96,22,19,22},
        new byte[]{50,40,22,22},
        new byte[]{72,46,24,23}
    };

    /**
     * Six rows, mixing tall narrow shapes such as 4 by 14 with wide flat shapes such as 14 by 4.
     */
    public static final byte[][] handRects = {
    	new byte[]{0,0,4,14},
        new byte[]{4,0,10,12},
        new byte[]{0,14,14,4},
        new byte[]{28,0,3,14},
        new byte[]{14,3,11,11},
        new byte[]{14,0,14,3}
    };

    /**
     * Three rows on one strip, with x values of 0, 20 and 41.
     */
    public static final byte[][] footRects = {
    	new byte[]{0,0,18,21},
        new byte[]{20,0,21,18},
        new byte[]{41,0,21,21}
    };

    /**
     * Six rows of width 24. The last row starts at x 121 rather than 120, which breaks the
     * otherwise even step of 24.
     */
    public static final byte[][] runRects = {
    	new byte[]{0,0,24,42},
        new byte[]{24,0,24,42},
        new byte[]{48,0,24,43},
        new byte[]{72,0,24,43},
        new byte[]{96,0,24,43},
        new byte[]{121,0,24,42}
    };

    /**
     * Two 32 by 32 rows placed side by side.
     */
    public static final byte[][] flashRects = {
    	new byte[]{0,0,32,32},
        new byte[]{32,0,32,32}
    };

    /**
     * Six rows of height 34 or 35. Rows 0, 4 and 5 are 34 wide, and rows 1 to 3 are narrower.
     */
    public static final byte[][] dropRects = {
    	new byte[]{0,1,34,34},
        new byte[]{34,1,6,34},
        new byte[]{40,0,14,35},
        new byte[]{54,0,27,35},
        new byte[]{81,1,34,34},
        new byte[]{115,1,34,34}
    };

    /**
     * Six rows, some of which overlap: row 3 ends at x 41 while row 4 starts at 40, and row 4 ends
     * at 58 while row 5 starts at 57.
     */
    public static final byte[][] jumpRects = {
    	new byte[]{0,1,17,16},
        new byte[]{17,1,3,17},
        new byte[]{20,0,7,18},
        new byte[]{27,0,14,18},
        new byte[]{40,1,18,17},
        new byte[]{57,1,18,17}
    };
    /**
     * Three rows on one strip, starting at x 0, 58 and 81.
     */
    public static final byte[][] climbRects = {
    	new byte[]{0,0,58,25},
        new byte[]{58,1,23,23},
        new byte[]{81,1,18,23}
    };

    /**
     * Uses short because row 0's height of 208 and row 1's y of 208 are both above 127.
     */
    public static final short[][] hitRects = {
    	new short[]{0,0,88,208},
        new short[]{0,208,24,40}
    };

    /**
     * Two 96-high rows placed side by side, starting at x 0 and x 46.
     */
    public static final byte[][] deathRects = {
    	new byte[]{0,0,46,96},
        new byte[]{46,0,45,96}
    };

    /**
     * Five rows along one strip, each between 23 and 30 wide.
     */
    public static final byte[][] numberRects = {
    	new byte[]{0,0,29,31},
        new byte[]{29,0,28,30},
        new byte[]{57,0,23,31},
        new byte[]{80,0,28,31},
        new byte[]{108,0,30,27}
    };

    /**
     * Row 0 takes the rect at x 60, which lies after rows 1 to 9 at x 0 to 53. Row 1 is 4 wide and
     * every other row is 7 wide.
     */
    public static final byte[][] digitRects = {
    	new byte[]{60,0,7,8},
        new byte[]{0,0,4,8},
        new byte[]{4,0,7,8},
        new byte[]{11,0,7,8},
        new byte[]{18,0,7,8},
        new byte[]{25,0,7,8},
        new byte[]{32,0,7,8},
        new byte[]{39,0,7,8},
        new byte[]{46,0,7,8},
        new byte[]{53,0,7,8}
    };

    /**
     * Eight rows of 13 to 15 pixels on a single strip starting at y 0.
     */
    public static final byte[][] hudRects = {
    	new byte[]{0,0,15,14},
        new byte[]{15,0,15,14},
        new byte[]{30,0,15,14},
        new byte[]{45,0,15,14},
        new byte[]{60,0,13,14},
        new byte[]{73,0,15,13},
        new byte[]{88,0,15,14},
        new byte[]{103,0,15,14}
    };

    /**
     * The first three rows are narrow and about 22 high. Rows 3 to 8 are 3 or 4 high and stacked
     * from y 0 to y 19, with widths shrinking from 41 to 16.
     */
    public static final byte[][] titleRects = {
    	new byte[]{0,0,7,22},
        new byte[]{7,0,8,22},
        new byte[]{15,0,7,21},
        new byte[]{22,0,41,4},
        new byte[]{22,4,41,3},
        new byte[]{22,7,41,4},
        new byte[]{22,11,36,4},
        new byte[]{22,15,29,4},
        new byte[]{22,19,16,4}
    };

    /**
     * Four rows stacked on x 0, at y 0, 17, 24 and 38.
     */
    public static final byte[][] scoreRects = {
    	new byte[]{0,0,15,17},
        new byte[]{0,17,8,7},
        new byte[]{0,24,15,14},
        new byte[]{0,38,15,14}
    };

    /**
     * Eleven rows spaced 9 apart along x, all 12 high. The last row is 8 wide instead of 9.
     */
    public static final byte[][] timerRects = {
    	new byte[]{0,0,9,12},
        new byte[]{9,0,9,12},
        new byte[]{18,0,9,12},
        new byte[]{27,0,9,12},
        new byte[]{36,0,9,12},
        new byte[]{45,0,9,12},
        new byte[]{54,0,9,12},
        new byte[]{63,0,9,12},
        new byte[]{72,0,9,12},
        new byte[]{81,0,9,12},
        new byte[]{90,0,8,12}
    };

    /**
     * Row 0 sits at x 61 and row 10 at x 68, after rows 1 to 9 at x 0 to 54. Row 1 is 5 wide and
     * the rest are 7 wide.
     */
    public static final byte[][] bannerRects = {
    	new byte[]{61,0,7,8},
        new byte[]{0,0,5,8},
        new byte[]{5,0,7,8},
        new byte[]{12,0,7,8},
        new byte[]{19,0,7,8},
        new byte[]{26,0,7,8},
        new byte[]{33,0,7,8},
        new byte[]{40,0,7,8},
        new byte[]{47,0,7,8},
        new byte[]{54,0,7,8},
        new byte[]{68,0,7,8}
    };

    /**
     * Six rows of very different sizes, from 4 by 4 up to 27 by 54.
     */
    public static final byte[][] buttonRects = {
    	new byte[]{11,0,11,22},
        new byte[]{0,22,18,37},
        new byte[]{22,0,24,48},
        new byte[]{46,0,27,54},
        new byte[]{22,52,4,5},
        new byte[]{29,53,4,4}
    };

    /**
     * Row 0 is a 3 by 32 strip, rows 1 to 3 stack at x 3, and rows 4 to 7 stack at x 18 in steps
     * of 8.
     */
    public static final byte[][] menuRects = {
    	new byte[]{0,0,3,32},
        new byte[]{3,0,13,9},
        new byte[]{3,9,13,7},
        new byte[]{3,16,15,16},
        new byte[]{18,0,5,8},
        new byte[]{18,8,5,8},
        new byte[]{18,16,5,8},
        new byte[]{18,24,5,8}
    };

    /**
     * Row 0 is 115 wide, which is still below the byte limit of 127.
     */
    public static final byte[][] levelInfoRects = {
    	new byte[]{0,0,115,23},
        new byte[]{115,0,45,19}
    };

    /**
     * Rows are 15 and 10 values long, both multiples of five like the part layouts, unlike the
     * four-value rect rows in the other tables.
     */
    public static final byte[][] cloudRects = {
    	new byte[]{0,0,-23,0,0,0,0,0,0,3,1,34,-14,36,0},
        new byte[]{0,0,-23,0,0,0,0,0,0,3}
    };

    /**
     * Uses short because values such as row 2's width of 158 and row 5's y of 118 need more than a
     * byte once rows this large appear together.
     */
    public static final short[][] enemyRects = {
    	new short[]{0,0,51,50},
        new short[]{0,50,60,62},
        new short[]{0,0,158,120},
        new short[]{51,0,54,50},
        new short[]{60,50,66,67},
        new short[]{0,118,77,78},
        new short[]{76,117,81,79},
        new short[]{127,0,89,90}
    };

    /**
     * Rows 0 and 1 hold the same rect. The last four rows are all 58 by 29 and tile a two-by-two
     * block starting at y 114.
     */
    public static final short[][] coinRects = {
    	new short[]{0,0,42,47},
        new short[]{0,0,42,47},
        new short[]{43,0,32,38},
        new short[]{76,0,37,43},
        new short[]{114,0,27,36},
        new short[]{106,46,31,42},
        new short[]{0,47,51,62},
        new short[]{51,47,55,67},
        new short[]{0,114,58,29},
        new short[]{58,114,58,29},
        new short[]{0,143,58,29},
        new short[]{58,143,58,29}
    };

    /**
     * Two 31-high rows placed side by side.
     */
    public static final short[][] labelRects = {
    	new short[]{0,0,63,31},
        new short[]{63,0,61,31}
    };

    /**
     * Uses the same two row shapes as frameRects: plain four-value rows, and five-value rows that
     * begin with -128.
     */
    public static final short[][] itemRects = {
    	new short[]{0,0,25,32},
        new short[]{-128,25,0,25,32},
        new short[]{-128,50,0,25,32},
        new short[]{-128,75,0,25,32},
        new short[]{-128,100,0,25,32},
        new short[]{0,32,22,32},
        new short[]{-128,22,32,22,32},
        new short[]{-128,44,32,22,32},
        new short[]{-128,66,32,22,32},
        new short[]{-128,88,32,22,32},
        new short[]{125,0,11,16},
        new short[]{136,0,14,17},
        new short[]{125,17,16,14},
        new short[]{141,17,15,13},
        new short[]{-128,150,1,10,16},
        new short[]{0,64,24,24},
        new short[]{24,64,30,30},
        new short[]{54,64,30,30},
        new short[]{84,64,30,30},
        new short[]{114,64,28,28},
        new short[]{142,64,27,30},
        new short[]{160,0,16,10},
        new short[]{176,0,10,14},
        new short[]{216,18,8,13},
        new short[]{176,17,7,15},
        new short[]{186,7,13,25},
        new short[]{156,17,4,15},
        new short[]{160,17,11,11},
        new short[]{160,28,15,4},
        new short[]{110,32,7,24},
        new short[]{117,32,7,27},
        new short[]{124,32,7,32},
        new short[]{121,114,7,23},
        new short[]{128,114,11,23},
        new short[]{131,32,11,32},
        new short[]{142,32,13,32},
        new short[]{199,62,3,13},
        new short[]{202,62,12,12},
        new short[]{199,75,13,3},
        new short[]{199,78,4,14},
        new short[]{203,78,12,12},
        new short[]{199,92,14,4},
        new short[]{215,62,3,25},
        new short[]{218,66,20,20},
        new short[]{215,87,25,3},
        new short[]{215,91,5,30},
        new short[]{220,94,21,27},
        new short[]{215,121,30,5},
        new short[]{199,0,15,20},
        new short[]{214,0,15,18},
        new short[]{229,0,15,28},
        new short[]{0,94,49,43},
        new short[]{49,94,46,43},
        new short[]{95,94,12,20},
        new short[]{107,94,15,20},
        new short[]{96,114,23,20},
        new short[]{122,94,27,20},
        new short[]{169,32,12,45},
        new short[]{181,32,17,47},
        new short[]{198,32,14,30},
        new short[]{212,33,14,29},
        new short[]{226,32,14,27},
        new short[]{149,94,21,43},
        new short[]{170,94,21,43},
        new short[]{191,98,21,39},
        new short[]{27,0,6,13},
        new short[]{25,13,8,14},
        new short[]{33,0,6,25},
        new short[]{39,0,10,30},
        new short[]{49,2,13,6},
        new short[]{62,0,14,8},
        new short[]{49,8,25,6},
        new short[]{49,14,30,10}
    };

    /**
     * Indexed by drawCharacterPose's rect column. The poses use the values 0 to 5, which covers
     * all six rows.
     */
    private static byte[][] ghostTable = {
    	new byte[]{0,0,36,67},
        new byte[]{36,0,6,10},
        new byte[]{36,22,30,27},
        new byte[]{44,0,12,12},
        new byte[]{56,0,21,20},
        new byte[]{36,10,8,12}
    };

    /**
     * Five rows about 17 high placed along one strip.
     */
    public static final byte[][] capRects = {
    	new byte[]{0,0,15,17},
        new byte[]{15,0,13,17},
        new byte[]{28,0,16,17},
        new byte[]{44,0,14,17},
        new byte[]{58,0,15,18}
    };

    /**
     * Three rows on one strip that grow from 19 by 22 to 25 by 28.
     */
    public static final byte[][] descRects = {
    	new byte[]{0,0,19,22},
        new byte[]{19,0,22,26},
        new byte[]{41,0,25,28}
    };

    /**
     * Row 0 starts at x 76, y 43, after the other rows, which begin at the sheet origin.
     */
    public static final byte[][] iconRects = {
    	new byte[]{76,43,27,37},
        new byte[]{0,0,40,43},
        new byte[]{40,0,36,29},
        new byte[]{76,0,40,42},
        new byte[]{0,43,18,32},
        new byte[]{18,47,29,29},
        new byte[]{40,29,32,18},
        new byte[]{47,47,29,29}
    };

    /**
     * Indexed by drawEffect's rect column. The second entry of every effect uses index 5, which is
     * the last row.
     */
    private static short[][] effectTable = {
        new short[]{0,0,38,31},
        new short[]{38,0,29,33},
        new short[]{67,0,32,27},
        new short[]{99,0,30,24},
        new short[]{129,1,32,25},
        new short[]{161,0,44,38}
    };

    // Beam head frames on image 45 (gameRole_Sk1), drawn centred on the plane.
    public static final byte[][] beamFrames = {
    	new byte[]{0,0,45,40},
        new byte[]{45,0,45,40}
    };

    // Explosion of the player's plane on image 48 (gameRole_dead): halves of frames 0-3,
    // then the two flash strips laid across the screen.
    public static final byte[][] explosionFrames = {
    	new byte[]{0,0,27,54},
        new byte[]{27,0,27,54},
        new byte[]{54,0,27,54},
        new byte[]{81,0,27,54},
        new byte[]{0,54,40,10},
        new byte[]{40,54,40,10}
    };

    /**
     * Six consecutive values, 100 to 105, one per row position 0 to 5.
     */
    public static final byte[] bossTypes = {
    	100, 101, 102, 103, 104, 105
    };

    // Tables built at class load but never referenced.
    static {
        byte[][] partLinks = {
        	new byte[]{0,0,0,0,0},
            new byte[]{1,0,0,0,0},
            new byte[]{2,0,0,0,0},
            new byte[]{7,0,-1,0,0,6,4,0,5,0},
            new byte[]{8,0,0,0,0,5,10,-2,8,0},
            new byte[]{9,0,0,0,0,4,13,-7,14,0},
            new byte[]{3,16,-8,17,0,10,0,0,0,0}
        };
        byte[][] boxRects = {
        	new byte[]{0,0,12,12},
            new byte[]{12,0,30,30},
            new byte[]{42,0,35,36},
            new byte[]{3,13,6,23},
            new byte[]{63,37,12,27},
            new byte[]{42,37,21,33},
            new byte[]{13,30,27,38},
            new byte[]{78,0,36,37},
            new byte[]{114,0,39,37},
            new byte[]{75,37,39,39},
            new byte[]{115,38,39,39}
        };
        byte[] boxSizes = {
        	12, 12, 30, 30, 35, 36, 36, 38, 39, 37, 39, 39, 39, 39
        };
        short[] anchorValues = {
        	138, 113, 98, 113
        };
        byte[][] pairRects = {
        	new byte[]{0,0,91,30},
            new byte[]{0,30,91,30}
        };
        byte[][] smallIconRects = {
        	new byte[]{0,0,8,7},
            new byte[]{0,7,8,9},
            new byte[]{0,16,12,10}
        };
        byte[][] mediumIconRects = {
        	new byte[]{0,0,10,10},
            new byte[]{10,0,10,10},
            new byte[]{20,0,14,12}
        };
        byte[][] largeIconRects = {
        	new byte[]{0,0,14,12},
            new byte[]{14,0,14,14},
            new byte[]{28,0,14,16}
        };
        byte[][] helpRects = {
        	new byte[]{0,0,57,52},
            new byte[]{0,52,86,83}
        };
        byte[][] highScoreRects = {
        	new byte[]{0,0,6,47},
            new byte[]{6,0,10,47},
            new byte[]{16,0,59,59}
        };
        int[] frameLists = {
        	frameRects.length, itemRects.length
        };
    }

    /**
     * Draws one of eight effects into layer 12, with rects taken from effectTable. Each effect
     * holds two five-byte entries: the first is the effect's own part, and the second uses rect 5
     * at offset zero, except that effect 6 puts that rect 2 pixels right when facing right. For
     * example, effect 0 facing right draws effectTable[0] at (x+2, y-8), and with doublePass it
     * also draws effectTable[5] at (x, y).
     */
    public static final void drawEffect(int x, int y, int effectId, boolean facingLeft, int depth, boolean doublePass) {
        byte[] eff = null;
        // Only ids 0 to 7 exist. Any other effectId leaves eff null, and the loop then throws.
        switch (effectId) {
            case 0:
                eff = new byte[]{
                	0, 2, -8, 4, 0, 5, 
                    0, 0, 0, 0
                };
                break;
            case 1:
                eff = new byte[]{
                	1, 9, -5, 6, 0, 5, 
                    0, 0, 0, 0
                };
                break;
            case 2:
                eff = new byte[]{
                	2, 11, -3, 1, 0, 5, 
                    0, 0, 0, 0
                };
                break;
            case 3:
                eff = new byte[]{
                	3, 8, -3, 6, 0, 5, 
                    0, 0, 0, 0
                };
                break;
            case 4:
                eff = new byte[]{
                	4, 5, -2, 7, 0, 5, 
                    0, 0, 0, 0
                };
                break;
            case 5:
                eff = new byte[]{
                	3, 5, 0, 9, 1, 5, 
                    0, 0, 0, 0
                };
                break;
            case 6:
                eff = new byte[]{
                	2, 0, -3, 14, 1, 5, 
                    2, 0, 0, 0
                };
                break;
            case 7:
                eff = new byte[]{
                	1, 3, -5, 12, 1, 5, 
                    0, 0, 0, 0
                };
                break;
        }
        // Each effect array is ten bytes long, so the loop runs with k = 0 and k = 5.
        for (int k = 0; k < eff.length; k += 5) {
            // only the first part is drawn unless doublePass is set
            if (!(doublePass || k < 5)) {
                continue;
            }
            // The facing rule is the same as drawParts: when facing left the x offset comes from
            // column 3 and the flip bit is inverted. The ternary's int result is cast back to
            // byte.
            SpriteRenderer.addSpriteShorts(12, x + eff[k + (facingLeft ? 3 : 1)], y + eff[k + 2], effectTable[eff[k]], 36,
            	(byte)(facingLeft ? eff[k+4] ^ 1 : eff[k+4]), depth);
        }
    }

    /**
     * Returns a freshly allocated pair for poses 0 to 7 and null for any higher index. A negative
     * index throws, because only the upper bound is checked.
     */
    public static final int[] getOrigin(int poseIndex) {
        byte[] origins = {
        	44, 39, 44, 38, 44, 38, 44, 38, 44, 38, 44, 38, 46, 38, 44, 38
        };
        if (poseIndex < origins.length / 2) {
            // Pose 6 reads origins[12] and origins[13] and returns {46, 38}. Every other pose
            // gives an x of 44, and pose 0 alone has a y of 39.
            return new int[]{origins[poseIndex << 1], origins[(poseIndex << 1) + 1]};
        }
        // Callers must check for null before indexing the result.
        return null;
    }

    /**
     * Shared walker for byte part layouts. Each five-byte entry queues table[parts[k]] at x plus
     * column 1, or column 3 when facing left, and at y plus column 2, with the flip flag inverted
     * when facing left. The length of parts must be a multiple of five, or reading parts[k + 4] on
     * the last partial entry runs past the end. Every rect index must also be a valid row of
     * table.
     */
    public static void drawParts(byte layer, int x, int y, byte[] parts, byte[][] table, boolean facingLeft, int depth) {
        for (int k = 0; k < parts.length; k += 5) {
            SpriteRenderer.addSpriteBytes(layer, x + parts[k + (facingLeft ? 3 : 1)], y + parts[k + 2], 
            	table[parts[k]], 36, facingLeft ? (byte)(parts[k+4] ^ 1) : parts[k+4],
            	depth);
        }
    }

    /**
     * Does the same walk as drawParts, but reads its layout from shorts, so the offsets may go
     * beyond the byte range. The rects are still taken from a byte table, and the flip result is
     * cast down to byte.
     */
    public static void drawPartsShort(byte layer, int x, int y, short[] parts, byte[][] table, boolean facingLeft, int depth) {
        for (int k = 0; k < parts.length; k += 5) {
            SpriteRenderer.addSpriteBytes(layer, x + parts[k + (facingLeft ? 3 : 1)], y + parts[k + 2], table[parts[k]], 36, (byte) (facingLeft ? parts[k + 4] ^ 1 : parts[k + 4]), depth);
        }
    }

    /**
     * Picks one of sixteen nine-entry layouts and passes it to drawParts with limbRects. The
     * layouts mostly differ in their y offsets and in the rect and flag of the final mirrored
     * pair: cases 4 to 7 use rects 5 to 8, cases 8 to 10 step back through 7 to 5 with that pair's
     * flags swapped, and case 11 repeats rect 4.
     */
    public static final void drawLimb(int x, int y, int limbId, boolean facingLeft, int depth, byte layer, boolean flicker) {
        byte[] limb = null;
        // Only ids 0 to 15 exist. Any other limbId leaves limb null, and drawParts then throws on
        // parts.length.
        switch (limbId) {
            case 0:
                // Holds 45 bytes, which is nine entries. Apart from the rect-1 entry, the entries
                // form mirrored pairs whose column-1 and column-3 x values are swapped and whose
                // flip flags differ, such as {3,27,-5,54,0} and {3,54,-5,27,0}.
                limb = new byte[]{
                	3, 27, -5, 54, 0, 3, 
                    54, -5, 27, 0, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -21, 50, 
                    0, 0, 50, -21, 0, 1, 
                    1, 34, -48, 34, 0, 4, 
                    3, -57, 73, 0, 4, 73, 
                    -57, 3, 1
                };
                break;
            case 1:
                limb = new byte[]{
                	3, 27, -7, 54, 0, 3, 
                    54, -7, 27, 1, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -23, 50, 
                    0, 0, 50, -23, 0, 1, 
                    1, 34, -50, 34, 0, 4, 
                    3, -59, 73, 0, 4, 73, 
                    -59, 3, 1
                };
                break;
            case 2:
                limb = new byte[]{
                	3, 27, -7, 54, 0, 3, 
                    54, -7, 27, 1, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -22, 50, 
                    0, 0, 50, -22, 0, 1, 
                    1, 34, -49, 34, 0, 4, 
                    3, -58, 73, 0, 4, 73, 
                    -58, 3, 1
                };
                break;
            case 3:
                limb = new byte[]{
                	3, 27, -7, 54, 0, 3, 
                    54, -7, 27, 1, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -23, 50, 
                    0, 0, 50, -23, 0, 1, 
                    1, 34, -50, 34, 0, 4, 
                    3, -59, 73, 0, 4, 73, 
                    -59, 3, 1
                };
                break;
            case 4:
                limb = new byte[]{
                	3, 27, -7, 54, 0, 3, 
                    54, -7, 27, 1, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -23, 50, 
                    0, 0, 50, -23, 0, 1, 
                    1, 34, -50, 34, 0, 5, 
                    3, -59, 73, 0, 5, 73, 
                    -59, 3, 1
                };
                break;
            case 5:
                limb = new byte[]{
                	3, 27, -7, 54, 0, 3, 
                    54, -7, 27, 1, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -23, 50, 
                    0, 0, 50, -23, 0, 1, 
                    1, 34, -50, 34, 0, 6, 
                    7, -59, 74, 0, 6, 74, 
                    -59, 7, 1
                };
                break;
            case 6:
                limb = new byte[]{
                	3, 27, -7, 54, 0, 3, 
                    54, -7, 27, 1, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -23, 50, 
                    0, 0, 50, -23, 0, 1, 
                    1, 34, -50, 34, 0, 7, 
                    4, -59, 74, 0, 7, 74, 
                    -59, 4, 1
                };
                break;
            case 7:
                limb = new byte[]{
                	3, 27, -7, 54, 0, 3, 
                    54, -7, 27, 1, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -23, 50, 
                    0, 0, 50, -23, 0, 1, 
                    1, 34, -50, 34, 0, 8, 
                    3, -60, 73, 0, 8, 73, 
                    -60, 3, 1
                };
                break;
            case 8:
                limb = new byte[]{
                	3, 27, -7, 54, 0, 3, 
                    54, -7, 27, 1, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -23, 50, 
                    0, 0, 50, -23, 0, 1, 
                    1, 34, -50, 34, 0, 7, 
                    4, -60, 74, 1, 7, 74, 
                    -60, 4, 0
                };
                break;
            case 9:
                limb = new byte[]{
                	3, 27, -7, 54, 0, 3, 
                    54, -7, 27, 1, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -23, 50, 
                    0, 0, 50, -23, 0, 1, 
                    1, 34, -50, 34, 0, 6, 
                    4, -59, 77, 1, 6, 77, 
                    -59, 4, 0
                };
                break;
            case 10:
                limb = new byte[]{
                	3, 27, -7, 54, 0, 3, 
                    54, -7, 27, 1, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -23, 50, 
                    0, 0, 50, -23, 0, 1, 
                    1, 34, -50, 34, 0, 5, 
                    1, -59, 75, 1, 5, 75, 
                    -59, 1, 0
                };
                break;
            case 11:
                limb = new byte[]{
                	3, 27, -7, 54, 0, 3, 
                    54, -7, 27, 1, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -23, 50, 
                    0, 0, 50, -23, 0, 1, 
                    1, 34, -50, 34, 0, 4, 
                    3, -59, 73, 0, 4, 73, 
                    -59, 3, 1
                };
                break;
            case 12:
                // Cases 12 to 15 hold the same nine entries as the earlier layouts, but queue the
                // rect-1 entry last instead of seventh, and its y offset moves from -55 down to
                // -68 across these four cases.
                limb = new byte[]{
                	3, 27, -7, 54, 0, 3, 
                    54, -7, 27, 1, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -23, 50, 
                    0, 0, 50, -23, 0, 1, 
                    4, 3, -59, 73, 0, 4, 
                    73, -59, 3, 1, 1, 34, 
                    -55, 34, 0
                };
                break;
            case 13:
                limb = new byte[]{
                	3, 27, -7, 54, 0, 3, 
                    54, -7, 27, 1, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -23, 50, 
                    0, 0, 50, -23, 0, 1, 
                    4, 3, -59, 73, 0, 4, 
                    73, -59, 3, 1, 1, 34, 
                    -59, 34, 0
                };
                break;
            case 14:
                limb = new byte[]{
                	3, 27, -7, 54, 0, 3, 
                    54, -7, 27, 1, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -23, 50, 
                    0, 0, 50, -23, 0, 1, 
                    4, 3, -59, 73, 0, 4, 
                    73, -59, 3, 1, 1, 34, 
                    -64, 34, 0
                };
                break;
            case 15:
                limb = new byte[]{
                	3, 27, -7, 54, 0, 3, 
                    54, -7, 27, 1, 2, 11, 
                    0, 67, 0, 2, 67, 0, 
                    11, 1, 0, 0, -23, 50, 
                    0, 0, 50, -23, 0, 1, 
                    4, 3, -59, 73, 0, 4, 
                    73, -59, 3, 1, 1, 34, 
                    -68, 34, 0
                };
                break;
        }
        // The layer argument is only replaced with 23 on even frames while flicker is set.
        // Otherwise the caller's layer is used unchanged.
        if (flicker && GameEngine.frameCount % 2 == 0) {
            layer = 23;
        }
        drawParts(layer, x, y, limb, limbRects, facingLeft, depth);
    }

    /**
     * Indexed by drawPanel's rect column. Rows 0 and 1 both start at the sheet origin, so they
     * overlap.
     */
    private static final byte[][] type1DecalRects = {
    	new byte[]{0,0,93,87},
        new byte[]{0,0,46,101},
        new byte[]{0,87,26,72},
        new byte[]{26,87,67,72}
    };

    /**
     * Queues up to eight parts into layers 8 and 9, always taking the column-1 x offset and the
     * stored flip flag, with no facing mirror. The sizes array acts as a set of switches: sizes[0]
     * or sizes[1] equal to -1 hides part 4 or part 5, and sizes[2] equal to 0 ends the drawing
     * before parts 6 and 7. For example, with sizes {-1, 5, 0}, parts 0 to 3 and part 5 are drawn.
     * The array needs at least three entries, because sizes[2] is read when part 6 comes up.
     */
    public static final void drawPanel(int x, int y, byte[] sizes, boolean doublePass, int depth) {
        // Holds 40 bytes, which is eight five-byte entries. The pairs share rects 0, 3, 1 and 2 in
        // that order.
        byte[] em = {
        	0, 0, -72, 93, 0, 0, 93, -71, 
            0, 1, 3, 26, 0, 93, 0, 3, 
            93, 0, 26, 1, 1, 18, -32, 122, 
            0, 1, 122, -32, 18, 1, 2, 67, 
            -6, 93, 0, 2, 93, -6, 67, 1
        };
        // The counter starts at -1 so that it reads 0 on the first entry and equals i / 5 on each
        // pass.
        int part = -1;
        for (int i = 0; i < em.length; i += 5) {
            part++;
            // parts 4 and 5 are skipped when their size entry is -1
            if (part < 4 || part >= 6 || sizes[part - 4] != -1) {
                // Returning here also skips part 7, so the two rect-2 parts appear together or not
                // at all.
                if (part >= 6 && sizes[2] == 0) {
                    return;
                }
                byte b2 = em[i];
                int layer = 8;
                // Rect 1 goes to layer 9 and every other rect to layer 8.
                if (b2 == 1) {
                    layer = 9;
                }
                // a y offset of 127 stands for -162, which does not fit in a byte
                SpriteRenderer.addSpriteBytes(layer, x + em[i + 1], y + (em[i + 2] == 127 ? -51 - 111 : (int) em[i + 2]), 
                		type1DecalRects[b2],
                        36, em[i + 4], depth);
            }
        }
    }

    /**
     * Uses short because row 0's height of 162 and row 2's height of 160 are both above 127.
     */
    private static final short[][] gunRects = {
    	new short[]{0,49,81,162},
        new short[]{0,0,14,49},
        new short[]{0,0,57,160},
        new short[]{15,0,66,49}
    };

    /**
     * Queues six parts of the chosen gun layout, using the column-1 x offset and the stored flip
     * flag unchanged. Guns 0 to 5 differ only in the y offset of their final rect-1 pair, which
     * runs -76, -84, -92, -100, -108 and -111. Gun 6 draws rect 2 at y-29 in that final pair
     * instead. Any other gunId leaves parts null, and the loop then throws.
     */
    public static final void drawGun(int x, int y, int gunId, boolean facingLeft, int depth) {
        byte[] parts = null;
        switch (gunId) {
            case 0:
                // The rect-3 entries store 127 as their y offset, so they are drawn 162 pixels
                // above y. For example, {3,15,127,81,0} places gunRects[3] at (x+15, y-162).
                parts = new byte[]{
                	0, 0, 0, 81, 0, 0, 81, 0, 0, 1, 3, 15, 127, 81, 0, 3, 
                    81, 127, 15, 1, 1, 68, -76, 81, 0, 1, 81, -76, 68, 1
                };
                break;
            case 1:
                parts = new byte[]{
                	0, 0, 0, 81, 0, 0, 81, 0, 0, 1, 3, 15, 127, 81, 0, 3, 
                    81, 127, 15, 1, 1, 68, -84, 81, 0, 1, 81, -84, 68, 1
                };
                break;
            case 2:
                parts = new byte[]{
                	0, 0, 0, 81, 0, 0, 81, 0, 0, 1, 3, 15, 127, 81, 0, 3, 
                    81, 127, 15, 1, 1, 68, -92, 81, 0, 1, 81, -92, 68, 1
                };
                break;
            case 3:
                parts = new byte[]{
                	0, 0, 0, 81, 0, 0, 81, 0, 0, 1, 3, 15, 127, 81, 0, 3, 
                    81, 127, 15, 1, 1, 68, -100, 81, 0, 1, 81, -100, 68, 1
                };
                break;
            case 4:
                parts = new byte[]{
                	0, 0, 0, 81, 0, 0, 81, 0, 0, 1, 3, 15, 127, 81, 0, 3, 
                    81, 127, 15, 1, 1, 68, -108, 81, 0, 1, 81, -108, 68, 1
                };
                break;
            case 5:
                parts = new byte[]{
                	0, 0, 0, 81, 0, 0, 81, 0, 0, 1, 3, 15, 127, 81, 0, 3, 
                    81, 127, 15, 1, 1, 68, -111, 81, 0, 1, 81, -111, 68, 1
                };
                break;
            case 6:
                parts = new byte[]{
                	0, 0, 0, 81, 0, 0, 81, 0, 0, 1, 3, 15, 127, 81, 0, 3, 
                    81, 127, 15, 1, 2, 24, -29, 81, 0, 2, 81, -29, 24, 1
                };
                break;
        }
        for (int k = 0; k < parts.length; k += 5) {
            byte rect = parts[k];
            int layer = 10;
            // Only rect 2, which is used by gun 6, goes to layer 11. Every other rect is queued in
            // layer 10.
            if (rect == 2) {
                layer = 11;
            }
            // a y offset of 127 stands for -162, which does not fit in a byte
            SpriteRenderer.addSpriteShorts(layer, x + parts[k + 1], y + (parts[k + 2] == 127 ? -162 : (int) parts[k + 2]),
            		gunRects[rect], 36, parts[k + 4], depth);
        }
    }

}
