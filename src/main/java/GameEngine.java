/*
 * Runs one stage of an action game. startLevel must run first, because it builds the sprite list,
 * the timed-event list and a sorted copy of the stage's spawn records. After that, update is
 * called once per frame: it spawns formations and scripted waves as TileMap.originY changes, moves
 * the player and sprites, ages effects and collectables, and resolves hits in both directions.
 * Once originY reaches 0 it adds the boss. render draws the same state in a fixed layer order.
 * checkEnding and updateEndScreen run the win/loss sequence, and key input goes either to the
 * results screen or to the player. Most state is static and shared with TileMap, GameScreen and
 * SpriteRenderer. Progress and a 6×6 score table persist in one record of the "FLYSHOT" record
 * store.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

public final class GameEngine {
    /**
     * Shared generator. Callers almost always reduce it with Math.abs(nextInt() / 1000 % 1000),
     * which gives a value from 0 to 999.
     */
    public static Random random = new Random();
    /**
     * Six rows of six ints, where column 5 holds a score. An empty store seeds every row's column
     * 5 with 1000, and saveRecordStore writes the current score into row scoreSlot before
     * re-ranking.
     */
    public static int[][] scores = new int[6][6];
    /**
     * Row of scores that receives GameScreen.values[4] on the next save. It is reset to 5 by
     * resetProgress and by an empty store, and replaced by SpriteRenderer.indexOfRow on every
     * save.
     */
    public static int scoreSlot;
    /**
     * Persisted as the first field of the record. resetProgress sets it and startLevel clears it.
     */
    public static boolean firstRun = true;
    /**
     * Advanced at the very top of update, so it keeps counting even while the end screen has
     * frozen the world. startLevel resets it.
     */
    public static int frameCount;
    /**
     * False while the stage scrolls and scripted spawns run. It becomes true in the frame originY
     * reaches 0 and the boss is added, and from then on update plays the intro cues and counts
     * stageTimer instead of spawning formations.
     */
    public static boolean started;
    /**
     * Counts 0 to 10 after the boss appears. Update queues sounds at steps 0, 3, 6 and 9, and
     * render shows the intro banner for steps 0 to 6.
     */
    private static int stageStep;
    /**
     * Starts at -1 in startLevel. It becomes 0 in the first started frame where the boss's
     * timers[0] is 0, and then grows by one per such frame.
     */
    private static int stageTimer;
    public static boolean paused;
    public static boolean levelReady;
    public static TileMap scene;
    public GameScreen player = new GameScreen(this);
    private Vector sprites;
    private CharacterSprite boss;
    public static boolean won;
    public static boolean lost;
    /**
     * Seven ints for the loss animation: [0] and [1] are the x offsets of the two banner halves,
     * [2] is their y offset, [4] is the current step, [5] is the bounce counter (-1 before
     * bouncing) and [6] is the done flag (-1 until set).
     */
    private static int[] endAnim;
    /**
     * 0 while the ending pulse plays, 1 while the loss banner animates, and 2 for the results
     * screen, the only phase that accepts keys.
     */
    public static int endPhase;
    public static boolean ended;
    /**
     * Boss score added when the stage is won and 0 on a loss. It is shown as the fourth value on
     * the results panel.
     */
    private static int stageBonus;
    /**
     * Offsets for results numbers. The first four place the panel-40 values and the fifth places
     * the total score on panel 41.
     */
    private static short[][] iconOffsets = {{137, 49}, {147, 22}, {125, 81}, {115, 112}, {143, 16}};
    /**
     * Private copy of the stage's spawn records, sorted on column 1. Columns 0 and 1 are the
     * position, column 2 is the type and column 3 is the frame. Rows with five or more columns
     * also carry wave data from column 4 on.
     */
    private short[][] layout;
    /**
     * Set to 1 for each layout row that has already spawned, so no row spawns twice even when rows
     * are consumed out of order.
     */
    private int[] finished;
    /**
     * Start of the spawn scan in update. It grows by one per spawned row.
     */
    private int nextIndex;
    /**
     * Formation prototypes, chosen in turn by spawnCursor. startLevel shuffles this static array
     * in place, so each level starts from the order the previous shuffle left behind.
     */
    private static final int[] spawnOrder = new int[]{2, 2, 2, 2, 2, 2, 3, 1, 2, 3, 1, 2, 3, 1, 2, 3, 1, 2};
    /**
     * Position in spawnOrder. It wraps with % spawnOrder.length and is reset by startLevel.
     */
    private int spawnCursor;
    /**
     * Image id per timed-event kind (event[2]), used by drawTimedEvents.
     */
    private static byte[] drawIds = new byte[]{75, 76, 7, 6, 53, 54, 55, 39, 39, -1, -1, -1};
    /**
     * Sprite anchor per timed-event kind, used by drawTimedEvents alongside drawIds.
     */
    private static byte[] drawAnchors = new byte[]{33, 33, 33, 33, 33, 33, 33, 36, 36, 36, -1, -1};
    /**
     * Live effects and collectables, each an int[5] of x, y, kind, extra and age, built by
     * addTimedEvent. startLevel creates the vector, so update and render need startLevel to have
     * run.
     */
    private Vector timedEvents;
    
    
    /**
     * Replaces the shared static scene with one bound to this engine.
     */
    public GameEngine() {
        scene = new TileMap(this);
    }

    
    /**
     * Steps are ordered: scripted spawning first, then scroll, player and sprite updates with
     * off-screen culling, then effect ageing and collection, then player-versus-enemy hits, then
     * enemy-projectile hits, and finally the boss appears once originY reaches 0. Reordering
     * changes which positions each check sees within a frame.
     */
    public final void update() {
        ++frameCount;
        // Once the ending has moved past its pulse phase, the world freezes and only frameCount
        // advances.
        if (ended && endPhase != 0) {
            return;
        }
        if (started) {
            // Intro cues: steps 0, 3 and 6 queue sound 9, and step 9 queues the stage cue at
            // cueIds[stage * 2 + 1]. For stage 2 that is cueIds[5]. stageStep stops growing at 10.
            if (stageStep <= 9) {
                if (stageStep == 9) {
                    GameCanvas.queueSound(0, 1, GameCanvas.cueIds[(TileMap.stage << 1) + 1]);
                } else if (stageStep % 3 == 0) {
                    GameCanvas.queueSound(0, 1, 9);
                }
                ++stageStep;
            }
            // stageTimer advances only while the boss's first counter is 0.
            if (this.boss.timers[0] == 0) {
                if (stageTimer == -1) {
                    stageTimer = 0;
                } else {
                    ++stageTimer;
                }
            }
        }
        // Formations spawn only before the boss and while originY is above 100, once per
        // spawnInterval units of originY. For example, in stage 1 originY 600 spawns (600 % 300 ==
        // 0) but 450 does not. From stage 4 on, the interval shrinks to 180.
        if (!started && TileMap.originY > 100) {
            int[] movePtn = null;
            int spawnInterval = TileMap.stage >= 4 ? 180 : 300;
            if (TileMap.originY % spawnInterval == 0) {
                // Reserves the PlatformTrack state and buffer slot at nextIndex for this
                // formation. The slot advances after all parts are built.
                PlatformTrack.states[PlatformTrack.nextIndex] = new int[5];
                PlatformTrack.buffer[PlatformTrack.nextIndex] = -1;
                // Formation members go in front of the first sprite whose range is 145 or more, so
                // they draw beneath those.
                int insertAt = findInsertIndex(145);
                int spawnX = -1;
                int spawnY = -1;
                int prototype = spawnOrder[spawnCursor++ % spawnOrder.length];
                // One random value is shared by every part of the formation, so parts agree on
                // side and height.
                int rand = Math.abs(random.nextInt() / 1000 % 1000);
                int territory = -1;
                for (int part = 0; part < PlatformTrack.formationSizes[prototype]; ++part) {
                    Enemy enemy = new PlatformTrack(this);
                    switch (prototype) {
                        // Part 0 enters from beyond the left edge and later parts from x 250.
                        // Height is 53 minus 0, 3, 6, 9 or 12; for example rand 437 gives 437/5 =
                        // 87, 87 % 5 = 2, so y = 47.
                        case 1: {
                            int[] origin = SpriteAtlas.getOrigin(2);
                            movePtn = new int[]{90 - origin[0], -1, 90, -1};
                            if (part == 0) {
                                spawnX = -10 - origin[0];
                            } else {
                                spawnX = 250;
                            }
                            spawnY = 53 - rand / 5 % 5 * 3;
                            break;
                        }
                        case 2: {
                            // territory 0 puts the formation on the left and 1 on the right,
                            // mirrored around 240. An x offset of -105 on the right becomes 345.
                            territory = rand % 2;
                            int[] origin = SpriteAtlas.getOrigin(2);
                            // Part 1 sits at -80 and the other parts at -105, except that part 2
                            // moves in to -55 when rand is 800 or more, about one time in five.
                            // Each part is 40 lower than the one before, plus up to 4 of jitter.
                            int ePtn = part == 1 ? -80 : -105;
                            if (rand % 1000 >= 800 && part == 2) {
                                ePtn = -55;
                            }
                            spawnX = territory == 0 ? ePtn - origin[0] : 240 - ePtn;
                            spawnY = rand % 5 + 40 + part * 40;
                            if (territory == 0) {
                                movePtn = new int[]{130, -1};
                                break;
                            }
                            movePtn = new int[]{120 - origin[0], -1};
                            break;
                        }
                        case 3: {
                            // Parts stand 48 apart starting at x 48. Part 1 starts at y -50 while
                            // the others start at 20.
                            spawnX = 48 + part * 48;
                            spawnY = part == 1 ? -50 : 20;
                            movePtn = new int[]{-1, 150};
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    // territory stays -1 for prototypes other than 2. configure receives the part
                    // index so each member can follow its own path.
                    enemy.spawn(-1, spawnX, spawnY, 1, territory, false);
                    enemy.configure(prototype, -1, -1, part, movePtn);
                    sprites.insertElementAt(enemy, insertAt);
                }
                // Advances the slot as (nextIndex + 1) % 30, so slot 29 wraps to 0.
                PlatformTrack.nextIndex = ++PlatformTrack.nextIndex % 30;
            }
        }
        // The scan relies on layout being ordered so that once one row is still 60 or more units
        // away, every later row is too. A delay of 21 to 59 skips the row for now without
        // consuming it, and 20 or less spawns it.
        for (int row = nextIndex; row < layout.length; ++row) {
            if (finished[row] == 1) {
                continue;
            }
            int delay = TileMap.originY - layout[row][1];
            // Type-4 wave rows of mode 5 trigger 100 units later than their stored position. With
            // originY 1150 and row y 1000, the delay is 150 - 100 = 50, which is not yet
            // spawnable.
            if (layout[row].length >= 5 && layout[row][2] == 4 && layout[row][4] == 5) {
                delay -= 100;
            }
            if (delay >= 60) {
                break;
            }
            if (delay > 20) {
                continue;
            }
            ++nextIndex;
            finished[row] = 1;
            short[] waveConfig = layout[row];
            if (waveConfig.length >= 5) {
                // a row with five or more entries describes a whole wave
                int insertAt = findInsertIndex(100);
                byte[] route = null;
                short count = 0;
                int[] extraTicks = null;
                short mode = waveConfig[4];
                short hp = -1;
                // Mode 0 reads a route: byte 0 is hp, byte 1 is the member count, and bytes 2
                // onward give each member's frame. Modes 1 and 3 take the count from column 5 and
                // pass column 6 as extra ticks. Modes 4 and 5 take the count from column 5 and hp
                // from column 6. Any other mode leaves count 0 and spawns nothing.
                switch (mode) {
                    case 0: {
                        route = PatrolSprite.baRollerRAlt[waveConfig[5]];
                        count = route[1];
                        hp = route[0];
                        break;
                    }
                    case 1: {
                        hp = -1;
                        count = waveConfig[5];
                        extraTicks = new int[]{waveConfig[6], -1};
                        break;
                    }
                    case 3: {
                        hp = -1;
                        count = waveConfig[5];
                        extraTicks = new int[]{waveConfig[6], -1};
                        break;
                    }
                    case 4: {
                        hp = waveConfig[6];
                        count = waveConfig[5];
                        break;
                    }
                    case 5: {
                        hp = waveConfig[6];
                        count = waveConfig[5];
                        break;
                    }
                    default: {
                        break;
                    }
                }
                for (int j = 0; j < count; ++j) {
                    Enemy cluster = new PatrolSprite(this);
                    // Each member draws its own random value. x and y get 0, 2 or 4 of jitter, and
                    // variant is 0 to 3.
                    int rand = Math.abs(random.nextInt() / 1000 % 1000);
                    short frame = mode == 0 ? (short) route[j + 2] : waveConfig[3];
                    int px = waveConfig[0] + (rand / 5 % 3 << 1);
                    int py = waveConfig[1] + (rand / 8 % 3 << 1);
                    int variant = rand / 50 % 4;
                    switch (mode) {
                        case 1: {
                            // Members are spaced 45 apart, to the right when column 3 is 4 and to
                            // the left otherwise. Rows of exactly eight columns force variant 4.
                            px += (waveConfig[3] == 4 ? 1 : -1) * 45 * j;
                            if (waveConfig.length == 8) {
                                variant = 4;
                            }
                            break;
                        }
                        case 3: {
                            // Members are laid out on a diagonal stepping 37 across and 40 down
                            // per member. Column 3 values 1, 3, 5 and 7 pick the quadrant; any
                            // other value stacks all members on the start point.
                            int stepX = j * 37;
                            int stepY = j * 40;
                            switch (waveConfig[3]) {
                                case 1: {
                                    px -= stepX;
                                    py -= stepY;
                                    break;
                                }
                                case 3: {
                                    px += stepX;
                                    py -= stepY;
                                    break;
                                }
                                case 5: {
                                    px += stepX;
                                    py += stepY;
                                    break;
                                }
                                case 7: {
                                    px -= stepX;
                                    py += stepY;
                                    break;
                                }
                                default: {
                                    break;
                                }
                            }
                            break;
                        }
                        case 4: {
                            // The first column-7 members stand in a row with frame column 8, and
                            // later members form a diagonal with frame column 9. With column 7 =
                            // 2, member 3 moves by x -74 and y +42, and member 2 by x -42 and y
                            // +10.
                            short spawnMode = waveConfig[7];
                            if (j >= spawnMode) {
                                frame = waveConfig[9];
                                px -= 32 * (j + 1 - spawnMode) + 10;
                                py += 32 * (j - spawnMode) + 10;
                                break;
                            }
                            frame = waveConfig[8];
                            // With frame 4, member 1 lands at -45 + 15 = -30 from the base x.
                            px += (frame == 4 ? -1 : 1) * 45 * j + 15;
                            break;
                        }
                        case 5: {
                            // Same row as mode 1 but with 67 units between members.
                            px += (waveConfig[3] == 4 ? 1 : -1) * 67 * j;
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    // offsetDeltasA holds five bytes per frame. Byte 4 selects whether byte 1 or
                    // byte 3 is the x offset, and byte 2 is the y offset. The spawn point is
                    // shifted back by these offsets.
                    byte facing = SpriteAtlas.offsetDeltasA[frame * 5 + 4];
                    cluster.spawn(-1, px - SpriteAtlas.offsetDeltasA[frame * 5 + (facing == 0 ? 1 : 3)], py - SpriteAtlas.offsetDeltasA[frame * 5 + 2], waveConfig[2], frame, false);
                    cluster.configure(mode, hp, variant, j, extraTicks);
                    sprites.insertElementAt(cluster, insertAt);
                }
                // Advances once per wave row, including rows that spawned no members.
                ++PatrolSprite.nRollerSlot;
            } else {
                // Rows shorter than four columns have no frame and pass -1. A type-4 single row
                // reads offsetDeltasA at frame * 5, so it must carry a frame in column 3.
                short frame = waveConfig.length >= 4 ? waveConfig[3] : (short) -1;
                int px = waveConfig[0];
                int py = waveConfig[1];
                Enemy single;
                switch (waveConfig[2]) {
                    case 1: {
                        single = new PlatformTrack(this);
                        break;
                    }
                    case 4: {
                        single = new PatrolSprite(this);
                        byte facing = SpriteAtlas.offsetDeltasA[frame * 5 + 4];
                        px -= SpriteAtlas.offsetDeltasA[frame * 5 + (facing == 0 ? 1 : 3)];
                        py -= SpriteAtlas.offsetDeltasA[frame * 5 + 2];
                        break;
                    }
                    default: {
                        single = new Enemy(this);
                        break;
                    }
                }
                single.spawn(-1, px, py, waveConfig[2], frame, false);
                // Uses the range that spawn just set, so the insert must follow spawn.
                int insertAt = findInsertIndex(single.range);
                sprites.insertElementAt(single, insertAt);
            }
        }
        TileMap.updateScroll();
        player.update();
        for (int i = 0; i < sprites.size(); ++i) {
            Enemy obj = (Enemy) sprites.elementAt(i);
            obj.update();
            // Removal margin below the view is 50, or 200 for types 6 to 9. Type 1 outside x
            // -120..360 gets its spare value set instead. A type-0 sprite at hitY 1350 with height
            // 30 and originY 1000 gives 1380 - 320 - 1000 = 60 > 50, so it is removed.
            int margin = 50;
            switch (obj.type) {
                case 1: {
                    if (obj.anchorX > -120 && obj.anchorX < 360) {
                        break;
                    }
                    obj.spare = 4512;
                    break;
                }
                case 6: 
                case 7: 
                case 8: 
                case 9: {
                    margin = 200;
                    break;
                }
                default: {
                    break;
                }
            }
            if (obj.hitY + obj.hitHeight - 320 - TileMap.originY > margin) {
                // Stepping back keeps the element that slides into index i from being skipped.
                sprites.removeElementAt(i--);
            }
        }
        Enemy.ageProjectiles();
        for (int i = 0; i < timedEvents.size(); ++i) {
            // Age is read before being incremented, so every check in this frame sees the previous
            // age.
            int[] event = (int[]) timedEvents.elementAt(i);
            int subtype = event[2];
            int elapsed = event[4];
            event[4]++;
            boolean mark = false;
            switch (subtype) {
                case 2: {
                    // Kinds 2 to 5 are one-shot animations, removed once their age reaches the
                    // last index of their frame table.
                    if (elapsed >= SpriteAtlas.upperBodyRects.length - 1) {
                        mark = true;
                    }
                    break;
                }
                case 3: {
                    if (elapsed >= SpriteAtlas.legRects.length - 1) {
                        mark = true;
                    }
                    break;
                }
                case 4: {
                    if (elapsed >= SpriteAtlas.kneeRects.length - 1) {
                        mark = true;
                    }
                    break;
                }
                case 5: {
                    if (elapsed >= SpriteAtlas.runRects.length - 1) {
                        mark = true;
                    }
                    break;
                }
                case 7: 
                case 8: {
                    // bounce between the screen edges
                    event[1] += event[3] * 5;
                    // Keeps the event between originY + 23 and originY + 320, reversing the
                    // direction held in event[3] at each edge.
                    if (event[1] - TileMap.originY >= 320) {
                        event[1] = TileMap.originY + 320;
                        event[3] = -event[3];
                        break;
                    }
                    if (event[1] - 23 - TileMap.originY <= 0) {
                        event[1] = 23 + TileMap.originY;
                        event[3] = -event[3];
                    }
                    break;
                }
                default: {
                    break;
                }
            }
            // Events more than 20 below the view bottom (originY + 340) are dropped. Kinds 7 and 8
            // are exempt because the bounce keeps them inside.
            if (event[1] >= TileMap.originY + 320 + 20 && !mark) {
                switch (subtype) {
                    case 7: 
                    case 8: {
                        break;
                    }
                    default: {
                        mark = true;
                        break;
                    }
                }
            }
            // getFrames sees the age already incremented above. A null frame box, from kinds
            // without a table, skips the collision test.
            byte[] frameBox = getFrames(event);
            if (!mark && frameBox != null) {
                int eventX = event[0];
                int eventY = event[1];
                byte frameWidth = frameBox[2];
                byte frameHeight = frameBox[3];
                switch (subtype) {
                    case 0: 
                    case 1: {
                        // Kinds 0 and 1 are anchored at their bottom centre, so x moves back by
                        // half the width and then y moves up by the height, as for kinds 7 and 8.
                        // Other kinds use x and y as the top-left corner.
                        eventX -= frameWidth / 2;
                    }
                    // falls through
                    case 7: 
                    case 8: {
                        eventY -= frameHeight;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                if (SpriteRenderer.intersects(eventX, eventY, frameWidth, frameHeight, player.hitX, player.hitY, player.hitWidth, player.hitHeight)) {
                    int statIndex = -1;
                    int scoreIndex = -1;
                    int statValue = -1;
                    // Kind 0 adds 1 to stat 6 and kind 1 adds 1 to stat 7. Kinds 7 and 8 add 1 to
                    // stat 0 and stat 1 and both use score entry 2. Each of these is removed once
                    // touched; other kinds pass through the player untouched.
                    switch (subtype) {
                        case 0: {
                            statIndex = 6;
                            statValue = 1;
                            scoreIndex = 0;
                            break;
                        }
                        case 1: {
                            statIndex = 7;
                            statValue = 1;
                            scoreIndex = 1;
                            break;
                        }
                        case 7: {
                            statIndex = 0;
                            statValue = 1;
                            scoreIndex = 2;
                            break;
                        }
                        case 8: {
                            statIndex = 1;
                            statValue = 1;
                            scoreIndex = 2;
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    if (statValue != -1) {
                        GameScreen.adjustValue(statIndex, statValue);
                    }
                    if (scoreIndex != -1) {
                        mark = true;
                        GameScreen.adjustValue(4, Enemy.scoreValues[scoreIndex]);
                    }
                }
            }
            if (mark) {
                timedEvents.removeElementAt(i--);
            }
        }
        for (int i = 0; i < sprites.size(); ++i) {
            Enemy obj = (Enemy) sprites.elementAt(i);
            int tp = obj.type;
            // A sprite whose hitbox bottom is still at or above originY is not in view yet and
            // cannot be hit.
            if (obj.hitY + obj.hitHeight <= TileMap.originY) {
                continue;
            }
            int[][] hitboxes;
            switch (tp) {
                case 6: {
                    // Type 6 has three hitboxes taken from SpriteAtlas.pillarRects, with only x
                    // and y shifted by the sprite's hit position. pillarRects must therefore fit
                    // in three rows of four.
                    hitboxes = new int[3][4];
                    for (int row = 0; row < SpriteAtlas.pillarRects.length; ++row) {
                        for (int col = 0; col < SpriteAtlas.pillarRects[row].length; ++col) {
                            hitboxes[row][col] = SpriteAtlas.pillarRects[row][col];
                            if (col == 0) {
                                hitboxes[row][col] += obj.hitX;
                            } else if (col == 1) {
                                hitboxes[row][col] += obj.hitY;
                            }
                        }
                    }
                    break;
                }
                default: {
                    hitboxes = new int[][]{{obj.hitX, obj.hitY, obj.hitWidth, obj.hitHeight}};
                    break;
                }
            }
            for (int part = 0; part < hitboxes.length; ++part) {
                // A part whose counter is already 0 is destroyed and not tested again.
                if (obj.timers[part] == 0) continue;
                int hbx = hitboxes[part][0];
                int hby = hitboxes[part][1];
                int hbw = hitboxes[part][2];
                int hbh = hitboxes[part][3];
                // hitTest receives the sprite and the part index along with the box, and reports
                // whether the player struck it.
                boolean hit = player.hitTest(hbx, hby, hbw, hbh, obj, part);
                // While bonus type 11 is active, every frame where bonusTimer % timings[0] == 1
                // counts as a hit on every live part in view. After the boss appears this takes
                // 750 off the counter, floored at 0. Before that it zeroes the counter outright.
                if (player.bonusActive && player.bonusType == 11 && player.bonusTimer % GameScreen.timings[0] == 1) {
                    if (started) {
                        obj.timers[part] = Math.max(0, obj.timers[part] - 750);
                    } else {
                        obj.timers[part] = 0;
                    }
                    hit = true;
                }
                if (!hit) continue;
                obj.wasHit = true;
                // Types 6 to 9 stay in the list when a part reaches 0, so their other parts
                // remain. Every other type is removed, and i steps back for the removal.
                if (obj.timers[part] == 0) {
                    switch (tp) {
                        case 6: 
                        case 7: 
                        case 8: 
                        case 9: {
                            break;
                        }
                        default: {
                            sprites.removeElementAt(i--);
                            break;
                        }
                    }
                    // explosion effects
                    int effect = 3;
                    switch (tp) {
                        case 0: 
                        case 1: {
                            effect = 2;
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    // Main burst at the bottom centre of the destroyed box. Types 0 and 1 use
                    // effect 2 and the rest use effect 3.
                    addTimedEvent(hbx + hbw / 2, hby + hbh, effect, 0);
                    switch (tp) {
                        case 0: {
                            // Two extra bursts: k = 0 at the box's left edge and k = 1 at its
                            // right edge, each with up to 9 of x jitter and 19 of y jitter.
                            for (int k = 0; k < 2; ++k) {
                                int rand = Math.abs(random.nextInt() / 1000 % 1000);
                                addTimedEvent(hbx + hbw * k + rand % 10, hby + hbh / 2 + rand % 20, effect, 0);
                            }
                            break;
                        }
                        case 5: {
                            // Four bursts plus four flashes (kind 6), one per quadrant of the box.
                            // The case then falls into type 4's single flash at the bottom centre.
                            for (int k = 0; k < 4; ++k) {
                                int rand = Math.abs(random.nextInt() / 1000 % 1000);
                                addTimedEvent(hbx + hbw / 2 * (k % 2) + 10 + rand / 12 % 10, hby + hbh / 2 * (k / 2) + rand / 15 % 15, effect, 0);
                                addTimedEvent(hbx + hbw / 2 * (k % 2) + 10 + rand / 18 % 10, hby + hbh / 2 * (k / 2) + 10 - rand / 24 % 15, 6, 0);
                            }
                        }
                        // falls through
                        case 4: {
                            addTimedEvent(hbx + hbw / 2, hby + hbh, 6, 0);
                            break;
                        }
                        case 6: {
                            // Four bursts in a 2×2 grid. k = 0 and 1 sit at two thirds of the
                            // height and k = 2 and 3 at one third, with x at the box's left edge
                            // or middle.
                            for (int k = 0; k < 4; ++k) {
                                int rand = Math.abs(random.nextInt() / 1000 % 1000);
                                int cx = hbx + hbw / 2 * (k % 2) - 8 + rand % 16;
                                int cy = hby + (hbh / 3 << 1) - hbh / 3 * (k / 2) - 10 + rand % 20;
                                addTimedEvent(cx, cy, effect, 0);
                            }
                            break;
                        }
                        case 7: 
                        case 8: 
                        case 9: {
                            for (int k = 0; k < 4; ++k) {
                                int rand = Math.abs(random.nextInt() / 1000 % 1000);
                                int cx = hbx + hbw / 2 * (k % 2) - 4 + rand % 16;
                                int cy = hby + (hbh / 3 << 1) - hbh / 3 * (k / 2) - 10 + rand % 20;
                                addTimedEvent(cx, cy, effect, 0);
                            }
                            break;
                        }
                        case 100:
                        case 101: {
                            // Eight bursts in a 4×2 grid across the box.
                            for (int k = 0; k < 8; ++k) {
                                int rand = Math.abs(random.nextInt() / 1000 % 1000);
                                int cx = hbx + hbw / 4 * (k % 4) - 4 + rand % 16;
                                int cy = hby + (hbh / 3 << 1) - hbh / 3 * (k / 4) - 10 + rand % 20;
                                addTimedEvent(cx, cy, effect, 0);
                            }
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    // drops left behind
                    switch (tp) {
                        case 0: {
                            int drop = 7;
                            // Type 0 leaves a kind-8 collectable when the random value exceeds
                            // 800, about one time in five, and kind 7 otherwise. Its extra of 1
                            // makes it start moving down at 5 per frame.
                            if (Math.abs(random.nextInt() / 1000) % 1000 > 800) {
                                drop = 8;
                            }
                            addTimedEvent(hbx + hbw / 2, hby + hbh / 2, drop, 1);
                            break;
                        }
                        case 2: 
                        case 3: {
                            addTimedEvent(hbx + hbw / 2, hby + hbh / 2, 1, 1);
                            break;
                        }
                        case 5: {
                            if (TileMap.stage != 1) {
                                // Six kind-0 collectables in a 3×2 grid, except in stage 1.
                                for (int sc = 0; sc < 6; ++sc) {
                                    addTimedEvent(hbx + hbw / 3 * (sc % 3) + 15, hby + hbh / 2 * (sc / 3) + 18, 0, 0);
                                }
                            }
                            break;
                        }
                        case 6: {
                            // Parts 0 and 1 each drop a column of four kind-1 events 18 apart,
                            // shifted 10 right for part 0 and 10 left for part 1. Part 2 drops
                            // nothing.
                            if (part != 2) {
                                for (int fs = 0; fs < 4; ++fs) {
                                    addTimedEvent(hbx + hbw / 2 + (part == 0 ? 1 : -1) * 10, hby + 30 + fs * 18, 1, 0);
                                }
                            }
                            break;
                        }
                        case 8: {
                            for (int sc = 0; sc < 4; ++sc) {
                                addTimedEvent(hbx + hbw / 2, hby + hbh - hbh / 4 * sc, 1, 0);
                            }
                            break;
                        }
                        case 9: {
                            // One kind-0 collectable, 6 to the right when variant is 1 and 6 to
                            // the left otherwise.
                            addTimedEvent(hbx + hbw / 2 + (obj.variant != 1 ? -1 : 1) * 6, hby + hbh - hbh / 4, 0, 0);
                            break;
                        }
                        case 100:
                        case 101: {
                            // every remaining projectile is turned into an effect
                            while (0 < Enemy.projectiles.size()) {
                                // getProjectilePosition is called with projectile[3] before
                                // projectile[0] and [1] are read as the effect's position. The
                                // loop always empties the projectile list.
                                int[] projectile = (int[]) Enemy.projectiles.elementAt(0);
                                Enemy.getProjectilePosition(projectile, projectile[3]);
                                addTimedEvent(projectile[0], projectile[1], 1, 0);
                                Enemy.projectiles.removeElementAt(0);
                            }
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    switch (tp) {
                        case 100:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105: {
                            // Types 100 to 105 score from bossScores[tp - 100]; every other type
                            // indexes scoreValues directly by type.
                            GameScreen.adjustValue(4, Enemy.bossScores[tp - 100]);
                            break;
                        }
                        default: {
                            GameScreen.adjustValue(4, Enemy.scoreValues[tp]);
                            break;
                        }
                    }
                }
                // Only the first part that is hit counts per sprite per frame. Parts that miss are
                // all tried.
                break;
            }
        }
        // Enemy projectiles cannot hit the player while action or nextAction is 40 or 0.
        if (player.action != 40 && player.nextAction != 40 && player.action != 0 && player.nextAction != 0) {
            for (int i = 0; i < Enemy.projectiles.size(); ++i) {
                int[] projectile = (int[]) Enemy.projectiles.elementAt(i);
                int[] missileBox = Enemy.getProjectileBounds(projectile);
                if (SpriteRenderer.intersects(missileBox[0], missileBox[1], missileBox[2], missileBox[3], player.hitX, player.hitY, player.hitWidth, player.hitHeight)) {
                    player.wasHit = true;
                    // Stat 2 drops by 5 unless the bonus is active. The projectile is removed
                    // either way.
                    if (!player.bonusActive) {
                        GameScreen.adjustValue(2, -5);
                    }
                    Enemy.projectiles.removeElementAt(i--);
                }
            }
        }
        if (!started && TileMap.originY == 0) {
            // The boss is appended rather than range-inserted, so it sits last in the list and
            // draws over the other sprites. Resetting stageStep starts the intro cues and banner.
            started = true;
            stageStep = 0;
            levelReady = false;
            this.boss = new CharacterSprite(this);
            this.boss.spawn(-1, -1, -1, SpriteAtlas.bossTypes[TileMap.stage], -1, false);
            this.sprites.addElement(this.boss);
        }
    }

    
    /**
     * Layer order: flashes (kind 6) under the sprites, then sprites in list order, other events,
     * projectiles, player, HUD and the ending pulse. Ending phases 1 and 2 draw only themselves,
     * since the first updateEndScreen call handles them and the world is skipped.
     */
    public final void render() {
        updateEndScreen(false);
        if (ended && endPhase != 0) {
            return;
        }
        drawTimedEvents(true);
        for (int i = 0; i < sprites.size(); ++i) {
            Enemy sprite = (Enemy) sprites.elementAt(i);
            sprite.render();
        }
        drawTimedEvents(false);
        Enemy.drawProjectiles();
        player.render();
        scene.paintHud();
        updateEndScreen(true);
        // The banner alternates between the two cloudRects frames every two steps for steps 0 to
        // 6. Image 30 is released in the frame stageStep equals 7.
        if (!ended && started && stageStep <= 7) {
            if (stageStep == 7) {
                SpriteRenderer.releaseImage(30);
                return;
            }
            SpriteAtlas.drawParts((byte) 30, TileMap.originX + 62, TileMap.originY + 160, SpriteAtlas.cloudRects[stageStep / 2 % 2], SpriteAtlas.menuRects, false, 205);
        }
    }

    
    /**
     * Checks run in priority order: a loss when stat 3 is 0 and the player's action or nextAction
     * is 0; otherwise stat 2 at 0 or below sends the player to action 40 once; otherwise a win
     * when the boss exists, originY is 0 and the boss's first counter is 0 or below. A win adds
     * bossScores[stage] to the score.
     */
    public final void checkEnding() {
        if (ended) {
            return;
        }
        if (GameScreen.values[3] == 0 && (player.nextAction == 0 || player.action == 0)) {
            lost = true;
            ended = true;
            stageBonus = 0;
            GameCanvas.queueSound(0, 1, 1);
        } else if (player.nextAction != 40 && player.action != 40 && GameScreen.values[2] <= 0) {
            player.setPending(40);
        } else if (boss != null && TileMap.originY == 0 && boss.timers[0] <= 0) {
            won = true;
            ended = true;
            stageBonus = Enemy.bossScores[TileMap.stage];
            GameScreen.adjustValue(4, stageBonus);
            GameCanvas.queueSound(0, 1, 4);
        }
        // Clears SpriteRenderer.counters to eleven zeros and sets phase 0, so the pulse always
        // starts fresh.
        if (ended) {
            SpriteRenderer.counters = new int[11];
            endPhase = 0;
        }
    }

    
    /**
     * Called twice per render: without overlay for phases 1 and 2, and with overlay for phase 0.
     * Each phase therefore draws once per frame.
     */
    private static void updateEndScreen(boolean overlay) {
        if (!ended) {
            return;
        }
        if (endPhase == 0 && !overlay) {
            return;
        }
        switch (endPhase) {
            case 0: {
                // Pulses until counters[0] reaches 28. A win then jumps to the results screen,
                // while a loss sets up endAnim for the banner.
                SpriteRenderer.pulseEffect(TileMap.originX, TileMap.originY);
                if (SpriteRenderer.counters[0] < 28) break;
                SpriteRenderer.resetImageCache();
                if (won) {
                    endPhase = 2;
                    break;
                }
                if (!lost) break;
                endAnim = new int[]{-99, 339, 80, 0, 0, -1, -1};
                endPhase = 1;
                break;
            }
            case 1: {
                SpriteRenderer.addRect((byte) 1, TileMap.originX - 250, TileMap.originY - 250, 740, 820, true, 20, 0, 215);
                for (int i = 0; i < 2; ++i) {
                    // The two halves are 79×30 regions of image 42 at source x 0 and 79. They
                    // start at x -99 and 339 and close on 120.
                    SpriteRenderer.addSpriteRegion(42, TileMap.originX + endAnim[i], TileMap.originY + endAnim[2], i * 79, 0, 79, 30, i == 0 ? 24 : 20, (byte) 0, 215);
                    if (endAnim[6] == -1) {
                        if (endAnim[5] != -1) {
                            endAnim[i] = endAnim[i] + (i == 0 ? 1 : -1) * endAnim[4];
                            continue;
                        }
                        // While approaching, each half moves by the step squared and the step
                        // grows by one per frame. The left half moves 0 + 1 + 4 + … + 81 = 285
                        // over ten frames, passing the 219 it needs, and is clamped at 120.
                        endAnim[i] = endAnim[i] + (i == 0 ? 1 : -1) * (endAnim[4] * endAnim[4]);
                        continue;
                    }
                }
                endAnim[0] = Math.min(endAnim[0], 120);
                endAnim[1] = Math.max(endAnim[1], 120);
                if (endAnim[6] == -1) {
                    if (endAnim[5] != -1) {
                        endAnim[5] = endAnim[5] + 1;
                        // Bounce steps are ±(6 - n)²: n = 1 gives +25 and n = 2 gives -16. At n =
                        // 3 both halves snap to 120 and the done flag is set.
                        endAnim[4] = (endAnim[5] % 2 == 0 ? -1 : 1) * (6 - endAnim[5]) * (6 - endAnim[5]);
                        if (endAnim[5] == 3) {
                            endAnim[6] = 1;
                            endAnim[0] = 120;
                            endAnim[1] = 120;
                        }
                    } else {
                        ++endAnim[4];
                    }
                    if (endAnim[5] == -1 && endAnim[0] == 120 && endAnim[1] == 120) {
                        endAnim[5] = 0;
                        break;
                    }
                    return;
                }
                // After the bounce, the banner drops 10 per frame from 80 and reaches 370 after 29
                // frames, which opens the results screen.
                endAnim[2] = endAnim[2] + 10;
                if (endAnim[2] >= 370) {
                    endAnim = null;
                    endPhase = 2;
                    break;
                }
                return;
            }
            case 2: {
                GameCanvas.endScreenMode = 1;
                SpriteRenderer.addSprite(31, TileMap.originX, TileMap.originY, 20, (byte) 0, 215);
                int top = Math.max(56, 4);
                int panelHeight = 137;
                int left = 38;
                SpriteRenderer.addSprite(40, TileMap.originX + left, TileMap.originY + top, 20, (byte) 0, 215);
                // Panel 40 shows stats 7, 6 and 3 and the stage bonus, each placed at (32, 51)
                // plus its iconOffsets entry. Panel 41 sits 137 + 10 lower, at y 203, and shows
                // the total score from stat 4.
                int[] values = new int[]{GameScreen.values[7], GameScreen.values[6], GameScreen.values[3], stageBonus};
                for (int i2 = 0; i2 < values.length; ++i2) {
                    GameEngine.drawNumber((byte) 0, values[i2], TileMap.originX + 32 + iconOffsets[i2][0], TileMap.originY + 56 + iconOffsets[i2][1] - 5, 40, 215, -1, -1);
                }
                top += panelHeight + 10;
                SpriteRenderer.addSprite(41, TileMap.originX + left, TileMap.originY + top, 20, (byte) 0, 215);
                GameEngine.drawNumber((byte) 0, GameScreen.values[4], TileMap.originX + left + iconOffsets[4][0], TileMap.originY + top + iconOffsets[4][1], 10, 215, -1, -1);
                break;
            }
            default: {
                break;
            }
        }
    }

    
    /**
     * Copies defaults into a new array so later changes leave GameScreen.defaults intact. Stat 1
     * then gets 2 more, and the result is saved at once.
     */
    public final void resetProgress() {
        firstRun = true;
        TileMap.phase = 0;
        GameScreen.values = new int[GameScreen.defaults.length];
        System.arraycopy(GameScreen.defaults, 0, GameScreen.values, 0, GameScreen.defaults.length);
        GameScreen.adjustValue(1, 2);
        scoreSlot = 5;
        GameEngine.saveRecordStore(1);
    }

    
    /**
     * Must run before update and render. TileMap.resetStage comes before the layout is chosen
     * because TileMap.stage indexes stageTables, which has six entries, so stages run 0 to 5.
     */
    public final void startLevel() {
        Enemy.resetProjectiles();
        MapRenderer.createBuffer();
        firstRun = false;
        frameCount = 0;
        stageTimer = -1;
        paused = false;
        ended = false;
        won = false;
        lost = false;
        started = false;
        timedEvents = new Vector();
        short[][][] stageTables = new short[][][]{ConstantTables.primaryRecords, ConstantTables.secondaryRecords, ConstantTables.tertiaryRecords, ConstantTables.extendedRecords, ConstantTables.shortSegments, ConstantTables.mediumRecords};
        TileMap.resetStage();
        this.player.setLayout(GameScreen.chosenPlane);
        this.player.start(-1, -1, 0, 1);
        this.boss = null;
        this.sprites = new Vector();
        short[][] records = stageTables[TileMap.stage];
        layout = new short[records.length][];
        finished = new int[records.length];
        // Rows are copied so that sorting and spawning never touch the constant tables.
        for (int i = 0; i < layout.length; ++i) {
            layout[i] = new short[records[i].length];
            System.arraycopy(records[i], 0, layout[i], 0, records[i].length);
        }
        // The spawn scan in update depends on this ordering of column 1.
        SpriteRenderer.sortByY(layout, 1);
        nextIndex = 0;
        // shuffle the spawn order, never swapping an entry with itself
        for (int i = 0; i < spawnOrder.length; ++i) {
            // An index equal to i moves one step on, so for i = 17 a draw of 17 becomes 0.
            int other = Math.abs(random.nextInt() / 1000 % 1000) % spawnOrder.length;
            if (other == i) {
                other = (other + 1) % spawnOrder.length;
            }
            int swap = spawnOrder[i];
            spawnOrder[i] = spawnOrder[other];
            spawnOrder[other] = swap;
        }
        spawnCursor = 0;
    }

    
    /**
     * Maps n - 5 to an image id. Nine fixed ids sit at the front of the table, so the first free
     * slot is 9. For slots 9 and up, the current stage's byteIndexLists entries are appended there
     * first. n = 5 loads table[0], and n below 5 or a slot left at -1 loads nothing.
     */
    public static void preloadImage(int n) {
        int slot = n - 5;
        byte[] table = new byte[]{48, 45, 46, 47, 0, 2, 3, 7, 39, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        int firstFree = -1;
        for (int i = 0; i < table.length; ++i) {
            if (table[i] != -1) continue;
            firstFree = i;
            break;
        }
        if (slot >= firstFree) {
            for (int i = 0; i < ConstantTables.byteIndexLists[TileMap.stage].length; ++i) {
                table[firstFree++] = ConstantTables.byteIndexLists[TileMap.stage][i];
            }
        }
        if (slot >= 0 && slot < table.length && table[slot] != -1) {
            SpriteRenderer.getImage(table[slot]);
        }
    }

    
    /**
     * Draws the value right to left, with digit k placed k steps left of x. A step is 8 for font
     * 0, 10 for font 1 and 8 for font 2; for font 0, value 305 at x 100 puts 5 at 100, 0 at 92 and
     * 3 at 84. font must be 0, 1 or 2.
     */
    public static void drawNumber(byte font, int value, int x, int y, int anchor, int depth, int markDigit, int markShift) {
        int marked = 0;
        if (markDigit != -1) {
            marked = 1;
        }
        byte[] imageIds = new byte[]{73, 74, 72};
        byte[] digitWidths = new byte[]{8, 8, 9, 12, 7, 8};
        byte[] digitGaps = new byte[]{0, 1, 1, 3};
        int rest = value;
        int position = 0;
        byte[] digitRect = null;
        // digits are drawn right to left
        do {
            // The do-while draws a single 0 when value is 0.
            int digit = rest % 10;
            // When marking is on and the leading digit equals markDigit, glyph 10 replaces it and
            // x shifts left by markShift for that glyph.
            if (rest < 10 && marked != 0 && digit == markDigit) {
                digit = 10;
                x -= markShift;
            }
            switch (font) {
                case 0: {
                    digitRect = SpriteAtlas.digitRects[digit];
                    break;
                }
                case 1: {
                    digitRect = SpriteAtlas.bannerRects[digit];
                    break;
                }
                case 2: {
                    digitRect = SpriteAtlas.timerRects[digit];
                    break;
                }
                default: {
                    break;
                }
            }
            SpriteRenderer.addSpriteBytes(imageIds[font], x - position * (digitWidths[font << 1] + digitGaps[font]), y, digitRect, anchor, (byte) 0, depth);
            position++;
        } while ((rest /= 10) > 0);
    }

    
    /**
     * Returns the index of the first sprite whose range is at least sortKey, or the list size.
     * Ranges 50, 100 and 145 with key 100 give 1, so equal ranges insert ahead of existing ones.
     */
    private int findInsertIndex(int sortKey) {
        for (int i = 0; i < sprites.size(); ++i) {
            Enemy sprite = (Enemy) sprites.elementAt(i);
            if (sortKey > sprite.range) continue;
            return i;
        }
        if (sprites.size() == 0) {
            return 0;
        }
        return sprites.size();
    }

    
    /**
     * Age starts at 0. For kinds 7 and 8, extra is the vertical direction that update's bounce
     * multiplies by 5.
     */
    public final void addTimedEvent(int x, int y, int kind, int extra) {
        int[] eventData = new int[]{x, y, kind, extra, 0};
        timedEvents.addElement(eventData);
    }

    
    /**
     * Called twice per frame: once for flashes only, beneath the sprites, and once for every other
     * kind, above them. Flashes draw at depth 75 and the rest at 150.
     */
    private void drawTimedEvents(boolean flashOnly) {
        int depth;
        int subtype;
        int size = timedEvents.size();
        for (int i = 0; i < size; ++i) {
            int[] event = (int[]) timedEvents.elementAt(i);
            subtype = event[2];
            boolean isFlash = subtype == 6;
            // flashes are drawn in their own pass before the sprites
            if (flashOnly != isFlash) continue;
            int eventX = event[0];
            int eventY = event[1];
            byte[] frameBox = getFrames(event);
            byte imageId = drawIds[subtype];
            byte anchor = drawAnchors[subtype];
            depth = 150;
            switch (subtype) {
                case 6: {
                    depth = 75;
                    break;
                }
                default: {
                    break;
                }
            }
            switch (subtype) {
                case 3: {
                    // Kind 3 always uses image 6 and skips the extra region below.
                    SpriteRenderer.addSpriteBytes(6, eventX, eventY, frameBox, anchor, (byte) 0, depth);
                    continue;
                }
                default: {
                    SpriteRenderer.addSpriteBytes(imageId, eventX, eventY, frameBox, anchor, (byte) 0, depth);
                    switch (subtype) {
                        case 7: {
                            byte[] offsets = new byte[]{6, -3, 12, 9};
                            // Kind 7 adds a 12×9 region from source x 24 of the same image, offset
                            // 6 right and 3 up.
                            SpriteRenderer.addSpriteRegion(imageId, eventX + offsets[0], eventY + offsets[1], 24, 0, offsets[2], offsets[3], anchor, (byte) 0, depth);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            }
        }
    }

    
    /**
     * Picks the frame table by kind and indexes it by age modulo its length, so an age of 7 in a
     * five-frame table gives frame 2. Kinds 7 and 8 always use one 24×23 box, and unknown kinds
     * return null.
     */
    private static byte[] getFrames(int[] data) {
        int idx = data[4];
        byte[][] tbl = null;
        switch (data[2]) {
            case 3: {
                tbl = SpriteAtlas.legRects;
                break;
            }
            case 5: {
                tbl = SpriteAtlas.runRects;
                break;
            }
            case 2: {
                tbl = SpriteAtlas.upperBodyRects;
                break;
            }
            case 0: {
                tbl = SpriteAtlas.dropRects;
                break;
            }
            case 1: {
                tbl = SpriteAtlas.jumpRects;
                break;
            }
            case 6: {
                tbl = SpriteAtlas.flashRects;
                break;
            }
            case 4: {
                tbl = SpriteAtlas.kneeRects;
                break;
            }
            case 7: {
                idx = 0;
                tbl = new byte[][]{{0, 0, 24, 23}};
                break;
            }
            case 8: {
                idx = 0;
                tbl = new byte[][]{{0, 0, 24, 23}};
                break;
            }
        }
        byte[] result = null;
        if (tbl != null) {
            result = tbl[idx % tbl.length];
        }
        return result;
    }

    
    /**
     * On the results screen, keys -6, -5 and 5 confirm. A win advances the phase, clamping at the
     * last stage and switching to screen 12, and otherwise goes to screen 11. A loss adds
     * defaults[3] to stat 3 and goes to screen 2. Both outcomes save.
     */
    public final void onKeyPressed(int keyCode) {
        if (!GameEngine.canInput()) {
            return;
        }
        if (ended && endPhase == 2) {
            switch (keyCode) {
                case -6:
                case -5:
                case Canvas.KEY_NUM5: {
                    if (won) {
                        ++TileMap.phase;
                        if (TileMap.phase >= TileMap.stageCount) {
                            TileMap.phase = TileMap.stageCount - 1;
                            GameCanvas.setScreen(12);
                        } else {
                            GameCanvas.setScreen(11);
                        }
                    } else if (lost) {
                        GameScreen.adjustValue(3, GameScreen.defaults[3]);
                        GameCanvas.setScreen(2);
                    }
                    GameEngine.saveRecordStore(1);
                    break;
                }
                default: {
                    break;
                }
            }
            return;
        }
        player.onKey(keyCode);
    }

    
    /**
     * Input is blocked while the ending runs phases 0 and 1.
     */
    private static boolean canInput() {
        if (ended && endPhase != 2) {
            return false;
        }
        return true;
    }

    
    public final void onKeyReleased(int keyCode) {
        if (!GameEngine.canInput()) {
            return;
        }
        player.onKeyRelease(keyCode);
    }

    
    /**
     * Record 1 holds firstRun, the phase, one int per GameScreen.values entry, 36 score ints row
     * by row, and scoreSlot. The read order must match saveRecordStore, and the record must match
     * the current length of GameScreen.values. An empty store instead gets a zero-filled values
     * array the length of defaults, scores of 1000 in column 5, and slot 5.
     */
    public final void readRecordStore(int type) {
        RecordStore recordStore;
        byte[] byArray = null;
        ByteArrayInputStream byteArrayInputStream = null;
        DataInputStream dataInputStream = null;
        int numRecords = -1;
        try {
            recordStore = RecordStore.openRecordStore("FLYSHOT", true);
            numRecords = recordStore.getNumRecords();
            if (numRecords != 0) {
                byArray = recordStore.getRecord(1);
                byteArrayInputStream = new ByteArrayInputStream(byArray);
                dataInputStream = new DataInputStream(byteArrayInputStream);
            }
            if (numRecords == 0) {
                firstRun = true;
                TileMap.phase = 0;
                GameScreen.values = new int[GameScreen.defaults.length];
                scores = new int[6][6];
                for (int i = 0; i < scores.length; ++i) {
                    scores[i][5] = 1000;
                }
                scoreSlot = 5;
            } else {
                System.out.println("GameEngine.readRecordStore     [RMS_GAME_ST]    type:  " + 1 + " num:  " + numRecords + " len:  " + byArray.length);
                firstRun = dataInputStream.readBoolean();
                TileMap.phase = dataInputStream.readInt();
                int i = 0;
                while (i < GameScreen.values.length) {
                    GameScreen.values[i] = dataInputStream.readInt();
                    ++i;
                }
                i = 0;
                while (i < scores.length) {
                    int k = 0;
                    while (k < scores[i].length) {
                        scores[i][k] = dataInputStream.readInt();
                        ++k;
                    }
                    ++i;
                }
                scoreSlot = dataInputStream.readInt();
            }
            if (numRecords != 0) {
                dataInputStream.close();
                byteArrayInputStream.close();
            }
            recordStore.closeRecordStore();
        } catch (Exception exception) {
            exception.printStackTrace();
            System.out.println("error: GameEngine.readRecordStore-->IOException");
        }
        // an empty store gets the defaults written back at once
        if (numRecords == 0) {
            GameEngine.saveRecordStore(1);
        }
    }

    
    public static void saveRecordStore(int type) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        DataOutputStream dataOutputStream = null;
        RecordStore recordStore = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            dataOutputStream.writeBoolean(firstRun);
            dataOutputStream.writeInt(TileMap.phase);
            int i = 0;
            while (i < GameScreen.values.length) {
                dataOutputStream.writeInt(GameScreen.values[i]);
                ++i;
            }
            // The current score is stored in row scoreSlot before re-ranking, and the slot
            // returned by indexOfRow is what gets written.
            scores[scoreSlot][5] = GameScreen.values[4];
            scoreSlot = SpriteRenderer.indexOfRow(scores, 5, scoreSlot);
            i = 0;
            while (i < scores.length) {
                int k = 0;
                while (k < scores[i].length) {
                    dataOutputStream.writeInt(scores[i][k]);
                    ++k;
                }
                ++i;
            }
            dataOutputStream.writeInt(scoreSlot);
            byte[] byArray = byteArrayOutputStream.toByteArray();
            recordStore = RecordStore.openRecordStore("FLYSHOT", true);
            int numRecords = recordStore.getNumRecords();
            // Record 1 is overwritten when present and added otherwise. If GameScreen.values had
            // eight entries, the record would be 1 + 4 + 32 + 144 + 4 = 185 bytes.
            if (numRecords >= 1) {
                recordStore.setRecord(1, byArray, 0, byArray.length);
            } else {
                System.out.println("GameEngine.saveRecordStore-------->add");
                recordStore.addRecord(byArray, 0, byArray.length);
            }
            System.out.println("GameEngine.saveRecordStore type:  " + 1 + " num:  " + recordStore.getNumRecords() + " len:  " + byArray.length + " isFirst  " + firstRun);
            byteArrayOutputStream.close();
            dataOutputStream.close();
            recordStore.closeRecordStore();
        } catch (Exception exception) {
            exception.printStackTrace();
            System.out.println("error: GameEngine.saveRecordStore-->IOException");
        }
    }
}
