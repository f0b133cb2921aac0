/*
 * Runs the game one screen at a time from the static state, which setScreen changes. Each paint
 * clears the 240x320 screen, queues sprites, text and boxes with SpriteRenderer for the current
 * screen, then sorts the queue by depth and draws it. Key presses move between the screens: title,
 * menu, plane choice, loading, play and back to the menu or the high scores. Because setScreen
 * zeroes the frame counter, each screen's frame-0 branch runs once on entry. On the play screen,
 * updates and keys go to GameEngine unless the game is paused.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The main canvas: creates the game and shows one screen a frame, the title (0), the menu (2),
 * the plane choice (22), the loading screen (11), play (7) and the high scores (12).
 */
public final class GameCanvas extends Canvas {
    // the screen shown; at 7 sprites are queued in map coordinates
    public static int state;
    public static Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    /**
     * Toggled between 1 and 0 by the menu's Sound item.
     */
    public static int soundEnabled = 1;
    // MusicPlayer track of each stage at stage * 2, of its boss at stage * 2 + 1
    public static int[] cueIds = {5, 6, 7, 8, 5, 6, 7, 8, 5, 6, 7, 8};
    // set to 1 by GameEngine once the results panel stands
    public static int endScreenMode;
    private static final String[] menuItems = {"New game", "Continue", "High scores", "Sound", "Exit"};
    /**
     * Frames painted since the last setScreen; paint reads it before adding one, so the first
     * frame of a screen sees 0.
     */
    private static int ticks;
    /**
     * On the menu this is an index into menuItems, not a visible row; on the plane screen it is
     * the plane, 0 or 1.
     */
    private static int cursor;
    private GameEngine engine;

    public GameCanvas() {
        setFullScreenMode(true);
        // The record store is read at once, so firstRun and the saved progress are set before the
        // menu is first drawn.
        engine = new GameEngine();
        engine.readRecordStore(1);
    }

    /**
     * Also zeroes the frame counter and the cursor, so the new screen runs its frame-0 setup and
     * the menu opens on New game.
     */
    public static void setScreen(int screen) {
        state = screen;
        ticks = 0;
        cursor = 0;
    }

    // the first two arguments are 0 and 1 at every call
    public static void queueSound(int channel, int count, int track) {
        // Only the track is used; channel and count are ignored.
        MusicPlayer.playMusic(track);
    }

