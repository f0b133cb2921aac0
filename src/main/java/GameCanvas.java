import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas {
    public static int state;
    public static Font font = Font.getDefaultFont();
    public static int soundEnabled = 1;
    public static int[] cueIds = new int[12];
    public static int endScreenMode;

    public static void setScreen(int screen) {
        state = screen;
    }

    public static void queueSound(int a, int b, int track) {
    }

    protected void paint(Graphics g) {
    }
}
