package audio.rosary.english;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Same walk as TRad, with its own layout and menu. Only the five section-opening positions use
 * different texts.
 */
public class TSla extends AppCompatActivity {

	protected String answer;
	protected int number;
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

	// Positions 5, 16, 27, 38 and 49 each open a section; the ten positions after each reuse the same texts.
	protected void loadMystery(int number) {
		int resource;
		// Positions -1 to 60 have texts. 61 opens TFin without touching answer. Any other value
		// sets answer to the finish text first and then opens TFin.
		if (number == 1)
			resource = R.string.success1;
		else if (number == 0)
			resource = R.string.success0;
		else if (number == -1)
			resource = R.string.success_1;
		else if (number == 2)
			resource = R.string.success2;
		else if (number == 3) 
			resource = R.string.success3;
		else if (number == 4)
			resource = R.string.success4;
		else if (number == 5)
			resource = R.string.success5_sla;
		else if (number == 6)
			resource = R.string.success6;
		else if (number == 7) 
			resource = R.string.success7;
		else if (number == 8)
			resource = R.string.success8;
		else if (number == 9) 
			resource = R.string.success9;
		else if (number == 10) 
			resource = R.string.success10;
		else if (number == 11) 
			resource = R.string.success11;
		else if (number == 12) 
			resource = R.string.success12;
		else if (number == 13) 
			resource = R.string.success13;
		else if (number == 14) 
			resource = R.string.success14;
		else if (number == 15) 
			resource = R.string.success15;
		else if (number == 16) 
			resource = R.string.success16_sla;
		else if (number == 17) 
			resource = R.string.success6;
		else if (number == 18) 
			resource = R.string.success7;
		else if (number == 19) 
			resource = R.string.success8;
		else if (number == 20) 
			resource = R.string.success9;
		else if (number == 21) 
			resource = R.string.success10;
		else if (number == 22) 
			resource = R.string.success11;
		else if (number == 23) 
			resource = R.string.success12;
		else if (number == 24) 
			resource = R.string.success13;
		else if (number == 25) 
			resource = R.string.success14;
		else if (number == 26) 
			resource = R.string.success15;
		else if (number == 27) 
			resource = R.string.success27_sla;
		else if (number == 28) 
			resource = R.string.success6;
		else if (number == 29) 
			resource = R.string.success7;
		else if (number == 30) 
			resource = R.string.success8;
		else if (number == 31) 
			resource = R.string.success9;
		else if (number == 32) 
			resource = R.string.success10;
		else if (number == 33) 
			resource = R.string.success11;
		else if (number == 34) 
			resource = R.string.success12;
		else if (number == 35) 
			resource = R.string.success13;
		else if (number == 36) 
			resource = R.string.success14;
		else if (number == 37) 
			resource = R.string.success15;
		else if (number == 38) 
			resource = R.string.success38_sla;
		else if (number == 39) 
			resource = R.string.success6;
		else if (number == 40) 
			resource = R.string.success7;
		else if (number == 41) 
			resource = R.string.success8;
		else if (number == 42) 
			resource = R.string.success9;
		else if (number == 43) 
			resource = R.string.success10;
		else if (number == 44) 
			resource = R.string.success11;
		else if (number == 45) 
			resource = R.string.success12;
		else if (number == 46) 
			resource = R.string.success13;
		else if (number == 47) 
			resource = R.string.success14;
		else if (number == 48) 
			resource = R.string.success15;
		else if (number == 49) 
			resource = R.string.success49_sla;
		else if (number == 50) 
			resource = R.string.success6;
		else if (number == 51) 
			resource = R.string.success7;
		else if (number == 52) 
			resource = R.string.success8;
		else if (number == 53) 
			resource = R.string.success9;
		else if (number == 54) 
			resource = R.string.success10;
		else if (number == 55) 
			resource = R.string.success11;
		else if (number == 56) 
			resource = R.string.success12;
		else if (number == 57) 
			resource = R.string.success13;
		else if (number == 58) 
			resource = R.string.success14;
		else if (number == 59) 
			resource = R.string.success15;
		else if (number == 60) 
			resource = R.string.success60;
		else if (number == 61)
		{
			
			// finish() drops this screen from the back stack, so Back from TFin does not land
			// here.
			Intent intent = new Intent(TSla.this, TFin.class);			
			startActivity(intent);
			finish();
			return;
		}
		else {		
			answer = getString(R.string.finish);
	        Intent finishIntent = new Intent(TSla.this, TFin.class);
	        startActivity(finishIntent);
	        finish();
			return;
		}
		// Only the -1 to 60 branches get here, since the rest return.
		answer = getString(resource);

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

	protected void showText(String title) {
		TextView number_view = (TextView) findViewById(R.id.number);
		number_view.setText(title);
		ScrollView screen = (ScrollView) findViewById(R.id.scroll);
		// Resets the scroll to the top so each new text is read from its beginning.
		screen.requestFocus(View.FOCUS_UP);
		screen.scrollTo(0, 0);

	}

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setContentView(R.layout.activity_radiantrosary);
		loadAd();
		final TextView number_view = (TextView) findViewById(R.id.number);
		Button next_button = (Button) findViewById(R.id.nextbutton);
		// No extras means starting at 0. An extras bundle without "number" also gives 0 from
		// getInt.
		Bundle extras = getIntent().getExtras();
		if (extras != null)
			number = extras.getInt("number");
		else
			number = 0;
		// Fills answer, so it must come before setText. An out-of-range starting number closes the
		// screen immediately.
		loadMystery(number);
		number_view.setText(answer);

		next_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The field is incremented before the lookup. Tapping at 60 moves to 61, which
				// ends the walk.
				loadMystery(++number);
				showText(answer);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_radiantrosary, menu);
		return true;
	}
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        case R.id.mystories:
            finish();
            return true;
        case R.id.preview:
        	// Going back from 0 gives -1, which still has a text. Below that, the finish branch
        	// runs and the screen closes.
        	loadMystery(--number);
    		showText(answer);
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
    @Override
	protected void onRestoreInstanceState(Bundle savedInstance) {
		super.onRestoreInstanceState(savedInstance);
		this.answer = savedInstance.getString("answer");
		this.number = savedInstance.getInt("number");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the "answer" and "number" keys that onRestoreInstanceState reads.
		outState.putString("answer", answer);
		outState.putInt("number", number);
	}

    /**
     * Has the public, View-taking signature layout onClick handlers need. It shows the action
     * bar's menu.
     */
    public void opensettings(View view) {
        openOptionsMenu();

    
}
}
