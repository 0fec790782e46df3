import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class GameScreen extends Canvas implements Runnable, CommandListener {

    public MainMIDlet midlet;
    public Thread thread = new Thread(this);
    public static boolean running;
    public static int soundOn = 1;
    public SoundPlayer soundPlayer = new SoundPlayer();
    public Command exitCommand = new Command("Exit", Command.EXIT, 1);

    // Keep the MIDlet and add the Exit command; MainMIDlet starts the thread.
    public GameScreen(MainMIDlet midlet) {
        this.midlet = midlet;
        addCommand(exitCommand);
        setCommandListener(this);
    }

    // Repaint a frame at a time until exitApp clears the running flag.
    public void run() {
        while (running) {
            repaint();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    // Clear the screen and draw the status line.
    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x000000);
        g.drawString(MainMIDlet.statusMessage, 2, 2, Graphics.TOP | Graphics.LEFT);
    }

    // Keys 0 to 6 play that sound and show its name; # switches the sound on and off.
    protected void keyPressed(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM6) {
            MainMIDlet.statusMessage = SoundPlayer.soundFiles[keyCode - KEY_NUM0];
            soundPlayer.playSound(keyCode - KEY_NUM0, 1);
        } else if (keyCode == KEY_POUND) {
            soundOn = soundOn == 1 ? 0 : 1;
        }
    }

    // The Exit command ends the MIDlet; the host closes its players as it ends.
    public void commandAction(Command c, Displayable d) {
        midlet.exitApp();
    }
}
