/*
 * Shows a player screen backed by the SRad service, which it starts in onCreate and whose static
 * player it stops on back. It loads a banner ad with no purchase check and exposes its button,
 * seek bar and title through public static fields. onDestroy stops the player and the service only
 * when nothing is playing.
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

public class Rad extends Activity {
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
        SRad.player.stop();
        stopService(serviceIntent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radostne);
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        bindViews();
        serviceIntent = new Intent(this, SRad.class);
        startService(serviceIntent);
    }

    protected void onDestroy() {
        // Audio still playing keeps running after this screen closes. The stop is skipped when the
        // static player is null.
        if (SRad.player != null && !SRad.player.isPlaying()) {
            SRad.player.stop();
            stopService(serviceIntent);
        }

        super.onDestroy();
    }

    protected void onResume() {
        // Any exception here, such as one from a null player, is only logged, so resume still
        // completes.
        try {
            if (SRad.player.isPlaying()) {
                playButton.setBackgroundResource(R.drawable.start);
            }
        } catch (Exception e) {
            Log.e("Exception", e.getMessage() + e.getStackTrace() + e.getCause());
        }

        super.onResume();
    }
}
