/**
 * Drives a two-part enemy: a body that moves and a turret that aims and fires. Its motion comes
 * from a mode chosen in configure and from per-stage route and bounds tables picked by
 * resetRollers. resetRollers must run first, because it allocates the shared per-slot roller
 * arrays and chooses the tables; spawn then resets the sprite to a stationary mode, and configure,
 * called after it, sets the mode, route row and linked slot. Each update runs the attack logic,
 * moves the body for the current mode, derives the turret frame, hit box and muzzle point, and may
 * queue a shot; render draws the body and then the turret. Sprites linked to the same slot see
 * each other's roller state through the static arrays.
 */
public final class PatrolSprite extends Enemy
{

    /**
     * Stage 0 bounds table. The route modes read only the first two entries of a row, as an x and
     * a y, and pick the row by a route's block byte.
     */
    public static final short boundsSet0[][] = {
        new short[] {
            263, 3823, 3873, 128, 140
        }, new short[] {
            50, 3950, 4000, 68, 83
        }, new short[] {
            263, 3656, 67
        }, new short[] {
            263, 2676, 2728, 40, 67
        }, new short[] {
            -20, 672, 724, 53, 27
        }
    }, boundsSet1[][] = {
        new short[] {
            98, 2580
        }, new short[] {
            147, 2463
        }, new short[] {
            114, 2006
        }, new short[] {
            148, 2003
        }, new short[] {
            100, 1956
        }, new short[] {
            147, 1953
        }, new short[] {
            105, 1572
        }, new short[] {
            147, 1573
        }, new short[] {
            133, 1528
        }, new short[] {
            127, 1528
        }, new short[] {
            111, 1308
        }, new short[] {
            121, 1308
        }, new short[] {
            91, 914
        }, new short[] {
            134, 949
        }, new short[] {
            101, 781
        }, new short[] {
            143, 780
        }, new short[] {
            101, 734
        }, new short[] {
            144, 732
        }, new short[] {
            133, 564
        }, new short[] {
            122, 566
        }, new short[] {
            100, 521
        }, new short[] {
            144, 513
        }, new short[] {
            101, 303
        }, new short[] {
            147, 302
        }, new short[] {
            121, 3156
        }, new short[] {
            364, -1
        }, new short[] {
            -100, -1
        }, new short[] {
            108, 2176
        }, new short[] {
            153, 2366
        }
    }, boundsSet2[][] = {
        new short[] {
            -45, 3520, 155
        }, new short[] {
            145, 2644
        }, new short[] {
            132, 2310
        }, new short[] {
            142, 2297
        }, new short[] {
            120, 1976
        }, new short[] {
            143, 586
        }, new short[] {
            127, 573
        }, new short[] {
            123, 362
        }, new short[] {
            166, 774
        },
        new short[0], new short[0], new short[0], new short[0], new short[0], new short[0], new short[0], new short[0],
        new short[0], new short[0], new short[0], new short[0], new short[0], new short[0], new short[0], new short[0],
        new short[] {
            364, -1
        }, new short[] {
            -100, -1
        }
    };
    /**
     * Empty bounds tables for stages 3 to 5.
     */
    private static short baRollerBound3[][] = new short[0][];
    private static short baRollerBound4[][] = new short[0][];
    private static short baRollerBound5[][] = new short[0][];
    /**
     * Motion mode read by the second switch in update: -1 holds still, 0 circles, 1 and 3 drive
     * toward targetBounds[0], 4 climbs and then runs right, and 5 follows a multi-step route. Any
     * other value leaves the body fields as they were.
     */
    private int state;
    /**
     * Row of baRoller0 used by modes 4 and 5.
     */
    private int routeIndex;
    /**
     * Heading 0 to 7 in 45-degree steps, as moveDirection reads it: 0 is +x, 2 is +y, 4 is -x, 6
     * is -y, and odd values are diagonal. It also indexes 5-byte records in
     * SpriteAtlas.offsetDeltasA.
     */
    private int direction;
    /**
     * Body flip flag; a nonzero value selects x offset column 3 instead of column 1.
     */
    private byte orientation;
    /**
     * Current 4-byte step of mode 5; when it equals the route length divided by 4, the route is
     * finished and movement stops.
     */
    private int routeStep;
    /**
     * Per-slot copy of nRollerState taken at the top of each update; mode 3 and the turret frame
     * logic read this copy, while mode 1 reads the live value.
     */
    private static int nRollerDelta[];
    /**
     * Live per-slot roller state: 0 after configure, and 2 once a sprite in mode 1 or 3 has passed
     * its target x, which halts those modes for every sprite on that slot.
     */
    private static int nRollerState[];
    /**
     * Route table for the current stage, set by resetRollers.
     */
    private static byte baRoller0[][];
    private static byte baRollerR0[][] = new byte[0][];
    public static final byte baRollerRAlt[][] = {
        {
            0, 8, 4, 5, 6, 7, 0, 1, 2, 3
        }
    };
    /**
     * Circle radius used by mode 0.
     */
    private static byte baRoller1[] = {
        65
    };
    /**
     * Bounds table for the current stage, set by resetRollers and indexed by a route's block byte.
     */
    private static short bBGBlockBound[][];
    /**
     * Stage 1 routes. Mode 4 reads a row's first three bytes as the block, the heading after the
     * climb and the climb heading; mode 5 reads a row as 4-byte steps. The first row, for example,
     * climbs along heading 7 to block 24 and then turns to heading 0.
     */
    public static final byte routeSet1[][] = {
        {
            24, 0, 7
        }, {
            1, 4, 5, 6, 3, 6, 7, 0, 25, 0, 
            1, 2
        }, {
            19, 4, 3, 2, 15, 2, 1, 0, 25, 0, 
            7, 6
        }, {
            8, 0, 7, 6, 10, 6, 5, 4, 26, 4, 
            3, 2
        }, {
            9, 4, 5, 6, 11, 6, 7, 0, 25, 0, 
            1, 2
        }, {
            12, 4, 3, 2, 7, 2, 1, 0, 25, 0, 
            1, 2
        }, {
            13, 4, 3, 2, 7, 2, 2, 2
        }, {
            2, 0, 1, 2, 0, 2, 3, 4, 26, 4, 
            5, 6
        }, {
            18, 0, 1, 2, 14, 2, 3, 4, 26, 4, 
            5, 6
        }
    };
    public static final byte routeSet2[][] = {
        {
            1, 0, 7, 6, 3, 6, 7, 0, 25, 0, 
            1, 2
        }, {
            8, 0, 7, 6, 5, 6, 7, 0, 25, 0, 
            1, 2
        }, {
            6, 0, 7, 6, 7, 6, 7, 0, 25, 0, 
            1, 2
        }
    };
    private static byte baRollerR3[][] = new byte[0][];
    private static byte baRollerR4[][] = new byte[0][];
    private static byte baRollerR5[][] = new byte[0][];
    /**
     * Raises the random threshold for starting an attack to 850 plus 20 per level, so level 4
     * needs randomValue above 930.
     */
    private int level;
    /**
     * Caller-supplied array whose first element is the x at which modes 1 and 3 stop.
     */
    private int targetBounds[];
    /**
     * Slot that configure links a sprite to; resetRollers sets it back to 0.
     */
    public static int nRollerSlot;

