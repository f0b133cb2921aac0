/**
 * Drives an enemy that travels a preset track, stops at a threshold to fire, then turns and
 * leaves. Its row in the static states table holds a formation state in column 0 and a sub-state
 * in column 1. update moves it while in state 2 and switches to attack state 1 once column 0
 * becomes 2. After the attack it goes through state 0 and turning state 11 back to state 2 with
 * sub-state 1. The mode selects horizontal travel by side (1), horizontal travel by variant (2),
 * or a vertical drop followed by eight-way travel (3). update also derives the draw position,
 * sprite and hit box from the frame, which render then draws.
 */
public final class PlatformTrack extends Enemy {
    /**
     * Five bytes per frame for eight frames; update reads byte 0 as the sprite index and byte 4 as
     * the flip flag, where 1 means flipped.
     */
    private static final byte[] frameData = {4, 3, -3, 3, 0, 3, 2, -3, 3, 1, 2, 2, -2, 4, 1, 1, 6, -1, 3, 1, 0, 0, -3, 0, 0, 1, 5, 0,
            4, 0, 2, 5, -1, 1, 0, 3, 2, -3, 0, 0};
    public static final byte[] formationSizes = {5, 2, 3, 3};
    private int mode;
    private int[] thresholds;
    private int index;
    private int side;
    /**
     * Rows are shared and selected by index: column 0 is the formation state, and column 1 is 0
     * while approaching and 1 after the stop.
     */
    public static int[][] states;
    public static int[] buffer;
    /**
     * Row that the next configure call claims; states must already have a row at this index.
     */
    public static int nextIndex;

    public PlatformTrack(GameEngine game) {
        super(game);

    }

    public final void spawn(int tileX, int tileY, int posX, int posY, int variant, boolean flag) {
        super.spawn(tileX, tileY + TileMap.originX, posX + TileMap.originY, posY, variant, false);
        // Math.abs keeps this non-negative, so the jitter in update, -3 + randomValue % 4, stays
        // within -3..0.
        BaseScreen.randomValue = Math.abs(GameEngine.random.nextInt() / 1000);
        active = true;
        range = 145;
        timers[0] = 100;
    }

    /**
     * tileX becomes the mode and variant the side, while data holds the thresholds. thresholds[0]
     * is the x stop, or thresholds[2] for side 1 in mode 1, and thresholds[1] is the y stop in
     * mode 3. Starting in state 2 with formation state 0 sets it moving at once.
     */
    public final void configure(int tileX, int tileY, int posX, int variant, int[] data) {
        this.mode = tileX;
        index = nextIndex;
        side = variant;
        thresholds = data;
        setFormationState(0);
        setState(2);
    }

    private void setFormationState(int state) {
        states[index][0] = state;
    }