    protected void paint(Graphics g) {
        int frame = ticks++;
        g.setClip(0, 0, 240, 320);
        g.setColor(0);
        g.fillRect(0, 0, 240, 320);
        switch (state) {
            case 0:
                if (frame == 0) {
                    queueSound(0, 1, 2);
                }
                SpriteRenderer.addSprite(38, 0, 0, Graphics.TOP | Graphics.LEFT, (byte) 0, 10);
                SpriteRenderer.addSprite(36, 120, 50, Graphics.TOP | Graphics.HCENTER, (byte) 0, 20);
                // Cycles sprites 32 to 35, changing every second frame: at frame 5, 5 / 2 = 2 and
                // 2 % 4 = 2, so sprite 34 is drawn.
                SpriteRenderer.addSprite(32 + frame / 2 % 4, 120, 170, Graphics.VCENTER | Graphics.HCENTER, (byte) 0, 20);
                // Blinks: drawn for 5 frames, hidden for the next 5.
                if (frame / 5 % 2 == 0) {
                    SpriteRenderer.addSprite(37, 120, 280, Graphics.VCENTER | Graphics.HCENTER, (byte) 0, 20);
                }
                break;
            case 2: {
                if (frame == 0) {
                    queueSound(0, 1, 3);
                }
                SpriteRenderer.addSprite(38, 0, 0, Graphics.TOP | Graphics.LEFT, (byte) 0, 10);
                SpriteRenderer.addSprite(62, 120, 170, Graphics.VCENTER | Graphics.HCENTER, (byte) 0, 20);
                int row = 0;
                for (int i = 0; i < menuItems.length; i++) {
                    // Continue is left out until a game has been saved; row counts only the drawn
                    // items, so the rest close up. With Continue hidden, High scores takes row 1,
                    // at y = 110 + 28 = 138.
                    if (i == 1 && GameEngine.firstRun) {
                        continue;
                    }
                    int y = 110 + row++ * 28;
                    String label = i == 3 ? menuItems[i] + (soundEnabled != 0 ? ": on" : ": off") : menuItems[i];
                    SpriteRenderer.addText((byte) 0, label, 120, y, Graphics.TOP | Graphics.HCENTER, 0xffffff, 30);
                    // Compares the item index rather than the row, so the pointer sits beside the
                    // right item even when Continue is skipped.
                    if (i == cursor) {
                        SpriteRenderer.addSprite(64, 50, y + 2, Graphics.TOP | Graphics.LEFT, (byte) 0, 30);
                    }
                }
                break;
            }
            case 22:
                if (frame == 0) {
                    TileMap.originX = 0;
                    TileMap.originY = 0;
                    // On entry the plane preview starts as plane 0.
                    choosePlane(0);
                    queueSound(0, 1, 0);
                }
                engine.player.update();
                SpriteRenderer.addSprite(66, 0, 0, Graphics.TOP | Graphics.LEFT, (byte) 0, 10);
                SpriteRenderer.addSprite(65, 120, 0, Graphics.TOP | Graphics.HCENTER, (byte) 0, 20);
                SpriteRenderer.addSprite(68, 120, 40, Graphics.TOP | Graphics.HCENTER, (byte) 0, 20);
                // The highlight is centred at x 60 for plane 0 and at x 180 for plane 1.
                SpriteRenderer.addSprite(67, 60 + cursor * 120, 85, Graphics.VCENTER | Graphics.HCENTER, (byte) 0, 25);
                for (int i = 0; i < 2; i++) {
                    // Each plane is a 60x60 region of image 69, taken from source x 0 or 60.
                    SpriteRenderer.addSpriteRegion(69, 60 + i * 120, 85, i * 60, 0, 60, 60, Graphics.VCENTER | Graphics.HCENTER, (byte) 0, 30);
                    SpriteRenderer.addText((byte) 0, "Plane " + (i + 1), 60 + i * 120, 140, Graphics.TOP | Graphics.HCENTER, 0xffffff, 30);
                }
                SpriteRenderer.addText((byte) 0, "4/6 choose, 5 start", 120, 318, Graphics.BOTTOM | Graphics.HCENTER, 0xffffff, 30);
                engine.player.render();
                break;
            case 11:
                if (frame == 0) {
                    // stageOrder turns the play order (phase) into a stage index.
                    TileMap.stage = TileMap.stageOrder[TileMap.phase];
                    String map = TileMap.mapNames[TileMap.stage];
                    if (map != null) {
                        GameEngine.scene.loadMap(map);
                        SpriteRenderer.loadImageGrid(GameEngine.scene.labels, 0, map);
                    }
                }
                // Called once per loading frame with the frame number.
                GameEngine.preloadImage(frame);
                SpriteRenderer.addText((byte) 0, "Stage " + (TileMap.stage + 1), 120, 140, Graphics.BOTTOM | Graphics.HCENTER, 0xffffff, 30);
                // The filled bar grows from 0 to 160 pixels over 30 frames; at frame 15 it is 15 *
                // 160 / 30 = 80 wide. The second rect draws the outline.
                SpriteRenderer.addRect((byte) 1, 40, 160, frame * 160 / 30, 10, true, 20, 0xffffff, 30);
                SpriteRenderer.addRect((byte) 1, 40, 160, 160, 10, false, 20, 0xffffff, 30);
                if (frame == 30) {
                    endScreenMode = 0;
                    engine.startLevel();
                    // The stage's own track: for stage 2, index 2 << 1 = 4, which gives cue 5.
                    queueSound(0, 1, cueIds[TileMap.stage << 1]);
                    setScreen(7);
                }
                break;
            case 7:
                // While paused, nothing is updated, but the scene is still painted and rendered,
                // so the last frame stays on screen.
                if (!GameEngine.paused) {
                    engine.update();
                    engine.checkEnding();
                }
                GameEngine.scene.paint(g);
                engine.render();
                if (GameEngine.paused) {
                    // The map origin is added so the label stays in the same place on screen while
                    // the map scrolls.
                    SpriteRenderer.addText((byte) 0, "Paused", TileMap.originX + 120, TileMap.originY + 160, Graphics.BOTTOM | Graphics.HCENTER, 0xffffff, 500);
                } else if (endScreenMode == 1) {
                    SpriteRenderer.addText((byte) 0, "5: continue", TileMap.originX + 120, TileMap.originY + 318, Graphics.BOTTOM | Graphics.HCENTER, 0xffffff, 500);
                }
                break;
            case 12:
                SpriteRenderer.addSprite(70, 0, 0, Graphics.TOP | Graphics.LEFT, (byte) 0, 10);
                SpriteRenderer.addText((byte) 0, "High scores", 120, 30, Graphics.TOP | Graphics.HCENTER, 0xffffff, 30);
                // Column 5 of each row holds the score. Ranks are right-aligned at x 60 and scores
                // at x 200, and scoreSlot marks the player's row.
                for (int i = 0; i < GameEngine.scores.length; i++) {
                    int y = 80 + i * 36;
                    GameEngine.drawNumber((byte) 2, i + 1, 60, y, Graphics.TOP | Graphics.RIGHT, 30, -1, -1);
                    GameEngine.drawNumber((byte) 0, GameEngine.scores[i][5], 200, y, Graphics.TOP | Graphics.RIGHT, 30, -1, -1);
                    if (i == GameEngine.scoreSlot) {
                        SpriteRenderer.addSprite(64, 16, y, Graphics.TOP | Graphics.LEFT, (byte) 0, 30);
                    }
                }
                break;
        }
        // Runs for every screen, after its switch branch.
        drawQueue(g);
    }