    public PatrolSprite(GameEngine game)
    {
        super(game);
    }

    /**
     * Must follow spawn, which resets state and linkedSlot, and resetRollers, which allocates
     * nRollerState. i is the motion mode, j the route row, k the level and bounds holds the stop
     * line. Clearing the slot to 0 also lets other sprites on that slot move again in modes 1 and
     * 3.
     */
    public final void configure(int i, int j, int k, int l, int bounds[])
    {
        level = k;
        state = i;
        routeIndex = j;
        linkedSlot = nRollerSlot;
        targetBounds = bounds;
        setRollerState(0);
    }

    /**
     * Leaves the sprite still in mode -1 with no linked slot, the heading taken from variant,
     * turret frame 5 and level 4. timers[1] and timers[2] are set to -1 and then replaced by
     * timers[0], so all three end at 100. The shared randomValue is rolled once here and compared
     * in update.
     */
    public final void spawn(int i, int j, int k, int l, int i1, boolean flag)
    {
        super.spawn(i, j, k, l, i1, false);
        direction = variant;
        state = -1;
        linkedSlot = -1;
        routeStep = 0;
        BaseScreen.randomValue = Math.abs(GameEngine.random.nextInt() / 1000);
        active = true;
        range = 100;
        timers[0] = 100;
        timers[1] = -1;
        timers[2] = -1;
        frame = 5;
        timers[1] = timers[1] == -1 ? timers[0] : timers[1];
        timers[2] = timers[2] == -1 ? timers[0] : timers[2];
        level = 4;
    }

