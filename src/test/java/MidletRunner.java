import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

/**
 * Starts the real GameMIDlet once in MicroEmulator's Headless host (system class loader,
 * in-memory record store) and drives its GameCanvas by key events and frames painted into an
 * offscreen image. Another screen is made current first, so that the MIDlet's own repaint thread
 * paints nothing and the tests own the frame clock.
 */
final class MidletRunner {
    static GameCanvas canvas;
    static GameEngine engine;
    static Image screen;

    static synchronized void start() throws Exception {
        if (canvas != null) {
            return;
        }
        System.setProperty("java.awt.headless", "true");
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "GameMIDlet"});
        long end = System.currentTimeMillis() + 30000;
        while (GameMIDlet.instance == null || !(Display.getDisplay(GameMIDlet.instance).getCurrent() instanceof GameCanvas)) {
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("GameMIDlet did not show its canvas");
            }
            Thread.sleep(20);
        }
        GameCanvas shown = (GameCanvas) Display.getDisplay(GameMIDlet.instance).getCurrent();
        Display.getDisplay(GameMIDlet.instance).setCurrent(new Form(""));
        while (shown.isShown()) {
            Thread.sleep(20);
        }
        Thread.sleep(300);
        engine = (GameEngine) get(shown, "engine");
        screen = Image.createImage(240, 320);
        canvas = shown;
    }

    static void frames(int count) {
        for (int i = 0; i < count; i++) {
            canvas.paint(screen.getGraphics());
        }
    }

    static void key(int code) {
        canvas.keyPressed(code);
        frames(1);
        canvas.keyReleased(code);
        frames(1);
    }

    /** Paints frames until the canvas shows the screen, failing after the given number. */
    static void untilScreen(int state, int most) {
        for (int i = 0; GameCanvas.state != state; i++) {
            if (i == most) {
                throw new AssertionError("screen " + GameCanvas.state + " after " + most + " frames, not " + state);
            }
            frames(1);
        }
    }

    /** From the menu: new game, the plane (0 or 1), and the first frames of stage 1. */
    static void newGame(int plane) {
        GameCanvas.setScreen(2);
        frames(1);
        key(53);
        untilScreen(22, 2);
        key(plane == 0 ? 52 : 54);
        key(53);
        untilScreen(7, 40);
    }

    static int[] screenPixels() {
        int[] pixels = new int[240 * 320];
        screen.getRGB(pixels, 0, 240, 0, 0, 240, 320);
        return pixels;
    }

    static Object get(Object owner, String name) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner instanceof Class ? null : owner);
    }
}
