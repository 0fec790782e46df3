/*
 * Plays bundled sounds through one shared static Player, one at a time. playSound picks a MIME
 * type from the index, builds a player from the resource and starts it. stopSound releases that
 * player and clears it, so the next playSound can create a fresh one.
 */
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class SoundPlayer {

    public static Player player;
    public final static String[] soundFiles = {
            "/sound_4.mid",
            "/sound_four.amr",
            "/sound_out.amr",
            "/sound_bowled.mid",
            "/sound_win.amr",
            "/sound_4.mid",
            "/sound_6.mid"
    };

    public final void playSound(int no, int loop) {
        try {
            // Any value other than 1 for soundOn silences all sound requests.
            if (GameScreen.soundOn != 1) {
                return;
            }

            // Only start a new sound when nothing is currently playing
            if (player == null || player.getState() != Player.STARTED) {
            	// A player that has finished is released first, so only one player is held at a
            	// time.
            	stopSound();
            	InputStream in;
            	String sound_type;
            	// Indexes 0, 3, 5 and 6 are the .mid entries in soundFiles; the others are AMR
            	// files.
            	if (no==0 || no==3 || no==5 || no==6) {
            		in = getClass().getResourceAsStream(soundFiles[no]);
            		sound_type = "audio/midi";
				}else {
					in = getClass().getResourceAsStream(soundFiles[no]);
					sound_type ="audio/amr";
				}               
                player = Manager.createPlayer(in, sound_type);
                player.realize();
                player.prefetch();
                // Set the loop count based on parameter
                player.setLoopCount(loop);
                // Start playback
                player.start();
                System.out.println("vvvvvvvvvvvvvvv");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

	public  static void stopSound() {
        if (player != null) {
            try {
            	// Stop the player
                player.stop(); 
                player.deallocate();
                player.close();
                // Clearing the field lets the null check in playSound pass and start the next
                // sound.
                player = null;
                
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
        }
	}
}
