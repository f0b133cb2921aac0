/*
 * Runs the level's enemies and the enemy bullets they fire. spawn sets up an instance for a
 * numeric type. update is then called once per tick: it applies any queued state change, aiming at
 * the player when the new state is 1, steers the facing frame, and runs the type's branch, which
 * places the hit box, picks frames and calls startAttack and addProjectile. render draws the
 * type's sprite and then the muzzle flashes from drawEffects. Bullets are int arrays in the static
 * projectiles vector that every enemy shares; resetProjectiles must create it before
 * ageProjectiles, drawProjectiles and getProjectilePosition advance, draw, cull and place bullets
 * from their stored age.
 */
import java.util.Vector;

/**
 * An instance does nothing in update or render until spawn sets active; the constructor leaves it
 * inactive, so one object can be spawned again with a new type.
 */
public class Enemy extends BaseScreen {

    public int width;
    public int height;
    /**
     * timers[0] gates attacks, since startAttack refuses below 20, and at 0 switches types 7, 8
     * and 9 to their spent frames; type 6 draws one part per timer and leaves out any part whose
     * timer is 0.
     */
    public int[] timers = new int[3];
    public int spriteIndex;
    public int frame;
    public int targetFrame;
    public byte transform;
    public int spriteX;
    public int spriteY;
    /**
     * Absolute player-to-enemy distances, recomputed near the start of every active update and
     * read by the type branches of the same call; being static, they hold the values of whichever
     * enemy was updated last.
     */
    public static int distX;
    public static int distY;
    private int tempX;
    private int tempY;
    /**
     * Counts updates since startAttack while flashing; update clears flashing once it reaches 6,
     * and single shots and flashes are keyed to particular counts of it.
     */
    protected int hitTimer;
    public boolean flashing;
    public int type;
    public int variant;
    public boolean active;
    public int anchorX;
    protected int spare;
    protected int pose;
   /**
    * Indexed by type: the state spawn requests, so types 1 and 4 start in state 2 and the other
    * types in state 0.
    */
   private static final byte[] initialStates = {0, 2, 0, 0, 2, 0, 0, 0, 0, 0, 0};
   public static final short[] scoreValues = {450, 630, 560, 400, 700, 3930, 12000, 20000, 0, 0, 750};
   public static final int[] bossScores = {35000, 240000, 1100000, 2100000, 3100000, 4100000};
   protected boolean attacking;
    protected int ticks;
    protected int energy;
    /**
     * Counts pose picks; each time it is a multiple of the group's length, that group's order is
     * reshuffled before the next pick.
     */
    private int cycleIndex;
   /**
    * Pose orders per group, indexed by type - 100, with types below 100 using group 0; shuffled in
    * place, and since the field is not static each instance shuffles its own copy.
    */
   private byte[][] shuffleOrders = {
      {0, 2, 3},
      {0, 1, 2, 3},
      {0, 1, 2},
      {0, 1},
      {0, 2},
      {0}
   };

   /**
    * One row of five per type 2 variant: frameIndex, x offset from spawnX, y offset from spawnY, a
    * column not read here, and the transform byte used by render.
    */
   private final byte[] offsetTable = {
      4, 1, -3, 0, 0,
      3, 2, -2, 1, 1,
      2, 3, 0, 5, 1,
      1, 1, -1, 2, 1,
      0, 0, 0, 2, 0,
      1, 1, -2, 2, 0,
      2, 3, -1, 5, 0,
      3, 0, -2, 3, 0
   };

   /**
    * Type 7's gun point: x offset 81 from posX, y offset 95 from the sprite's top, and 9 pixels
    * between its three stacked barrels; update also aims from this point when type 7 enters state
    * 1.
    */
   private final int[] hitboxOffset;
    protected int shotCount;
   /**
    * Live enemy bullets as int[6] records; null until resetProjectiles runs.
    */
   public static Vector projectiles;
   /**
    * Per bullet kind, the armRects indices cycled by age; the static block fills kinds 0 to 9.
    */
   private static byte[][] frameGroups;
    protected int cooldown;

    /**
     * The engine goes into the static BaseScreen field, so every instance uses the engine passed
     * to the most recent constructor.
     */
    public Enemy(GameEngine engine) {
      this.hitboxOffset = new int[]{81, 95, 9};
        BaseScreen.engine = engine;
        this.active = false;
    }

    public void configure(int id, int x, int y, int kind, int[] params) {
    }

   /**
    * Places the enemy at x, y as both spawn and current position and sets per-type sizes, range
    * and timers. Timers default to 100; types 5 to 7 get 1800 and types 0, 8 and 9 get 500. Only
    * type 6 sets timers[2] differently, to 1000, so its third part runs out before the other two.
    */
   public void spawn(int id, int x, int y, int type, int variant, boolean hidden) {
        this.spawnX = x;
        this.spawnY = y;
        this.posX = x;
        this.posY = y;
        this.type = type;
        this.variant = variant;
      this.flipped = false;
        this.targetFrame = -1;
        // Queued rather than applied: if it differs from currentState, the next update switches to
        // it and resets stateTicks.
        this.requestedState = initialStates[this.type];
      // Dividing by 1000 before abs keeps the value within about 2.1 million, and type 2 takes it
      // % 8 below.
      BaseScreen.randomValue = Math.abs(GameEngine.random.nextInt() / 1000);
        this.active = true;
        this.range = 100;
        this.timers[0] = 100;
        this.timers[1] = -1;
        this.timers[2] = -1;
        switch (this.type) {
            case 0:
                this.timers[0] = 500;
                this.width = 70;
                this.height = 72;
                this.range = 135;
                break;
            case 2:
                // Gives a variant of 0 to 7, one of the eight offsetTable rows; for example
                // randomValue 1234567 gives 7, which reads entries 35 to 39.
                this.variant = BaseScreen.randomValue % 8;
                break;
            case 5:
                this.timers[0] = 1800;
                break;
            case 6:
                this.timers[0] = 1800;
                this.timers[2] = 1000;
                this.width = 186;
                this.height = 159;
                this.range = 105;
                break;
            case 7:
                this.timers[0] = 1800;
                this.width = 162;
                this.height = 211;
                this.range = 105;
                break;
            case 8:
            case 9:
                this.timers[0] = 500;
                this.range = 105;
        }

        // A value of -1 means "same as the first timer"
        this.timers[1] = this.timers[1] == -1 ? this.timers[0] : this.timers[1];
        this.timers[2] = this.timers[2] == -1 ? this.timers[0] : this.timers[2];
      // The raw draw lies in -999..999; abs, % 10 and + 2 give 2..11, and times 3 gives a starting
      // energy of 6 to 33. For example, -457 gives (7 + 2) * 3 = 27. update adds one per tick, so
      // thresholds such as 50 or 65 are first reached after a random delay.
      this.energy = (Math.abs(GameEngine.random.nextInt() / 1000 % 1000) % 10 + 2) * 3;
    }

