/** Boss-family enemy with six variants (types 100-105). */
public final class CharacterSprite extends Enemy {
    /**
     * Table of emitter offsets, one row per spawn point, each read as [x, y] relative to the
     * sprite's draw box. It is static, so every instance shares it, and each spawn call replaces
     * it with the table for the type just spawned. The attack code reads rows 0 to 6, depending on
     * pose and type.
     */
    private static short[][]effectOffsets;
    /**
     * Only row 0 holds values: one projectile type per boss type, indexed by type - 100. Type 103
     * reads index 3 (value 0) and type 100 reads index 0 (value 1).
     */
    private final byte[][] effectTypes={{1, 6, 5, 0, 1, 9 },{},{}};

    public CharacterSprite(GameEngine em) { super(em); }

    /**
     * Resets the sprite to the entry state (10) and then applies the per-type size, start position
     * and first timer. A type outside 100 to 105 matches no size case, but the table lookup at the
     * end then throws ArrayIndexOutOfBoundsException.
     */
    public final void spawn(int mx, int my, int spawnX, int type, int variant, boolean mirrored) {
        this.type=type;
        this.variant=variant;
        this.flipped=false;
        linkedSlot=-1;
        setState(10);
        // Integer division by 1000 before Math.abs keeps the value at or below about 2.1 million.
        // The update code later tests it against 500 to decide whether to attack on the first tick
        // of the arc.
        randomValue = Math.abs(GameEngine.random.nextInt() / 1000);
        active = true;
        range=100;
        // Default first timer. Each known type overwrites it, so 100 survives only for an unknown
        // type.
        timers[0]=100;
        timers[1]=-1;
        // The -1 in timers 1 and 2 marks them as unset. The fallback after the switch then copies
        // timers[0] into them.
        timers[2]=-1;
        // per-type size and start position
        switch(type) {
            case 100:
                width = 172;
                height = 114;
                // Starts the sprite to the left of x = 0, so the entry state walks it in from the
                // left. For example, type 100 has width 172, which gives 172 / 2 + 20 = 106, so
                // the start is -106.
                centerX = -(width) / 2-20;
                groundY = -25;
                // Only type 100 sets spare here. The arc code clamps groundY to at least spare, so
                // this type cannot sink below its start height of -25.
                spare = groundY;
                timers[0]=25000;
                break;
            case 101:
                width = 144;
                height = 79;
                centerX = -(width) / 2-20;
                groundY = 20;
                timers[0]=30000;
                break;
            case 102:
                width = 138;
                height = 113;
                centerX = -(width) / 2-20;
                groundY = 20;
                timers[0]=35000;
                break;
            case 103:
                width = 176;
                height = 86;
                centerX = -(width) / 2-20;
                groundY = 20;
                timers[0]=25000;
                break;
            case 104:
                width = 152;
                height = 93;
                centerX = -(width) / 2-20;
                groundY = 20;
                timers[0]=25000;
                break;
            case 105:
                width = 154;
                height = 75;
                centerX = -(width) / 2-20;
                groundY = 20;
                timers[0]=25000;
                break;
        }
        // unset timers fall back to the first one
        timers[1]=timers[1]==-1?timers[0]:timers[1];
        // No case sets timers[1] or timers[2], so after this pair of lines both always equal
        // timers[0]. For type 102, all three are 35000.
        timers[2]=timers[2]==-1?timers[0]:timers[2];
        // effect offset table for this variant
        effectOffsets = new short[][][]{ConstantTables.signedPairsU, ConstantTables.signedPairsV, ConstantTables.signedPairsW, ConstantTables.signedPairsX, ConstantTables.signedPairsY, ConstantTables.signedPairsZ}[type - 100];
    }

