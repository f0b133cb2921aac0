/*
 * Checks, one helper at a time, the rules the job tests depend on: row sorting and lookup,
 * eight-way direction, box overlap, clamped values, projectile paths and boxes, enemy movement and
 * flipping, the record store round trip, and map and tile loading. It uses the MIDlet started by
 * MidletRunner, so the static tables, the engine and the resources are in place. Tests that change
 * shared statics either restore them or set them fully before they are read.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on. */
public class RulesTest {
    @BeforeClass
    public static void startMidlet() throws Exception {
        MidletRunner.start();
    }

    @Test
    public void rowsAreSortedByTheirColumn() {
        // sortByY orders rows by the given column, largest first: 300, 4000, 1200 become 4000,
        // 1200, 300.
        short[][] layout = {{10, 300, 0}, {20, 4000, 0}, {30, 1200, 0}};
        SpriteRenderer.sortByY(layout, 1);
        assertEquals("waves lower on the map come first", 4000, layout[0][1]);
        assertEquals(1200, layout[1][1]);
        assertEquals(300, layout[2][1]);

        int[][] scores = {{0, 0, 0, 0, 0, 10}, {0, 0, 0, 0, 0, 30}, {0, 0, 0, 0, 1, 20}, {0, 0, 0, 0, 0, 40}};
        // Sorting column 5 largest first gives 40, 30, 20, 10. The row that held 20 ends at index
        // 2, with its column-4 value of 1 carried along.
        assertEquals("the row is found where the sort put it", 2, SpriteRenderer.indexOfRow(scores, 5, 2));
        assertEquals(40, scores[0][5]);
        assertEquals(10, scores[3][5]);
        assertEquals(1, scores[2][4]);
    }

    @Test
    public void directionOfNamesTheEightDirections() {
        // Direction 0 points up (negative y), and the numbers go clockwise in 45-degree steps: 2
        // is right, 4 is down and 6 is left.
        assertEquals(0, SpriteRenderer.directionOf(0, -50));
        assertEquals(1, SpriteRenderer.directionOf(30, -40));
        assertEquals(2, SpriteRenderer.directionOf(50, 0));
        assertEquals(3, SpriteRenderer.directionOf(30, 40));
        assertEquals(4, SpriteRenderer.directionOf(0, 50));
        assertEquals(5, SpriteRenderer.directionOf(-30, 40));
        assertEquals(6, SpriteRenderer.directionOf(-50, 0));
        assertEquals(7, SpriteRenderer.directionOf(-30, -40));
        assertEquals("no direction for no distance", -1, SpriteRenderer.directionOf(0, 0));
    }

    @Test
    public void boxesIntersectWhenTheyOverlapOrTouch() {
        // Edges count as touching: boxes spanning 0 to 10 and 10 to 15 meet at 10, but a box
        // starting at 11 does not.
        assertTrue(SpriteRenderer.intersects(0, 0, 10, 10, 5, 5, 10, 10));
        assertTrue(SpriteRenderer.intersects(0, 0, 10, 10, 10, 10, 5, 5));
        assertFalse(SpriteRenderer.intersects(0, 0, 10, 10, 11, 0, 5, 5));
        assertFalse(SpriteRenderer.intersects(0, 0, 10, 10, 0, 11, 5, 5));
        assertTrue("any direction but 0 is a plain test", SpriteRenderer.intersectsDirected(0, 0, 10, 10, 5, 8, 10, 10, -1));
        // Per the assertions, direction 0 turns down the box at y 8 against one at y 0, yet
        // accepts it when the first box is at y 6.
        assertFalse("direction 0 skips a box far above", SpriteRenderer.intersectsDirected(0, 0, 10, 10, 5, 8, 10, 10, 0));
        assertTrue(SpriteRenderer.intersectsDirected(0, 6, 10, 10, 5, 8, 10, 10, 0));
    }

    @Test
    public void valuesStayWithinTheirLimits() {
        // values is zeroed first. adjustValue then keeps each entry between 0 and limits[i], and
        // index 4 stays at 9999999 after adding 1.
        GameScreen.values = new int[GameScreen.defaults.length];
        GameScreen.adjustValue(0, 2);
        assertEquals(2, GameScreen.values[0]);
        GameScreen.adjustValue(0, 5);
        assertEquals(GameScreen.limits[0], GameScreen.values[0]);
        GameScreen.adjustValue(2, -5);
        assertEquals(0, GameScreen.values[2]);
        GameScreen.adjustValue(4, 9999999);
        GameScreen.adjustValue(4, 1);
        assertEquals(9999999, GameScreen.values[4]);
    }