    /**
     * One tick of behavior, in a fixed order: the queued state change and aiming run first, then
     * the distances, the flash counter and the frame steering. Only then does the type branch run;
     * it reads all of these and may queue the next state, which takes effect on the following
     * tick.
     */
    public void update() {
        this.hidden = false;
      // A fresh 0..999 roll in the shared static field; branches compare it with thresholds, so >
      // 900 passes about one time in ten and > 800 about one in five.
      BaseScreen.randomValue = Math.abs(GameEngine.random.nextInt() / 1000 % 1000);

        if (this.active) {
            // ticks paces shots, because startAttack zeroes it; energy grows by one per tick until
            // a branch spends it.
            ++this.ticks;
            ++this.energy;
            // A queued state takes effect here, one tick after it was requested.
            if (this.requestedState != this.currentState) {
                this.stateTicks = 0;
                this.currentState = this.requestedState;
                int targetX = this.posX;
                int targetY = this.posY;
                switch (this.currentState) {
                    // Entering state 1 aims: targetFrame becomes the direction from the enemy, or
                    // from type 7's gun point, to the player in world coordinates, and the frame
                    // steering below turns toward it.
                    case 1:
                        switch (this.type) {
                            // No break: type 7 shifts the aim origin and then falls into the
                            // default aim.
                            case 7:
                                targetX = this.posX + this.hitboxOffset[0];
                                targetY = this.posY - this.height + this.hitboxOffset[1];
                            default:
                                this.targetFrame = SpriteRenderer.directionOf(
                                    TileMap.originX + BaseScreen.engine.player.posX - targetX, TileMap.originY + BaseScreen.engine.player.posY - targetY
                                );
                        }
                    // Both paths fall through to here, so the pose logic below also runs after
                    // aiming.
                    default:
                        switch (this.type) {
                            case 100:
                            case 101:
                            case 102:
                            case 103:
                            case 104:
                            case 105:
                                switch (this.currentState) {
                                    // Entering state 2 flips facing, sets anchorX near the far
                                    // edge of the 240-pixel view, and pushes it outward by 8 to
                                    // 16. For example, with facing now 1, hitWidth 40 and originX
                                    // 0, anchorX = 240 - 20 = 220; randomValue 7 gives (7 % 5 + 4)
                                    // * 2 = 12, so anchorX becomes 232.
                                    case 2:
                                        this.facing = this.facing == 1 ? -1 : 1;
                                        this.anchorX = this.facing == 1
                                            ? TileMap.originX + 240 - this.hitWidth / 2
                                            : TileMap.originX + this.hitWidth / 2;
                                        this.anchorX += (this.facing == -1 ? -1 : 1) * (BaseScreen.randomValue % 5 + 4) << 1;
                                }
                            default:
                                // Once the game has started, entering state 1 or 11 picks the next
                                // pose from the shuffled order and restarts ticks and shotCount
                                // for that pose.
                                if (GameEngine.started) {
                                    switch (this.currentState) {
                                        case 1:
                                        case 11:
                                            int group = Math.max(0, this.type - 100);
                                            int count = this.shuffleOrders[group].length;
                                            // Reshuffle the pose order at the start of every cycle
                                            if (this.cycleIndex % count == 0) {
                                                // Each slot swaps with the next slot or the one
                                                // after it, wrapping around. For count 3, slot 2 and
                                                // an odd roll, swapWith = (2 + 1 + 1) % 3 = 1. With
                                                // count 1 the slot swaps with itself, so the order
                                                // stays {0}.
                                                for (int slot = 0; slot < count; slot++) {
                                                    BaseScreen.randomValue = Math.abs(GameEngine.random.nextInt() / 1000 % 1000);
                                                    int swapWith = (slot + 1 + BaseScreen.randomValue % 2) % count;
                                                    byte held = this.shuffleOrders[group][slot];
                                                    this.shuffleOrders[group][slot] = this.shuffleOrders[group][swapWith];
                                                    this.shuffleOrders[group][swapWith] = held;
                                                }
                                            }

                                            // cycleIndex % count walks the order, and after count
                                            // picks the next reshuffle happens.
                                            byte nextPose = this.shuffleOrders[group][this.cycleIndex % count];
                                            this.pose = nextPose;
                                            this.ticks = 0;
                                            this.shotCount = 0;
                                            this.cycleIndex++;
                                    }
                                }
                        }
                }
            }

            // Adding the origin to the player's position puts the player in the same world
            // coordinates as posX and posY.
            distX = Math.abs(TileMap.originX + BaseScreen.engine.player.posX - this.posX);
            distY = Math.abs(TileMap.originY + BaseScreen.engine.player.posY - this.posY);
            // hitTimer counts only while flashing; reaching 6 ends the flash, which in turn ends
            // type 2 attacks.
            if (this.flashing) {
                ++this.hitTimer;
                if (this.hitTimer >= 6) {
                    this.flashing = false;
                }
            }

            // Moves frame one step per tick toward targetFrame and clears the target on arrival,
            // so a turn of three directions takes three ticks.
            if (this.targetFrame != -1) {
                if (this.frame == this.targetFrame) {
                    this.targetFrame = -1;
                } else if (this.frame < this.targetFrame) {
                    this.frame++;
                } else {
                    this.frame--;
                }

                this.frame %= 8;
            }

            // Each branch sets the position, hit box and frameIndex that render uses; most also
            // advance stateTicks at the end, and their timing checks count on that.
            switch (this.type) {
                // Spins its facing while idle. When the player is within 120 by 280 and a
                // one-in-ten roll passes, it goes to state 2, which waits out any pending turn,
                // then to state 1, which aims on entry and fires, and finally back to idle.
                case 0:
                    this.frameLength = 3;
                    switch (this.currentState) {
                        case 0:
                            this.frame++;
                            if (BaseScreen.randomValue > 900 && distX <= 120 && distY <= 280) {
                                this.requestedState = 2;
                            }
                            break;
                        case 1:
                            // The attack starts at stateTicks 2. From then on, as soon as
                            // attacking is false, because the shots are done or startAttack
                            // refused, the enemy returns to idle.
                            if (!this.attacking && this.stateTicks >= 2) {
                                if (this.stateTicks == 2) {
                                    this.startAttack();
                                } else {
                                    this.flashing = false;
                                    this.requestedState = 0;
                                }
                            }
                            break;
                        case 2:
                            if (this.targetFrame == -1) {
                                this.requestedState = 1;
                            }
                    }

                    // Drifts down 2 pixels every other frame, one pixel per frame on average; it
                    // follows the global frame count, not this enemy's ticks.
                    if (GameEngine.frameCount % 2 == 0) {
                        this.spawnY += 2;
                    }

                    this.posX = this.spawnX;
                    this.posY = this.spawnY;
                    // The hit box trims 20 pixels from each side and 5 from top and bottom, so the
                    // 70 by 72 sprite gives a 30 by 62 box.
                    this.hitX = this.spawnX + 20;
                    this.hitY = this.spawnY - this.height + 5;
                    this.hitWidth = this.width - 40;
                    this.hitHeight = this.height - 10;
                    // With frameLength 3, stateTicks 0-2 show frame 0, 3-5 frame 1 and 6-8 frame
                    // 2, then the cycle repeats.
                    this.frameIndex = this.stateTicks / 3 % this.frameLength;
                    this.frame %= 8;
                    // One row of five per facing frame: sprite index, x offset, y offset, a column
                    // not read here, and transform. For example, frame 5 reads {0, 1, -1, 1, 1}:
                    // sprite 0 at posX + 28, posY - 1, transform 1.
                    byte[] poseTable = new byte[]{
                        4, 1, 0, 1, 0, 3, 1, 0, 2, 0, 2, 1, 0, 0, 0, 0, 1, 0, 1, 0, 1, 2, -1, 2, 0, 0, 1, -1, 1, 1, 2, 0, -1, 1, 1, 3, 2, 0, 1, 1
                    };
                    this.spriteX = this.posX + 27 + poseTable[this.frame * 5 + 1];
                    this.spriteY = this.posY + poseTable[this.frame * 5 + 2];
                    this.spriteIndex = poseTable[this.frame * 5];
                    this.transform = poseTable[this.frame * 5 + 4];
                    // Fires on odd ticks. startAttack zeroes ticks in an earlier update, so shots
                    // leave at ticks 1, 3, 5 and 7, and the fourth ends the attack because 7 / 2 =
                    // 3.
                    if (this.attacking && this.ticks % 2 == 1) {
                        // Frame 0 points at angle 270 and each frame adds 45, so frame 2 gives 360
                        // % 360 = 0. The shot starts 10 units along that angle, with the product
                        // shifted right by 16 to scale the sine or cosine value.
                        int shotAngle = (270 + 45 * this.frame) % 360;
                        int baseX = this.spriteX + 6;
                        int baseY = this.spriteY - 10;
                        this.shotX = baseX + (10 * SpriteRenderer.cosine(shotAngle) >> 16);
                        this.shotY = baseY + (10 * SpriteRenderer.sine(shotAngle) >> 16);
                        addProjectile(this.shotX, this.shotY, 1, shotAngle, 0);
                        if (this.ticks / 2 >= 3) {
                            this.attacking = false;
                        }
                    }

                    this.stateTicks++;
               return;
                case 1:
               default:
                    break;
                // A fixed turret whose variant picks one offsetTable row. It fires only when its
                // facing frame equals that variant, so it shoots in one direction.
                case 2:
                    this.frameIndex = this.offsetTable[this.variant * 5];
                    switch (this.currentState) {
                        case 0:
                            if (this.stateTicks >= 10 && BaseScreen.randomValue > 800 && distX <= 150 && distY <= 350) {
                                this.requestedState = 1;
                            }
                            break;
                        case 1:
                            // From stateTicks 1 on, it returns to idle whenever the frame differs
                            // from its variant. Otherwise it starts one attack at stateTicks 1 and
                            // goes back to idle once the flash ends.
                            if (this.stateTicks >= 1) {
                                if (this.variant != this.frame) {
                                    this.requestedState = 0;
                                } else if (this.stateTicks == 1) {
                                    this.startAttack();
                                } else if (!this.flashing) {
                                    this.attacking = false;
                                    this.requestedState = 0;
                                }
                            }
                    }

                    this.posX = this.spawnX + this.offsetTable[this.variant * 5 + 1];
                    this.posY = this.spawnY + this.offsetTable[this.variant * 5 + 2];
                    // The size comes from the numberRects entry being shown, so the hit box
                    // matches the drawn sprite.
                    this.width = SpriteAtlas.numberRects[this.frameIndex][2];
                    this.height = SpriteAtlas.numberRects[this.frameIndex][3];
                    this.hitWidth = this.width;
                    this.hitHeight = this.height;
                    this.hitX = this.posX;
                    this.hitY = this.posY - this.height;
                    // One shot per attack: hitTimer restarts at 0 and rises by one per update, so
                    // it passes 3 only once, three updates after startAttack.
                    if (this.flashing && this.hitTimer == 3) {
                        int shotAngle = (270 + 45 * this.frame) % 360;
                        int baseX = this.posX + 15;
                        int baseY = this.posY - this.height / 2 + 1;
                        this.shotX = baseX + (5 * SpriteRenderer.cosine(shotAngle) >> 16);
                        this.shotY = baseY + (5 * SpriteRenderer.sine(shotAngle) >> 16);
                        addProjectile(this.shotX, this.shotY, 0, shotAngle, 0);
                    }

                    this.stateTicks++;
               return;
                // Waits until the player's world spawnY is at most 120 below its own, a one-in-ten
                // roll passes and energy is at least 65, then plays a 40-tick attack animation.
                case 3:
                    switch (this.currentState) {
                        case 0:
                            this.frameIndex = 0;
                            if (TileMap.originY + BaseScreen.engine.player.spawnY - this.spawnY <= 120
                                && Math.abs(GameEngine.random.nextInt() / 1000 % 1000) >= 900
                                && this.energy >= 65) {
                                this.requestedState = 1;
                            }
                            break;
                        case 1:
                            this.frameLength = 10;
                            // Frames 0, 1 and 2 show for stateTicks 0-3, 4-7 and 8 onward. The
                            // attack can start at stateTicks 12-15, and the state ends at
                            // stateTicks 39, which is (10 << 2) - 1.
                            this.frameIndex = Math.min(this.stateTicks / 4, 2);
                            if (this.stateTicks >= (this.frameLength << 2) - 1) {
                                this.attacking = false;
                                this.flashing = false;
                                this.requestedState = 0;
                            } else if (!this.attacking && this.stateTicks / 4 == 3) {
                                this.startAttack();
                            }
                    }

                    this.width = SpriteAtlas.descRects[this.frameIndex][2];
                    this.height = SpriteAtlas.descRects[this.frameIndex][3];
                    // Right-anchored: whatever the width, the sprite ends at spawnX + 20, and the
                    // 18 by 22 hit box sits against that edge.
                    int anchor = this.spawnX + 20;
                    this.posX = anchor - this.width;
                    this.posY = this.spawnY;
                    this.hitWidth = 18;
                    this.hitHeight = 22;
                    this.hitX = anchor - 18;
                    this.hitY = this.posY - this.hitHeight;
                    if (this.flashing) {
                        int shotAngle = (270 + 45 * this.frame) % 360;
                        int baseX = anchor - 10;
                        int baseY = this.posY - 18;
                        this.shotX = baseX + (5 * SpriteRenderer.cosine(shotAngle) >> 16);
                        this.shotY = baseY + (5 * SpriteRenderer.sine(shotAngle) >> 16);
                        // Fires once per attack, on the update where hitTimer is 1.
                        if (this.attacking && this.hitTimer == 1) {
                            addProjectile(this.shotX, this.shotY, 0, shotAngle, 0);
                        }
                    }

                    this.stateTicks++;
               return;
                case 4:
               break;
                // States: 0 idle, 10 a 35-tick opening with pose 0 fire, 11 a 24-tick sweep with
                // pose 2 fire, and 12 a rest frame that this method never leaves. timers[0] above
                // 20 gates the move from 0 to 10 and the actions of state 10.
                case 5:
                    switch (this.currentState) {
                        case 0:
                            // No break: state 0 falls into state 12 and shows the same single
                            // frame, 2.
                            if (distY <= 150 && this.energy >= 50 && this.timers[0] > 20) {
                                this.requestedState = 10;
                            }
                        case 12:
                            this.frameSequence = new byte[]{2};
                            this.frameIndex = this.frameSequence[this.stateTicks / 2 % this.frameSequence.length];
                            break;
                        case 10:
                            this.frameSequence = new byte[]{11, 12, 13, 14, 15};
                            // Steps through frames 11 to 15 every 2 ticks and holds on 15; for
                            // example, stateTicks 9 gives index 4, which is frame 15.
                            this.frameIndex = this.frameSequence[Math.min(this.stateTicks / 2, this.frameSequence.length - 1)];
                            if (this.timers[0] > 20) {
                                if (this.stateTicks == 10) {
                                    this.startAttack();
                                    this.pose = 0;
                                } else if (this.stateTicks >= 35) {
                                    this.requestedState = 11;
                                    this.energy = 0;
                                }
                            }
                            break;
                        case 11:
                            // stateTicks is 0 only on the first tick here, because the state
                            // change at the top of update reset it.
                            if (this.stateTicks == 0) {
                                this.startAttack();
                                this.pose = 2;
                            }

                            this.flashing = true;
                            this.frameSequence = new byte[]{3, 4, 5, 6, 7, 8, 9, 10};
                            // The sweep advances one step every 3 ticks, and frame = step + 4
                            // turns the guns. Step 8, reached at stateTicks 24, ends it.
                            int step = this.stateTicks / 3;
                            this.frameIndex = this.frameSequence[step % this.frameSequence.length];
                            this.frame = step + 4;
                            if (step >= this.frameSequence.length) {
                                this.flashing = false;
                                this.requestedState = 12;
                            }
                    }

                    this.stateTicks++;
                    this.posX = this.spawnX;
                    this.posY = this.spawnY;
                    this.width = 75;
                    this.height = 55;
                    this.hitWidth = this.width;
                    this.hitHeight = this.height;
                    this.hitX = this.posX + 10;
                    this.hitY = this.posY - this.height - 15;
                    // pose selects the pattern: 0 drops paired shots straight out, and 2 fires
                    // from both sides at mirrored angles.
                    if (this.attacking) {
                        switch (this.pose) {
                            case 0:
                                // Every 3 ticks, two shots at angle 90, 8 pixels either side of
                                // hitX + 40. Ticks 0 to 15 give six pairs, and then the attack
                                // ends.
                                if (this.ticks % 3 == 0) {
                                    for (int side = 0; side < 2; side++) {
                                        addProjectile(this.hitX + this.hitWidth / 2 + 3 + ((side == 0 ? -1 : 1) << 3), this.posY - 75, 0, 90, 0);
                                    }
                                }

                                if (this.ticks == 15) {
                                    this.attacking = false;
                                    return;
                                }
                                break;
                            case 2:
                                if (this.ticks % 3 == 0) {
                                    // For each direction index (angle / 45), the x and y offsets
                                    // of barrel 0 followed by those of barrel 1.
                                    byte[][] muzzleOffsets = new byte[][]{
                                        {0, -1, 0, 5}, {0, 5, 5, 0}, {-1, 2, 5, 2}, {0, 5, -5, 0}, {-3, -1, -3, 5}, {0, -5, -5, 0}, {-1, -3, 5, -3}, {0, -5, 5, 0}
                        };

                                    for (int side = 0; side < 2; side++) {
                                        // 2070 is 270 mod 360 and large enough to keep the
                                        // subtraction positive. For example, at frame 5 side 0
                                        // gives 2295 % 360 = 135 and side 1 gives 1845 % 360 = 45,
                                        // mirrored around 90.
                                        int shotAngle = (2070 + (side == 0 ? 1 : -1) * 45 * this.frame) % 360;

                                        for (int barrel = 0; barrel < 2; barrel++) {
                                            // Side 1 sits 72 pixels right of side 0, and each
                                            // barrel's shot starts 24 units out along its angle,
                                            // as kind 40.
                                            int baseX = this.posX + 10 + side * 72;
                                            int baseY = this.posY - 75;
                                            int direction = shotAngle / 45;
                                            byte offsetX = muzzleOffsets[direction][barrel << 1];
                                            byte offsetY = muzzleOffsets[direction][(barrel << 1) + 1];
                                            addProjectile(
                                                baseX + offsetX + (24 * SpriteRenderer.cosine(shotAngle) >> 16),
                                                baseY + offsetY + (24 * SpriteRenderer.sine(shotAngle) >> 16),
                                                40,
                                                shotAngle,
                                                0
                                            );
                                        }

                                        // ticks 24 gives 24 / 3 = 8 and ends the attack after nine
                                        // volleys (ticks 0 to 24) of four shots each.
                                        if (this.ticks / 3 >= 8) {
                                            this.attacking = false;
                                        }
                                    }
                                }
                        }
                    }
               return;
                // A static target whose hit box equals the size set in spawn; update only advances
                // stateTicks.
                case 6:
                    this.posX = this.spawnX;
                    this.posY = this.spawnY;
                    this.hitX = this.posX;
                    this.hitY = this.posY - this.height;
                    this.hitWidth = this.width;
                    this.hitHeight = this.height;
                    this.stateTicks++;
               return;
                // timers[0] at 0 overrides the state directly, without going through a queued
                // change, and state 3 shows frame 6.
                case 7:
                    if (this.timers[0] == 0) {
                        this.currentState = 3;
                    }

                    switch (this.currentState) {
                        case 0:
                            this.frameIndex = 0;
                            // Testing stateTicks == 10 exactly gives one chance per idle period,
                            // since stateTicks keeps counting past 10.
                            if (this.energy >= 50 && this.stateTicks == 10 && BaseScreen.randomValue > 200 && distX <= 150 && distY <= 300) {
                                this.energy = 0;
                                this.facing = 1;
                                this.stepIndex = 0;
                                this.requestedState = 2;
                            }
                            break;
                        case 1:
                            // The attack starts on the first tick. Once it is over, or if
                            // startAttack refused it, the gun folds back.
                            if (this.stateTicks >= 1) {
                                if (this.stateTicks == 1) {
                                    this.startAttack();
                                } else if (!this.attacking) {
                                    this.flashing = false;
                                    this.facing = -1;
                                    this.requestedState = 2;
                                }
                            }
                            break;
                        // Unfolds or folds the gun. With facing 1, stepIndex goes from 0 to 4,
                        // showing frames 1 to 5, and then state 1 is requested. After the attack,
                        // facing -1 walks stepIndex back from 4 to 0 and then requests state 0.
                        case 2:
                            this.frameSequence = new byte[]{1, 2, 3, 4, 5};
                            this.frameIndex = this.frameSequence[this.stepIndex];
                            if (this.stateTicks >= this.frameSequence.length - 1) {
                                this.requestedState = this.facing == 1 ? 1 : 0;
                            } else {
                                this.stepIndex += this.facing;
                            }
                            break;
                        case 3:
                            this.frameIndex = 6;
                    }

                    this.posX = this.spawnX;
                    this.posY = this.spawnY;
                    // The hit box trims 43 pixels from each side, 8 from the top and 42 from the
                    // bottom, so the spawn size of 162 by 211 gives a 76 by 161 box.
                    this.hitX = this.posX + 43;
                    this.hitY = this.posY - this.height + 8;
                    this.hitWidth = this.width - 86;
                    this.hitHeight = this.height - 50;
                    // Odd ticks fire three shots from barrels 9 pixels apart, each starting 15
                    // units out; four volleys at ticks 1, 3, 5 and 7 make twelve shots.
                    if (this.attacking && this.ticks % 2 == 1) {
                        int shotAngle = (270 + 45 * this.frame) % 360;

                        for (int barrel = 0; barrel < 3; barrel++) {
                            int baseX = this.posX + this.hitboxOffset[0];
                            int baseY = this.posY - this.height + this.hitboxOffset[1] + this.hitboxOffset[2] * barrel;
                            this.shotX = baseX + (15 * SpriteRenderer.cosine(shotAngle) >> 16);
                            this.shotY = baseY + (15 * SpriteRenderer.sine(shotAngle) >> 16);
                            addProjectile(this.shotX, this.shotY, 0, shotAngle, 0);
                        }

                        if (this.ticks / 2 >= 3) {
                            this.attacking = false;
                        }
                    }

                    this.stateTicks++;
               return;
                // Sized from deathRects entry 0, with frameIndex 1 once timers[0] reaches 0.
                case 8:
                    switch (this.currentState) {
                        case 3:
                            this.frameIndex = 1;
                    }

                    this.posX = this.spawnX;
                    this.posY = this.spawnY;
                    this.width = SpriteAtlas.deathRects[0][2];
                    this.height = SpriteAtlas.deathRects[0][3];
                    this.hitX = this.posX;
                    this.hitY = this.posY - this.height;
                    this.hitWidth = this.width;
                    this.hitHeight = this.height;
                    this.frameIndex = 0;
                    if (this.timers[0] == 0) {
                        this.frameIndex = 1;
                    }

                    return;
                // A fixed 51 by 91 frame; render cuts frame frameIndex from a strip that is 51
                // pixels wide per frame.
                case 9:
                    switch (this.currentState) {
                        case 3:
                            this.frameIndex = 1;
                    }

                    this.posX = this.spawnX;
                    this.posY = this.spawnY;
                    this.width = 51;
                    this.height = 91;
                    this.hitX = this.posX;
                    this.hitY = this.posY - this.height;
                    this.hitWidth = this.width;
                    this.hitHeight = this.height;
                    this.frameIndex = 0;
                    if (this.timers[0] == 0) {
                        this.frameIndex = 1;
                    }
                    break;
            }
        }
    }

