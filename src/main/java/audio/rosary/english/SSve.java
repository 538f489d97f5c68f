/*
 * Plays one bundled audio resource in a started service and drives controls that Sve publishes
 * through static fields. onStartCommand wraps those views in weak references and registers this
 * service as their listener. A play click prepares the player asynchronously, and once it is
 * prepared a handler loop polls the player every 100 ms to refresh the time label and seek bar.
 * Pausing, dragging, completion and destruction remove the pending loop callback. The player,
 * handler and runnable are static, so Sve and the runnable share a single player.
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

public class SSve extends Service implements View.OnClickListener, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

	/**
	 * Weak references let Sve's views be collected; once a reference is cleared, get() returns
	 * null and the next use throws.
	 */
	public static WeakReference<TextView> timeText;
	public static WeakReference<SeekBar> seekBar;
	public static MediaPlayer player;
	static Handler handler = new Handler();
	private WeakReference<ImageButton> playButton;
	private boolean paused = false;

	/**
	 * Reposts itself only at the end of the try, so any exception, such as a null player after
	 * onDestroy or a cleared view, ends polling until startProgressUpdates is called again.
	 */
	static Runnable progressRunnable = new Runnable()
	{

		@Override
		public void run() 
		{
			int seekPos;

			try 
			{
				long duration = player.getDuration();
				long pos = player.getCurrentPosition();

				timeText.get().setText(TimeUtilities.formatTime(pos) + "/"
						+ TimeUtilities.formatTime(duration));

				seekPos = TimeUtilities.toProgress(pos, duration);
				seekBar.get().setProgress(seekPos);

				/*check progress every 100 ms*/
				handler.postDelayed(this, 100);
			} 
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};


	private void bindViews()
	{
		// Sve's static views must be assigned before this service starts, or get() yields null and
		// the listener registration throws.
		playButton = new WeakReference(Sve.playButton);
		timeText = new WeakReference(Sve.timeText);
		seekBar = new WeakReference(Sve.seekBar);

		seekBar.get().setOnSeekBarChangeListener(this);

		playButton.get().setOnClickListener(this);

		/*Reset the controls when playback ends*/
		player.setOnCompletionListener(this);

	}
	public void prepareAndPlay()
	{

		try {
			// reset brings the player back to idle, which setDataSource requires after playing,
			// pausing or completing.
			player.reset();

			String uri = "android.resource://" + getPackageName() + "/2131623941";
			player.setDataSource(this, Uri.parse(uri));
			player.prepareAsync(); /* prepare async to not block main thread*/

			player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mediaPlayer)
				{
					try
					{
						/*Start player when done buffering*/
						mediaPlayer.start();

						/*Set progress bar values*/
						startProgressUpdates();

					}
					catch (Exception e)
					{
						Log.i("EXCEPTION","" +e.getMessage());
					}
				}

			});

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


	}


	/**
	 * The first tick runs after 100 ms, and every call starts an independent chain, which is why
	 * onStopTrackingTouch clears callbacks first.
	 */
	public void startProgressUpdates()
	{


		try
		{
			handler.postDelayed(progressRunnable, 100);
		} catch (Exception e)
		{}
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId()) 
		{
			case R.id.play_button:
				// Playing pauses and stops polling; paused resumes at the same position;
				// otherwise, on the first press or after completion, prepareAndPlay restarts from
				// the beginning.
				if(player.isPlaying())
				{
					player.pause();
					paused=true;
					handler.removeCallbacks(progressRunnable);
					playButton.get().setBackgroundResource(2131165276);
				} else if(paused)
				{
					player.start();
					paused=false;
					startProgressUpdates();
				} else
				{
					if(!player.isPlaying()){
						prepareAndPlay();
					}
				}
				break;
		}
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer)
	{
		seekBar.get().setProgress(0);
		handler.removeCallbacks(progressRunnable);
		playButton.get().setBackgroundResource(2131165276);
	}

	@Override
	public void onCreate()
	{
		player = new MediaPlayer();
		player.reset();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		super.onCreate();
	}

	@Override
	public void onDestroy()
	{
		// Polling is removed before release so that no tick queries a released player.
		handler.removeCallbacks(progressRunnable);
		player.release();
		player = null;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		bindViews();
		super.onStart(intent, startId);
		return START_NOT_STICKY;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		// Stops polling so the thumb stays where the user drags it.
		handler.removeCallbacks(progressRunnable);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		handler.removeCallbacks(progressRunnable);

		int duration = player.getDuration();
		int pos = TimeUtilities.toPosition(seekBar.getProgress(), duration);
		player.seekTo(pos);

		// Polling restarts after seekTo, so the next label shows the new position.
		startProgressUpdates();
	}
}