    /**
     * Runs the shared Enemy update first, then the type's state machine, then refreshes the draw
     * and hit boxes. While attacking is set, it also runs the projectile pattern chosen by pose.
     * States in use: 10 enters from the left, 2 walks to anchorX, 1 attacks, and 11 runs a
     * bob-and-weave arc.
     */
    public final void update() {
        super.update();
        switch(type) {
            case 100:
                switch(currentState) {
                    case 1: // attack
                        // Alternates frames 0 and 1 on each tick of the attack.
                        frameIndex=(frameIndex + 1) % 2;
                        // startAttack fires once, on the tick where stateTicks is 2. After that,
                        // the state waits until the projectile block below clears attacking, then
                        // moves to the arc with phaseTicks reset.
                        if(stateTicks >= 2) {
                            if(stateTicks == 2) {
                                startAttack();
                            }
                            else if(!attacking) {
                                flashing = false;
                                setState(11);
                                phaseTicks = 0;
                            }
                        }
                    break;
                    case 2: // walk toward target
                    centerX += facing * 5;
                    // Once the centre reaches anchorX from the side it is facing, the sprite
                    // switches to attack. It can overshoot by up to 4 px, because it moves 5 px a
                    // tick.
                    if((facing == -1 && centerX <= anchorX) || (facing == 1 && centerX >= anchorX)) setState(1);
                    break;
                    case 10: // enter
                    frameIndex=0;
                    centerX += 15;
                    // Entry moves 15 px a tick until the centre passes half the map width.
                    // Starting at -106 on a map 480 wide, that takes ceil((240 + 106) / 15) = 24
                    // ticks.
                    if(centerX >= TileMap.mapWidth / 2) {
                            setState(11);
                            phaseTicks = 0;
                    }
                    break;
                    case 11:
                    switch(facing) {  // arc path while moving left
                        case -1:
                        // The arc only moves when facing is -1. Over ticks 0 to 3, x moves by 0,
                        // 1, 2 and 3, and over ticks 4 to 6 it moves by -3, -2 and -1, so the net
                        // change is zero while the sprite drops 35 px. Ticks 7 to 12 repeat the
                        // same zero-sum sway while rising 5 px a tick, and from tick 13 on the
                        // sprite only rises.
                        if(phaseTicks <= 3) { centerX += phaseTicks; groundY += 5; }
                        else if(phaseTicks <= 6) { centerX -= (6 + 1) - phaseTicks; groundY += 5; }
                        else {
                            groundY -= 5;
                            if(phaseTicks <= 9) centerX += phaseTicks - 6;
                            else if(phaseTicks <= 12) centerX -= (12 + 1) - phaseTicks;
                        }
                        break;
                    }
                    // The attack can start only on the first arc tick (phaseTicks 0) and only if
                    // randomValue is at least 500.
                    if(randomValue >= 500 && phaseTicks == 0) startAttack();
                    phaseTicks++;
                    // Applied after the arc step, so the rise from tick 7 onward stops at spare
                    // rather than going past it.
                    groundY = Math.max(groundY, spare);
                    // After 20 arc ticks, any attack is cut off and the sprite walks again.
                    if(phaseTicks >= 20) {
                        attacking = false;
                        flashing = false;
                        setState(2);
                    }
                    break;
                }
                // drawY is the bottom edge (groundY + height). The hitbox starts 12 px in from the
                // left, 8 px above the top, and is 20 px narrower and 15 px shorter. For type 100
                // that gives a hitbox of 152 by 99.
                drawX = centerX - width / 2;
                drawY = groundY + height;
                hitX = drawX + 12;
                hitY = drawY - height - 8;
                hitWidth = width - 20;
                hitHeight = height - 15;

                // The increment comes after the state code, so each state sees the count from
                // before this tick. The count also advances on the tick a state is entered.
                stateTicks = stateTicks + 1;
                break;
            case 101:
                switch(currentState) {
                    case 1:
                    frameLength = 35;
                    switch(pose) {
                        case 0:
                        // Frame choice follows pose: pose 0 plays 3, 4, 4 and any other pose plays
                        // 5, 6, 7. Math.min below holds the last frame once stateTicks passes the
                        // end.
                        frameSequence = new byte[]{3, 4, 4};
                        break;
                        default:
                        frameSequence = new byte[]{5, 6, 7 };
                    }
                    frameIndex=frameSequence[Math.min(stateTicks, frameSequence.length - 1)];
                    // Fires the attack on the tick just after the last frame of the sequence
                    // (stateTicks 3). The state then ends at stateTicks 35 and the sprite returns
                    // to walking; this type has no arc state.
                    if(stateTicks == frameSequence.length) startAttack();
                    if(stateTicks >= frameLength) {
                        attacking = false;
                        flashing = false;
                        setState(2);
                    }
                    break;
                    case 2:
                    frameSequence = new byte[]{0, 1, 2};
                    frameIndex=frameSequence[stateTicks % frameSequence.length];
                    centerX += facing * 5;
                    // Arrival is judged by the hitbox centre, which was computed on the previous
                    // tick, not by centerX.
                    if((facing == -1 && hitX + hitWidth / 2 <= anchorX) || (facing == 1 && hitX + hitWidth / 2 >= anchorX)) setState(1);
                    break;
                    case 10:
                    frameSequence = new byte[]{0, 1, 2};
                    frameIndex=frameSequence[stateTicks % frameSequence.length];
                    centerX += 15;
                    if(centerX >= TileMap.mapWidth / 2) {
                        setState(1);
                    }
                    break;
                }
                drawX = centerX - width / 2;
                drawY = groundY + height;
                hitX = drawX + 12;
                hitY = drawY - height - 8;
                hitWidth = width - 24;
                hitHeight = height;
                stateTicks = stateTicks + 1;
                break;
            case 102:
                switch(currentState) {
                    case 1:
                    case 11:
                        // Sets the sequence only in states 1 and 11. States 2 and 10 set
                        // frameIndex directly and keep whatever sequence was last assigned.
                        switch(pose) {
                            case 0:
                            frameSequence = new byte[]{1, 2, 3 };
                            break;
                            default:
                            frameSequence = new byte[]{4, 5, 6, 7 };
                        }
                    break;
                }
                switch(currentState) {
                    case 1: // attack
                    frameIndex=frameSequence[Math.min(stateTicks, frameSequence.length - 1)];
                    if(stateTicks >= 2) {
                        if(stateTicks == 2) {
                            startAttack();
                        }
                        else if(stateTicks == 42) {
                            attacking = false;
                            flashing = false;
                            setState(11);
                            phaseTicks = 0;
                        }
                    }
                    break;
                    case 2: // walk toward target
                    frameIndex=0;
                    centerX += facing * 5;
                    if((facing == -1 && hitX + hitWidth / 2 <= anchorX) || (facing == 1 && hitX + hitWidth / 2 >= anchorX)) setState(1);
                    break;
                    case 10: // enter
                    frameIndex=0;
                    centerX += 15;
                    if(centerX >= TileMap.mapWidth / 2) {
                        setState(11);
                        phaseTicks = 0;
                    }
                    break;
                    case 11:
                    // Undoing one step here cancels the increment at the end of update while no
                    // attack runs. For example, stateTicks 3 becomes 2 and then 3 again, which
                    // holds the animation on one frame.
                    if(!attacking && stateTicks >= 1) stateTicks--;
                    frameIndex=frameSequence[Math.min(stateTicks, frameSequence.length - 1)];
                    switch(facing) {
                        case -1:
                        if(phaseTicks <= 3) { centerX += phaseTicks; groundY += 5; }
                        else if(phaseTicks <= 6) { centerX -= (6 + 1) - phaseTicks; groundY += 5; }
                        else {
                            groundY -= 5;
                            if(phaseTicks <= 9) centerX += phaseTicks - 6;
                            else if(phaseTicks <= 12) centerX -= (12 + 1) - phaseTicks;
                        }
                        break;
                    }
                    if(randomValue >= 500 && phaseTicks == 0) startAttack();
                    phaseTicks++;
                    groundY = Math.max(groundY, spare);
                    // This type's arc runs 45 ticks, so after tick 13 it keeps rising until the
                    // spare clamp stops it.
                    if(phaseTicks >= 15 * 3) {
                        attacking = false;
                        flashing = false;
                        setState(2);
                    }
                    break;
                    default: break;
                }
                drawX = centerX - width / 2;
                drawY = groundY + height;
                hitX = drawX + 12;
                hitY = drawY - height - 8;
                hitWidth = width - 20;
                hitHeight = height - 15;
                stateTicks = stateTicks + 1;
                break;
            case 103:
                // Reset on every tick, so only states 1 and 11, which index frameSequence, show
                // anything other than frame 0.
                frameIndex=0;
                switch(currentState) {
                    case 1:
                    case 11:
                        switch(pose) {
                            // Only pose 2 animates (frames 1, 2, 2); any other pose stays on frame
                            // 0.
                            case 2:
                            frameSequence = new byte[]{1, 2, 2 };
                            break;
                            default:
                            frameSequence = new byte[]{0, 0, 0 };
                        }
                    break;
                }
                switch(currentState) {
                    case 1: // attack
                    frameIndex=frameSequence[Math.min(stateTicks, frameSequence.length - 1)];
                    if(stateTicks >= 2) {
                        if(stateTicks == 2) {
                            startAttack();
                        }
                        else if(stateTicks >= 12 * 2 + 11) {
                            flashing = false;
                            setState(11);
                            phaseTicks = 0;
                        }
                    }
                    break;
                    case 2: // walk toward target
                    centerX += facing * 5;
                    if((facing == -1 && hitX + hitWidth / 2 <= anchorX) || (facing == 1 && hitX + hitWidth / 2 >= anchorX)) setState(1);
                    break;
                    case 10: // enter
                    centerX += 15;
                    if(centerX >= TileMap.mapWidth / 2) {
                        setState(11);
                        phaseTicks = 0;
                    }
                    break;
                    case 11:
                    frameIndex=frameSequence[Math.min(stateTicks, frameSequence.length - 1)];
                    switch(facing) {
                        case -1:
                        if(phaseTicks <= 3) { centerX += phaseTicks; groundY += 5; }
                        else if(phaseTicks <= 6) { centerX -= (6 + 1) - phaseTicks; groundY += 5; }
                        else {
                            groundY -= 5;
                            if(phaseTicks <= 9) centerX += phaseTicks - 6;
                            else if(phaseTicks <= 12) centerX -= (12 + 1) - phaseTicks;
                        }
                        break;
                    }
                    // In this type, the arc attack depends on stateTicks having reached 10 rather
                    // than on randomValue, and it fires only when phaseTicks is 0.
                    if(stateTicks >= 10 && phaseTicks == 0) startAttack();
                    phaseTicks++;
                    groundY = Math.max(groundY, spare);
                    // 7 * 5 = 35 arc ticks before the sprite walks again.
                    if(phaseTicks >= 7 * 5) {
                        attacking = false;
                        flashing = false;
                        setState(2);
                    }
                    break;
                }
                drawX = centerX - width / 2;
                drawY = groundY + height;
                hitX = drawX + 12;
                hitY = drawY - height - 8;
                hitWidth = width - 20;
                hitHeight = height - 15;
                stateTicks = stateTicks + 1;
                break;
            case 104:
                frameIndex=0;
                switch(currentState) {
                    case 1:
                    case 11:
                        switch(pose) {
                            case 0:
                            frameSequence = new byte[]{1, 2, 2, 2 };
                            break;
                            default:
                            frameSequence = new byte[]{  0, 0, 0, 0 };
                        }
                    break;
                }
                switch(currentState) {
                    case 1: // attack
                    frameIndex=frameSequence[Math.min(stateTicks, frameSequence.length - 1)];
                    // startAttack fires on the tick after the last frame (stateTicks 4). The state
                    // ends at stateTicks 40 and goes straight back to walking; this type never
                    // enters the arc.
                    if(stateTicks >= frameSequence.length) {
                        if(stateTicks == frameSequence.length) {
                            startAttack();
                        }
                        else if(stateTicks >= 40) {
                            flashing = false;
                            setState(2);
                            phaseTicks = 0;
                        }
                    }
                    break;
                    case 2: // walk toward target
                    centerX += facing * 5;
                    if((facing == -1 && hitX + hitWidth / 2 <= anchorX) || (facing == 1 && hitX + hitWidth / 2 >= anchorX)) setState(1);
                    break;
                    case 10: // enter
                    centerX += 15;
                    if(centerX >= TileMap.mapWidth / 2) {
                        // Entry leads directly to walking, not to the arc.
                        setState(2);
                        phaseTicks = 0;
                    }
                    break;
                }
                // size follows the current frame
                width = ConstantTables.shortRow[frameIndex << 1];
                // shortRow holds [width, height] pairs per frame, so frame 2 reads entries 4 and
                // 5.
                height = ConstantTables.shortRow[(frameIndex << 1) + 1];
                drawX = centerX - width / 2;
                // The bottom edge and the hitbox use frame 0's pair (entries 0 and 1), so the
                // hitbox keeps a fixed size and stays centred on centerX while the drawn frame
                // changes size.
                drawY = groundY + ConstantTables.shortRow[1];
                hitWidth = ConstantTables.shortRow[0] - 20;
                hitHeight = ConstantTables.shortRow[1] - 15;
                hitX = centerX - hitWidth / 2;
                hitY = drawY - ConstantTables.shortRow[1];

                stateTicks = stateTicks + 1;
                break;
            case 105:
                switch(currentState) {
                    case 1: // attack
                    if(stateTicks >= 2) {
                        if(stateTicks == 2) {
                            startAttack();
                        }
                        else if(!attacking) {
                            flashing = false;
                            setState(11);
                            phaseTicks = 0;
                        }
                    }
                    break;
                    case 2: // walk toward target
                    frameIndex=0;
                    centerX += facing * 5;
                    if((facing == -1 && centerX <= anchorX) || (facing == 1 && centerX >= anchorX)) setState(1);
                    break;
                    case 10: // enter
                    centerX += 15;
                    if(centerX >= TileMap.mapWidth / 2) {
                        setState(11);
                        // Forces facing to -1 on entry, because the arc code moves the sprite only
                        // in that direction.
                        facing=-1;
                        phaseTicks = 0;
                    }
                    break;
                    case 11:
                    switch(facing) {
                        case -1:
                        if(phaseTicks <= 3) { centerX += phaseTicks; groundY += 5; }
                        else if(phaseTicks <= 6) { centerX -= (6 + 1) - phaseTicks; groundY += 5; }
                        else {
                            groundY -= 5;
                            if(phaseTicks <= 9) centerX += phaseTicks - 6;
                            else if(phaseTicks <= 12) centerX -= (12 + 1) - phaseTicks;
                        }
                        break;
                    }
                    // No attack is started during this type's arc; attacks come only from state 1.
                    phaseTicks++;
                    groundY = Math.max(groundY, spare);
                    if(phaseTicks >= 20) {
                        attacking = false;
                        flashing = false;
                        setState(2);
                    }
                    break;
                }
                drawX = centerX - width / 2;
                drawY = groundY + height;
                hitX = drawX + 12;
                hitY = drawY - height - 8;
                hitWidth = width - 20;
                hitHeight = height - 15;
                stateTicks = stateTicks + 1;
                break;
        }
        // ticks is used as the attack's tick counter. Each pose checks it with a modulus to space
        // out its volleys and stops the attack once it passes a limit, except pose 3, which has no
        // limit here.
        if(attacking) {
            int w=0;
            switch(pose) {
                case 0:
                if(ticks % 3 == 0) {
                    for(int s = 0;s < 2;s++) {
                        // Two emitters, rows 0 and 1 of effectOffsets, measured from the left edge
                        // and the top of the draw box (drawY - height).
                        int sx = drawX + effectOffsets[s][0], sy = drawY - height + effectOffsets[s][1];
                        if(type == 103) {
                            byte myProjectileType = effectTypes[0][(type - 100)];
                            int x = sx, y = sy, ang = 90;
                            // three shots side by side
                            int cX = 5, cY = 5;
                            // shotX and shotY are fields of this sprite, so they keep the position
                            // of the last shot fired.
                            final BaseScreen o = this;
                            // Rerolled each volley, to 0 to 999. randomValue % 5 + w then gives
                            // each of the three shots a value from 0 to 6.
                            randomValue = Math.abs(GameEngine.random.nextInt() / 1000 % 1000);
                            for(w = 0;w < 3;w++) {
                                // The products are shifted right by 16 bits, so cosine and sine
                                // values are treated as scaled by 65536. The three shots sit 5 px
                                // apart, at x - 5, x and x + 5, all at angle 90.
                                o.shotX = x - cX + w * cX + ((cX * SpriteRenderer.cosine(ang)) >> 16);
                                o.shotY = y;
                                addProjectile(o.shotX, o.shotY, myProjectileType, ang, randomValue % 5 + w);
                            }
                        }
                        else {
                            byte myProjectileType = effectTypes[0][(type - 100)];
                            int x = sx, y = sy, ang;
                            // three shots fanned out
                            int cX = 10, cY = 5;
                            final BaseScreen o = this;
                            randomValue = Math.abs(GameEngine.random.nextInt() / 1000 % 1000);
                            for(w = 0;w < 3;w++) {
                                // Fans the shots at 80, 90 and 100 degrees on a 5 px radius around
                                // the emitter.
                                ang = (80 + w * 10) % 360;
                                o.shotX = x + ((cY * SpriteRenderer.cosine(ang)) >> 16);
                                o.shotY = y + ((cY * SpriteRenderer.sine(ang)) >> 16);
                                if(w == 1) {
                                    // The middle shot is moved to the opposite side of the emitter
                                    // vertically.
                                    o.shotY = y - ((cY * SpriteRenderer.sine(90)) >> 16);
                                }
                                addProjectile(o.shotX, o.shotY, myProjectileType, ang, randomValue % 5 + w);
                            }
                        }
                    }
                }
                // Pose 0 stops once ticks reaches 15, which allows volleys at ticks 0, 3, 6, 9 and
                // 12 if ticks counts up from 0.
                if(ticks >= 15) { attacking = false; break; }
                break;
                case 1:
                if(ticks % 4 == 0) {
                    int sx = drawX + effectOffsets[2][0], sy = drawY - height + effectOffsets[2][1];
                    int myProjectileType = 3, x = sx, y = sy, ang;
                    // nine directions
                    int c = 6;
                    final BaseScreen o = this;
                    for(w = 0;w < 9;w++) {
                        // Nine shots 20 degrees apart, from 10 to 170 degrees, each placed 6 px
                        // out from the row 2 emitter.
                        ang = (10 + w * 20) % 360;
                        o.shotX = x + ((c * SpriteRenderer.cosine(ang)) >> 16);
                        o.shotY = y + ((c * SpriteRenderer.sine(ang)) >> 16);
                        addProjectile(o.shotX, o.shotY, 3, ang, 0);
                    }
                }
                // Type 102 adds two extra single shots, from rows 5 and 6. Its offset table must
                // therefore hold at least seven rows.
                if(type == 102 && ticks % 3 == 0) {
                    for(int s = 0;s < 2;s++) {
                        int sx = drawX + effectOffsets[s + 5][0], sy = drawY - height + effectOffsets[s + 5][1];
                        int myProjectileType = 40, x = sx, y = sy, ang = 90;
                        int cX = 10, cY = 5;
                        final BaseScreen o = this;
                        randomValue = Math.abs(GameEngine.random.nextInt() / 1000 % 1000);
                        for(w = 0;w < 1;w++) {
                            o.shotX = x + ((cY * SpriteRenderer.cosine(ang)) >> 16);
                            o.shotY = y + ((cY * SpriteRenderer.sine(ang)) >> 16);
                            o.shotY = y - ((cY * SpriteRenderer.sine(ang)) >> 16);
                            addProjectile(o.shotX, o.shotY, 40, ang, randomValue % 5 + 1);
                        }
                    }
                }
                // Pose 1 stops at ticks 12.
                if(ticks >= 12) { attacking = false; break; }
                break;
                case 2:
                if(ticks % 4 == 0) {
                    // Measured from the bottom centre of the hitbox, not from the draw box.
                    shotX = hitX + hitWidth / 2 + effectOffsets[3][0];
                    shotY = hitY + hitHeight + effectOffsets[3][1];
                    if(type == 103) {
                        for(int s = 0;s < 2;s++) {
                            // Type 103 fires two bursts 41 px either side of the point, 82 px
                            // apart.
                            int x = shotX + (s == 0 ?  - 41 : 41), y = shotY;
                            int myProjectileType = 10, ang = 0;
                            spawnBurst(myProjectileType, x, y, ang);
                        }
                    } else spawnBurst(10, shotX, shotY, 0);
                }
                if(ticks >= 12) { attacking = false; break; }
                break;
                case 3:
                shotX = hitX + hitWidth / 2 + effectOffsets[4][0];
                shotY = hitY + hitHeight + effectOffsets[4][1];
                // two shots turning in opposite directions
                for(int s = 0;s < 2;s++) {
                    // The two angles always sum to 1800 and move apart as shotCount grows. For
                    // example, shotCount 4 gives 60 and 1740.
                    int a=(s==0?shotCount * 15:(1800 - shotCount * 15));
                    fireShot(15, 0, 2, a);
                }
                break;
            }
        }
    }

