package audio.rosary.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSeekBar;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/**
 * Drives each audio screen and its service through play, pause, resume, end, seeking and back,
 * using Robolectric's paused main looper and ShadowMediaPlayer. open() registers a 5000 ms
 * recording, builds the screen, then builds the service from the intent the screen started and
 * reads its static player. The helpers read the screen's time text and seek bar. Time moves only
 * through idle(), so every expected text and progress value follows from the milliseconds idled.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioTest {
    /**
     * Each screen with its recording and its play button, seek bar and time text.
     */
    private static final Object[][] SCREENS = {
            {Bol.class, R.raw.pros, R.id.playButton, R.id.seekBar, R.id.titleTextView},
            {Kor.class, R.raw.crown, R.id.playButton, R.id.seekBar, R.id.titleTextView},
            {Lor.class, R.raw.loreto, R.id.playButton, R.id.seekBar, R.id.titleTextView},
            {Rad.class, 2131623939, R.id.playButton, R.id.seekBar, R.id.titleTextView},
            {Sla.class, 2131623940, R.id.play_button, R.id.progress_horizontal, R.id.song_remaining_time},
            {Sve.class, 2131623941, R.id.play_button, R.id.progress_horizontal, R.id.song_remaining_time},
    };

    /**
     * These five fields are set by open() for the current row and replaced on the next loop pass.
     */
    private ActivityController<? extends Activity> screenController;
    private ServiceController<? extends Service> serviceController;
    private Activity screen;
    /**
     * Read from a public static field of the service class, so this is the service's own player,
     * not a new one.
     */
    private MediaPlayer player;
    private Class<?> service;

    /**
     * Advances the paused main looper's clock and runs every delayed task due by then. This moves
     * both the screens' updates and ShadowMediaPlayer's playback position.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Opens a screen and, as the host does, starts the service that it asked for. The host also
     * knows the recording: five seconds long.
     */
    private void open(Object[] row) throws Exception {
        // The uri must equal the one the service gives the player, or ShadowMediaPlayer has no
        // info for it. MediaInfo(5000, 0) means 5000 ms long with no preparation delay.
        Uri recording = Uri.parse("android.resource://audio.rosary.english/" + row[1]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), recording),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        screenController = Robolectric.buildActivity(((Class<?>) row[0]).asSubclass(Activity.class)).setup();
        screen = screenController.get();
        // Robolectric only records the start, so the service is built here from that intent.
        // startCommand(0, 1) passes flags 0 and start id 1.
        Intent started = shadowOf(screen).getNextStartedService();
        service = Class.forName(started.getComponent().getClassName());
        serviceController = Robolectric.buildService(service.asSubclass(Service.class), started).create().startCommand(0, 1);
        player = (MediaPlayer) service.getField("player").get(null);
    }

    private String time(Object[] row) {
        return ((TextView) screen.findViewById((int) row[4])).getText().toString();
    }

    private int progress(Object[] row) {
        return ((SeekBar) screen.findViewById((int) row[3])).getProgress();
    }

    private void play(Object[] row) {
        screen.findViewById((int) row[2]).performClick();
        // idle(0) runs the tasks the click posted without moving the clock.
        idle(0);
    }

    @Test
    public void eachScreenPlaysPausesResumesAndEnds() throws Exception {
        for (Object[] row : SCREENS) {
            open(row);
            play(row);
            // The extra 50 ms past one second leaves room for the screen's update. A time of
            // 0:01/0:05 and progress 20 match a position of 1000 to 1049 ms.
            idle(1050);
            assertTrue(player.isPlaying());
            assertEquals("0:01/0:05", time(row));
            assertEquals(20, progress(row));

            play(row);
            assertFalse(player.isPlaying());
            // While paused, a further second passes without the position or the text moving.
            idle(1000);
            assertEquals("0:01/0:05", time(row));

            play(row);
            assertTrue(player.isPlaying());
            idle(1050);
            assertEquals("0:02/0:05", time(row));
            // About 1050 ms before the pause plus 1050 after the resume give 0:02. Progress 41
            // matches a position from 2050 to 2099 ms.
            assertEquals(41, progress(row));

            // Another 3000 ms runs past the 5000 ms end, after which the player has stopped and
            // the bar is back at 0.
            idle(3000);
            assertFalse(player.isPlaying());
            assertEquals(0, progress(row));
        }
    }

    @Test
    public void draggingTheSeekBarMovesPlayback() throws Exception {
        // One screen of each layout family: row 0 uses playButton and seekBar, row 4 uses
        // play_button and progress_horizontal.
        for (Object[] row : new Object[][] {SCREENS[0], SCREENS[4]}) {
            open(row);
            play(row);
            SeekBar bar = screen.findViewById((int) row[3]);
            // setProgress alone reports no user drag, so the test calls the screen's own listener
            // around it, as a touch would.
            SeekBar.OnSeekBarChangeListener listener = ((ShadowSeekBar) Shadow.extract(bar)).getOnSeekBarChangeListener();
            listener.onStartTrackingTouch(bar);
            // 60 of 5000 ms stands for 3000 ms, where the player must be after the stop-tracking
            // call.
            bar.setProgress(60);
            listener.onStopTrackingTouch(bar);
            idle(0);
            assertEquals(3000, player.getCurrentPosition());
            // Within the next 550 ms the time text catches up to 0:03.
            idle(550);
            assertEquals("0:03/0:05", time(row));
        }
    }

    @Test
    public void backStopsPlaybackAndTheServiceReleasesItsPlayer() throws Exception {
        for (Object[] row : SCREENS) {
            open(row);
            // A second start command, even with a null intent, returns START_NOT_STICKY, so the
            // system would not restart the service after killing it.
            assertEquals(Service.START_NOT_STICKY, serviceController.get().onStartCommand(null, 0, 2));
            play(row);
            idle(1000);
            // Back must pause the player, finish the screen and stop the service in one step.
            screen.onBackPressed();
            assertFalse(player.isPlaying());
            assertTrue(screen.isFinishing());
            assertEquals(service.getName(), shadowOf(screen).getNextStoppedService().getComponent().getClassName());
            // As the host does: the stopped service goes first, then the finished screen.
            serviceController.destroy();
            screenController.destroy();
            // END means release() was called on the player.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
            idle(2000);
            // Zero means no delayed task is still queued, so the screen's update loop stopped
            // along with it.
            assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        }
    }
}
