/*
 * Shows one audio screen and publishes its play button, seek bar and time label through static
 * fields, then starts SSve, which reads those fields when it handles its start command. An ad
 * banner loads unless a stored preference marks a purchase. Back stops playback and the service.
 * Destroy stops them only while idle, so audio can keep playing after the screen closes.
 */
package audio.rosary.english;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Sve extends Activity {

	public static ImageButton playButton;

	public static TextView timeText;

	public static SeekBar seekBar;

	private Intent serviceIntent;
	
	private boolean purchased = false;


	private void bindViews()
	{
		playButton = (ImageButton)findViewById(R.id.play_button);
		seekBar = (SeekBar)findViewById(R.id.progress_horizontal);
		timeText = (TextView)findViewById(R.id.song_remaining_time);
	}
	
	private void showAdsIfNotPurchased() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		 // An absent key gives an empty string, which never matches the marker, so ads load by
		 // default.
		 String purchasedKey = prefs.getString("purchased", "");
		 if (purchasedKey.equalsIgnoreCase("zakupene")){
			 purchased = true;
		 }
		 
		
		if (purchased == false){
			
			AdView mAdView = (AdView) findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);

		
		 }
		 
		
 }
	 

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		SSve.player.stop();
		stopService(serviceIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131427386);

		showAdsIfNotPurchased();

		// The views are set before startService, so they are present when SSve's onStartCommand
		// reads them.
		bindViews();
		serviceIntent = new Intent(this, SSve.class);
		startService(serviceIntent);
	}

	@Override
	protected void onDestroy() {
		// If audio is still playing, the player and the service keep running.
		if(SSve.player != null && !SSve.player.isPlaying())
		{
			SSve.player.stop();
			stopService(serviceIntent);
		}

		super.onDestroy();
	}

	@Override
	protected void onResume() 
	{
		try 
		{
			// Exceptions, such as a null player, are logged and the screen still resumes.
			if (SSve.player.isPlaying())
			{
				playButton.setBackgroundResource(2131165276);
			}
		}
		catch(Exception e)
		{
			Log.e("Exception",e.getMessage() + e.getStackTrace() + e.getCause());
		}
		super.onResume();
	}

}
