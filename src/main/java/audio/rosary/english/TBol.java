/*
 * Steps through a fixed sequence of prayer texts one screen at a time. The start position comes
 * from the launching intent's number extra and defaults to 0. Next advances the position and the
 * Back menu item moves it back; each step calls showNumberText to pick a string resource and
 * showAnswer to display it and scroll to the top. Positions past either end open TFin and close
 * this screen. The position and text are saved in the instance state, and an ad banner loads
 * unless a purchase preference is set.
 */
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

public class TBol extends AppCompatActivity
{
	/**
	 * Current position in the sequence; positions -1 through 60 have their own texts.
	 */
	protected int number;
	protected String answer;
	private boolean purchased = false;

	private void showAdsIfNotPurchased() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		 String purchasedKey = prefs.getString("purchased", "");
		 // The comparison ignores case, and a missing key gives an empty string, so ads load by
		 // default.
		 if (purchasedKey.equalsIgnoreCase("zakupene")){
			 purchased = true;
		 }
		 
		
		if (purchased == false){
			
			AdView mAdView = (AdView) findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        mAdView.loadAd(adRequest);

		
		 }
		 
		
 }
	
	/* Picks the prayer text for the given position; positions past either end open the closing screen */
	protected void showNumberText(int n)
	{
		if (n == 0) 
		{
			answer = getString(2131689638);
		} else if (n == -1) 
		{ 
			answer = getString(2131689562);
		} else if (n == 1)
		{
			answer = getString(2131689600);
		} else if (n == 2)
		{
			answer = getString(2131689552);
		} else if (n == 3)
		{
			answer = getString(2131689553);
		} else if (n == 4)
		{
			answer = getString(2131689554);
		} else if (n == 5)
		{
			answer = getString(2131689564);
		} else if (n == 6 || n == 17 || n == 28 || n == 39 || n == 50)
		{
			answer = getString(2131689542);
		} else if (n == 7 || n == 18 || n == 29 || n == 40 || n == 51)
		{
			answer = getString(2131689543);
		} else if (n == 8 || n == 19 || n == 30 || n == 41 || n == 52)
		{
			answer = getString(2131689544);
		} else if (n == 9 || n == 20 || n == 31 || n == 42 || n == 53)
		{
			answer = getString(2131689545);
		} else if (n == 10 || n == 21 || n == 32 || n == 43 || n == 54)
		{
			answer = getString(2131689546);
		} else if (n == 11 || n == 22 || n == 33 || n == 44 || n == 55)
		{
			answer = getString(2131689547);
		} else if (n == 12 || n == 23 || n == 34 || n == 45 || n == 56)
		{
			answer = getString(2131689548);
		} else if (n == 13 || n == 24 || n == 35 || n == 46 || n == 57)
		{
			answer = getString(2131689549);
		} else if (n == 14 || n == 25 || n == 36 || n == 47 || n == 58)
		{
			answer = getString(2131689550);
		} else if (n == 15 || n == 26 || n == 37 || n == 48 || n == 59)
		{
			answer = getString(2131689551);
		} else if (n == 16)
		{
			answer = getString(2131689568);
		} else if (n == 27)
		{
			answer = getString(2131689572);
		} else if (n == 38)
		{
			answer = getString(2131689576);
		} else if (n == 49)
		{
			answer = getString(2131689580);
		} else if (n == 60) 
		{ 
			answer = getString(2131689555);
		} else if (n == 61) 
		{
			Intent i = new Intent(this, TFin.class);
			startActivity(i);
			finish(); 
		} else
		{ 
			// Any other value, such as -2 reached by going Back from -1, also sets a text, opens
			// TFin and finishes.
			answer = getString(2131689535);
			Intent i = new Intent(this, TFin.class);
			startActivity(i);
			finish(); 
		}

	}

	public void openStorePage() 
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=audio.rosary.english"));
		startActivity(intent);
	}

	public void shareApp()
	{
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setAction(Intent.ACTION_SEND);
		// Shares plain text from a string resource through a chooser titled by another string
		// resource.
		shareIntent.putExtra(Intent.EXTRA_TEXT, getString(2131689618));
		shareIntent.setType("text/plain");
		startActivity(Intent.createChooser(shareIntent, getString(2131689617)));
	}

	protected void showAnswer(String answerText)
	{
		TextView answerView = (TextView) findViewById(R.id.answer);
		answerView.setText(answerText);

		ScrollView  scrollView = (ScrollView)findViewById(R.id.sv);
		// Scrolling to 0,0 makes each new text start from its top instead of the previous scroll
		// offset.
		scrollView.requestFocus(View.FOCUS_UP);
		scrollView.scrollTo(0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(2131427364);
		showAdsIfNotPurchased();

		TextView answerView = (TextView) findViewById(R.id.answer);

		Button next = (Button) findViewById(R.id.next);

		Bundle extras = getIntent().getExtras();
		number = extras != null ? extras.getInt("number"): 0;


		showNumberText(number);

		answerView.setText(answer);
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The pre-increment updates the field before the lookup, so number matches the
				// text that is shown.
				showNumberText(++number);

				showAnswer(answer);
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(2131492865, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId()) {
			// menu_quiet only finishes this screen; back runs the Next path one step in the other
			// direction, so going back from 0 reaches -1.
			case R.id.menu_quiet:
				finish(); 
				break;
			case R.id.what:
				openStorePage();
				break;
			case R.id.back:                
				showNumberText(--number);
				showAnswer(answer);
				break;
			case R.id.share:
				shareApp();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		// This runs after onCreate, so the restored values replace those read from the extras and
		// drive the next Next or Back step.
		answer = savedInstanceState.getString("answer");
		number = savedInstanceState.getInt("number");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("answer", answer);
		outState.putInt("number", number);
	}

	/**
	 * Takes a View so it can be wired as a layout onClick handler.
	 */
	public void opensettings(View view) {
		openOptionsMenu();
	}


}