    /**
     * Arms an attack unless a rule forbids it. Before the game has started, the hit box's top-left
     * must lie inside the 240 by 320 view and the enemy must not be hidden; after it has started,
     * only types 100 and up may attack. timers[0] must also be at least 20. On success it zeroes
     * ticks, hitTimer and shotCount, which the type branches count shots and flashes from.
     */
    protected final void startAttack() {
        if (!GameEngine.started
            && (
                this.hitY - TileMap.originY < 0
                    || this.hitY - TileMap.originY > 320
                    || this.hitX - TileMap.originX < 0
                    || this.hitX - TileMap.originX > 240
                    || this.hidden
            )) {
            return;
        }

        if (GameEngine.started && this.type < 100) {
            return;
        }

        if (this.timers[0] < 20) {
            return;
        }

        this.attacking = true;
        this.ticks = 0;
        this.flashing = true;
        this.hitTimer = 0;
        this.shotCount = 0;
    }

    /**
     * Adds a shot at the stored shotX and shotY with the angle turned by 90. The call made when
     * shotCount is already 48, the 49th since startAttack, ends the attack.
     */
    protected final void fireShot(int x, int y, int kind, int angle) {
        addProjectile(this.shotX, this.shotY, kind, angle + 90, 0);
        if (this.shotCount >= 48) {
            this.attacking = false;
        }

        this.shotCount++;
    }