    @Test
    public void projectilesMoveAlongTheirAngleAndAreBoxedAroundTheirCentre() {
        boolean started = GameEngine.started;
        // started is saved, cleared for the projectile maths, and restored at the end.
        GameEngine.started = false;
        int[] shot = {100, 200, 0, 90, 3, 0};
        // At angle 90 the shot moves toward positive y, and at 180 toward negative x. Kind 0 with
        // 3 in index 4 travels 24 pixels.
        assertArrayEquals(new int[] {100, 224}, Enemy.getProjectilePosition(shot, 90));
        assertArrayEquals(new int[] {76, 200}, Enemy.getProjectilePosition(shot, 180));
        int[] fast = {100, 200, 1, 0, 3, 0};
        assertArrayEquals("kind 1 flies faster", new int[] {132, 200}, Enemy.getProjectilePosition(fast, 0));
        int[] late = {100, 200, 3, 90, 30, 0};
        // Kind 3 with 30 in index 4 travels 360 pixels: from y 200 to 560.
        assertArrayEquals("a shot far on its way", new int[] {100, 560}, Enemy.getProjectilePosition(late, 90));
        // Boxed around the moved centre (100, 224): 8x8 starting at 96, 220.
        assertArrayEquals("kind 0 is boxed around its centre", new int[] {96, 220, 8, 8}, Enemy.getProjectileBounds(shot));
        int[] missile = {100, 200, 40, 90, 0, 0};
        byte[] rect = SpriteAtlas.handRects[SpriteAtlas.bodyOps[2 * 5]];
        // Kind 40 takes its size from an atlas rect and anchors the box at the shot's own x and y.
        assertArrayEquals("kind 40 is boxed from its corner", new int[] {100, 200, rect[2], rect[3]}, Enemy.getProjectileBounds(missile));
        GameEngine.started = started;
    }

    @Test
    public void enemiesMoveAndAreDrawnTheWayTheyFace() throws Exception {
        Enemy.resetProjectiles();
        PlatformTrack plane = new PlatformTrack(MidletRunner.engine);
        plane.spawn(-1, 100, 100, 1, 0, false);
        plane.configure(3, -1, -1, 0, new int[] {-1, 150});
        // Puts 1 into the state row that the new plane will use, before its first update.
        PlatformTrack.states[PlatformTrack.nextIndex][1] = 1;
        plane.frame = 1;
        int x = plane.posX;
        int y = plane.posY;
        plane.update();
        assertTrue("a returning plane facing up and right flies that way", plane.posX > x && plane.posY < y);

        PatrolSprite tank = new PatrolSprite(MidletRunner.engine);
        tank.spawn(-1, 200, 100, 4, 4, false);
        tank.configure(3, 0, 0, 0, new int[] {40, -1});
        for (int i = 0; i < 5; i++) {
            tank.update();
        }
        // Five updates from x 200 end at 180, so the tank moves 4 pixels per update.
        assertEquals("a tank heading left drives on toward its x", 180, tank.posX);

        tank = new PatrolSprite(MidletRunner.engine);
        tank.spawn(-1, TileMap.originX + 100, TileMap.originY + 100, 4, 0, false);
        tank.update();
        // The slot that render will fill is read before render, then that slot's flag is checked.
        int slot = ((Integer) MidletRunner.get(SpriteRenderer.class, "nextSlot")).intValue();
        tank.render();
        assertEquals("a tank facing up has its body flipped", SpriteAtlas.offsetDeltasA[4],
                ((byte[]) MidletRunner.get(SpriteRenderer.class, "slotFlag"))[slot]);

        assertArrayEquals(new int[] {46, 38}, SpriteAtlas.getOrigin(6));
    }

    @Test
    public void theRecordStoreKeepsStageValuesAndScores() {
        GameEngine.firstRun = false;
        TileMap.phase = 4;
        // One value per GameScreen entry; values[4], 777, is the score that the save writes to the
        // player's score row.
        GameScreen.values = new int[] {2, 5, 60, 1, 777, -1, 9, 11};
        int[] kept = GameScreen.values.clone();
        GameEngine.saveRecordStore(1);
        GameEngine.firstRun = true;
        TileMap.phase = 0;
        GameScreen.values = new int[GameScreen.defaults.length];
        MidletRunner.engine.readRecordStore(1);
        assertFalse(GameEngine.firstRun);
        assertEquals(4, TileMap.phase);
        assertArrayEquals(kept, GameScreen.values);
        // After the read, scoreSlot points to the row that holds the saved score.
        assertEquals(777, GameEngine.scores[GameEngine.scoreSlot][5]);
    }

    @Test
    public void shippedMapsAndTilePackagesLoad() throws Exception {
        TileMap map = GameEngine.scene;
        map.loadMap("map002");
        assertEquals(4, map.labels.length);
        // Points left of x 0, right of x 240, or below the map's last row return -1.
        assertEquals(-1, map.getTile(-1, 100));
        assertEquals(-1, map.getTile(241, 100));
        assertEquals(-1, map.getTile(100, 190 * 24 + 1));
        assertEquals("a tile inside the map", 0, map.getTile(0, 0));
        SpriteRenderer.loadImageGrid(map.labels, 0, "map002");
        // Index 1 of tiledImages holds the grid just loaded: one 24x24 image per map label.
        Image[] tiles = ((Image[][]) MidletRunner.get(SpriteRenderer.class, "tiledImages"))[1];
        assertEquals(map.labels.length, tiles.length);
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(24, tiles[i].getWidth());
            assertEquals(24, tiles[i].getHeight());
        }
    }
}