    /**
     * Draws the parts for the current frame from the table set belonging to the type. Type 105
     * always draws sequence 0 regardless of frameIndex.
     */
    public final void render() {
        // blink when the first timer has run out
        if(timers[0] != 0 || (GameEngine.frameCount / 2) % 2 != 0) {
            super.render();
            switch(type) {
                case 100: {
                    SpriteAtlas.drawParts((byte)24, drawX, drawY, ConstantTables.byteSequencesA[frameIndex], ConstantTables.byteRectangles, flipped, range);
                break;
                }
                case 101: {
                    SpriteAtlas.drawParts((byte)25, drawX, drawY, ConstantTables.byteSequencesB[frameIndex], ConstantTables.byteBlocks, flipped, range);
                break;
                }
                case 102: {
                    SpriteAtlas.drawParts((byte)26, drawX, drawY, ConstantTables.byteSequencesC[frameIndex], ConstantTables.byteGrid, flipped, range);
                break;
                }
                case 103: {
                    SpriteAtlas.drawPartsShort((byte)27, drawX, drawY, ConstantTables.shortSequencesA[frameIndex], ConstantTables.byteBoxes, flipped, range);
                break;
                }
                case 104: {
                    SpriteAtlas.drawPartsShort((byte)28, drawX, drawY, ConstantTables.shortSequencesC[frameIndex], ConstantTables.byteSpans, flipped, range);
                break;
                }
                case 105: {
                    SpriteAtlas.drawPartsShort((byte)29, drawX, drawY, ConstantTables.shortSequencesB[0], ConstantTables.byteRegions, flipped, range);
                    break;
                }
            }
        }
    }

    /**
     * Fires 14 projectiles of type 0 from one point, at angles 0, 25, 50 and so on up to 325.
     */
    private static void spawnBurst(int myProjectileType, int x, int y, int ang) {
        for(int a = 0; a < 14; ++a)
            addProjectile(x, y, 0, a * 25, 0);
    }
}