    /**
     * Draws muzzle flashes while flashing. Type 5 draws them on every hitTimer that is a multiple
     * of 3; other types draw when hitTimer is odd and a multiple of 3, which, with update clearing
     * flashing at 6, means hitTimer 3. Each flash point is an x, y pair, and its direction % 8
     * picks a flashTable row.
     */
    protected final void drawEffects() {
        if (this.flashing) {
            if (this.type == 5) {
                if (this.hitTimer % 3 == 0) {
                    int[] points = null;
                    // One facing per point; only type 5 in state 11 fills the second entry, and
                    // types 100 to 105 replace the array.
                    int[] directions = new int[]{this.frame, -1};
                    switch (this.type) {
                        case 0:
                            points = new int[]{this.posX + 16, this.posY + 8};
                            break;
                        case 2:
                            points = new int[]{this.posX - 5, this.posY + 2};
                            break;
                        case 3:
                            points = new int[]{this.spawnX - 10, this.spawnY + 6};
                            break;
                        case 4:
                            points = new int[]{this.posX - 8, this.posY + 8};
                            break;
                        case 5:
                            switch (this.currentState) {
                                case 11:
                                    byte[][] muzzles = new byte[][]{{-4, 24}, {68, 24}};
                                    points = new int[]{this.posX + muzzles[0][0], this.posY - 78 + muzzles[0][1], this.posX + muzzles[1][0], this.posY - 78 + muzzles[1][1]};
                                    // 80 + (8 - frame) stays positive, and since 80 is a multiple
                                    // of 8 it mirrors the first muzzle: frame 5 gives 83 % 8 = 3.
                                    // Outside state 11, type 5 has no points and draws nothing.
                                    directions[1] = 80 + (8 - this.frame);
                            }
                            break;
                        case 6:
                        case 8:
                        default:
                            points = new int[]{this.posX, this.posY};
                            break;
                        case 7:
                            points = null;
                            break;
                        case 100:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                            points = null;
                            switch (this.pose) {
                                case 0:
                                    short[][][] pairTables = new short[][][]{
                                        ConstantTables.signedPairsU,
                                        ConstantTables.signedPairsV,
                                        ConstantTables.signedPairsW,
                                        ConstantTables.signedPairsX,
                                        ConstantTables.signedPairsY,
                                        ConstantTables.signedPairsZ
                                    };
                                    // Types 100 to 105 take their two flash points from the first
                                    // two pairs of their own table, offset by -19 and +5 from the
                                    // sprite's top-left; direction 4 gives both the angle 90.
                                    points = new int[]{
                                        this.posX + pairTables[this.type - 100][0][0] - 19,
                                        this.posY - this.height + pairTables[this.type - 100][0][1] + 5,
                                        this.posX + pairTables[this.type - 100][1][0] - 19,
                                        this.posY - this.height + pairTables[this.type - 100][1][1] + 5
                                    };
                                    directions = new int[]{4, 4};
                                    break;
                                case 1:
                                    points = null;
                            }
                    }

                    if (points != null) {
                        // One row of five per direction: footRects index, x offset, y offset, a
                        // column not read here, and transform byte.
                        byte[] flashTable = new byte[]{
                            0,
                            12,
                            -18,
                            11,
                            2,
                            2,
                            16,
                            -16,
                            4,
                            3,
                            1,
                            20,
                            -11,
                            0,
                            1,
                            2,
                            16,
                            -3,
                            4,
                            1,
                            0,
                            12,
                            0,
                            11,
                            0,
                            2,
                            4,
                            -1,
                            16,
                            0,
                            1,
                            0,
                            -10,
                            20,
                            0,
                            2,
                            5,
                            -13,
                            15,
                            2
                        };

                        // Each flash sits 10 units from its point along (270 + 45 * direction),
                        // plus the row's offsets. For example, direction 2 has angle 0 and row {1,
                        // 20, -11, 0, 1}: footRects[1], placed 20 right and 11 up besides the push
                        // along angle 0, with transform 1.
                        for (int point = 0; point < points.length / 2; point++) {
                            int flashDirection = directions[point];
                            int direction = flashDirection % 8;
                            int flashAngle = (270 + direction * 45) % 360;
                            int offsetX = 10 * SpriteRenderer.cosine(flashAngle) >> 16;
                            int offsetY = 10 * SpriteRenderer.sine(flashAngle) >> 16;
                            this.tempX = points[point << 1] + flashTable[direction * 5 + 1] + offsetX;
                            this.tempY = points[(point << 1) + 1] + flashTable[direction * 5 + 2] + offsetY;
                            SpriteRenderer.addSpriteBytes(3, this.tempX, this.tempY, SpriteAtlas.footRects[flashTable[direction * 5]], 36, flashTable[direction * 5 + 4], 145);
                        }
                    }
                }
            } else if (this.hitTimer % 2 != 0 && this.hitTimer % 3 == 0) {
                // Uses the same point and flash logic as the type 5 branch, on the sparser
                // hitTimer schedule.
                int[] points = null;
                int[] directions = new int[]{this.frame, -1};
                switch (this.type) {
                    case 0:
                        points = new int[]{this.posX + 16, this.posY + 8};
                        break;
                    case 2:
                        points = new int[]{this.posX - 5, this.posY + 2};
                        break;
                    case 3:
                        points = new int[]{this.spawnX - 10, this.spawnY + 6};
                        break;
                    case 4:
                        points = new int[]{this.posX - 8, this.posY + 8};
                        break;
                    case 5:
                        switch (this.currentState) {
                            case 11:
                                byte[][] muzzles = new byte[][]{{-4, 24}, {68, 24}};
                                points = new int[]{this.posX + muzzles[0][0], this.posY - 78 + muzzles[0][1], this.posX + muzzles[1][0], this.posY - 78 + muzzles[1][1]};
                                directions[1] = 80 + (8 - this.frame);
                        }
                        break;
                    case 6:
                    case 8:
                    default:
                        points = new int[]{this.posX, this.posY};
                        break;
                    case 7:
                        points = null;
                        break;
                    case 100:
                    case 101:
                    case 102:
                    case 103:
                    case 104:
                    case 105:
                        points = null;
                        switch (this.pose) {
                            case 0:
                                short[][][] pairTables = new short[][][]{
                                    ConstantTables.signedPairsU,
                                    ConstantTables.signedPairsV,
                                    ConstantTables.signedPairsW,
                                    ConstantTables.signedPairsX,
                                    ConstantTables.signedPairsY,
                                    ConstantTables.signedPairsZ
                                };
                                points = new int[]{
                                    this.posX + pairTables[this.type - 100][0][0] - 19,
                                    this.posY - this.height + pairTables[this.type - 100][0][1] + 5,
                                    this.posX + pairTables[this.type - 100][1][0] - 19,
                                    this.posY - this.height + pairTables[this.type - 100][1][1] + 5
                                };
                                directions = new int[]{4, 4};
                                break;
                            case 1:
                                points = null;
                        }
                }

                if (points != null) {
                    byte[] flashTable = new byte[]{
                        0,
                        12,
                        -18,
                        11,
                        2,
                        2,
                        16,
                        -16,
                        4,
                        3,
                        1,
                        20,
                        -11,
                        0,
                        1,
                        2,
                        16,
                        -3,
                        4,
                        1,
                        0,
                        12,
                        0,
                        11,
                        0,
                        2,
                        4,
                        -1,
                        16,
                        0,
                        1,
                        0,
                        -10,
                        20,
                        0,
                        2,
                        5,
                        -13,
                        15,
                        2
                    };

                    // Draws points.length / 2 flashes: one for single-point types, and two for
                    // types 100 to 105 in pose 0.
                    for (int point = 0; point < points.length / 2; point++) {
                        int flashDirection = directions[point];
                        int direction = flashDirection % 8;
                        int flashAngle = (270 + direction * 45) % 360;
                        int offsetX = 10 * SpriteRenderer.cosine(flashAngle) >> 16;
                        int offsetY = 10 * SpriteRenderer.sine(flashAngle) >> 16;
                        this.tempX = points[point << 1] + flashTable[direction * 5 + 1] + offsetX;
                        this.tempY = points[(point << 1) + 1] + flashTable[direction * 5 + 2] + offsetY;
                        SpriteRenderer.addSpriteBytes(3, this.tempX, this.tempY, SpriteAtlas.footRects[flashTable[direction * 5]], 36, flashTable[direction * 5 + 4], 145);
                    }
                }
            }
        }
    }

