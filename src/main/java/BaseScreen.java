/** Base of the player and the enemies: position, hit box, state, draw depth and animation. */
public class BaseScreen {
    public static GameEngine engine;
    public static int randomValue;
    public int posX;
    public int posY;
    public int spawnX;
    public int spawnY;
    // where it is drawn
    public int drawX;
    public int drawY;
    public int hitX;
    public int hitY;
    public int hitWidth;
    public int hitHeight;
    public boolean wasHit;
    // Enemy.update switches currentState to requestedState and zeroes stateTicks
    public int requestedState;
    public int currentState;
    public int stateTicks;
    // draw depth handed to the renderer
    public int range;
    public int facing;
    public int shotX;
    public int shotY;
    public boolean flipped;
    public boolean facingLeft;
    public boolean hidden;
    // -1 or an index into PatrolSprite's roller tables
    public int linkedSlot;
    public int action;
    public int nextAction;
    public int alpha;
    public byte[] frameSequence;
    public byte[] frameOffsetsX;
    public byte[] frameOffsetsY;
    public int frameIndex;
    public int frameLength;
    public int animIndex;
    public int animTick;
    public int spriteFrame;
    public int stepIndex;
    public int centerX;
    public int groundY;
    public int phaseTicks;
    public int bodyX;
    public int bodyY;
    public int bodyFrame;
    public int turretFrame;
    public byte turretOrientation;
}