    // draws the queued slots by depth, those of one depth in the order they came, and empties the queue
    private static void drawQueue(Graphics g) {
        int[] order = SpriteRenderer.drawOrder;
        int count = SpriteRenderer.drawCount;
        // An insertion sort done in place on drawOrder. A slot moves past only strictly greater
        // values, so equal depths keep their queue order. For example, depths 30, 10, 30 come out
        // as 10, 30, 30, with the two 30s still in their first order.
        for (int i = 1; i < count; i++) {
            int slot = order[i];
            int j = i - 1;
            for (; j >= 0 && SpriteRenderer.slotLife[order[j]] > SpriteRenderer.slotLife[slot]; j--) {
                order[j + 1] = order[j];
            }
            order[j + 1] = slot;
        }
        for (int i = 0; i < count; i++) {
            SpriteRenderer.drawSlot(g, order[i]);
        }
        // Empties the queue so the next frame starts from nothing.
        SpriteRenderer.drawCount = 0;
    }

    /**
     * The layout is set before start, and each call puts the plane back at (120, 260).
     */
    private void choosePlane(int plane) {
        cursor = plane;
        engine.player.setLayout(plane);
        engine.player.start(120, 260, 1, 0);
    }

    protected void keyPressed(int keyCode) {
        boolean up = keyCode == -1 || keyCode == KEY_NUM2;
        boolean down = keyCode == -2 || keyCode == KEY_NUM8;
        boolean fire = keyCode == -5 || keyCode == KEY_NUM5;
        switch (state) {
            case 0:
                setScreen(2);
                break;
            case 2:
                if (up || down) {
                    do {
                        // Adding length - 1 and taking the remainder steps back one with
                        // wrap-around: up from 0 gives 4, which is Exit. While firstRun holds, the
                        // loop steps past Continue, so down from 0 lands on 2.
                        cursor = (cursor + (up ? menuItems.length - 1 : 1)) % menuItems.length;
                    } while (cursor == 1 && GameEngine.firstRun);
                } else if (fire) {
                    switch (cursor) {
                        case 0:
                            // Progress is reset before the plane is chosen; Continue instead
                            // reloads slot 1 before the loading screen reads the phase.
                            engine.resetProgress();
                            setScreen(22);
                            break;
                        case 1:
                            engine.readRecordStore(1);
                            setScreen(11);
                            break;
                        case 2:
                            setScreen(12);
                            break;
                        case 3:
                            soundEnabled = 1 - soundEnabled;
                            if (soundEnabled == 0) {
                                MusicPlayer.stopMusic();
                            } else {
                                queueSound(0, 1, 3);
                            }
                            break;
                        case 4:
                            // The MIDlet is destroyed first, then the platform is told it has
                            // ended.
                            GameMIDlet.instance.destroyApp(true);
                            GameMIDlet.instance.notifyDestroyed();
                            break;
                    }
                }
                break;
            case 22:
                // Codes -3 or 4 choose plane 0, and -4 or 6 choose plane 1.
                if (keyCode == -3 || keyCode == KEY_NUM4 || keyCode == -4 || keyCode == KEY_NUM6) {
                    choosePlane(keyCode == -3 || keyCode == KEY_NUM4 ? 0 : 1);
                } else if (fire) {
                    // The choice is stored before loading, so the stage starts with that plane.
                    GameScreen.chosenPlane = cursor;
                    setScreen(11);
                }
                break;
            case 7:
                // Soft keys -6 and -7 toggle pause, except once the game has ended. While paused,
                // all other keys are dropped.
                if ((keyCode == -6 || keyCode == -7) && !GameEngine.ended) {
                    GameEngine.paused = !GameEngine.paused;
                } else if (!GameEngine.paused) {
                    engine.onKeyPressed(keyCode);
                }
                break;
            case 12:
                setScreen(2);
                break;
        }
    }

    protected void keyReleased(int keyCode) {
        // Releases reach the engine only during unpaused play, the same as presses.
        if (state == 7 && !GameEngine.paused) {
            engine.onKeyReleased(keyCode);
        }
    }
}