    /**
     * Draws by type, passing range through as the last argument, and issues the flashes after the
     * body sprite.
     */
    public void render() {
        if (this.active) {
            switch (this.type) {
                case 0:
                    // Type 0 is two sprites: the body pose, and the cap that update placed at
                    // spriteX, spriteY with its spriteIndex and transform.
                    SpriteAtlas.drawCharacterPose(this.posX, this.posY, this.frameIndex, this.flipped, this.range, this.hidden);
                    SpriteRenderer.addSpriteBytes(
                        17, this.spriteX, this.spriteY, SpriteAtlas.capRects[this.spriteIndex], 36, this.transform, this.range
                    );
                    break;
                case 1:
                default:
                    break;
                case 2:
                    // The transform is column 4 of the variant's offsetTable row, the same row
                    // that positioned it in update.
                    SpriteRenderer.addSpriteBytes(
                        15, this.posX, this.posY, SpriteAtlas.numberRects[this.frameIndex], 36, this.offsetTable[this.variant * 5 + 4], this.range
                    );
                    break;
                case 3:
                    SpriteRenderer.addSpriteBytes(16, this.posX, this.posY, SpriteAtlas.descRects[this.frameIndex], 36, (byte)0, this.range);
                    break;
                case 4:
                    break;
                case 5:
                    // Stage 0 uses layer byte 22 and other stages use 21.
                    int limbLayer = TileMap.stage == 0 ? 22 : 21;
                    SpriteAtlas.drawLimb(this.posX, this.posY, this.frameIndex, this.flipped, this.range, (byte)limbLayer, this.hidden);
                    break;
                case 6:
                    byte[] parts = new byte[3];

                    // A part whose timer ran out is not drawn
                    for (int part = 0; part < this.timers.length; part++) {
                        if (this.timers[part] == 0) {
                            parts[part] = -1;
                        }
                    }

                    SpriteAtlas.drawPanel(this.posX, this.posY, parts, false, this.range);
                    break;
                case 7:
                    SpriteAtlas.drawGun(this.posX, this.posY, this.frameIndex, false, this.range);
                    break;
                case 8:
                    SpriteRenderer.addSpriteBytes(13, this.posX, this.posY, SpriteAtlas.deathRects[this.frameIndex], 36, (byte)0, this.range);
                    break;
                case 9:
                    int regionLayer = 0;
                    if (this.variant == 2) {
                        regionLayer = 1;
                    }

                    // Cuts frame frameIndex from a strip, so frame 1 starts at x 51; variant 2
                    // passes 1 instead of 0 as the byte argument.
                    SpriteRenderer.addSpriteRegion(14, this.posX, this.posY, this.frameIndex * 51, 0, 51, 91, 36, (byte)regionLayer, this.range);
            }

            this.drawEffects();
        }
    }