    /**
     * linkedSlot must be a valid index, so calling this while unlinked at -1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setRollerState(int i)
    {
        nRollerState[linkedSlot] = i;
    }

    /**
     * Runs the attack states, then moves the body for the motion mode, then rebuilds the turret
     * frame, hit box and muzzle point from the final heading. drawX and drawY start at the
     * position before the move, so in the moving modes the body and turret are placed where the
     * sprite stood before this update's step.
     */
    public final void update()
    {
        super.update();
        // Copies the live slot state once per update; skipped while unlinked.
        if(linkedSlot >= 0 && nRollerState[linkedSlot] != nRollerDelta[linkedSlot])
            nRollerDelta[linkedSlot] = nRollerState[linkedSlot];
        switch(currentState)
        {
        case 0:
        default:
            break;

        // Attack in progress: when flashing ends, fall back to state 2; if no target frame is set
        // yet, start the attack.
        case 1:
            if(attacking)
            {
                if(!flashing)
                {
                    attacking = false;
                    setState(2);
                }
            } else
            if(targetFrame == -1)
                startAttack();
            break;

        case 2:
            // An attack starts only with energy of at least 75, the target within 150 by 250 units
            // and randomValue above the level threshold, and it spends all the energy.
            if(energy >= 75 && Enemy.distX <= 150 && Enemy.distY <= 250 && BaseScreen.randomValue > 850 + level * 20)
            {
                setState(1);
                energy = 0;
            }
            break;
        }
        int drawX = posX;
        int drawY = posY;
        switch(state)
        {
        case -1: 
            // Each heading has a five-byte record: body frame, x offset, y offset, x offset when
            // flipped, and flip flag.
            orientation = SpriteAtlas.offsetDeltasA[direction * 5 + 4];
            bodyX = posX + SpriteAtlas.offsetDeltasA[direction * 5 + (orientation != 0 ? 3 : 1)];
            bodyY = posY + SpriteAtlas.offsetDeltasA[direction * 5 + 2];
            bodyFrame = SpriteAtlas.offsetDeltasA[direction * 5];
            break;

        case 0:
            orientation = SpriteAtlas.offsetDeltasA[direction * 5 + 4];
            bodyFrame = SpriteAtlas.offsetDeltasA[direction * 5];
            byte radius = baRoller1[0];
            // The angle steps 45 degrees per heading from 270 and wobbles by 22 degrees every
            // other pair of frames; for heading 2 it is 360 or 382, reduced below to 0 or 22.
            int angle = GameEngine.frameCount / 2 % 2 * 22 + 270 + 45 * direction;
            // The trig values are multiplied by the radius and shifted right 16 bits, treating
            // them as fixed point.
            int offsetX = radius * SpriteRenderer.cosine(angle % 360) >> 16;
            int offsetY = radius * SpriteRenderer.sine(angle % 360) >> 16;
            drawX = posX + offsetX;
            drawY = posY + offsetY;
            bodyX = drawX + SpriteAtlas.offsetDeltasA[direction * 5 + (orientation != 0 ? 3 : 1)];
            bodyY = drawY + SpriteAtlas.offsetDeltasA[direction * 5 + 2];
            // frameCount/2 stays the same for two frames, so whenever it is a multiple of 3 the
            // heading advances on two frames in a row, wrapping from 7 to 0.
            if(GameEngine.frameCount / 2 % 3 == 0)
            {
                direction++;
                direction %= 8;
            }
            break;

        case 1:
            // Only heading 4 counts as leftward; every other heading stops once posX reaches or
            // passes the target from the left.
            int towardSign = direction != 4 ? 1 : -1;
            drawX = posX;
            drawY = posY;
            orientation = SpriteAtlas.offsetDeltasA[direction * 5 + 4];
            bodyFrame = SpriteAtlas.offsetDeltasA[direction * 5];
            bodyX = drawX + SpriteAtlas.offsetDeltasA[direction * 5 + (orientation != 0 ? 3 : 1)];
            bodyY = drawY + SpriteAtlas.offsetDeltasA[direction * 5 + 2];
            // Reads the live value rather than the copy, so a stop written after the copy was
            // taken still applies.
            if(nRollerState[linkedSlot] != 2)
                moveDirection(direction, true);
            if(towardSign == -1 && posX <= targetBounds[0] || towardSign == 1 && posX >= targetBounds[0])
                setRollerState(2);
            break;

        case 3:
            drawX = posX;
            drawY = posY;
            orientation = SpriteAtlas.offsetDeltasA[direction * 5 + 4];
            bodyFrame = SpriteAtlas.offsetDeltasA[direction * 5];
            bodyX = drawX + SpriteAtlas.offsetDeltasA[direction * 5 + (orientation != 0 ? 3 : 1)];
            bodyY = drawY + SpriteAtlas.offsetDeltasA[direction * 5 + 2];
            int travelSign = 1;
            // Headings 3, 4 and 5 move left in moveDirection. Vertical headings 2 and 6 count as
            // +1, so they stop at once if already at or right of the target.
            switch(direction)
            {
            case 3: 
            case 4:
            case 5: 
                travelSign = -1;
                break;

            case 0:
            case 1:
            case 2:
            case 6:
            case 7:
                travelSign = 1;
                break;
            }
            // Uses the copy taken at the top of update, and checks the stop line only while
            // moving.
            if(nRollerDelta[linkedSlot] != 2)
            {
                moveDirection(direction, true);
                if(travelSign == -1 && posX <= targetBounds[0] || travelSign == 1 && posX >= targetBounds[0])
                    setRollerState(2);
            }
            break;

        case 4:
            drawX = posX;
            drawY = posY;
            orientation = SpriteAtlas.offsetDeltasA[direction * 5 + 4];
            bodyFrame = SpriteAtlas.offsetDeltasA[direction * 5];
            bodyX = drawX + SpriteAtlas.offsetDeltasA[direction * 5 + (orientation != 0 ? 3 : 1)];
            bodyY = drawY + SpriteAtlas.offsetDeltasA[direction * 5 + 2];
            // While the heading equals the route's climb heading, move 3 units right and 3 up; any
            // other heading runs right 5 units.
            if(direction == baRoller0[routeIndex][2])
            {
                posX += 3;
                posY -= 3;
            } else
            {
                posX += 5;
            }
            if(direction == baRoller0[routeIndex][2])
            {
                // Once the climb reaches the block's y, switch to the route's second byte and snap
                // near the block: x is 0 to 3 left of the block x, and y is 3 above the block y
                // plus 0 to 4. For stage 1 row 0 this is block 24, so the sprite lands at x 118 to
                // 121 and y 3153 to 3157 and then heads along 0.
                if(posY <= bBGBlockBound[baRoller0[routeIndex][0]][1])
                {
                    direction = baRoller0[routeIndex][1];
                    int jitterY;
                    int jitterX = (jitterY = Math.abs(GameEngine.random.nextInt() / 1000) % 1000) % 4;
                    jitterY %= 5;
                    posX = bBGBlockBound[baRoller0[routeIndex][0]][0] - jitterX;
                    posY = (bBGBlockBound[baRoller0[routeIndex][0]][1] - 3) + jitterY;
                }
            }
            break;

        case 5:
            drawX = posX;
            drawY = posY;
            // Each route step is four bytes: block index followed by three directions
            byte route[] = baRoller0[routeIndex];
            // Integer division drops a partial step, so a 3-byte row has no steps and mode 5
            // leaves it alone.
            if(routeStep != route.length / 4)
            {
                int stepIndex = routeStep;
                // First phase of a step: travel along the approach heading until the block's line
                // is reached.
                if(direction == route[(stepIndex << 2) + 1])
                {
                    moveDirection(direction, true);
                    byte block = route[stepIndex << 2];
                    BaseScreen self = this;
                    // Random margin of 0 to 7: a rightward approach stops 40 plus the margin short
                    // of the block x, a leftward or upward one stops the margin past the line, and
                    // a downward one stops the margin short.
                    int margin = Math.abs(GameEngine.random.nextInt() / 1000) % 1000;
                    margin %= 8;
                    boolean reachedRight = false;
                    boolean reachedDown = false;
                    boolean reachedLeft = false;
                    boolean reachedUp = false;
                    // Only axial headings can end an approach; a diagonal approach heading never
                    // triggers the turn.
                    switch(direction)
                    {
                    case 0:
                        if(self.posX >= bBGBlockBound[block][0] - 40 - margin)
                        {
                            self.posX = bBGBlockBound[block][0] - 40 - margin;
                            reachedRight = true;
                        }
                        break;

                    case 2:
                        if(self.posY >= bBGBlockBound[block][1] - margin)
                        {
                            self.posY = bBGBlockBound[block][1] - margin;
                            reachedDown = true;
                        }
                        break;

                    case 4:
                        if(self.posX < bBGBlockBound[block][0] + margin)
                        {
                            self.posX = bBGBlockBound[block][0] + margin;
                            reachedLeft = true;
                        }
                        break;

                    case 6:
                        if(self.posY <= bBGBlockBound[block][1] + margin)
                        {
                            self.posY = bBGBlockBound[block][1] + margin;
                            reachedUp = true;
                        }
                        break;
                    }
                    // Overshoot is clamped to the stop line, and the heading then becomes the
                    // step's turn heading for exactly one update.
                    if(reachedRight | reachedDown | reachedLeft | reachedUp)
                        direction = route[(stepIndex << 2) + 2];
                } else
                if(direction == route[(stepIndex << 2) + 2])
                {
                    direction = route[(stepIndex << 2) + 3];
                    BaseScreen self = this;
                    int jitter = Math.abs(GameEngine.random.nextInt() / 1000);
                    jitter %= 1000;
                    switch(direction)
                    {
                    case 0:
                        // An exit along 0 shifts x by 0 to 7 and lifts y by 0 to 4.
                        self.posX += jitter % 8;
                        self.posY -= jitter % 5;
                        break;

                    case 6:
                        // An exit upward shifts x by -3 to 4 and lifts y by 5 to 8.
                        self.posX += jitter % 8 - 3;
                        self.posY -= jitter % 4 + 5;
                        break;
                    }
                    routeStep++;
                }
            }
            // The body pose uses the heading after any turn in this update, but the position from
            // before the move.
            orientation = SpriteAtlas.offsetDeltasA[direction * 5 + 4];
            bodyFrame = SpriteAtlas.offsetDeltasA[direction * 5];
            bodyX = drawX + SpriteAtlas.offsetDeltasA[direction * 5 + (orientation != 0 ? 3 : 1)];
            bodyY = drawY + SpriteAtlas.offsetDeltasA[direction * 5 + 2];
            break;
        }
        // In attack state 1 the turret frame is left as it is; otherwise it follows the heading
        // unless the linked slot has stopped.
        switch(currentState)
        {
        case 1:
            break;

        default:
            if(linkedSlot < 0 || nRollerDelta[linkedSlot] != 2)
                frame = (direction + 2) % 8;
            break;
        }
        // The hit box matches the body icon and extends upward from bodyY.
        width = SpriteAtlas.iconRects[bodyFrame][2];
        height = SpriteAtlas.iconRects[bodyFrame][3];
        hitWidth = width;
        hitHeight = height;
        hitX = bodyX;
        hitY = bodyY - height;
        spriteX = drawX + SpriteAtlas.offsetDeltasB[frame * 5 + 1];
        spriteY = drawY + SpriteAtlas.offsetDeltasB[frame * 5 + 2];
        turretFrame = SpriteAtlas.offsetDeltasB[frame * 5];
        turretOrientation = SpriteAtlas.offsetDeltasB[frame * 5 + 4];
        if(flashing)
        {
            // Shots leave 25 units ahead of the turret along its facing
            int shotAngle = 270 + 45 * frame;
            // Frame 2 gives 360, reduced to 0; frame 0 gives 270.
            shotAngle %= 360;
            int muzzleDistance = 25;
            int shotX = spriteX;
            int shotY = spriteY - 2;
            shotX += muzzleDistance * SpriteRenderer.cosine(shotAngle) >> 16;
            shotY += muzzleDistance * SpriteRenderer.sine(shotAngle) >> 16;
            byte shotType = 1;
            // A shot is queued only on the update where hitTimer equals 5 during an attack.
            if(attacking)
                if(hitTimer == 5)
                    Enemy.addProjectile(shotX, shotY, shotType, shotAngle, 0);
        }
        ticks++;
    }

