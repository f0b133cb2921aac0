/*
 * Queues drawing commands into a fixed ring of 500 parallel-array slots and later replays them
 * onto a MIDP Graphics, alongside integer trigonometry, overlap tests and image loading helpers.
 * Each add method fills the arrays at nextSlot, most of them first culling against a 240 by 320
 * view while GameCanvas.state is 7, and pushSlot then turns those world coordinates into view
 * coordinates by subtracting TileMap.originX/originY before appending the slot index to drawOrder.
 * Replaying means walking drawOrder up to drawCount and handing each index to drawSlot, which
 * dispatches on the stored type. Images come lazily from imageCache by index into imageNames, or,
 * for numbers 200 and above, from tiledImages, which loadImageGrid fills from a packed resource
 * file.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteRenderer
{
                  public static final byte constants[] = {
                  20, 20, 24, 10, 7, 22
                  };
                  /**
                   * Indexed by image number: getImage(n) loads "/images/" + imageNames[n] +
                   * ".png", so this order must match imageCache's 78 entries and every caller's
                   * numbering.
                   */
                  private static String imageNames[] = {
                  "bullet_001", "bullet_003", "bullet_004", "bullet_eff", "command", "cp", "effect_dead_flower", "effect_dead_fly", "ene_Build001", "ene_Build001_Eff", 
                  "ene_Build002", "ene_Build002_eff", "ene_Fly", "ene_House001", "ene_House002", "ene_PShot001", "ene_PShot002", "ene_PShot_Bullet", "ene_Plane", "ene_Plane_hitted", 
                  "ene_Tank001", "ene_Tank002", "ene_Tank002001", "ene_Tank002_hited", "ene_boss001", "ene_boss002", "ene_boss003", "ene_boss004", "ene_boss005", "ene_boss006", 
                  "gameBoss_Alert", "gameLogo", "gameLogo_Eff1", "gameLogo_Eff2", "gameLogo_Eff3", "gameLogo_Eff4", "gameLogo_Title", "gameLogo_Txt", "gameLogo_bg", "gameProp", 
                  "gameRes_List", "gameRes_List_BT", "gameRes_Over", "gameRole_001", "gameRole_002", "gameRole_Sk1", "gameRole_Sk2", "gameRole_Sk2_mid", "gameRole_dead", "game_UI_BT", 
                  "game_UI_ITEMS", "game_UI_RL", "game_UI_TOP", "hitEff_enemy", "hitEff_fire", "hitEff_floor", "mapBg0101", "mapBg0201", "mapBg0501", "mapBg0502", 
                  "mapBg0503", "mapBg0504", "menu_main_Bounds", "menu_main_Txt", "menu_main_arrow", "menu_role_Top_bt", "menu_role_bg", "menu_role_bounds", "menu_role_mid", "menu_role_plane", 
                  "menu_scoreList", "monternet", "num_GameScore", "num_GameUI", "num_RP_B", "prop_enemyDead001", "prop_enemyDead002", "sp"
                  };
        /**
         * Number of entries pushed into drawOrder; pushSlot only ever increments it, so more than
         * 500 pushes without a reset run past drawOrder's end.
         */
        public static short drawCount = 0;
        /**
         * Slot indices in the order they were pushed, which is the painting order when replayed
         * through drawSlot.
         */
        public static int drawOrder[] = new int[500];
        /**
         * Lazy cache holding one image per imageNames entry, filled by getImage.
         */
        private static Image imageCache[] = new Image[78];
        /**
         * Image groups addressed by drawing numbers of 200 and up: number n maps to tiledImages[n
         * / 200][n % 200]; loadImageGrid fills group 1.
         */
        private static Image tiledImages[][] = new Image[10][];
        /**
         * Sine of 0 to 90 degrees in one-degree steps, scaled so 1.0 is 65536; sine() folds every
         * other quadrant onto these 91 entries.
         */
        private static final int sineTable[] = {
        0, 1143, 2287, 3429, 4571, 5711, 6850, 7986, 9120, 10252, 
        11380, 12504, 13625, 14742, 15854, 16961, 18064, 19160, 20251, 21336, 
        22414, 23486, 24550, 25606, 26655, 27696, 28729, 29752, 30767, 31772, 
        32767, 33753, 34728, 35693, 36647, 37589, 38521, 39440, 40347, 41243, 
        42125, 42995, 43852, 44695, 45525, 46340, 47142, 47929, 48702, 49460, 
        50203, 50931, 51643, 52339, 53019, 53683, 54331, 54963, 55577, 56175, 
        56755, 57319, 57864, 58393, 58903, 59395, 59870, 60326, 60763, 61183, 
        61583, 61965, 62328, 62672, 62997, 63302, 63589, 63856, 64103, 64331, 
        64540, 64729, 64898, 65047, 65176, 65286, 65376, 65446, 65496, 65526, 
        65536
        };
        /**
         * Staggered animation counters for pulseEffect, allocated and set outside this class;
         * pulseEffect reads at least 11 entries for its grid.
         */
        public static int counters[];
        /**
         * Parallel per-slot arrays: entry i of each describes slot i. slotArg holds a Graphics
         * anchor, and for line slots slotWidth/slotHeight hold the end point rather than a size.
         */
        private static int slotArg[] = new int[500];
        private static short slotImageHeight[] = new short[500];
        private static short slotImageWidth[] = new short[500];
        private static short slotImageOffsetX[] = new short[500];
        private static short slotImageOffsetY[] = new short[500];
        private static int slotColor[] = new int[500];
        /**
         * Next slot to fill; wraps from 499 to 0, so a slot is overwritten after 500 further
         * pushes.
         */
        private static int nextSlot = 0;
        static short slotLife[] = new short[500];
        private static short slotHeight[] = new short[500];
        /**
         * Image number for type-5 slots, passed on to drawImageRegion.
         */
        private static short slotImage[] = new short[500];
        private static boolean slotFilled[] = new boolean[500];
        /**
         * For round rectangles these are the corner arc sizes; for type-2 slots they are the start
         * angle and arc angle passed to fillArc/drawArc.
         */
        private static short slotArcHeight[] = new short[500];
        private static short slotArcWidth[] = new short[500];
        private static String slotText[] = new String[500];
        /**
         * Transform code for image slots: 1, 2 and 3 are remapped in drawImageRegion, anything
         * else draws untransformed.
         */
        private static byte slotFlag[] = new byte[500];
        /**
         * Shape code read by drawSlot: 0 round rect, 1 rect, 2 arc, 3 line, 4 text, 5 image
         * region.
         */
        private static byte slotType[] = new byte[500];
        private static short slotWidth[] = new short[500];
        private static short slotX[] = new short[500];
        private static short slotY[] = new short[500];

        /*
         * 整数正弦函数：输入角度（度），返回正弦值缩放至 [-65536, 65536]
         */
        public static int sine(int angle)
        { 
            // Adding ten full turns keeps angle % 360 non-negative for inputs down to -3600; e.g.
            // -30 becomes 3570, index 330, giving -sineTable[30] = -32767.
            angle += 3600;// preempt negative angles
            int index;

            if ((index = angle % 360) <= 90)
            {
                return sineTable[index];
            }
            // Second quadrant mirrors the first: 120 degrees reads sineTable[60].
            if (index <= 180)
            {
                return sineTable[180 - index];
            }
            // Third and fourth quadrants repeat the first two with the sign flipped.
            if (index <= 270)
            {
                return -sineTable[index - 180];
            }

            return -sineTable[360 - index];
        }
        /**
         * Shifts by a quarter turn, so cosine(0) returns sine(90) = 65536.
         */
        public static int cosine(int angle)
        {
            return sine(angle + 90);
        }

        /**
         * Orders the row arrays in place by element 1, largest first, swapping references with a
         * simple exchange sort; each row needs at least two elements.
         */
        public static void sortByY(short rows[][], int ignored)
        {
            for(int j = 0;j < rows.length;j++)
            {
                for(int k = rows.length - 1;k > j;k--)
                    if(rows[j][1] < rows[k][1])
                    {
                        short tmp[] = rows[j];
                        rows[j] = rows[k];
                        rows[k] = tmp;
                    }
            }
        }
        /**
         * Sorts rows in place by element 5, largest first, and returns where the row that was at
         * rowIndex ended up. The row's values are copied first because the sort moves references;
         * each row is then compared column by column against the copy, and the first row equal in
         * every column wins, so an identical duplicate earlier in the sorted order is returned
         * instead.
         */
        public static int indexOfRow(int rows[][], int ignored, int rowIndex)
        {
			int rowLength = (rows [0]).length;
            int target[] = new int[rowLength];
            System.arraycopy(rows[rowIndex], 0, target, 0, rowLength);
            for(int l = 0;l < rows.length;l++)
            {
                for(int m = rows.length - 1;m > l;m--)
                    if(rows[l][5] < rows[m][5])
                    {
                        int tmp[] = rows[l];
                        rows[l] = rows[m];
                        rows[m] = tmp;
                    }
            }

            for(int row = 0;row < rows.length;row++)
            {
                int matches = 0;
                for(int col = 0;col < rows[row].length;col++)
                    if(rows[row][col] == target[col])
                        matches++;

                if(matches == rowLength)
                    return row;
            }

            return -1;
        }
        /**
         * Draws a grid of 11 rows by 8 columns of filled squares at 30-pixel spacing, each growing
         * from its cell centre. Row k uses c = counters[k]: side min(2c, 30), offset min(c, 15)
         * back from the centre, so c = 5 gives a 10-pixel square starting 10 pixels into the cell
         * and c >= 15 fills the cell. Drawing stops once counters[0] reaches 28; each call pushes
         * up to 88 slots.
         */
        public static void pulseEffect(int x, int y)
        {
            if(counters[0] < 28)
                for(int k = 0;k < 11;k++)
                    for(int l = 0;l < 8;l++)
                        addRect((byte)1, x + 15 + l * 30 - (counters[k] > 15 ? 15 : counters[k]), y + 15 + k * 30 - (counters[k] > 15 ? 15 : counters[k]), (counters[k] << 1) > 30 ? 30 : counters[k] << 1, (counters[k] << 1) > 30 ? 30 : counters[k] << 1, true, 20, 0, 500);

		    // counters[0] always steps, and each later counter steps once its predecessor exceeds
		    // 1. Because the loop runs upward, a counter just raised to 2 lets the next one start
		    // in the same pass, so row k starts one call after row k-1.
		    counters[0]++;
		    for(int n = 0;n < counters.length - 1;n++)
		    {
			    if(counters[n] > 1)
				    counters[n + 1]++;
		    }

        }
        /**
         * Axis-aligned box overlap with inclusive edges, so boxes that only touch count:
         * (0,0,10,10) and (10,0,5,5) intersect because 10 <= 0 + 10.
         */
        public static boolean intersects(int x1, int y1, int w1, int h1, int x2, 
                                         int y2, int w2, int h2)
        {
            return x1 <= x2 + w2 && x2 <= x1 + w1 && y1 <= y2 + h2 && y2 <= y1 + h1;
        }

         /**
          * Same test as intersects, except that for battleDirection 0 a first box above the second
          * by at least half its own width is rejected first; e.g. w1 = 20, y1 = 0, y2 = 10 gives
          * -10 <= -10 and returns false. Other directions fall straight through to the plain test.
          */
         public static boolean intersectsDirected(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2, int battleDirection)
        {
            switch(battleDirection)
            {
            case 0:
                if((y1 < y2) && ((y1 - y2) <= (-w1/2)))
                    return false;
                break;
           
            }

            return x1 <= x2 + w2 && x2 <= x1 + w1 && y1 <= y2 + h2 && y2 <= y1 + h1;
        }
        /**
         * Maps a vector to one of eight directions numbered clockwise: 0 for negative dy, 2
         * positive dx, 4 positive dy, 6 negative dx, and 1, 3, 5, 7 for the diagonals between. The
         * diagonal comes from the signs first and is replaced by a straight direction when one
         * axis exceeds twice the other; (0, 0) returns -1.
         */
        public static int directionOf(int dx, int dy)
        {
            int dir = -1;
            if(dx > 0)
            {
                if(dy > 0)
                    dir = 3;
                else
                if(dy < 0)
                    dir = 1;
            } else
            if(dx < 0)
            {
                if(dy > 0)
                    dir = 5;
                else
                if(dy < 0)
                    dir = 7;
            }
            int absX = Math.abs(dx);
            int absY = Math.abs(dy);
            // Integer halving decides the split: dx = 10, dy = 3 gives 5 > 3 and direction 2,
            // while dx = 10, dy = 6 keeps diagonal 3; a pure axis like (0, 5) also lands here
            // because 2 > 0.
            if(absX > absY && absX / 2 > absY)
                dir = dx <= 0 ? 6 : 2;
            else
            if(absX < absY && absY / 2 > absX)
                dir = dy <= 0 ? 0 : 4;
            return dir;
        }
        /**
         * Queues a line slot (type 3). drawSlot reads slotX/slotY as the start point and
         * slotWidth/slotHeight as the end point, which pushSlot shifts by the view origin just
         * like the start.
         */
        public static void addMarker(byte type, int x1, int y1, int x2, int y2, int anchor, 
                                     int color, int life)
        {
            if(!isVisible(x1, 92, x2, 79))
                return;
            slotType[nextSlot] = 3;
            slotX[nextSlot] = (short)x1;
            slotY[nextSlot] = 92;
            slotWidth[nextSlot] = (short)x2;
            slotHeight[nextSlot] = 79;
            slotArg[nextSlot] = 20;
            slotColor[nextSlot] = color;
            slotLife[nextSlot] = 25;
            pushSlot();
        }
        /**
         * Queues a rectangle slot, dropped when isVisible rejects it; the stored anchor is 20, so
         * drawSlot treats y as the top edge.
         */
        public static void addRect(byte type, int x, int y, int width, int height, 
                                   boolean filled, int anchor, int color, int life)
        {
            if(!isVisible(x, y, width, height))
                return;
            slotType[nextSlot] = 1;
            slotX[nextSlot] = (short)x;
            slotY[nextSlot] = (short)y;
            slotWidth[nextSlot] = (short)width;
            slotHeight[nextSlot] = (short)height;
            slotArg[nextSlot] = 20;
            slotColor[nextSlot] = color;
            slotFilled[nextSlot] = filled;
            slotLife[nextSlot] = (short)life;
            pushSlot();
        }
        /**
         * Stores the caller's type unchanged, so the same call queues a round rectangle (0) or an
         * arc (2, with arcWidth/arcHeight as angles); unlike addRect there is no visibility cull.
         */
        public static void addRoundRect(byte type, int x, int y, int width, int height, 
                                        int arcWidth, int arcHeight, boolean booleanFilled, 
                                        int anchor, int color, int life)
        {
            slotType[nextSlot] = type;
            slotX[nextSlot] = (short)x;
            slotY[nextSlot] = (short)y;
            slotWidth[nextSlot] = (short)width;
            slotHeight[nextSlot] = (short)height;
            slotArcWidth[nextSlot] = (short)arcWidth;
            slotArcHeight[nextSlot] = (short)arcHeight;
            slotFilled[nextSlot] = booleanFilled;
            slotArg[nextSlot] = 20;
            slotColor[nextSlot] = color;
            slotLife[nextSlot] = (short)life;
            pushSlot();
        }
		/**
		 * Queues a text slot whose anchor goes straight to drawString; text is never culled, and
		 * drawSlot drops the string reference after painting.
		 */
		public static void addText(byte type, String text, int x, int y, int anchor, int color, int life)
        {
            slotText[nextSlot] = text;
            slotType[nextSlot] = 4;
            slotX[nextSlot] = (short)x;
            slotY[nextSlot] = (short)y;
            slotArg[nextSlot] = anchor;
            slotColor[nextSlot] = color;
            slotLife[nextSlot] = (short)life;
            pushSlot();
        }
        /**
         * region is {offsetX, offsetY, width, height} inside the image; byte values limit each to
         * -128..127, and the size is also used for culling.
         */
        public static void addSpriteBytes(int slot, int x, int y, byte region[], 
                                     int anchor, byte trans, int life)
        {
            if(!isVisible(x, y, region[2], region[3]))
                return;
            slotImage[nextSlot] = (short)slot;
            slotX[nextSlot] = (short)x;
            slotY[nextSlot] = (short)y;
            slotImageOffsetX[nextSlot] = (short)region[0];
            slotImageOffsetY[nextSlot] = (short)region[1];
            slotImageWidth[nextSlot] = (short)region[2];
            slotImageHeight[nextSlot] = (short)region[3];
            slotArg[nextSlot] = anchor;
            slotFlag[nextSlot] = trans;
            slotLife[nextSlot] = (short)life;
            slotType[nextSlot] = 5;
            pushSlot();
        }
        /**
         * Uses the whole image as the region. getImage runs before the cull test, so even an
         * off-screen sprite causes its image to be loaded and cached.
         */
        public static void addSprite(int slot, int x, int y, int anchor, 
                                     byte trans, int life)
        {
            if(!isVisible(x, y, getImage(slot).getWidth(), getImage(slot).getHeight()))
                return;
            slotImage[nextSlot] = (short)slot;
            slotX[nextSlot] = (short)x;
            slotY[nextSlot] = (short)y;
            slotImageOffsetX[nextSlot] = 0;
            slotImageOffsetY[nextSlot] = 0;
            slotImageWidth[nextSlot] = (short)getImage(slot).getWidth();
            slotImageHeight[nextSlot] = (short)getImage(slot).getHeight();
            slotArg[nextSlot] = anchor;
            slotFlag[nextSlot] = trans;
            slotLife[nextSlot] = (short)life;
            slotType[nextSlot] = 5;
            pushSlot();
        }
         /**
          * Like addSpriteBytes with the region passed as separate ints, each truncated to short
          * when stored.
          */
         public static void addSpriteRegion(int slot, int x, int y, int offsetX, int offsetY, int width, int height, int anchor, byte trans, int life)
        {
            if(!isVisible(x, y, width, height))
                return;
            slotImage[nextSlot] = (short)slot;
            slotX[nextSlot] = (short)x;
            slotY[nextSlot] = (short)y;
            slotImageOffsetX[nextSlot] = (short)offsetX;
            slotImageOffsetY[nextSlot] = (short)offsetY;
            slotImageWidth[nextSlot] = (short)width;
            slotImageHeight[nextSlot] = (short)height;
            slotArg[nextSlot] = anchor;
            slotFlag[nextSlot] = trans;
            slotLife[nextSlot] = (short)life;
            slotType[nextSlot] = 5;
            pushSlot();
        }
        /**
         * Same as addSpriteBytes but with a short region array, allowing regions beyond 127
         * pixels.
         */
        public static void addSpriteShorts(int slot, int x, int y, short region[],
                                           int anchor, byte trans, int life)
        {
            if(!isVisible(x, y, region[2], region[3]))
                return;
            slotImage[nextSlot] = (short)slot;
            slotX[nextSlot] = (short)x;
            slotY[nextSlot] = (short)y;
            slotImageOffsetX[nextSlot] = region[0];
            slotImageOffsetY[nextSlot] = region[1];
            slotImageWidth[nextSlot] = region[2];
            slotImageHeight[nextSlot] = region[3];
            slotArg[nextSlot] = anchor;
            slotFlag[nextSlot] = trans;
            slotLife[nextSlot] = (short)life;
            slotType[nextSlot] = 5;
            pushSlot();
        }
        /**
         * Resolves the image, defaults and clamps the source rectangle, remaps the transform, then
         * draws. Numbers 200 and up index tiledImages, e.g. 205 gives group 1, entry 5; lower
         * numbers go through the lazy cache.
         */
        public static void drawImageRegion(Graphics g,int slot, int x, int y,int imageX,int imageY,int imageWidth,int imageHeight,int anchor,int trans)
        {        
            //取得图片：200 及以上的编号来自图块包
            Image image;
            if(slot >= 200)
            {
                int group = (slot / 200);
                int index = slot % 200;
                image = tiledImages[group][index];
            } else
            {
                image = getImage(slot);
            }
            
            //未指定区域时使用整张图片
            if(imageX == 0x80000000)
            {
                imageX = 0;
                imageY = 0;
                imageWidth = image.getWidth();
                imageHeight = image.getHeight();
            }
            // Converts the slot's code to MIDP Sprite transform constants: 1 becomes 2
            // (TRANS_MIRROR), 2 becomes 1 (TRANS_MIRROR_ROT180, a vertical flip), 3 stays
            // TRANS_ROT180, anything else TRANS_NONE.
            switch(trans)
            {
            case 1:
                trans = 2;
                break;

            case 2:
                trans = 1;
                break;

            case 3:
                trans = 3;
                break;

            default:
                trans = 0;
                break;
            }
            // Trims a region that runs past the image: a 64-wide image with imageX 50 and width 20
            // gives width 14; an exact fit passes through unchanged.
            if(imageX + imageWidth >= image.getWidth())
                imageWidth = image.getWidth() - imageX;
            if(imageY + imageHeight >= image.getHeight())
                imageHeight = image.getHeight() - imageY;
            // drawRegion throws when the source rectangle leaves the image, so empty or negative
            // regions are skipped instead.
            if(imageWidth > 0 && imageHeight > 0 && imageX >= 0 && imageY >= 0)
            {
                g.drawRegion(image, imageX, imageY, imageWidth, imageHeight, trans, x, y, anchor);
            }
            
        }
        /**
         * Paints slot i according to its type; the switch has no default, so unknown types draw
         * nothing.
         */
        public static void drawSlot(Graphics g, int i)
        {
            switch(slotType[i])
            {
            case 0:
                {
                    // Anchor 20 (TOP | LEFT) uses y as the top; any other anchor treats y as the
                    // bottom edge.
                    int top = slotY[i];
                    if(slotArg[i] != 20)
                        top = slotY[i] - slotHeight[i];
                    g.setColor(slotColor[i]);
                    if(slotFilled[i])
                        g.fillRoundRect(slotX[i], top, slotWidth[i], slotHeight[i], slotArcWidth[i], slotArcHeight[i]);
                    else
                        g.drawRoundRect(slotX[i], top, slotWidth[i], slotHeight[i], slotArcWidth[i], slotArcHeight[i]);
                    break;
                }

            case 1:
                {
                    int top = slotY[i];
                    // Anchors 40 (BOTTOM | RIGHT) and 36 (BOTTOM | LEFT) only move the top up by
                    // the height; x is used as the left edge in every case.
                    switch(slotArg[i])
                    {
                    case 40:
                        top = slotY[i] - slotHeight[i];
                        break;

                    case 36:
                        top = slotY[i] - slotHeight[i];
                        break;
                    }
                    g.setColor(slotColor[i]);
                    if(slotFilled[i])
                        g.fillRect(slotX[i], top, slotWidth[i], slotHeight[i]);
                    else
                        g.drawRect(slotX[i], top, slotWidth[i], slotHeight[i]);
                    break;
                }

            case 2:
                {
                    int top = slotY[i];
                    if(slotArg[i] != 20)
                        top = slotY[i] - slotHeight[i];
                    g.setColor(slotColor[i]);
                    if(slotFilled[i])
                        g.fillArc(slotX[i], top, slotWidth[i], slotHeight[i], slotArcWidth[i], slotArcHeight[i]);
                    else
                        g.drawArc(slotX[i], top, slotWidth[i], slotHeight[i], slotArcWidth[i], slotArcHeight[i]);
                    break;
                }

            case 3:
                g.setColor(slotColor[i]);
                // Line from the start point to the end point held in the width/height fields.
                g.drawLine(slotX[i], slotY[i], slotWidth[i], slotHeight[i]);
                break;

            case 4:
                g.setFont(GameCanvas.font);
                g.setColor(slotColor[i]);
                g.drawString(slotText[i], slotX[i], slotY[i], slotArg[i]);
                // Clears the reference so the ring does not keep strings alive for up to 500
                // further pushes.
                slotText[i] = null;
                break;

            case  5:
		        drawImageRegion(g, slotImage[i], slotX[i], slotY[i], slotImageOffsetX[i], slotImageOffsetY[i], slotImageWidth[i], slotImageHeight[i], slotArg[i], slotFlag[i]);
		        break;
            }
        }

        /**
         * Culls only while GameCanvas.state is 7; other states accept everything. Position
         * relative to the view origin is tested against a 240 by 320 area widened by the object's
         * own size on each side: with originX 100, x 80 and width 30, x - originX is -20 > -30, so
         * it counts as visible.
         */
        private static boolean isVisible(int x, int y, int width, int height) {
            return (GameCanvas.state != 7) ? true: ((x - TileMap.originX) > -width && (x - TileMap.originX) < 240 + width && (y - TileMap.originY) > -height
                            && (y - TileMap.originY) < 320 + height) ? true : false;
        }
        /**
         * Drops one cached image; the next getImage for that number reloads it from its resource.
         */
        public static void releaseImage(int slot)
        {
            imageCache[slot] = null;
        }
        /**
         * Discards every cached image at once; later getImage calls reload on demand.
         */
        public static void resetImageCache()
        {
            imageCache = null;
            imageCache = new Image[78];
        }
        /**
         * Finishes the slot at nextSlot: in state 7 turns its world coordinates into view
         * coordinates, then records it in drawOrder and advances the ring.
         */
        private static void pushSlot()
        {
            switch(GameCanvas.state)
            {
                case 7:
                slotX[nextSlot] -= TileMap.originX;
                slotY[nextSlot] -= TileMap.originY;
                switch(slotType[nextSlot])
                {
                // Type 6 also shifts the arc fields as a point, then falls into case 3 so the
                // second point in the width/height fields is shifted too; other types keep width
                // and height as sizes.
                case 6:
                slotArcWidth[nextSlot] -= TileMap.originX;
                slotArcHeight[nextSlot] -= TileMap.originY;
                case 3:
                slotWidth[nextSlot] -= TileMap.originX;
                slotHeight[nextSlot] -= TileMap.originY;
                break;
                }
                 break;
            }
            try
            {
                // The index expression runs before the store, so on a full drawOrder drawCount
                // still grows, the store throws and is reported, and nextSlot is not advanced.
                drawOrder[drawCount++] = nextSlot;
                nextSlot++;
                if(nextSlot == 500)
                    nextSlot = 0;
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                System.out.println("max draw error  " + drawCount);
            }
        }
        /**
         * Loads /images/<name>.png; on failure logs the name and returns null.
         */
        private static Image loadImage(String imgName)
        {
            Image lImage = null;
            try
            {
                lImage = Image.createImage("/images/" + imgName + ".png");
            }
            catch(IOException ex)
            {
                ex.printStackTrace();
                System.out.println("imgName:" + imgName);
            }
            return lImage;
        }
        /**
         * Loads on first use and caches by number. A failed load stores null, so the load is
         * retried on every later call.
         */
        public static Image getImage(int index)
        {
            Image img = imageCache[index];
            if(img == null)
            {
                imageCache[index] = loadImage(imageNames[index]);
                img = imageCache[index];
            }
            return img;
        }
        /**
         * Fills tiledImages[1] with the images named in imgName, in the same order, from the
         * resource /imgMapPackage<fileName>.dat. The file holds a big-endian short tag 'A', a
         * short entry count, each name as a length byte plus UTF-8 bytes, a start/end offset pair
         * per entry, then the image data those offsets address, counted from the end of the offset
         * table.
         */
        public static void loadImageGrid(String imgName[], int ignored, String fileName)
        {
            DataInputStream inputStream = null;
            String resName[] = null;
            short resCount = 0;
            fileName = "imgMapPackage" + fileName + ".dat";
            inputStream = new DataInputStream(SpriteRenderer.class.getResourceAsStream("/" + fileName));
            try
            {
                char tag;
                if((tag = (char)readShort(inputStream)) != 'A')
                {
                    System.out.println("map file format error");
                    return;
                }
                resCount = readShort(inputStream);
                resName = new String[resCount];
                for(int m = 0; m < resName.length; m++)
                {
                    int len = inputStream.read();
                    byte buf[] = new byte[len];
                    inputStream.readFully(buf);
                    resName[m] = new String(buf, "UTF-8");
                }

            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            tiledImages[1] = null;
            tiledImages[1] = new Image[imgName.length];
            int sortedIndex[] = new int[imgName.length];
            int fileIndex[] = new int[imgName.length];
            // Maps each requested name to its entry number in the file; if a name appears twice in
            // the file the last match wins.
            for(int m = 0; m < imgName.length; m++)
            {
                for(int n = 0; n < resName.length; n++)
                    if(imgName[m].equals(resName[n]))
                    {
                        fileIndex[m] = n;
                        sortedIndex[m] = n;
                    }

            }
            // Sorts the entry numbers ascending so the data can be read forward with skipBytes
            // alone. The XOR swap exchanges values in place and holds because m and n are always
            // different positions.
            for(int m = 0; m < sortedIndex.length; m++)
            {
                for(int n = m + 1; n < sortedIndex.length; n++)
                    if(sortedIndex[m] > sortedIndex[n])
                    {
                        sortedIndex[m] ^= sortedIndex[n];
                        sortedIndex[n] ^= sortedIndex[m];
                        sortedIndex[m] ^= sortedIndex[n];
                    }

            }
            try
			{ 
                // start/end offset pairs, stored as unsigned 16-bit values
                int offsets[] = new int[resCount << 1];
                for(int m = 0; m < offsets.length; m++)
                {					
				    offsets[m] = readShort(inputStream);
                    if(offsets[m] < 0)
                        offsets[m] += 65536;
                }
			    // Bytes consumed past the offset table. E.g. entries at 0..300 and 500..900: read
			    // 300 bytes, then skip 200 and read 400.
			    int pos = 0;
                for(int m = 0; m < sortedIndex.length; m++)
                {
                    int startOffset = offsets[sortedIndex[m] << 1];
                    int len = offsets[(sortedIndex[m] << 1) + 1] - startOffset;
                    int skipLen = startOffset - pos;
                    byte buf[] = new byte[len];
                    inputStream.skipBytes(skipLen);
                    inputStream.readFully(buf, 0, len);
                    // Stores the decoded image at the position its name had in imgName, so
                    // requesting {"b", "a"} from a file listing a then b reads a first but stores
                    // it at index 1.
                    for(int n = 0; n < fileIndex.length; n++)
                        if(fileIndex[n] == sortedIndex[m])
                        {
                            tiledImages[1][n] = Image.createImage(buf, 0, buf.length);
                            break;
                        }

                    pos = startOffset + len;
                }

                inputStream.close();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
        /**
         * Reads two bytes as a big-endian 16-bit value; the cast makes results signed, which is
         * why the offset loop adds 65536 to negatives.
         */
        private static short readShort(InputStream ips)
            throws IOException
        {
            return (short)((ips.read() << 8) | ips.read());
        }
}
