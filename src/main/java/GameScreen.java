/*
 * Drives one key-controlled sprite on a scrolling tile map, together with the short-lived int[6]
 * records it emits, covering their per-tick logic, hit tests against Enemy objects and drawing.
 * Key handlers only write nextAction, requestedState, direction flags and the bonus fields.
 * update() later applies those requests, advances animation and record ages, spawns records and
 * steps any active bonus. render() draws from the positions update() computed and also expires
 * records. getBounds turns one record into rectangles for hitTest, and the static values and
 * limits arrays are shared across instances.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

public final class GameScreen extends BaseScreen {
    /**
     * While true, the fire key is ignored, no second bonus can start, and the main sprite in
     * layout 0 is drawn with the bonus flag; update clears it when bonusTimer reaches the type's
     * duration.
     */
    public boolean bonusActive;
    /**
     * Either 11 or 12, chosen in onKey: 11 when state is 1, 12 otherwise; update and render branch
     * on it.
     */
    public int bonusType;
    /**
     * Counts updates since activation from 0; bonus 11 ends at timings[0] << 2 = 48 and bonus 12
     * at timings[1] = 55.
     */
    public int bonusTimer;
    /**
     * Upper caps per values index, applied only when adjustValue adds a positive amount; update
     * also copies limits[2] straight into values[2].
     */
    public static final int[] limits = {3, 25, 100, 20, 9999999, -1, 1000, 1000};
    /**
     * Read only at index 0 here, to restore values[0] when action 40 ends.
     */
    public static final int[] defaults;
    /**
     * Static, so every instance shares it. values[0] picks the frame row and step column and adds
     * 3 per point to hit damage, values[1] is spent by the pound key, hits on type-3 records lower
     * values[2], and values[3] gates upward movement during action 0.
     */
    public static int[] values;
    /**
     * Direction for action 2: true moves posY up by 12 per update, false moves it down; in layout
     * 0 it also picks the overlay frame cycle.
     */
    private boolean flipped;
    /**
     * 0 or 1; chooses the frame tables, draw offsets and whether TileMap.drawObjects or
     * drawEffects is used.
     */
    public int layout;
    public static int chosenPlane;
    /**
     * Rows indexed by values[0]: entry 0 is the idle head frame, entry 1 the repeated column
     * segment, and entries 2 to 4 the head frames cycled while colliding.
     */
    private byte[][] frames;
    /**
     * Rows 0 to 2 give frames for type-0 records (row 1 is also the default side frame in layout
     * 1), and rows 3 and 4 frames for type-1 records; columns are indexed by values[0].
     */
    private byte[][] steps;
    /**
     * Both frame tables have four rows, and limits[0] of 3 keeps values[0] inside them when it is
     * raised through adjustValue.
     */
    private static byte frameTableZero[][] = {{58, 60, 64, 65, 66}, {58, 61, 64, 65, 66}, {59, 62, 67, 68, 69}, {59, 63, 67, 68, 69}};
    private static byte frameTableOne[][] = {{41, 34, 43, 44, 45}, {41, 35, 43, 44, 45}, {42, 36, 46, 47, 48}, {42, 37, 46, 47, 48}};
    private static byte stepTableZero[][] = {{46, 47, 48, 49}, {50, 51, 52, 53}, {54, 55, 56, 57}, {38, 39, 40, 41}, {42, 43, 44, 45}};
    private static byte stepTableOne[][] = {{3, 4, 5, 6}, {7, 8, 9, 10}, {11, 12, 13, 14}, {23, 24, 25, 26}, {27, 27, 28, 29}};
    /**
     * Overlay frame drawn behind the main sprite in layout 0; update resets it to -1, so only
     * actions 1, 2 and 4 there show it.
     */
    private int currentFrame;
    /**
     * Three frame numbers cycled by animTick to set currentFrame.
     */
    private byte frameCycle[];
    /**
     * Position of the overlay frame before the map origin is added.
     */
    private int drawX2;
    private int drawY2;
    /**
     * Advanced once per type-2 record in each render; cycleIndex % 3 picks one of the three
     * collision head frames.
     */
    private int cycleIndex;
    /**
     * Head mode of the column: 0 idle, 1 colliding. hitTest sets 1, render returns it to 0 when
     * collided is false, and entering state 2 sets 0; while it is 1 the column stops growing.
     */
    private int phase;
    /**
     * Cleared at the start of every update and set by hitTest, so it reports column contact only
     * since the last update.
     */
    private boolean collided;
    /**
     * Height of one column segment, measured in render and used by hitTest to turn a distance into
     * a segment count.
     */
    private int rowHeight;
    /**
     * Current mode, copied from requestedState by update: 1 emits sprays of type-0 and type-1
     * records, and 2 holds one type-2 column. It is -1 until the first accepted request.
     */
    public int state;
    /**
     * Updates since the last state change; animTick advances only on even counts, and state 1
     * spawns only on even counts.
     */
    private int tickCount;
    /**
     * Mode requested by keys, start or action 40; update accepts only 1, 2, 11, 12 and 100, and
     * holds back 2 until animIndex is 0 when leaving state 1.
     */
    private int requestedState;
    /**
     * Base damage per record type 0 to 4; hitTest adds values[0] * 3.
     */
    private static byte hitDamage[] = {10, 12, 20, 127, 127};
    /**
     * All live records, each an int[6] laid out as described at addEntity.
     */
    private Vector entities;
    /**
     * offsets[0] is how far a type-0 record travels per age step along its angle; offsets[1] is
     * the extra gap a type-1 record rises by each update.
     */
    private static final byte offsets[] = {27, 19};
    /**
     * timings[0] is the 12-update cycle of bonus 11 and also sets its 320 / (12 - 2) = 32 row
     * spacing; timings[1] is the length of bonus 12.
     */
    public static final byte timings[] = {12, 55};
    /**
     * Indexed together with radii and counts by ring number 0 to 3 in the bonus-11 burst, giving
     * its colour, starting diameter and number of nested circles.
     */
    private static final int colors[];
    private static final int radii[];
    private static final byte counts[];
    /**
     * Row offsets for the two bonus-11 columns, redrawn every 12 updates as 0, -1 or -2, so a
     * column's burst can start up to two rows late.
     */
    private static int jitter[];
    /**
     * Rectangle for type-4 records as {not read, top y, width, height}; onKey and update
     * initialise it, and render rewrites it each frame while bonus 12 is drawn.
     */
    private static int effectRect[];
    /**
     * Indices 0 and 2 bound posX during horizontal moves; indices 1 and 3 are the left and right
     * positions at which clampScroll scrolls the map instead.
     */
    private static int xLimits[];
    /**
     * Vertical draw offsets for layout 1: index 0 in actions 0, 1 and 2, index 1 in action 4.
     */
    private static byte spacing[];

    /**
     * State and action start at -1, so a later request to any real value counts as a change.
     */
    public GameScreen(GameEngine gameEngine) {
        engine = gameEngine;
        state = -1;
        action = -1;
        setLayout(0);
    }

    /**
     * Swaps in the frame and step tables for layout 0 or 1; any other value updates layout but
     * keeps the previous tables.
     */
    public final void setLayout(int i) {
        layout = i;
        switch(i) {
            case 0:
                frames = frameTableZero;
                steps = stepTableZero;
                return;

            case 1:
                frames = frameTableOne;
                steps = stepTableOne;
                break;
        }
    }

    /**
     * Queues an action for the next update without the canAct check that the key handlers apply.
     */
    public final void setPending(int i) {
        nextAction = i;
    }

    /**
     * Places the sprite at (i, j) and queues action k. Clearing action to -1 makes update treat k
     * as a change even if it equals the old action; the record list restarts with only the hit-box
     * record.
     */
    public final void start(int i, int j, int k, int l) {
        posX = i;
        posY = j;
        action = -1;
        nextAction = k;
        requestedState = 1;
        reset();
        alpha = 185;
        bonusActive = false;
    }

    /**
     * Discards every record and adds one type-3 record whose bounds are always the current hit
     * box; render never draws it, and hitTest checks it only for enemies of type 1.
     */
    public final void reset() {
        entities = new Vector();
        addEntity(-1, -1, (byte)3, -1, -1);
    }

    public final void setRequested(int i) {
        requestedState = i;
    }

    /**
     * Spawns nothing while action or nextAction is 0 or 40, while paused, or while bonus 12 runs.
     * State 1 sprays on even tickCount once state equals requestedState; states 2 and 12 add a
     * single record only when flag is true, which update passes on entering state 2 and when a
     * bonus ends in state 2.
     */
    private void spawnEffects(boolean flag) {
        if(action == 40)
            return;
        if(nextAction == 40)
            return;
        if(action == 0)
            return;
        if(nextAction == 0)
            return;
        if(GameEngine.paused)
            return;
        if(bonusActive && bonusType == 12)
            return;
        // Random 0 to 999, used to vary which type-0 frame row is picked.
        int k = Math.abs(GameEngine.random.nextInt() / 1000 % 1000);
        byte frame = -1;
        short angle = -1;
        switch(state) {
            case 1:
                if(state != requestedState || tickCount % 2 != 0)
                    return;
                for(int i = 0; i < 2; i++) {
                    // Side 0 starts at 180 and side 1 at 0, each turning 45 per animIndex; for
                    // example, animIndex 2 gives 270 and 90.
                    int l2 = 180 * (1 - i) + animIndex * 45;
                    // Layout 0 emits two records per side, 5 units left and right of the sway
                    // point; layout 1 emits one.
                    for(int l1 = 0; l1 < (layout == 0 ? 2 : 1); l1++) {
                        switch(layout) {
                            case 0:
                            {
                                // 28 times the cosine, shifted right 16 bits, becomes the
                                // horizontal sway.
                                int l = 28 * SpriteRenderer.cosine(l2) >> 16;
                                angle = 270;
                                spawnX = posX + (l1 == 0 ? -1 : 1) * 5 + l;
                                spawnY = posY - 34;
                                // Picks row 0, 1 or 2, and the second record of a side takes the
                                // next row; for example, k of 5 gives row 2 and then row 0, and
                                // the choice carries into the other side.
                                k = (k % 3 + l1) % 3;
                                frame = steps[k][values[0]];
                                break;
                            }

                            case 1:
                            {
                                angle = 270;
                                int l = 31;
                                // During action 4 in layout 1, the side the sprite faces takes a
                                // per-frame angle and row and sits 7 units farther out on odd
                                // animIndex; the other side uses row 1 at 270.
                                if(action == 4 && (i == 0 && !facingLeft || i == 1 && facingLeft)) {
                                    angle = SpriteAtlas.angleSteps[i][animIndex];
                                    frame = steps[SpriteAtlas.pairIndices[animIndex]][values[0]];
                                    l = 31 + (animIndex % 2 == 1 ? 7 : 0);
                                } else {
                                    frame = steps[1][values[0]];
                                }
                                spawnX = posX + (i == 0 ? -1 : 1) * l;
                                spawnY = drawY - 15;
                                break;
                            }
                        }
                        // Redrawn for every record; the last value also picks the row for both
                        // type-1 records below.
                        randomValue = Math.abs(GameEngine.random.nextInt() / 1000 % 1000);
                        // Adds 0 to 4 units of vertical jitter.
                        addEntity(spawnX, spawnY + randomValue % 5, (byte)0, frame, angle);
                    }
                }

                for(int l = 0; l < 2; l++) {
                    // Layout 1 skips side 0 when tickCount is a multiple of 4 and side 1
                    // otherwise, so each call adds only one type-1 record there.
                    if(layout == 1 && l == tickCount / 2 % 2)
                        continue;
                    int j = randomValue % 2;
                    byte i3 = steps[j + 3][values[0]];
                    // Spacing uses the width of the row-4 frame, whichever row was picked.
                    SpriteAtlas.selectFrame(layout, steps[4][values[0]]);
                    spawnX = posX + (l == 0 ? -1 : 1) * (SpriteAtlas.frameWidth / 2 + 5);
                    spawnY = posY - (layout == 0 ? 30 : 18) + j % 3;
                    // Stores the level in the angle field; update uses it to re-measure the row-4
                    // frame while moving the record.
                    addEntity(spawnX, spawnY, (byte)1, i3, values[0]);
                }

                return;

            case 2:
                if(flag)
                    addEntity(-1, -1, (byte)2, -1, values[0]);
                return;

            case 12:
                if(flag)
                    addEntity(-1, -1, (byte)4, -1, values[0]);
                return;
        }
    }

    // Entity layout: x, y, type, frame, angle or level, age.
    private void addEntity(int i, int j, byte byte0, int k, int l) {
        int[] ai = new int[6];
        ai[0] = i;
        ai[1] = j;
        ai[2] = byte0;
        ai[3] = k;
        ai[4] = l;
        // Age starts at 0 and rises with updates; for a type-2 record it is the number of column
        // segments.
        ai[5] = 0;
        entities.addElement(ai);
    }

    /**
     * Returns rectangles {x, y, width, height}, using i as the type when it is not -1. Types 0, 1
     * and 2 are in map coordinates (type 2 as body and head), while types 3 and 4 already include
     * the TileMap origin, a split that hitTest relies on. Any other type gives null.
     */
    public final int[][] getBounds(int ai[], int i) {
        int j = ai[0];
        int k = ai[1];
        int j1 = ai[2];
        if(i != -1)
            j1 = i;
        int k1 = ai[3];
        int l1 = ai[4];
        int i2 = ai[5];
        switch(j1) {
            case 0:
            {
                SpriteAtlas.selectFrame(layout, k1);
                int l = SpriteAtlas.frameWidth;
                int i1 = SpriteAtlas.frameHeight;
                // Age times offsets[0] = 27 along the stored angle, shifted right 16 bits, moves
                // the rectangle away from the emission point, which stays in x and y.
                int dx = offsets[0] * i2 * SpriteRenderer.cosine(l1) >> 16;
                int dy = offsets[0] * i2 * SpriteRenderer.sine(l1) >> 16;
                int x = j + (-l / 2 + dx);
                int y = k + (-i1 / 2 + dy);
                return (new int[][] {
                    {x, y, l, i1}
                });
            }

            case 1:
            {
                SpriteAtlas.selectFrame(layout, k1);
                int l = SpriteAtlas.frameWidth;
                int i1 = SpriteAtlas.frameHeight;
                // Type 1 is centred horizontally and hangs down from its stored y.
                int x = j - l / 2;
                return (new int[][] {
                    {x, k, l, i1}
                });
            }

            case 2:
            {
                // Follows render's stacking: start 55 above posY, climb one body frame per age
                // step, then size the head. With posY 300, 10-high body frames, a 20-high head and
                // age 3: j3 = 245 - 30 = 215, j2 = 30, height = 30 + 20 - 30 = 20, j3 = 227,
                // bottom = 247, which is posY - 73 plus the head height at any age.
                int j3 = posY - 55;
                int level = values[0];
                byte[] abyte0 = frames[level];
                byte l2 = abyte0[1];
                SpriteAtlas.selectFrame(layout, l2);
                int l3 = SpriteAtlas.frameWidth;
                int j2 = 0;
                int i3 = posX - l3 / 2;
                for(int k3 = 0; k3 < i2; k3++) {
                    j3 -= SpriteAtlas.frameHeight;
                    j2 += SpriteAtlas.frameHeight;
                }

                switch(phase) {
                    case 0:
                        l2 = abyte0[0];
                        break;

                    case 1:
                        l2 = abyte0[2 + cycleIndex % 3];
                        break;
                }
                SpriteAtlas.selectFrame(layout, l2);
                int height = j2 + SpriteAtlas.frameHeight;
                j3 += 12;
                height -= 30;
                int bottom = j3 + height;
                SpriteAtlas.selectFrame(layout, l2);
                int k2 = SpriteAtlas.frameWidth;
                int i4 = SpriteAtlas.frameHeight;
                int headX = i3 + l3 / 2 - k2 / 2;
                // In layout 1 the head rectangle moves 35 down and the body loses 35 of height.
                int headY = bottom - height + (layout == 0 ? 0 : 35);
                int trim = layout == 0 ? 0 : 35;
                return (new int[][] {
                    {
                        i3, bottom, l3, height - trim
                    }, {
                        headX, headY, k2, i4
                    }
                });
            }

            case 3:
                // Already in screen coordinates, since update adds the TileMap origin to hitX and
                // hitY.
                return (new int[][] {
                    {hitX, hitY, hitWidth, hitHeight}
                });

            case 4:
                // Centred on posX, with top, width and height taken from effectRect.
                return (new int[][] {
                    {
                        TileMap.originX + posX - effectRect[2] / 2, TileMap.originY + effectRect[1], effectRect[2], effectRect[3]
                    }
                });
        }

        return null;
    }

    /**
     * Tests each record against the enemy rectangle (i, j, k, l), stretched 35 units upward,
     * lowers enemy.timers[i1] on contact and returns true if any record hit. Type-0 and type-1
     * records are removed on contact, the column is cut to reach the enemy, type-3 contact lowers
     * values[2] by 10, and type-4 records stay.
     */
    public final boolean hitTest(int i, int j, int k, int l, Enemy enemy, int i1) {
        boolean flag = false;
        int k1 = enemy.type;
        for(int l1 = 0; l1 < entities.size(); l1++) {
            int ai[] = (int[])entities.elementAt(l1);
            int i2;
            if((i2 = ai[2]) == 3 && k1 != 1)
                continue;
            // Direction flag for intersectsDirected: 0 in layout 0 and -1 in layout 1, forced to
            // -1 below for types 2 and 4.
            int j2 = layout == 0 ? 0 : -1;
            int l2 = ai[5];
            int ai1[][] = getBounds(ai, -1);
            int ai2[][];
            // Types 0, 1 and 2 are shifted by the map origin, and their y is taken as the lower
            // edge, so the height is subtracted; types 3 and 4 are used as they are.
            switch(i2) {
                case 2:
                    ai2 = (new int[][] {
                        {
                            TileMap.originX + ai1[0][0], TileMap.originY + ai1[0][1] - ai1[0][3], ai1[0][2], ai1[0][3], i2
                        }, {
                            TileMap.originX + ai1[1][0], TileMap.originY + ai1[1][1] - ai1[1][3], ai1[1][2], ai1[1][3], i2
                        }
                    });
                    break;
                case 3:
                case 4:
                    ai2 = (new int[][] {
                        {
                            ai1[0][0], ai1[0][1], ai1[0][2], ai1[0][3], i2
                        }
                    });
                    break;
                default:
                    ai2 = (new int[][] {
                        {
                            TileMap.originX + ai1[0][0], TileMap.originY + ai1[0][1] - ai1[0][3], ai1[0][2], ai1[0][3], i2
                        }
                    });
                    break;
            }
            switch(i2) {
                case 2:
                case 4:
                    j2 = -1;
                    break;
            }
            for(int k2 = 0; k2 < ai2.length; k2++) {
                // Once the column has hit in this update, its head is not tested again.
                if(i2 == 2 && collided && k2 == 1)
                    continue;
                int i3 = ai2[k2][0];
                int j3 = ai2[k2][1];
                int k3 = ai2[k2][2];
                int l3 = ai2[k2][3];
                // Except for type 4, a rectangle counts only if it overlaps the 240-wide view
                // horizontally and reaches below the view's top.
                if((i2 == 4 || i3 + k3 >= TileMap.originX && i3 <= TileMap.originX + 240 && j3 + l3 >= TileMap.originY)
                        && SpriteRenderer.intersectsDirected(i3, j3, k3, l3, i, j - 35, k, l + 35, j2)) {
                    if(i2 == 4 && !GameEngine.started) {
                        enemy.timers[i1] = 0;
                    } else {
                        // For example, a type-0 record at values[0] 2 deals 10 + 6 = 16, taking a
                        // timer of 40 to 24; the timer never drops below 0. Before
                        // GameEngine.started, type 4 zeroes it outright.
                        enemy.timers[i1] = Math.max(0, enemy.timers[i1] - (hitDamage[i2] + values[0] * 3));
                    }
                    // Impact events are queued only if the timer is still non-zero; j4 % 3 adds 0
                    // to 2 units of jitter.
                    if(enemy.timers[i1] != 0) {
                        int j4 = Math.abs(GameEngine.random.nextInt() / 1000 % 1000);
                        int k4 = j3 + l3 / 2 - 3 + j4 % 3;
                        // For the column body the event sits at its top edge.
                        if(i2 == 2 && k2 == 0)
                            k4 = j3 - 3 + j4 % 3;
                        // A type-4 record at least one update old queues three events up each edge
                        // that lies within the enemy's horizontal span; the left edge is tested
                        // exclusively and the right edge inclusively.
                        if(GameEngine.started && i2 == 4 && l2 >= 1) {
                            for(int i5 = 0; i5 < 2; i5++) {
                                if(i5 == 0 && i3 > i && i3 < i + k
                                        || i5 == 1 && i3 + k3 >= i && i3 + k3 <= i + k) {
                                    for(int i6 = 0; i6 < 3; i6++) {
                                        int k5 = Math.abs(GameEngine.random.nextInt() / 1000 % 1000);
                                        engine.addTimedEvent(i3 + (i5 == 0 ? -1 : 1) * (2 + (k5 % 2 + 1) * 3) + i5 * k3,
                                                j + l - l / 6 * 5 / 3 * i6 + (k5 / 2 % 3 + 2 << 1), 4, 0);
                                    }
                                }
                            }

                        } else {
                            engine.addTimedEvent(i3 + k3 / 2 - 3 + j4 % 3, k4, 4, 0);
                        }
                    }
                    switch(i2) {
                        case 2:
                            switch(k2) {
                                case 0:
                                {
                                    // l4 is the distance from the rectangle's lower edge to the
                                    // enemy's vertical centre, converted to whole segments rounded
                                    // up; for example, 45 units with 20-unit segments gives 2 + 1
                                    // = 3.
                                    int l4 = j3 + l3 - (j + l / 2);
                                    // Only the first body contact in an update sets the age, so
                                    // further enemies tested in the same update do not cut it
                                    // again.
                                    if(!collided) {
                                        collided = true;
                                        phase = 1;
                                        cycleIndex = 0;
                                        ai[5] = Math.abs(l4) / rowHeight + (Math.abs(l4) % rowHeight == 0 ? 0 : 1);
                                    }
                                    break;
                                }
                                case 1:
                                    collided = true;
                                    phase = 1;
                                    cycleIndex = 0;
                                    break;
                            }
                            break;

                        case 3:
                            values[2] = Math.max(0, values[2] - 10);
                            break;

                        case 4:
                            break;

                        default:
                            // Decrementing l1 keeps the loop from skipping the record that slides
                            // into the removed slot.
                            entities.removeElementAt(l1--);
                            break;
                    }
                    flag = true;
                }
            }

        }

        return flag;
    }

    /**
     * Runs one tick: applies a queued action, then a requested state, then computes draw positions
     * and the hit box for the layout and action, advances animation, ages and moves records,
     * spawns new ones and steps any active bonus. render draws from the fields set here.
     */
    public final void update() {
        randomValue = Math.abs(GameEngine.random.nextInt() / 1000 % 1000);
        // Cleared each tick so hitTest and render see only contacts from the current tick.
        collided = false;
        if(nextAction != action) {
            action = nextAction;
            switch(action) {
                case 0:
                    animTick = 0;
                    posX = 120;
                    posY = 380;
                    // On entering action 0, values[2] is refilled to limits[2] only while
                    // values[3] is non-zero.
                    if(values[3] != 0)
                        values[2] = limits[2];
                    break;

                case 1:
                    flipped = true;
                    break;

                case 40:
                    animTick = 0;
                    // Takes one from values[3] (never below 0), goes back to state 1 with a fresh
                    // record list and cancels any bonus.
                    adjustValue(3, -1);
                    requestedState = 1;
                    reset();
                    bonusActive = false;
                    break;
            }
        }
        if(requestedState != state) {
            boolean flag = false;
            switch(requestedState) {
                case 1:
                    flag = true;
                    reset();
                    break;

                case 2:
                    // Leaving state 1 for 2 waits for animIndex 0; the request stays pending and
                    // is retried on later updates.
                    if(state == 1 && animIndex != 0)
                        break;
                    flag = true;
                    phase = 0;
                    break;

                case 11:
                    flag = true;
                    break;

                case 12:
                    flag = true;
                    break;

                case 100:
                    flag = true;
                    break;
            }
            // Any requested value not listed leaves state unchanged and is retried on each update.
            if(flag) {
                state = requestedState;
                animTick = 0;
                tickCount = 0;
                switch(state) {
                    case 2:
                        // Entering state 2 starts the column as a new type-2 record.
                        spawnEffects(true);
                        break;
                }
            }
        }
        // Reset so the overlay is drawn only when a layout-0 branch below picks a frame.
        currentFrame = -1;
        tickCount++;
        switch(layout) {
            case 0:
                switch(action) {
                    case 0:
                        frameSequence = (new byte[] {
                            81, 81, 81, 82, 83, 84, 84
                        });
                        animIndex = animTick % frameSequence.length;
                        spriteFrame = frameSequence[animIndex];
                        SpriteAtlas.selectFrame(layout, spriteFrame);
                        if(values[3] != 0)
                            posY = Math.max(posY - 12 - 2, 292);
                        drawX = posX - SpriteAtlas.frameWidth / 2;
                        drawY = posY;
                        if(animTick >= frameSequence.length) {
                            nextAction = 1;
                            animTick = 0;
                        }
                        break;

                    case 2:
                        // Moves 12 per update, kept between 50 and 305, then reuses the action-1
                        // drawing below.
                        posY += (flipped ? -1 : 1) * 12;
                        posY = Math.max(posY, 50);
                        posY = Math.min(posY, 305);
                        // fall through
                    case 1:
                        // A state with no case here, such as 11 or 12, keeps the previous update's
                        // sequence and offsets.
                        switch(state) {
                            case 1:
                                frameSequence = (new byte[] {
                                    89, 90, 91, 92
                                });
                                frameOffsetsX = (new byte[] {
                                    32, 22, 17, 19
                                });
                                break;

                            case 2:
                                frameSequence = (new byte[] {
                                    30, 31, 32
                                });
                                frameOffsetsX = (new byte[] {
                                    16, 21, 23
                                });
                                break;

                            case 100:
                                frameSequence = (new byte[] {
                                    89
                                });
                                frameOffsetsX = (new byte[] {
                                    32
                                });
                                break;
                        }
                        if(flipped) {
                            frameCycle = (new byte[] {
                                0, 1, 2
                            });
                        } else {
                            frameCycle = (new byte[] {
                                3, 4, 5
                            });
                        }
                        animIndex = animTick % frameSequence.length;
                        spriteFrame = frameSequence[animIndex];
                        currentFrame = frameCycle[animTick % frameCycle.length];
                        drawX = posX - frameOffsetsX[animIndex];
                        drawY = posY;
                        drawX2 = posX - 16;
                        drawY2 = posY + (flipped ? 0 : 2);
                        break;

                    case 4:
                        switch(state) {
                            case 1:
                                if(facingLeft) {
                                    frameSequence = (new byte[] {
                                        97, 98, 99, 100
                                    });
                                } else {
                                    frameSequence = (new byte[] {
                                        93, 94, 95, 96
                                    });
                                }
                                frameOffsetsX = (new byte[] {
                                    0, 10, 15, 13
                                });
                                break;

                            case 2:
                                frameSequence = (new byte[] {
                                    35, 36, 37
                                });
                                frameOffsetsX = (new byte[] {
                                    17, 11, 9
                                });
                                break;
                        }
                        // Moves posX or scrolls the map before the draw positions are taken.
                        clampScroll();
                        frameCycle = (new byte[] {
                            6, 7, 8
                        });
                        animIndex = animTick % frameSequence.length;
                        spriteFrame = frameSequence[animIndex];
                        currentFrame = frameCycle[animTick % frameCycle.length];
                        // Offsets are measured from 33 units left of posX.
                        drawX = posX + (frameOffsetsX[animIndex] - 33);
                        drawY = posY;
                        drawX2 = posX - 14;
                        drawY2 = posY;
                        break;

                    case 40:
                        spriteFrame = -1;
                        // During action 40 the sprite shows for the first three animTicks and is
                        // hidden afterwards.
                        if(animTick <= 2)
                            spriteFrame = 81;
                        drawX = posX - 16;
                        drawY = posY;
                        break;
                }
                // A 20 by 25 hit box centred on posX with its bottom at posY, stored in screen
                // coordinates by adding the map origin.
                hitWidth = 20;
                hitHeight = 25;
                hitX = TileMap.originX + posX - hitWidth / 2;
                hitY = TileMap.originY + posY - hitHeight;
                break;

            case 1:
                int i = 0;
                byte l1 = 0;
                switch(action) {
                    case 0:
                    {
                        frameSequence = (new byte[] {
                            0
                        });
                        animIndex = animTick % frameSequence.length;
                        spriteFrame = frameSequence[animIndex];
                        SpriteAtlas.selectFrame(layout, spriteFrame);
                        // Layout 1 rises to 292 - spacing[0] = 273 and switches to action 1 as
                        // soon as it gets there, not after the sequence ends.
                        int minY = 292 - spacing[0];
                        if(values[3] != 0)
                            posY = Math.max(posY - 12 - 2, minY);
                        drawX = posX - SpriteAtlas.frameWidth / 2;
                        drawY = posY + spacing[0];
                        if(posY <= minY)
                            nextAction = 1;
                        break;
                    }

                    case 2:
                        posY += (flipped ? -1 : 1) * 12;
                        posY = Math.max(posY, 50);
                        posY = Math.min(posY, 305);
                        // fall through
                    case 1:
                        switch(state) {
                            case 1:
                                frameSequence = (new byte[] {
                                    15, 16, 17, 18
                                });
                                break;

                            case 2:
                                frameSequence = (new byte[] {
                                    38, 39, 40
                                });
                                frameOffsetsX = (new byte[] {
                                    0, 1, 0
                                });
                                frameOffsetsY = (new byte[] {
                                    0, 2, 1
                                });
                                // In state 2 a per-tick shake of +1 to +2 horizontally and 0 to 2
                                // vertically is added.
                                i = frameOffsetsX[animTick % frameOffsetsX.length] + 1;
                                l1 = frameOffsetsY[animTick % frameOffsetsY.length];
                                break;

                            case 100:
                                frameSequence = (new byte[] {
                                    15
                                });
                                break;
                        }
                        animIndex = animTick % frameSequence.length;
                        spriteFrame = frameSequence[animIndex];
                        SpriteAtlas.selectFrame(layout, spriteFrame);
                        drawX = posX - SpriteAtlas.frameWidth / 2 + i;
                        drawY = posY + spacing[0] + l1;
                        break;

                    case 4:
                    {
                        int offsetX = -37;
                        switch(state) {
                            case 1:
                                frameSequence = (new byte[] {
                                    52, 49, 51, 50
                                });
                                break;

                            case 2:
                                frameSequence = (new byte[] {
                                    56, 57, 58
                                });
                                if(facingLeft) {
                                    frameOffsetsX = (new byte[] {
                                        0, -7, -9
                                    });
                                    offsetX = frameOffsetsX[animTick % frameOffsetsX.length] - 15;
                                } else {
                                    frameOffsetsX = (new byte[] {
                                        0, -9, -10
                                    });
                                    offsetX = frameOffsetsX[animTick % frameOffsetsX.length] - 17;
                                }
                                frameOffsetsY = (new byte[] {
                                    0, 2, 1
                                });
                                l1 = frameOffsetsY[animTick % frameOffsetsY.length];
                                break;
                        }
                        clampScroll();
                        animIndex = animTick % frameSequence.length;
                        spriteFrame = frameSequence[animIndex];
                        SpriteAtlas.selectFrame(layout, spriteFrame);
                        // Facing right outside state 2, the offset is mirrored across posX by the
                        // frame width; with the default -37 and a 40-wide frame it becomes -(40 -
                        // 37 + 2) = -5.
                        if(!facingLeft && state != 2)
                            offsetX = -(SpriteAtlas.frameWidth + offsetX + 2);
                        drawX = posX + offsetX;
                        drawY = posY + spacing[1] + l1;
                        break;
                    }

                    case 40:
                        spriteFrame = -1;
                        if(animTick <= 2)
                            spriteFrame = 0;
                        drawX = posX - 16;
                        drawY = posY;
                        break;
                }
                hitWidth = 20;
                hitHeight = 25;
                hitX = TileMap.originX + posX - hitWidth / 2;
                hitY = TileMap.originY + posY - hitHeight;
                break;
        }
        // animTick advances every second update, but every update during action 40, so its 15
        // steps run at full speed.
        if(tickCount % 2 == 0 || action == 40)
            animTick++;
        switch(action) {
            case 40:
                // After 15 animTicks, values[1] gains 2 up to limits[1], values[0] returns to
                // defaults[0] and action 0 begins.
                if(animTick >= 15) {
                    adjustValue(1, 2);
                    values[0] = defaults[0];
                    nextAction = 0;
                }
                break;
        }
        for(int j1 = 0; j1 < entities.size(); j1++) {
            int ai1[] = (int[])entities.elementAt(j1);
            int i2 = ai1[2];
            int l2 = ai1[4];
            int i3 = ai1[5];
            // Each record ages by one per update except the column, which grows only while idle
            // (phase not 1) in state 2; the cap below stops it at 25 segments.
            if(i2 != 2 || phase != 1 && state == 2)
                ai1[5]++;
            switch(i2) {
                case 1:
                    SpriteAtlas.selectFrame(layout, steps[4][l2]);
                    // In layout 1, type-1 records move only on even ages.
                    if(i3 % 2 != 0 && layout != 0)
                        break;
                    randomValue = Math.abs(GameEngine.random.nextInt() / 1000 % 1000);
                    // A type-1 record rises by its frame height plus 19, plus 0 or 2 at random.
                    ai1[1] -= SpriteAtlas.frameHeight + offsets[1] + (randomValue % 2 << 1);
                    break;

                case 2:
                    ai1[5] = Math.min(ai1[5], 25);
                    break;
            }
        }

        // Regular spawning; while the column stands this adds nothing, because flag is false.
        spawnEffects(false);
        if(bonusActive) {
            switch(bonusType) {
                case 11:
                    // Every 12 updates the two columns get new row offsets, and on the following
                    // update Enemy.projectiles is replaced by an empty Vector.
                    if(bonusTimer % timings[0] == 0)
                        jitter = (new int[] {
                            -(randomValue / 5 % 3), -(randomValue / 8 % 3)
                        });
                    if(bonusTimer % timings[0] == 1) {
                        Enemy.projectiles = new Vector();
                    }
                    break;

                case 12:
                    // On its first update, bonus 12 zeroes effectRect and adds the type-4 record
                    // that carries its rectangle.
                    if(bonusTimer == 0) {
                        effectRect = new int[4];
                        addEntity(-1, -1, (byte)4, -1, -1);
                    }
                    break;
            }
            bonusTimer++;
            // For example, bonus 11 ends when bonusTimer reaches 48 and bonus 12 at 55; ending in
            // state 2 rebuilds the record list and restarts the column.
            if(bonusTimer >= (bonusType == 11 ? timings[0] << 2 : timings[1])) {
                bonusActive = false;
                if(state == 2) {
                    reset();
                    spawnEffects(true);
                }
            }
        }
    }

    /**
     * Draws records, any bonus, the sprite itself and the action-40 effect, in that order. It also
     * removes expired records, advances cycleIndex, settles phase and sets rowHeight, all of which
     * hitTest reads.
     */
    public final void render() {
        for(int i = 0; i < entities.size(); i++) {
            int ai[] = (int[])entities.elementAt(i);
            int j;
            // Type 3 exists only for hitTest and is never drawn.
            if((j = ai[2]) == 3)
                continue;
            int frame = ai[3];
            int startAngle = ai[4];
            int elementType = ai[5];
            int x = ai[0];
            int y = ai[1];
            switch(j) {
                case 0:
                {
                    int ai2[][] = getBounds(ai, -1);
                    x = ai2[0][0];
                    y = ai2[0][1];
                    break;
                }

                case 1:
                {
                    int ai3[][] = getBounds(ai, -1);
                    x = ai3[0][0];
                    y = ai3[0][1];
                    break;
                }

                case 2:
                {
                    // Advances once per drawn column and selects which collision head frame shows.
                    cycleIndex++;
                    // Starts the column 55 above posY in layout 0 and 20 above in layout 1, plus 0
                    // or 1 of jitter, then stacks age segments upward.
                    y = posY - (layout == 0 ? 55 : 20) + randomValue % 2;
                    startAngle = values[0];
                    byte abyte0[] = frames[startAngle];
                    frame = abyte0[1];
                    SpriteAtlas.selectFrame(layout, frame);
                    // hitTest reads this to turn distances into segment counts.
                    rowHeight = SpriteAtlas.frameHeight;
                    int l1 = posX - SpriteAtlas.frameWidth / 2;
                    for(int l = 0; l < elementType; l++) {
                        switch(layout) {
                            case 0:
                                TileMap.drawObjects(TileMap.originX + l1, TileMap.originY + y, frame, false, 175, false);
                                break;

                            case 1:
                                TileMap.drawEffects(TileMap.originX + l1, TileMap.originY + y, frame, false, 175);
                                break;
                        }
                        y -= rowHeight;
                    }

                    switch(phase) {
                        case 0:
                            frame = abyte0[0];
                            break;

                        case 1:
                            frame = abyte0[2 + cycleIndex % 3];
                            // If no hit was recorded since the last update, the head goes back to
                            // idle.
                            if(!collided) {
                                phase = 0;
                                cycleIndex = 0;
                            }
                            break;
                    }
                    SpriteAtlas.selectFrame(layout, frame);
                    x = posX - SpriteAtlas.frameWidth / 2;
                    // The head is drawn 12 below the top of the stack through the shared drawing
                    // code below.
                    y += 12;
                    break;
                }
            }
            switch(j) {
                // Type 4 is only a hit rectangle here; its beam is drawn in the bonus-12 block.
                case 4:
                    break;

                default:
                    switch(layout) {
                        case 0:
                            TileMap.drawObjects(TileMap.originX + x, TileMap.originY + y, frame, false, 175, false);
                            break;

                        case 1:
                            boolean flag1 = false;
                            // In layout 1, records whose angle field is 180 or 225 are drawn
                            // mirrored.
                            if(startAngle == 180 || startAngle == 225)
                                flag1 = true;
                            TileMap.drawEffects(TileMap.originX + x, TileMap.originY + y, frame, flag1, 175);
                            break;
                    }
                    break;
            }
            switch(j) {
                case 2:
                    break;

                default:
                    // Columns are never removed here. Other records expire at age 25 while
                    // GameCanvas.state is 22; otherwise they go at age 50, at y -20 or above, at x
                    // -20 or less, or at x mapWidth + 50 or more.
                    if(GameCanvas.state == 22 ? elementType < 25 : y > -20 && x > -20 && x < TileMap.mapWidth + 50 && elementType < 50)
                        break;
                    entities.removeElementAt(i--);
                    break;
            }
        }

        if(bonusActive && bonusType == 12) {
            int timer = bonusTimer;
            // j1 = min(12, timer) grows the beam by one 30-unit segment per update up to 13
            // segments, with its top at 320 - (j1 + 1) * 30 plus 0 to 4 of flicker; for example,
            // at timer 3 there are 4 segments and the top is at 200 to 204.
            int k1 = timer / 2 % SpriteAtlas.beamFrames.length;
            int j1 = Math.min(12, timer);
            int i2 = posX;
            int j2 = 320 - (j1 + 1) * 30 + GameEngine.frameCount % 5;
            // Stores the beam as a 91-wide, 1600-tall rectangle from that top, which getBounds
            // hands to hitTest for type-4 records.
            effectRect = (new int[] {
                -1, j2, 91, 1600
            });
            for(int k2 = 0; k2 < j1 + 1; k2++)
                SpriteRenderer.addSpriteRegion(46, i2 + TileMap.originX, j2 + TileMap.originY + k2 * 30, 0, layout * 30, 91, 30, 17, (byte)0, alpha);

            SpriteRenderer.addSpriteBytes(45, posX + TileMap.originX, posY - 10 + (layout == 0 ? 0 : 8) + TileMap.originY, SpriteAtlas.beamFrames[k1], 3, (byte)0, alpha);
            // While the beam top is below -30, five pieces are drawn around it, read from abyte3
            // as triples of marker, x offset and y offset; the first -128 marker switches to the
            // second frame of the layout's pair in abyte2.
            if(j2 > -30) {
                int baseX = i2 - 45 - 2;
                int j3 = j2 + 30;
                byte abyte2[] = {
                    59, 58, 42, 41
                };
                byte abyte3[] = {
                    127, 0, 0, 127, 69, 0, -128, 24, -14, -128, 
                    59, -12, -128, 45, -14
                };
                int variant = 0;
                for(int k3 = 0; k3 < 5; k3++) {
                    if(variant == 0 && abyte3[k3 * 3] == -128)
                        variant = 1;
                    switch(layout) {
                        case 0:
                            TileMap.drawObjects(baseX + TileMap.originX + abyte3[k3 * 3 + 1], j3 + TileMap.originY + abyte3[k3 * 3 + 2], abyte2[(layout << 1) + variant], false, 175, false);
                            break;

                        case 1:
                            TileMap.drawEffects(baseX + TileMap.originX + abyte3[k3 * 3 + 1], j3 + TileMap.originY + abyte3[k3 * 3 + 2], abyte2[(layout << 1) + variant], false, 175);
                            break;
                    }
                }

            }
        }
        switch(layout) {
            case 0:
                // In layout 0 the overlay is drawn first with alpha 180 and mirrored by
                // facingLeft, and the main sprite is mirrored only in action 4 during state 2.
                if(currentFrame != -1)
                    TileMap.drawObjects(TileMap.originX + drawX2, TileMap.originY + drawY2, currentFrame, facingLeft, 180, false);
                boolean flag = false;
                switch(action) {
                    case 4:
                        if(state == 2)
                            flag = facingLeft;
                        break;
                }
                if(spriteFrame != -1)
                    TileMap.drawObjects(TileMap.originX + drawX, TileMap.originY + drawY, spriteFrame, flag, alpha, bonusActive);
                break;

            case 1:
                if(spriteFrame != -1) {
                    boolean flag2 = false;
                    switch(action) {
                        case 4:
                            flag2 = !facingLeft;
                            break;
                    }
                    TileMap.drawEffects(TileMap.originX + drawX, TileMap.originY + drawY, spriteFrame, flag2, alpha);
                }
                // Layout 1 always adds a frame from 61 to 65 at posX, posY, stepping down as
                // frameCount rises.
                TileMap.drawEffects(TileMap.originX + posX, TileMap.originY + posY, 60 + (5 - GameEngine.frameCount % 5), false, alpha);
                break;
        }
        switch(action) {
            case 40:
            {
                int l = hitX + hitWidth / 2;
                int i1 = hitY + hitHeight / 2;
                int j4;
                // One stage per two animTicks. Stages 0 to 3 draw two layers of explosion frame
                // j4, stage 4 draws a 54 by 54 circle centred on the hit box, and stages 3 and 4
                // also draw a row across the view.
                if((j4 = animTick / 2) <= 5) {
                    if(j4 <= 3) {
                        for(int k4 = 0; k4 < 2; k4++)
                            SpriteRenderer.addSpriteBytes(48, l, i1, SpriteAtlas.explosionFrames[j4], k4 == 0 ? 10 : 6, k4 == 0 ? (byte)1 : (byte)0, alpha);

                    } else if(j4 <= 4) {
                        l -= 27;
                        i1 -= 27;
                        SpriteRenderer.addRoundRect((byte)2, l, i1, 54, 54, 0, 360, false, 20, 2213, alpha);
                    }
                }
                if(j4 != 3 && j4 != 4)
                    break;
                byte byte1 = SpriteAtlas.explosionFrames[4][2];
                // Enough tiles of width byte1 to span 240; for example, a width of 16 gives 240 /
                // 16 + 1 = 16 tiles covering 256 units.
                int k = 240 / byte1 + 1;
                int l3 = hitY + hitHeight / 2;
                for(int i4 = 0; i4 < k; i4++)
                    SpriteRenderer.addSpriteBytes(48, TileMap.originX + byte1 * i4, l3, SpriteAtlas.explosionFrames[j4 + 1], 6, (byte)0, alpha);

                break;
            }
        }
        if(bonusActive && bonusType == 11) {
            int timer = bonusTimer;
            int i4 = timer % timings[0];
            for(int l4 = 0; l4 < 2; l4++) {
                // Each of two columns, at the view's left edge and 120 to its right, drops a bolt
                // one 32-unit row per update, shifted by its jitter; its x is 48 to 120 into the
                // column at random.
                int j5 = i4 + jitter[l4];
                int l5 = TileMap.originX + 60 * (l4 == 0 ? 0 : 2);
                int rowSpacing = 320 / (timings[0] - 2);
                randomValue = Math.abs(GameEngine.random.nextInt() / 1000 % 1000);
                int i6 = TileMap.originY + rowSpacing * j5 - randomValue % 3 * 3;
                int j6 = l5 + (randomValue % 4 + 2) * 24;
                SpriteRenderer.addSpriteBytes(47, j6, i6, TileMap.boltFrames[0], 3, (byte)0, alpha);
                // A burst is drawn once the row is not negative, and the ring number is the row
                // mod 4.
                if(j5 >= 0) {
                    int i7 = j5 % radii.length;
                    int j7 = radii[i7];
                    // The burst shifts left when the random value is 600 or less, roughly 60
                    // percent of the time; ring 3 near the screen sides (x below 60 or above 180)
                    // is pushed inward instead.
                    int k7 = (randomValue = Math.abs(GameEngine.random.nextInt() / 1000 % 1000)) <= 600 ? -1 : 1;
                    if(i7 == 3 && (j6 < 60 || j6 > 180))
                        k7 = l4 == 0 ? 1 : -1;
                    // The shift is random up to a fifth of the diameter; for ring 1, 60 / 5 = 12
                    // gives 0 to 11, and its four circles are 62, 64, 66 and 68 wide.
                    int l7 = j6 + k7 * (randomValue % (j7 / 5));
                    randomValue = Math.abs(GameEngine.random.nextInt() / 1000 % 1000);
                    int m7 = i6 + randomValue % (j7 / 5);
                    for(int i8 = 0; i8 < counts[i7]; i8++) {
                        j7 += 2;
                        SpriteRenderer.addRoundRect((byte)2, l7 - j7 / 2, m7 - j7 / 2, j7, j7, 0, 360, i7 == 0, 20, colors[i7], 215);
                    }

                }
            }

        }
    }

    /**
     * Makes one horizontal step. At the left or right threshold (80 or 160) the map scrolls by
     * scrollSteps[0] while it still can; otherwise posX moves 18 and is held between 32 and 208.
     * For example, facing left from posX 90 it moves to 72; at 72 with the origin already 0 it
     * keeps walking to 54, but with origin 100 the map scrolls instead.
     */
    private void clampScroll() {
        int ai[] = {
            0, TileMap.mapWidth - 240
        };
        if(facingLeft && posX <= xLimits[1] && TileMap.originX != ai[0])
            TileMap.originX -= TileMap.scrollSteps[0];
        else
        if(!facingLeft && posX >= xLimits[3] && TileMap.originX != ai[1])
            TileMap.originX += TileMap.scrollSteps[0];
        else {
            posX += (facingLeft ? -1 : 1) * 18;
            posX = Math.max(posX, xLimits[0]);
            posX = Math.min(posX, xLimits[2]);
        }
        // The origin always ends within 0 to mapWidth - 240, even after a scroll step overshoots.
        TileMap.originX = Math.max(TileMap.originX, ai[0]);
        TileMap.originX = Math.min(TileMap.originX, ai[1]);
    }

    /**
     * Input is ignored while action 0 or 40 is current or queued.
     */
    private boolean canAct() {
        if(nextAction == 0)
            return false;
        if(action == 0)
            return false;
        if(nextAction == 40)
            return false;
        if(action == 40)
            return false;
        return true;
    }

    /**
     * Maps negative key codes -1 to -5 and the matching number keys to requests that take effect
     * only in update. The fire key toggles between state 1 and 2, sending any state other than 1
     * to 1, unless a bonus runs.
     */
    public final void onKey(int i) {
        if(!canAct())
            return;
        switch(i) {
            case -5:
            case Canvas.KEY_NUM5:
                if(!bonusActive)
                    requestedState = state != 1 ? 1 : 2;
                break;

            case -1:
            case Canvas.KEY_NUM2:
                nextAction = 2;
                flipped = true;
                break;

            case -2:
            case Canvas.KEY_NUM8:
                nextAction = 2;
                flipped = false;
                break;

            case -3:
            case Canvas.KEY_NUM4:
                nextAction = 4;
                facingLeft = true;
                break;

            case -4:
            case Canvas.KEY_NUM6:
                nextAction = 4;
                facingLeft = false;
                break;

            case Canvas.KEY_POUND:
                // Spends one of values[1] to start a bonus: 11 from state 1, 12 from any other
                // state. For bonus 12, effectRect starts 1000 above with zero size until render
                // sets it, and the record list restarts.
                if(!bonusActive && values[1] > 0) {
                    adjustValue(1, -1);
                    bonusActive = true;
                    bonusType = state != 1 ? 12 : 11;
                    bonusTimer = 0;
                    if(bonusType == 12) {
                        effectRect = new int[] {
                            -1, -1000, 0, 0
                        };
                        reset();
                    }
                }
                break;
        }
    }

    /**
     * Releasing any key, under the same canAct rule, queues action 1.
     */
    public final void onKeyRelease(int i) {
        if(!canAct())
            return;
        nextAction = 1;
    }

    /**
     * Adds j to values[i]; a positive j is capped at limits[i], and a zero or negative j is
     * floored at 0. For example, values[1] of 24 plus 2 gives 25 under limits[1] of 25.
     */
    public static void adjustValue(int i, int j) {
        if(j > 0)
            values[i] = Math.min(limits[i], values[i] + j);
        else
            values[i] = Math.max(0, values[i] + j);
    }

    static  {
        defaults = (new int[] {
            0, 0, 100, 3, 0, -1, 0, 0
        });
        // Starts zero-filled, with the same length as defaults.
        values = new int[defaults.length];
        colors = (new int[] {
            0xaf0f, 0xd6f7, 65535, 0xffffff
        });
        radii = (new int[] {
            20, 60, 108, 150
        });
        counts = (new byte[] {
            1, 4, 2, 1
        });
        jitter = (new int[] {
            -1, 1
        });
        xLimits = (new int[] {
            32, 80, 208, 160
        });
        spacing = (new byte[] {
            19, 19
        });
    }
}