    /**
     * Queues the state; the next update applies it, resets stateTicks, and aims at the player if
     * the state is 1.
     */
    public final void setState(int state) {
        this.requestedState = state;
    }

    /**
     * Appends a record with age 0; resetProjectiles must already have created the vector.
     */
    protected static void addProjectile(int x, int y, int kind, int angle, int flags) {
       // Layout: x, y, kind, angle, age, flags
       int[] projectile = new int[]{x, y, kind, angle, 0, flags};
        projectiles.addElement(projectile);
    }

    /**
     * Advances every bullet one step; both its position and its animation frame are derived from
     * this age.
     */
    public static void ageProjectiles() {
        for (int index = 0; index < projectiles.size(); index++) {
            int[] projectile = (int[])projectiles.elementAt(index);
            projectile[4]++;
        }
    }

    /**
     * Draws each bullet at its computed position. It then removes the bullet if it lies more than
     * 35 pixels outside the 240 by 320 view, or if the player's bonus of type 12 is active and the
     * bullet lies inside the player's first bounds rectangle.
     */
    public static void drawProjectiles() {
        for (int index = 0; index < projectiles.size(); index++) {
            int[] projectile = (int[])projectiles.elementAt(index);
            int angle = projectile[3];
            int[] position = getProjectilePosition(projectile, angle);
            int x = position[0];
            int y = position[1];
            int kind = projectile[2];
            byte[] frames = getProjectileFrames(projectile);
            int imageId;
            switch (kind) {
                case 40:
                case 41:
                    imageId = 2;
                    break;
                default:
                    imageId = 0;
            }

            byte anchor = getProjectileAnchor(kind);
            byte transform = 3;
            int direction = angle / 45;
            switch (kind) {
                case 40:
                    // Kind 40 takes its transform from the same bodyOps row, chosen by direction
                    // (angle / 45), that picks its frame.
                    transform = SpriteAtlas.bodyOps[direction * 5 + 4];
            }

            SpriteRenderer.addSpriteBytes(imageId, x, y, frames, anchor, transform, 135);
            // With originX 100, for example, a bullet is kept while x is between 65 and 375.
            if (x >= TileMap.originX - 35
                && x <= TileMap.originX + 240 + 35
                && y >= TileMap.originY - 35
                && y <= TileMap.originY + 320 + 35) {
                if (BaseScreen.engine.player.bonusActive && BaseScreen.engine.player.bonusType == 12) {
                    int[] shield = BaseScreen.engine.player.getBounds(new int[10], 4)[0];
                    if (x >= shield[0]
                        && x <= shield[0] + shield[2]
                        && y >= shield[1]
                        && y <= shield[1] + shield[3]) {
                      // index-- makes the loop revisit this index, which now holds the next
                      // bullet.
                      projectiles.removeElementAt(index--);
                    }
                }
            } else {
               projectiles.removeElementAt(index--);
            }
        }
    }

