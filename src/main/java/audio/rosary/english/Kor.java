/*
 * Shows the player screen for one recording whose audio runs in the SKor service, and adds an
 * options menu. onCreate loads the banner unless the purchase flag matches. It then publishes the
 * button, seek bar and title through static fields and starts SKor, which reads them to attach its
 * listeners. Back stops the shared player and the service. onDestroy stops them only when nothing
 * is playing.
 */
package audio.rosary.english;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Kor extends Activity {
    public static ImageButton playButton;
    public static TextView titleView;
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
        // yields the empty default, so ads stay on.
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
        SKor.player.stop();
        stopService(serviceIntent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crown);
        setupAds();
        bindViews();
        serviceIntent = new Intent(this, SKor.class);
        startService(serviceIntent);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu_ad menu appear.
        getMenuInflater().inflate(R.menu.menu_ad, menu);
        return true;
    }

    protected void onDestroy() {
        // Audio still playing is left running when this screen is destroyed. The null check skips
        // a player that SKor has already released and cleared.
        if (SKor.player != null && !SKor.player.isPlaying()) {
            SKor.player.stop();
            stopService(serviceIntent);
        }

        super.onDestroy();
    }

    protected void onResume() {
        try {
            if (SKor.player.isPlaying()) {
                playButton.setBackgroundResource(R.drawable.start);
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage() + e.getStackTrace() + e.getCause());
        }

        super.onResume();
    }
}
