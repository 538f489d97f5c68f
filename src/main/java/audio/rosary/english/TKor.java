package audio.rosary.english;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TKor extends AppCompatActivity {
	
	private boolean isPurchased = false;
	
	private void loadAd(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		 // Ads are skipped only when the "purchased" preference equals this value, ignoring case.
		 // An unset preference reads as empty, so ads load.
		 if(prefs.getString("purchased", "").equalsIgnoreCase("zakupene")){
		    	isPurchased = true;
		    }
		 
		if(!isPurchased){
		AdView mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());		
		}
	}
	
	public void openStore(){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=audio.rosary.english"));
		startActivity(intent);

	}
	
	public void shareApp(){
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setAction(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share));
		intent.setType("text/plain");
		startActivity(Intent.createChooser(intent, getString(R.string.action_share)));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_koreanrosary);
		loadAd();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.panel, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {		   
		// This item only closes the screen, going back to whatever activity started it.
		case R.id.mystories:
			finish();
			return true;
		case R.id.share:
			shareApp();
			return true;
		case R.id.rate:
			openStore();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Has the public, View-taking signature that layout onClick handlers require. It shows the
	 * same menu as the action bar.
	 */
	public void opensettings(View view) {
		openOptionsMenu();

	
}
}