    /**
     * Builds a rectangle from the current position and the frame's width and height bytes. Anchor
     * 3 centers it on the position, so a 6 by 4 frame at 50, 50 gives 47, 48, 6, 4; anchor 20 uses
     * the position as the top-left.
     */
    public static int[] getProjectileBounds(int[] projectile) {
        int[] position = getProjectilePosition(projectile, projectile[3]);
        int x = position[0];
        int y = position[1];
        int kind = projectile[2];
        byte[] frames = getProjectileFrames(projectile);
        byte anchor = getProjectileAnchor(kind);
        byte frameWidth = frames[2];
        byte frameHeight = frames[3];
        switch (anchor) {
            case 3:
                x -= frameWidth / 2;
                y -= frameHeight / 2;
            default:
                return new int[]{x, y, frameWidth, frameHeight};
        }
    }

    /**
     * Kinds 40 and 41 use anchor 20, and all other kinds use 3.
     */
    private static byte getProjectileAnchor(int kind) {
        byte anchor = 3;
        switch (kind) {
            case 40:
            case 41:
                anchor = 20;
        }

       return anchor;
    }

    /**
     * Bullets move in a straight line from their stored origin, with step = speed - 4 and distance
     * = age + age / 3. For example, kind 1 (speed 12, step 8) at age 6 has distance 8 and so sits
     * 64 units along its angle.
     */
    public static int[] getProjectilePosition(int[] projectile, int angle) {
        int age = projectile[4];
        angle %= 360;
        int speed = 10;
        switch (projectile[2]) {
            case 1:
                speed = 12;
                break;
            case 3:
                speed = 13;
                break;
            case 40:
                speed = 10;
                if (GameEngine.started) {
                    speed = 18;
                }
        }

        byte step = (byte)(speed - 4);
        int distance = age + age / 3;
        // Computed in long arithmetic. Multiplying by 100 before the shift and dividing by 100
        // after truncates toward zero instead of flooring, so negative offsets mirror positive
        // ones: an exact value of -1.5 gives -1, not -2.
        int offsetX = (int)((long)step * distance * 100 * SpriteRenderer.cosine(angle) >> 16) / 100;
        int offsetY = (int)((long)step * distance * 100 * SpriteRenderer.sine(angle) >> 16) / 100;
        switch (projectile[2]) {
            case 40:
                // Once the game has started, kind 40 wobbles sideways by 4 to 8 pixels, with the
                // sign alternating on distance parity; the amount comes from the shared static
                // randomValue.
                if (GameEngine.started) {
                    offsetX += (distance % 2 == 0 ? -1 : 1) * (BaseScreen.randomValue % 3 + 2) << 1;
                }
            default:
                return new int[]{projectile[0] + offsetX, projectile[1] + offsetY};
        }
    }

