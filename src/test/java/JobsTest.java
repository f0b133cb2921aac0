/*
 * Plays whole jobs through the single MIDlet started by MidletRunner, by sending keypad codes and
 * painting frames, then checks the static state of GameCanvas, GameEngine, GameScreen and TileMap.
 * The game state is static and shared between tests, so each test first puts the canvas on a known
 * screen with newGame or setScreen. The keys used are 50 ('2', up), 52 ('4', left), 53 ('5',
 * fire), 54 ('6', right), 56 ('8', down), 35 ('#', bomb) and -6 (soft key). The helpers chain
 * together: flyingIn starts a stage, and winStage scrolls to the boss, waits for the win, then
 * calls untilResults.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;

/** One test a job, through the real MIDlet and its canvas. */
public class JobsTest {
    @BeforeClass
    public static void startMidlet() throws Exception {
        // start returns at once if it has already run, so this class and RulesTest share one
        // MIDlet.
        MidletRunner.start();
    }

    private static GameScreen player() {
        return MidletRunner.engine.player;
    }

    /** A new game in stage 1, with the plane flown in and flying straight. */
    private static void flyingIn(int plane) {
        MidletRunner.newGame(plane);
        // Thirty frames give the plane time to fly in before action 1 is checked.
        MidletRunner.frames(30);
        assertEquals(1, player().action);
    }

    /** Plays until the results panel stands, failing after the given number of frames. */
    private static void untilResults(int most) {
        // Stops only once the game has ended and endPhase has reached 2; the check fails after
        // more than most frames.
        for (int i = 0; !(GameEngine.ended && GameEngine.endPhase == 2); i++) {
            assertTrue("no results panel after " + most + " frames", i < most);
            MidletRunner.frames(1);
        }
    }

    /** Scrolls to the boss of the stage, leaves it one hit and lets the plane's shots kill it. */
    private static void winStage() throws Exception {
        // Moves the map view to originY 2, where the stage's boss, of type 100 + stage, is
        // expected within three frames.
        TileMap.originY = 2;
        MidletRunner.frames(3);
        Enemy boss = (Enemy) MidletRunner.get(MidletRunner.engine, "boss");
        assertEquals(100 + TileMap.stage, boss.type);
        boss.timers[0] = 1;
        for (int i = 0; !GameEngine.ended; i++) {
            assertTrue("the boss was never hit", i < 600);
            // Armour is refilled each frame so the plane outlasts the boss; the loop gives up
            // after 600 frames.
            GameScreen.values[2] = GameScreen.limits[2];
            MidletRunner.frames(1);
        }
        assertTrue(GameEngine.won);
        untilResults(400);
    }

    @Test
    public void titleGoesOnToTheMenu() {
        GameCanvas.setScreen(0);
        MidletRunner.frames(3);
        // Any key leaves the title; '8' is used here.
        MidletRunner.key(56);
        assertEquals(2, GameCanvas.state);
    }

    @Test
    public void newGameFliesTheChosenPlaneInStageOne() {
        MidletRunner.newGame(1);
        assertEquals(0, TileMap.stage);
        assertEquals(1, player().layout);
        // The origin must fall over 20 frames, because the map scrolls toward smaller y.
        int top = TileMap.originY;
        MidletRunner.frames(20);
        assertTrue("the map scrolls", TileMap.originY < top);
        assertEquals(GameScreen.limits[2], GameScreen.values[2]);
    }

    @Test
    public void keysMoveThePlaneAndSwitchTheWeapon() {
        flyingIn(0);
        int x = player().posX;
        // Holding '4' moves the plane left until the key is released.
        MidletRunner.canvas.keyPressed(52);
        MidletRunner.frames(3);
        assertTrue(player().posX < x);
        MidletRunner.canvas.keyReleased(52);
        MidletRunner.frames(1);
        x = player().posX;
        MidletRunner.frames(3);
        assertEquals("releasing the key stops the move", x, player().posX);
        int y = player().posY;
        MidletRunner.canvas.keyPressed(50);
        MidletRunner.frames(3);
        MidletRunner.canvas.keyReleased(50);
        assertTrue(player().posY < y);
        // Held right for 40 frames, the plane stops at x 208 and stays on screen.
        MidletRunner.canvas.keyPressed(54);
        MidletRunner.frames(40);
        MidletRunner.canvas.keyReleased(54);
        assertEquals("the plane stays on screen", 208, player().posX);

        assertEquals(1, player().state);
        // Each press of '5' switches the plane's state between 1 and 2.
        MidletRunner.key(53);
        MidletRunner.frames(10);
        assertEquals(2, player().state);
        MidletRunner.key(53);
        MidletRunner.frames(10);
        assertEquals(1, player().state);
    }

