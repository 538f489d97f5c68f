/*
 * Shows a sequence of text pages one at a time, selected by an integer index. onCreate takes the
 * starting index from the "number" extra, setMysteryText turns the index into a string resource
 * and stores it in the answer field, and showText puts that field on screen and scrolls to the
 * top, so the text must be set before it is shown. The Next button and the prev menu item move the
 * index by one, and stepping outside the known pages opens TFin and finishes this screen. Ads load
 * unless a stored preference marks a purchase, and index and answer survive recreation through the
 * saved-instance bundle.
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

public class TSve extends AppCompatActivity {

    /**
     * Current page text, written by setMysteryText and read by onCreate, the click listener and
     * the menu handler right after it is set.
     */
    protected String answer;
    /**
     * Current page position; -1 through 60 select text, 61 ends, and any other value falls to the
     * noMystery branch.
     */
    protected int index;

    private boolean purchased = false;

    private void loadAdIfNotPurchased() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key gives the default, which does not match, so the ad is loaded.
        String purchase_indo = settings.getString("purchased", "");
        if (purchase_indo.equalsIgnoreCase("zakupene")){
            purchased = true;
        }
        if (!purchased) {
            // Needs the layout to be set already, which is why onCreate calls this after
            // setContentView.
            AdView mAdView = (AdView) findViewById(R.id.adView);
            mAdView.loadAd(new AdRequest.Builder().build());
        }
    }
    /**
     * Stores its result in the field instead of returning it; the local answer shadows the field
     * until the last line. Pages 0 to 5 and -1 each have their own text, then indices 6 to 15, 17
     * to 26, 28 to 37, 39 to 48 and 50 to 59 repeat the same ten resources, separated by distinct
     * pages at 16, 27, 38, 49 and 60, so index 17 shows the same text as index 6.
     */
    protected void setMysteryText(int number) {
        String answer = null;
        if (number == 0) {answer = getString(R.string.sveInt);}
        else if (number == -1) {answer = getString(R.string.sveBev);}
        else if (number == 1) {answer = getString(R.string.sveFlood);}
        else if (number == 2) {answer = getString(R.string.sveFer);}
        else if (number == 3) {answer = getString(R.string.sveSec);}
        else if (number == 4) {answer = getString(R.string.sve3);}
        else if (number == 5) {answer = getString(R.string.sveHouse);}
        else if (number == 6) {answer = getString(R.string.sveOverwhelming);}
        else if (number == 7) {answer = getString(R.string.svePresentingGod);}
        else if (number == 8) {answer = getString(R.string.sveHoly);}
        else if (number == 9) {answer = getString(R.string.sveGrace);}
        else if (number == 10) {answer = getString(R.string.sveMarriage);}
        else if (number == 11) {answer = getString(R.string.sveWeatherStorm);}
        else if (number == 12) {answer = getString(R.string.sveGetOut2);}
        else if (number == 13) {answer = getString(R.string.sveFullGod);}
        else if (number == 14) {answer = getString(R.string.svePeter);}
        else if (number == 15) {answer = getString(R.string.sveHaveNon);}
        else if (number == 16) {answer = getString(R.string.sveWaterIntoWine);}
        else if (number == 17) {answer = getString(R.string.sveOverwhelming);}
        else if (number == 18) {answer = getString(R.string.svePresentingGod);}
        else if (number == 19) {answer = getString(R.string.sveHoly);}
        else if (number == 20) {answer = getString(R.string.sveGrace);}
        else if (number == 21) {answer = getString(R.string.sveMarriage);}
        else if (number == 22) {answer = getString(R.string.sveWeatherStorm);}
        else if (number == 23) {answer = getString(R.string.sveGetOut2);}
        else if (number == 24) {answer = getString(R.string.sveFullGod);}
        else if (number == 25) {answer = getString(R.string.svePeter);}
        else if (number == 26) {answer = getString(R.string.sveHaveNon);}
        else if (number == 27) {answer = getString(R.string.sveLord);}
        else if (number == 28) {answer = getString(R.string.sveOverwhelming);}
        else if (number == 29) {answer = getString(R.string.svePresentingGod);}
        else if (number == 30) {answer = getString(R.string.sveHoly);}
        else if (number == 31) {answer = getString(R.string.sveGrace);}
        else if (number == 32) {answer = getString(R.string.sveMarriage);}
        else if (number == 33) {answer = getString(R.string.sveWeatherStorm);}
        else if (number == 34) {answer = getString(R.string.sveGetOut2);}
        else if (number == 35) {answer = getString(R.string.sveFullGod);}
        else if (number == 36) {answer = getString(R.string.svePeter);}
        else if (number == 37) {answer = getString(R.string.sveHaveNon);}
        else if (number == 38) {answer = getString(R.string.sveWine2);}
        else if (number == 39) {answer = getString(R.string.sveOverwhelming);}
        else if (number == 40) {answer = getString(R.string.svePresentingGod);}
        else if (number == 41) {answer = getString(R.string.sveHoly);}
        else if (number == 42) {answer = getString(R.string.sveGrace);}
        else if (number == 43) {answer = getString(R.string.sveMarriage);}
        else if (number == 44) {answer = getString(R.string.sveWeatherStorm);}
        else if (number == 45) {answer = getString(R.string.sveGetOut2);}
        else if (number == 46) {answer = getString(R.string.sveFullGod);}
        else if (number == 47) {answer = getString(R.string.svePeter);}
        else if (number == 48) {answer = getString(R.string.sveHaveNon);}
        else if (number == 49) {answer = getString(R.string.sveKing);}
        else if (number == 50) {answer = getString(R.string.sveOverwhelming);}
        else if (number == 51) {answer = getString(R.string.svePresentingGod);}
        else if (number == 52) {answer = getString(R.string.sveHoly);}
        else if (number == 53) {answer = getString(R.string.sveGrace);}
        else if (number == 54) {answer = getString(R.string.sveMarriage);}
        else if (number == 55) {answer = getString(R.string.sveWeatherStorm);}
        else if (number == 56) {answer = getString(R.string.sveGetOut2);}
        else if (number == 57) {answer = getString(R.string.sveFullGod);}
        else if (number == 58) {answer = getString(R.string.svePeter);}
        else if (number == 59) {answer = getString(R.string.sveHaveNon);}
        else if (number == 60) {answer = getString(R.string.sveMary);}
        else if (number == 61) {
            // End reached: the current text stays as it is
            Intent intent = new Intent(TSve.this, TFin.class);
            // Starting TFin and then finishing removes this screen from the back stack.
            startActivity(intent);
            finish();
            return;
        }
        else {
            // Reached for indices such as -2 or 62; unlike index 61 there is no return, so the
            // field is still overwritten with noMystery after finish is called.
            answer = getString(R.string.noMystery);
            Intent intent = new Intent(TSve.this, TFin.class);
            startActivity(intent);
            finish();
        }
        // Copies the chosen text into the field that showText callers read next.
        this.answer = answer;
    }
    public void shareApp() {
        Intent shareIntent;
        shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareText));
        shareIntent.setType("text/plain");
        // createChooser makes the system show the app picker each time instead of reusing a
        // default target.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
    }
    public void openStorePage() {
        // The URL carries this app's own package id as the store listing to open.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=audio.rosary.english");
        Intent shareIntent;
        shareIntent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(shareIntent);
    }
    protected void showText(String answer) {
        TextView text = (TextView) findViewById(R.id.text_View);
        text.setText(answer);
        ScrollView sv = findViewById(R.id.sv);
        // Moves the view back to the top so every new page starts at its beginning.
        sv.requestFocus(View.FOCUS_UP);
        sv.scrollTo(0,0);
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tsve);

        loadAdIfNotPurchased();

        TextView text = (TextView) findViewById(R.id.text_View);
        Button button = (Button) findViewById(R.id.bNext);

        // No extras arrive when launched from Textova.svetla, so index stays 0 and the first page
        // is shown.
        Bundle extras = getIntent().getExtras();
        index = 0;
        if(extras != null) {
            // getInt returns 0 when the key is absent from a non-null bundle.
            index = extras.getInt("number");

            //The key argument here must match that used in the other activity
        }
        setMysteryText(index);
        // The first page is set directly without showText, as a fresh layout is already at the
        // top.
        text.setText(answer);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increments before the lookup, so Next on page 60 moves to 61 and opens TFin.
                index++;
                setMysteryText(index);
                showText(answer);
            }
        });
    }
    /**
     * Takes a View so it can serve as a click handler; it only opens the options menu in code.
     */
    public void opensettings(View view) {
        openOptionsMenu();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.prev:
                // Going back from 0 reaches -1, and once more reaches -2, which falls to the
                // noMystery branch and opens TFin.
                index--;
                setMysteryText(index);
                showText(answer);
                return true;
            case R.id.finish:
                // Closes this screen without opening TFin.
                finish();
                return true;
            case R.id.share:
                shareApp();
                return true;
            case R.id.store:
                openStorePage();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Next and prev go on from the saved index, not from the extras that onCreate read.
        answer = savedInstanceState.getString("answer");
        index = savedInstanceState.getInt("number");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match those read in onRestoreInstanceState; "number" is also the extra key
        // onCreate reads.
        outState.putString("answer", answer);
        outState.putInt("number", index);
    }
}
