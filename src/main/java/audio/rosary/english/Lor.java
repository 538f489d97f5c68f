/*
 * Shows the player screen for one recording played by the SLor service, and loads its banner ad
 * with no purchase check. Its static button, seek bar and title are set before SLor starts,
 * because SLor reads them to attach its listeners. Back stops the shared player and the service.
 * onDestroy does so only when nothing is playing.
 */
package audio.rosary.english;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Lor extends Activity {
    public static ImageButton playButton;
    public static TextView titleView;
    public static SeekBar seekBar;
    private Intent serviceIntent;

    private void bindViews() {
        playButton = findViewById(R.id.playButton);
        seekBar = findViewById(R.id.seekBar);
        titleView = findViewById(R.id.titleTextView);
    }

    public void onBackPressed() {
        super.onBackPressed();
        SLor.player.stop();
        stopService(serviceIntent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loreto);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        bindViews();
        serviceIntent = new Intent(this, SLor.class);
        startService(serviceIntent);
    }

    protected void onDestroy() {
        if (SLor.player != null && !SLor.player.isPlaying()) {
            SLor.player.stop();
            stopService(serviceIntent);
        }

        super.onDestroy();
    }

    protected void onResume() {
        // A null player, as after SLor's onDestroy clears it, throws here. The exception is only
        // logged, so resume still completes.
        try {
            if (SLor.player.isPlaying()) {
                playButton.setBackgroundResource(R.drawable.start);
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage() + e.getStackTrace() + e.getCause());
        }

        super.onResume();
    }
}