    @Test
    public void bombTakesOneAndDoesNothingWithNoneLeft() {
        flyingIn(0);
        // A new game starts with 2 bombs in values[1]; each '#' uses one, and with none left it
        // does nothing.
        assertEquals(2, GameScreen.values[1]);
        MidletRunner.key(35);
        assertTrue(player().bonusActive);
        assertEquals("weapon 1 sets off the lightning", 11, player().bonusType);
        assertEquals(1, GameScreen.values[1]);
        MidletRunner.frames(60);
        assertFalse(player().bonusActive);

        MidletRunner.key(53);
        MidletRunner.frames(10);
        MidletRunner.key(35);
        assertEquals("weapon 2 sets off the beam", 12, player().bonusType);
        assertEquals(0, GameScreen.values[1]);
        MidletRunner.frames(60);

        MidletRunner.key(35);
        assertFalse(player().bonusActive);
        assertEquals(0, GameScreen.values[1]);
    }

    @Test
    public void dropsArePickedUp() {
        flyingIn(0);
        int score = GameScreen.values[4];
        // A drop of type 7 is placed 20 pixels below the plane's hit box; it must be collected
        // within one frame.
        MidletRunner.engine.addTimedEvent(player().hitX, player().hitY + 20, 7, 1);
        MidletRunner.frames(1);
        assertEquals("weapon level", 1, GameScreen.values[0]);
        MidletRunner.engine.addTimedEvent(player().hitX, player().hitY + 20, 8, 1);
        MidletRunner.frames(1);
        assertEquals("bombs", 3, GameScreen.values[1]);
        MidletRunner.engine.addTimedEvent(player().hitX + 10, player().hitY + 10, 0, 0);
        MidletRunner.frames(1);
        assertEquals("items", 1, GameScreen.values[6]);
        // Worked total: the two power-ups each add scoreValues[2], and the item adds
        // scoreValues[0].
        assertEquals(score + 2 * Enemy.scoreValues[2] + Enemy.scoreValues[0], GameScreen.values[4]);
    }

    @Test
    public void hitsTakeArmourThenLivesThenTheGame() {
        flyingIn(0);
        // Five armour points, one kind-0 shot aimed down (angle 90) onto the plane: armour reaches
        // 0, and two frames later the plane explodes (action 40).
        GameScreen.values[2] = 5;
        Enemy.addProjectile(player().hitX + 10, player().hitY + 6, 0, 90, 0);
        MidletRunner.frames(1);
        assertEquals(0, GameScreen.values[2]);
        MidletRunner.frames(2);
        assertEquals("the plane explodes", 40, player().action);
        MidletRunner.frames(60);
        // After 60 more frames, a life has been taken and the plane is back with full armour.
        assertEquals(2, GameScreen.values[3]);
        assertEquals("flown in again with armour", GameScreen.limits[2], GameScreen.values[2]);

        // With one life and no armour the next hit ends the game; '5' on the results then returns
        // to the menu.
        GameScreen.values[3] = 1;
        GameScreen.values[2] = 0;
        untilResults(300);
        assertTrue(GameEngine.lost);
        MidletRunner.key(53);
        assertEquals(2, GameCanvas.state);
        assertEquals("lives restored", GameScreen.defaults[3], GameScreen.values[3]);
        // Zeroing lives and reading slot 1 back shows the restored lives were also saved.
        GameScreen.values[3] = 0;
        MidletRunner.engine.readRecordStore(1);
        assertEquals("and saved", GameScreen.defaults[3], GameScreen.values[3]);
    }

    @Test
    public void wavesFlyWhereTheirLayoutPutsThem() throws Exception {
        MidletRunner.newGame(0);
        MidletRunner.frames(300);
        // The engine's private sprites list is read by reflection.
        java.util.Vector sprites = (java.util.Vector) MidletRunner.get(MidletRunner.engine, "sprites");
        int planes = 0;
        int tanks = 0;
        for (int i = 0; i < sprites.size(); i++) {
            Enemy enemy = (Enemy) sprites.elementAt(i);
            planes += enemy instanceof PlatformTrack ? 1 : 0;
            tanks += enemy instanceof PatrolSprite ? 1 : 0;
            // Each live enemy must be within 600 pixels of the screen's vertical centre, which is
            // originY + 160.
            assertTrue(enemy.type + " at " + enemy.hitY + " far from the screen at " + TileMap.originY,
                    Math.abs(enemy.hitY - TileMap.originY - 160) < 600);
        }
        assertTrue(planes > 0 && tanks > 0);
    }

    @Test
    public void killingTheBossWinsTheStageAndLoadsTheNext() throws Exception {
        MidletRunner.newGame(0);
        winStage();
        MidletRunner.key(53);
        // '5' on a won stage goes to loading (11) and then to play with the next stage.
        assertEquals(11, GameCanvas.state);
        MidletRunner.untilScreen(7, 40);
        assertEquals(1, TileMap.stage);
        assertFalse(GameEngine.ended);
    }

