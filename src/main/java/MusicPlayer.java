/*
 * Plays one MIDI track at a time from the /sounds/ resources, chosen by its index in the
 * track-name table. A call for the same track returns early while its player is still open.
 * Otherwise playMusic stops and closes the old player. If not muted and sound is enabled on the
 * canvas, it then builds, realizes, prefetches and starts a new player. Tracks 0, 3 and 9 play
 * once, and every other track loops forever.
 */
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class MusicPlayer {

    private static String[] trackNames = {
        "choiceRole.mid", "failure.mid", "logo.mid", "menu.mid", "pass.mid",
        "rank001.mid", "rank001Boss.mid", "rank002.mid", "rank002Boss.mid", "showBoss.mid"
    };
    private static String[] trackTypes = {
        "audio/midi", "audio/midi", "audio/midi", "audio/midi", "audio/midi",
        "audio/midi", "audio/midi", "audio/midi", "audio/midi", "audio/midi"
    };
    /**
     * Holds the same indexes as the play-once cases in the switch inside playMusic.
     */
    private static byte[] noLoopTracks = new byte[]{0, 3, 9};
    private static Player player;
    public static int[] muted = new int[]{0, 0};
    private static int currentTrack = -1;

    public static void playMusic(int track) {
        // A closed player means stopMusic has run, so the same track is loaded again. Only a live
        // player for the same index returns early.
        if (player != null && player.getState() != Player.CLOSED && MusicPlayer.currentTrack == track) {
            return;
        }

        currentTrack = track;
        stopMusic();

        if (muted[0] == 0) {
            if (0 != GameCanvas.soundEnabled) {
                try {

                    InputStream ins = MusicPlayer.class.getResourceAsStream("/sounds/" + trackNames[track]);

                    player = Manager.createPlayer(ins, trackTypes[track]);

                    player.realize();

                    player.prefetch();

                    switch (track) {
                        case 0:
                        case 3:
                        case 9:
                            break;

                        default:
                            // A loop count of -1 makes the Player repeat without end.
                            player.setLoopCount(-1);
                            break;
                    }
                } catch (MediaException e) {
                    System.out.println("initMusic MediaException :" + track);

                } catch (IOException e) {
                    System.out.println("initMusic IOException :" + track);
                }

                if (player != null && player.getState() != Player.STARTED) {
                    try {
                        player.start();
                    } catch (MediaException e) {
                        e.printStackTrace();
                        System.out.println("playmusic MediaException :" + track);
                    }
                }
            }
        }
    }

    public static final void stopMusic() {
        if (player != null && player.getState() != Player.CLOSED) {
            try {
                // Stop, deallocate and close run in this order to release the prefetched
                // resources. The closed state they leave is what playMusic checks before its early
                // return.
                player.stop();

                player.deallocate();

                player.close();
            } catch (MediaException e) {
                e.printStackTrace();
                System.out.println("stopAllMusic MediaException");
            }
        }
    }
}