    /**
     * Kind 40 picks a handRects entry by direction through bodyOps. Other kinds cycle their
     * frameGroups entry by age: kind 1 at age 4 reads {0, 7, 14}[4 % 3] = 7, then armRects[7]. The
     * final % wraps the index into the chosen table.
     */
    private static byte[] getProjectileFrames(int[] projectile) {
        int kind = projectile[2];
        int angle = projectile[3];
        int frameNumber = projectile[4];
        byte[][] frameRects = null;
        switch (kind) {
            case 40:
                frameRects = SpriteAtlas.handRects;
                int direction = angle / 45;
                frameNumber = SpriteAtlas.bodyOps[direction * 5];
                break;
            case 41:
                break;
            default:
                byte[] group = frameGroups[kind];
                frameNumber = group[frameNumber % group.length];
                frameRects = SpriteAtlas.armRects;
        }

        return frameRects[frameNumber % frameRects.length];
    }

    /**
     * Starts an empty bullet list and resets the other shared tables. It must run before any
     * bullet is added, aged or drawn, because projectiles has no initial value.
     */
    public static void resetProjectiles() {
        projectiles = new Vector();
        PatrolSprite.resetRollers();
        PlatformTrack.states = new int[30][5];
        PlatformTrack.buffer = new int[30];
        PlatformTrack.nextIndex = 0;
    }

    static {
        // Indexed by bullet kind 0 to 9; the default branch of getProjectileFrames reads it, so
        // those are the kinds that branch accepts.
        frameGroups = new byte[][]{{0}, {0, 7, 14}, {1}, {2, 11, 12, 13}, {3, 16, 17, 18, 19, 20}, {4, 6}, {5, 8, 15}, {9}, {10}, {21, 22}};
    }
}