    @Test
    public void winningTheLastStageShowsTheHighScores() throws Exception {
        MidletRunner.newGame(0);
        // Setting the last phase and opening the loading screen jumps straight to the final stage,
        // which this test expects to be stage 5.
        TileMap.phase = TileMap.stageCount - 1;
        GameCanvas.setScreen(11);
        MidletRunner.untilScreen(7, 40);
        assertEquals(5, TileMap.stage);
        winStage();
        MidletRunner.key(53);
        // Winning the last stage leads to the high scores (12) instead of another loading screen.
        assertEquals(12, GameCanvas.state);
    }

    @Test
    public void continueResumesTheStoredStage() {
        MidletRunner.newGame(0);
        TileMap.phase = 2;
        GameScreen.values[4] = 4321;
        // Saves phase 2 and score 4321, then clears both, so only the read done by Continue can
        // bring them back.
        GameEngine.saveRecordStore(1);
        TileMap.phase = 0;
        GameScreen.values[4] = 0;
        GameCanvas.setScreen(2);
        MidletRunner.frames(1);
        // One step down from New game is expected to land on Continue.
        MidletRunner.key(56);
        MidletRunner.key(53);
        MidletRunner.untilScreen(7, 40);
        assertEquals(2, TileMap.stage);
        assertEquals(4321, GameScreen.values[4]);
    }

    @Test
    public void highScoresKeepTheSixBestSortedWithThePlayersRow() {
        GameEngine.scores = new int[6][6];
        for (int i = 0; i < 6; i++) {
            // Rows hold 6000 down to 1000, and scoreSlot 5 marks the player's row (1000).
            GameEngine.scores[i][5] = 6000 - i * 1000;
        }
        GameEngine.scoreSlot = 5;
        GameScreen.values[4] = 3500;
        // Saving writes the player's 3500 into that row; reading sorts the rows, giving 6000,
        // 5000, 4000, 3500, 3000, 2000, and moves scoreSlot to 3.
        GameEngine.saveRecordStore(1);
        GameEngine.scores = new int[6][6];
        MidletRunner.engine.readRecordStore(1);
        int[] best = new int[6];
        for (int i = 0; i < 6; i++) {
            best[i] = GameEngine.scores[i][5];
        }
        assertArrayEquals(new int[] {6000, 5000, 4000, 3500, 3000, 2000}, best);
        assertEquals(3, GameEngine.scoreSlot);
        GameCanvas.setScreen(2);
        MidletRunner.frames(1);
        MidletRunner.key(56);
        // A second down step is needed when Continue is shown, to reach High scores.
        if (!GameEngine.firstRun) {
            MidletRunner.key(56);
        }
        MidletRunner.key(53);
        assertEquals(12, GameCanvas.state);
    }

    @Test
    public void soundOffStopsTheMusic() throws Exception {
        GameCanvas.setScreen(2);
        MidletRunner.frames(1);
        // Sound is item 3: with Continue hidden, 0 to 2 to 3 takes two steps, otherwise three.
        int steps = GameEngine.firstRun ? 2 : 3;
        for (int i = 0; i < steps; i++) {
            MidletRunner.key(56);
        }
        // MusicPlayer's private player is read to check that turning sound off closes it.
        Player music = (Player) MidletRunner.get(MusicPlayer.class, "player");
        assertEquals(Player.STARTED, music.getState());
        MidletRunner.key(53);
        assertEquals(0, GameCanvas.soundEnabled);
        assertEquals(Player.CLOSED, music.getState());
        MidletRunner.key(53);
        assertEquals(1, GameCanvas.soundEnabled);
    }

    @Test
    public void softKeyPausesAndResumes() {
        flyingIn(0);
        MidletRunner.key(-6);
        assertTrue(GameEngine.paused);
        int top = TileMap.originY;
        MidletRunner.frames(1);
        // Pixels taken after one paused frame must match those after ten more frames, even with
        // '4' pressed.
        int[] held = MidletRunner.screenPixels();
        MidletRunner.key(52);
        MidletRunner.frames(10);
        assertEquals(top, TileMap.originY);
        assertArrayEquals(held, MidletRunner.screenPixels());
        MidletRunner.key(-6);
        assertFalse(GameEngine.paused);
        MidletRunner.frames(2);
        // After resuming, two frames are enough for the map to scroll again.
        assertNotEquals(top, TileMap.originY);
    }

    @Test
    public void exitEndsTheMidlet() {
        GameCanvas.setScreen(2);
        MidletRunner.frames(1);
        // Up from New game wraps to Exit; '5' then ends the MIDlet, and the emulator's context
        // becomes its launcher again.
        MidletRunner.key(50);
        MidletRunner.key(53);
        assertTrue(org.microemu.MIDletBridge.getMIDletContext().isLauncher());
    }
}
