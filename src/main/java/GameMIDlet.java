/*
 * Builds the canvas, shows it, and starts a background thread that asks the canvas to repaint
 * about every 80 ms until destroyApp clears the thread field.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GameMIDlet extends MIDlet implements Runnable {
  
    public static GameMIDlet instance;
    private Thread thread;
    private GameCanvas canvas;
    
     public void run() {
        while (thread != null) {
            try {
                canvas.repaint();
                Thread.sleep(80L);
            } catch (Exception e) {
            }
        }
    }
    
    public GameMIDlet() {
        instance = this;
       
        
        canvas = new GameCanvas();
        
        thread = new Thread(this);
        thread.start();
        
        Display.getDisplay(this).setCurrent(canvas);
    }

        
    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        // Setting the field to null makes the loop in run exit after its current sleep.
        thread = null;
    }

    public void startApp() {
    }
}
