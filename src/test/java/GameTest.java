/*
 * Drives the game through a headless emulator and checks its screen, repaint thread, sound keys,
 * mute toggle and exit, with each test using the same midlet and game. startGame launches the host
 * and waits for the game screen to be shown. Sound checks go through the static
 * SoundPlayer.player, which the tests expect to be null whenever nothing plays.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// The game in its real host; MainMIDlet starts once per JVM, so the tests run in order and Exit comes last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {

    static MainMIDlet midlet;
    static GameScreen game;

    @BeforeClass
    public static void startGame() throws Exception {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "MainMIDlet"});
        midlet = (MainMIDlet) MIDletBridge.getCurrentMIDlet();
        game = midlet.game;
        // The host shows the screen on its own thread, so this polls at most 100 times at 50 ms,
        // about 5 s, and then leaves the check to test1.
        for (int i = 0; i < 100 && midlet.display.getCurrent() != game; i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void test1StartShowsScreenOnceAndResumeKeepsIt() throws Exception {
        assertSame(game, midlet.display.getCurrent());
        assertTrue(GameScreen.running);
        assertTrue(game.thread.isAlive());
        // A second startApp models a resume, so the same screen and a live thread must remain.
        midlet.startApp();
        assertSame(game, midlet.game);
        assertTrue(game.thread.isAlive());
    }

    @Test
    public void test2SoundKeysPlayStopAndMute() throws Exception {
        game.keyPressed(Canvas.KEY_NUM3);
        // Keeps this player so that the check after key 6 can show it was not replaced.
        Player playing = SoundPlayer.player;
        assertEquals(Player.STARTED, playing.getState());
        // 200 ms lets media time pass zero, which shows the sound is really playing.
        Thread.sleep(200);
        assertTrue(playing.getMediaTime() > 0);
        assertEquals("/sound_bowled.mid", MainMIDlet.statusMessage);
        game.keyPressed(Canvas.KEY_NUM6);
        assertSame(playing, SoundPlayer.player);
        SoundPlayer.stopSound();
        assertNull(SoundPlayer.player);
        // The first # sets soundOn to 0, so key 3 makes no player; the second # restores 1 for
        // test4.
        game.keyPressed(Canvas.KEY_POUND);
        game.keyPressed(Canvas.KEY_NUM3);
        assertNull(SoundPlayer.player);
        game.keyPressed(Canvas.KEY_POUND);
        assertEquals(1, GameScreen.soundOn);
    }

    @Test
    public void test3BadNumberAndAmrSoundLeaveNoMidiPlayer() {
        // Index 9 lies outside the 0 to 6 range the keys use.
        game.soundPlayer.playSound(9, 1);
        assertNull(SoundPlayer.player);
        // The host has no AMR player, so an AMR sound leaves none; opened as MIDI, it would leave one.
        game.soundPlayer.playSound(2, 1);
        assertNull(SoundPlayer.player);
    }

    @Test
    public void test4ExitAfterSoundEndedEndsLoop() throws Exception {
        game.keyPressed(Canvas.KEY_NUM3);
        // Waits 3 s so the sound has ended before Exit.
        Thread.sleep(3000);
        game.commandAction(game.exitCommand, game);
        // Waits up to 2 s for run to see running cleared and return.
        game.thread.join(2000);
        assertFalse(game.thread.isAlive());
    }
}