    /**
     * Moves one update's step along a heading: axial moves are 4 units in x or 5 in y, and
     * diagonals are 3 on each axis. Headings outside 0 to 7 do not move.
     */
    private void moveDirection(int i, boolean flag)
    {
        switch(i)
        {
        case 0:
            posX += 4;
            break;

        case 1:
            posX += 3;
            posY += 3;
            break;

        case 2:
            posY += 5;
            break;

        case 3:
            posX -= 3;
            posY += 3;
            break;

        case 4:
            posX -= 4;
            break;

        case 5:
            posX -= 3;
            posY -= 3;
            break;

        case 6:
            posY -= 5;
            break;

        case 7:
            posX += 3;
            posY -= 3;
            break;
        }
    }

    /**
     * Draws nothing while inactive; otherwise queues the body, then the turret at the same layer,
     * then the effects.
     */
    public final void render()
    {
        if(!active)
        {
            return;
        } else
        {
            SpriteRenderer.addSpriteBytes(20, bodyX, bodyY, SpriteAtlas.iconRects[bodyFrame], 36, orientation, range);
            SpriteRenderer.addSpriteBytes(20, spriteX, spriteY, SpriteAtlas.iconRects[turretFrame], 36, turretOrientation, range);
            drawEffects();
            return;
        }
    }

    /**
     * Must run before any sprite is configured or updated, since it allocates the 50 shared slots
     * and picks the tables. A stage outside 0 to 5 throws when indexing, and stages 0, 3, 4 and 5
     * get empty tables.
     */
    public static void resetRollers()
    {
        nRollerDelta = new int[50];
        nRollerState = new int[50];
        nRollerSlot = 0;
        // Route tables are chosen by the current stage
        bBGBlockBound = (new short[][][] {
            boundsSet0, boundsSet1, boundsSet2, baRollerBound3, baRollerBound4, baRollerBound5
        })[TileMap.stage];
        baRoller0 = (new byte[][][] {
            baRollerR0, routeSet1, routeSet2, baRollerR3, baRollerR4, baRollerR5
        })[TileMap.stage];
    }

}
