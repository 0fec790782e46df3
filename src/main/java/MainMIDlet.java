import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class MainMIDlet extends MIDlet {

    public Display display;
    static boolean started = false;
    public static Image image;
    public GameScreen game;
    public static String statusMessage = "";

    // Initialize the display by associating it with the current MIDlet.
    public MainMIDlet() {
        display = Display.getDisplay(this);
    }

    // Create and start the game screen on first launch, then show it.
    public final void startApp() {
        // startApp runs again after every resume, so the static flag makes sure the screen and its
        // thread are created only once; later calls just show the screen again.
        if (!started) {
            // Initialize the GameScreen
            game = new GameScreen(this);
            // Set before the thread starts, so the loop sees the flag already true.
            GameScreen.running = true;
            started = true;
            // Set the GameScreen as the current screen
            display.setCurrent(game);

            // Start the game screen's thread
            game.thread.start();
        }

        // Ensure the GameScreen is always displayed
        display.setCurrent(game);
    }

    public final void pauseApp() {
    }

    public final void destroyApp(boolean unconditional) {
    }

    // Exit the application, stopping the game and notifying the system that the MIDlet has finished.
    public final void exitApp() {
        try {
            // Cleared before notifyDestroyed so the game loop can see it stop.
            GameScreen.running = false; // Stop the game loop
            notifyDestroyed(); // Notifies the system that the MIDlet has finished
        } catch (Exception e) {
            System.out.println("Error in exit");
        }
    }
}
