/*
 * Shows the player screen for one recording whose audio runs in the SBol service. onCreate
 * publishes the button, seek bar and title through static fields and then starts SBol, which reads
 * those fields to attach its listeners, so bindViews has to come first. Back stops the shared
 * player and the service. onDestroy stops them only when nothing is playing. A banner ad loads
 * unless the stored purchase flag matches.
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

public class Bol extends Activity {
    public static TextView titleView;
    public static ImageButton playButton;
    public static SeekBar seekBar;
    private Intent serviceIntent;
    private boolean isPurchased = false;

    private void bindViews() {
        playButton = findViewById(R.id.playButton);
        seekBar = findViewById(R.id.seekBar);
        titleView = findViewById(R.id.titleTextView);
    }

    private void setupAds() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Only a stored value equal to "zakupene", ignoring case, turns ads off. A missing key
        // gives the empty default and leaves them on.
        if (preferences.getString("purchased", "").equalsIgnoreCase("zakupene")) {
            isPurchased = true;
        }

        if (!isPurchased) {
            AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        SBol.player.stop();
        stopService(serviceIntent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pros);
        bindViews();
        serviceIntent = new Intent(this, SBol.class);
        startService(serviceIntent);
        setupAds();
    }

    protected void onDestroy() {
        // Audio that is still playing keeps running after this screen is destroyed. The null check
        // covers a service that has already released and cleared its player.
        if (SBol.player != null && !SBol.player.isPlaying()) {
            SBol.player.stop();
            stopService(serviceIntent);
        }

        super.onDestroy();
    }

    protected void onResume() {
        try {
            if (SBol.player.isPlaying()) {
                playButton.setBackgroundResource(R.drawable.start);
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage() + e.getStackTrace() + e.getCause());
        }

        super.onResume();
    }
}
