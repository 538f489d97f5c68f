package audio.rosary.english;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TLor extends AppCompatActivity {
	
	private boolean isPurchased = false;
	
	/**
	 * Ads load unless the "purchased" preference equals this value, ignoring case. A missing
	 * preference reads as empty, so ads show.
	 */
	private void loadAd(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		    if(prefs.getString("purchased", "").equalsIgnoreCase("zakupene")){
		    	isPurchased = true;
		    }
		if(!isPurchased){
		AdView mAdView = (AdView) findViewById(R.id.adView);
		mAdView.loadAd(new AdRequest.Builder().build());
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_latinrosary);
		loadAd();
	}
	
	
}