    @Override
    public final void update() {
        super.update();
        switch (currentState) {
            default:
                break;
            case 11:
                if (targetFrame == -1) {
                    setState(2);
                }
                break;
            case 2: {
                // The row is marked as stopped, so switch to the attack state instead of moving.
                if (states[index][0] == 2) {
                    setState(1);
                    break;
                }
                PlatformTrack track = this;
                int subState = states[track.index][1];
                switch (track.mode) {

                    case 1:
                        // Side 0 heads with frame 2 (+5) while approaching and frame 6 (-5) when
                        // leaving; side 1 is the mirror. For example, side 1 with sub-state 0
                        // gives frame 6, so posX drops by 5 per tick.
                        track.frame = ((subState == 0 && track.side == 1 ? 1 : 0) | (subState == 1 && track.side == 0 ? 1 : 0)) != 0 ? 6 : 2;
                        track.posX += (track.frame == 6 ? -1 : 1) * 5;
                        // Clamping only on approach lands posX exactly on the stop, which the
                        // equality test in the mode block below depends on.
                        if (subState == 0) {
                            if (track.side == 0) {
                                track.posX = Math.min(track.posX, TileMap.originX + track.thresholds[track.side << 1]);
                            } else {
                                track.posX = Math.max(track.posX, TileMap.originX + track.thresholds[track.side << 1]);
                            }
                        }
                        break;
                    case 2:
                        // Direction comes from variant alone and does not change after the stop,
                        // so leaving continues past the stop unclamped.
                        track.frame = track.variant == 0 ? 2 : 6;
                        track.posX += (track.frame == 6 ? -1 : 1) * 5;
                        if (subState == 0) {
                            if (track.frame == 2) {
                                track.posX = Math.min(track.posX, TileMap.originX + track.thresholds[0]);
                            } else {
                                track.posX = Math.max(track.posX, TileMap.originX + track.thresholds[0]);
                            }
                        }
                        break;
                    case 3: {
                        // Approach is a drop of 5 per tick in posY, clamped at the y stop, with
                        // frame 4.
                        if (subState == 0) {
                            track.posY += (subState == 0 ? 1 : -1) * 5;
                            track.posY = Math.min(TileMap.originY + track.thresholds[1], track.posY);
                            track.frame = subState == 0 ? 4 : 0;
                            break;
                        }
                        // After the stop, the frame picks one of eight steps: frame 0 subtracts 5
                        // from posY, frame 2 adds 5 to posX, and so on, with diagonal frames
                        // moving 2 on each axis.
                        int frame = track.frame;
                        BaseScreen base = track;
                        switch (frame) {
                            case 0:
                                base.posY -= 5;
                                break;
                            case 1:
                                base.posX += 2;
                                base.posY -= 2;
                                break;
                            case 2:
                                base.posX += 5;
                                break;
                            case 3:
                                base.posX += 2;
                                base.posY += 2;
                                break;
                            case 4:
                                base.posY += 5;
                                break;
                            case 5:
                                base.posX -= 2;
                                base.posY += 2;
                                break;
                            case 6:
                                base.posX -= 5;
                                break;
                            case 7:
                                base.posX -= 2;
                                base.posY -= 2;
                                break;
                        }
                        break;
                    }
                }
                break;
            }
            case 1:
                // The shot starts on the fourth tick of the attack state. Once flashing and
                // attacking end, state 0 lets the mode block below begin the turn.
                if (stateTicks == 3) {
                    startAttack();
                } else if (stateTicks > 3 && !flashing && !attacking) {
                    setState(0);
                }
                break;
        }
        switch (mode) {
            default:
                break;
            case 1:
                if (states[index][0] != 2 && states[index][1] == 0) {
                    // An exact match works because approach movement is clamped onto this value.
                    if (TileMap.originX + thresholds[side << 1] == posX) {
                        setFormationState(2);
                        states[index][1] = 1;
                    }
                } else if (currentState == 0 && states[index][1] == 1) {
                    setFormationState(0);
                    targetFrame = side == 0 ? 6 : 2;
                    setState(11);
                }
                break;
            case 2:
                if (states[index][0] != 2 && states[index][1] == 0) {
                    // Variant 0 moves right, so it stops at or past the threshold; variant 1 moves
                    // left, so it stops at or below it.
                    if (variant == 0 && posX >= TileMap.originX + thresholds[0]
                            || variant == 1 && posX <= TileMap.originX + thresholds[0]) {
                        setFormationState(2);
                        states[index][1] = 1;
                    }
                } else if (currentState == 0 && states[index][1] == 1) {
                    setFormationState(0);
                    targetFrame = variant == 0 ? 2 : 6;
                    setState(11);
                }
                break;
            case 3:
                if (states[index][0] != 2 && states[index][1] == 0) {
                    if (posY >= TileMap.originY + thresholds[1]) {
                        setFormationState(2);
                        states[index][1] = 1;
                    }
                } else if (currentState == 0 && states[index][1] == 1) {
                    setFormationState(0);
                    // Mode 3 turns along the vector from the drawn position to the player's map
                    // position instead of reversing.
                    targetFrame = SpriteRenderer.directionOf(
                            TileMap.originX + BaseScreen.engine.player.posX - drawX,
                            TileMap.originY + BaseScreen.engine.player.posY - drawY);
                    setState(11);
                }
                break;
        }
        int frame = this.frame;
        // Jitter applies only while travelling in state 2.
        drawX = posX + (currentState == 2 ? -3 + BaseScreen.randomValue % 4 : 0);
        drawY = posY + (currentState == 2 ? -3 + BaseScreen.randomValue % 4 : 0);
        spriteIndex = frameData[frame * 5];
        flipped = frameData[frame * 5 + 4] == 1;
        width = 20;
        height = 20;
        hitX = drawX + 12;
        hitY = drawY - height - 8;
        hitWidth = width;
        hitHeight = height;
        if (flashing) {
            // Frame 0 aims at 270 degrees and each frame adds 45, so frame 2 aims at 0 and frame 6
            // at 180.
            int angle = (270 + 45 * frame) % 360;
            int baseX = drawX + 25;
            int baseY = drawY - 18;
            // The shift by 16 removes the fixed-point scale of the cosine and sine results,
            // placing the shot 5 units along the angle from the base point.
            int shotX = baseX + (5 * SpriteRenderer.cosine(angle) >> 16);
            int shotY = baseY + (5 * SpriteRenderer.sine(angle) >> 16);
            // Fires when hitTimer is 2; clearing attacking once ticks reaches 1 lets state 1 end.
            if (attacking && hitTimer == 2) {
                Enemy.addProjectile(shotX, shotY, 0, angle, 0);
                if (ticks >= 1) {
                    attacking = false;
                }
            }
        }
        stateTicks++;
    }

    @Override
    public final void render() {
        if (!active) {
            return;
        }
        boolean flash = false;
        switch (variant) {
            default:
                break;
            case 12:
                if (this.stateTicks / 2 % 2 == 0) {
                    flash = true;
                }
                break;
        }
        // flash is on for two ticks and off for two: stateTicks 0 and 1 flash, while 2 and 3 do
        // not.
        if (this.stateTicks / 2 % 2 == 0) {
            flash = true;
        }
        SpriteAtlas.drawEffect(drawX, drawY, spriteIndex, flipped, range, flash);
        drawEffects();
    }
}
