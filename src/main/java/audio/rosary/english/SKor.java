/*
 * Plays one bundled raw recording and drives the controls of the Kor screen. Each start command
 * wraps Kor's static views in weak references and registers this service as their click and
 * seek-bar listener and as the player's completion listener. The static player is shared with Kor,
 * which stops it and this service on back. While audio plays, seekBarUpdater reposts itself on the
 * static handler every 100 ms, ten times a second, to refresh the time label and seek bar.
 */
package audio.rosary.english;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import util.TimeUtilities;

import java.lang.ref.WeakReference;

public class SKor extends Service implements View.OnClickListener, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {
    /**
     * These are static so the static updater can reach the views, and weak so this service does
     * not hold a finished screen. A cleared reference makes the updater throw and stop.
     */
    public static WeakReference titleRef;
    public static WeakReference seekBarRef;
    public static MediaPlayer player;
    static Handler handler = new Handler();
    static Runnable seekBarUpdater = new Runnable() {
        public void run() {
            try {
                long total = SKor.player.getDuration();
                long current = SKor.player.getCurrentPosition();
                ((TextView) SKor.titleRef.get()).setText(TimeUtilities.formatTime(current) + "/" + TimeUtilities.formatTime(total));
                int progress = TimeUtilities.toProgress(current, total);
                ((SeekBar) SKor.seekBarRef.get()).setProgress(progress);
                // The repost comes after the view updates, so any exception, such as from a
                // released player or a cleared view, skips it and ends the update chain.
                SKor.handler.postDelayed(this, 100L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private WeakReference buttonRef;
    private boolean paused = false;

    private void bindViews() {
        buttonRef = new WeakReference(Kor.playButton);
        titleRef = new WeakReference(Kor.titleView);
        seekBarRef = new WeakReference(Kor.seekBar);
        ((SeekBar) seekBarRef.get()).setOnSeekBarChangeListener(this);
        ((ImageButton) buttonRef.get()).setOnClickListener(this);
        player.setOnCompletionListener(this);
    }

    public void startPlayback() {
        try {
            // Reset returns the player to idle so a new data source can be set, whatever it was
            // doing before. Playback begins in onPrepared once asynchronous preparation finishes.
            player.reset();
            String path = "android.resource://" + getPackageName() + "/" + R.raw.crown;
            Uri u = Uri.parse(path);
            player.setDataSource(this, u);
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mediaPlayer) {
                    try {
                        mediaPlayer.start();
                        scheduleProgressUpdate();
                    } catch (Exception e) {
                        Log.i("EXCEPTION", "" + e.getMessage());
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scheduleProgressUpdate() {
        try {
            handler.postDelayed(seekBarUpdater, 100L);
        } catch (Exception e) {
        }

    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onClick(View v) {
        if (v.getId() == R.id.playButton) {
            // There are three states. Playing pauses and sets paused. Paused resumes where it
            // stopped. Otherwise, as at the first tap or after completion, the recording is
            // prepared again from the start.
            if (player.isPlaying()) {
                player.pause();
                paused = true;
                handler.removeCallbacks(seekBarUpdater);
                ((ImageButton) buttonRef.get()).setBackgroundResource(R.drawable.start);
            } else if (paused) {
                player.start();
                paused = false;
                scheduleProgressUpdate();
            } else if (!player.isPlaying()) {
                startPlayback();
            }
        }

    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        ((SeekBar) seekBarRef.get()).setProgress(0);
        handler.removeCallbacks(seekBarUpdater);
        ((ImageButton) buttonRef.get()).setBackgroundResource(R.drawable.start);
    }

    public void onCreate() {
        player = new MediaPlayer();
        player.reset();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        super.onCreate();
    }

    public void onDestroy() {
        // Removing the updater before release keeps it from querying a released player. Clearing
        // the field lets Kor's null checks skip it.
        handler.removeCallbacks(seekBarUpdater);
        player.release();
        player = null;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    public int onStartCommand(Intent intent, int flags, int startid) {
        bindViews();
        super.onStart(intent, startid);
        return START_NOT_STICKY;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
        handler.removeCallbacks(seekBarUpdater);
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
        // Removing first keeps a single updater chain, since scheduleProgressUpdate posts a new
        // one. TimeUtilities.toPosition turns the bar's progress back into a position for seekTo.
        handler.removeCallbacks(seekBarUpdater);
        int total = player.getDuration();
        int currentPosition = TimeUtilities.toPosition(seekBar.getProgress(), total);
        player.seekTo(currentPosition);
        scheduleProgressUpdate();
    }
}
