/*
 * Serves as the menu screen: each handler opens a recording screen, the text screen, a store page
 * or a share chooser. onCreate reads the stored purchase flag and, when it does not match, starts
 * loading one interstitial ad. Every screen-opening handler except loreto tries to show that ad
 * just before starting its activity, and skips it when it is not ready. The field interstitialAd,
 * set and cleared by the ad callbacks, is the only state shared between loading and showing.
 */
package audio.rosary.english;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends Activity {
    private InterstitialAd interstitialAd;
    private boolean isPurchased = false;

    /**
     * Loading is asynchronous. interstitialAd stays null until onAdLoaded stores the loaded
     * object, and the failure callback sets it back to null.
     */
    private void loadInterstitialAd() {
        // The initialization listener is empty, and the load below starts right away without
        // waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(
                this,
                getString(R.string.admob_interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        interstitialAd = null;
                    }

                    public void onAdLoaded(InterstitialAd loadedAd) {
                        interstitialAd = loadedAd;
                        Log.i("ContentValues", "onAdLoaded");
                    }
                }
        );
    }

    private void loadAdsIfNotPurchased() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Only "zakupene", ignoring case, sets isPurchased. The flag is read once here and is not
        // refreshed while this activity lives.
        if (preferences.getString("purchased", "").equalsIgnoreCase("zakupene")) {
            isPurchased = true;
        }

        if (!isPurchased) {
            loadInterstitialAd();
        }
    }

    private void showInterstitialAd() {
        if (!isPurchased) {
            // A null ad, whether it is still loading, failed to load or was already shown, is only
            // logged, and navigation goes ahead.
            if (interstitialAd != null) {
                // Once shown, onAdShowedFullScreenContent clears interstitialAd. Nothing here loads
                // another, so later taps show none until the activity is recreated.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    public void onAdDismissedFullScreenContent() {
                        Log.d("TAG", "The ad was dismissed.");
                    }

                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("TAG", "The ad failed to show.");
                    }

                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        interstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
                // show runs over the current screen. The caller starts its next activity as soon
                // as this returns, without waiting for the ad to be dismissed.
                interstitialAd.show(this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }
        }
    }

    /**
     * Tries the interstitial first, then opens Bol, whose onCreate starts the SBol playback
     * service.
     */
    public void bolestny(View view) {
        Intent i = new Intent(this, Bol.class);
        showInterstitialAd();
        startActivity(i);
    }

    public void korunka(View view) {
        Intent i = new Intent(this, Kor.class);
        showInterstitialAd();
        startActivity(i);
    }

    /**
     * Unlike the other screen-opening handlers, this one opens Lor without trying to show the
     * interstitial.
     */
    public void loreto(View view) {
        Intent i = new Intent(this, Lor.class);
        startActivity(i);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadAdsIfNotPurchased();
    }

    public void radostny(View view) {
        Intent i = new Intent(this, Rad.class);
        showInterstitialAd();
        startActivity(i);
    }

    public void rateapp(View view) {
        // Opens this app's store page through whichever activity handles ACTION_VIEW for that
        // address.
        Intent intent = (new Intent("android.intent.action.VIEW")).setData(Uri.parse("https://play.google.com/store/apps/details?id=audio.rosary.english"));
        startActivity(intent);
    }

    public void shareapp(View view) {
        // Sends the share_text string as plain text. The user picks the target app from a chooser
        // titled with the chooser string.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", this.getString(R.string.share_text));
        intent.setType("text/plain");
        startActivity(Intent.createChooser(intent, this.getString(R.string.chooser)));
    }

    public void slavnostny(View view) {
        Intent i = new Intent(this, Sla.class);
        showInterstitialAd();
        startActivity(i);
    }

    public void svetla(View view) {
        Intent i = new Intent(this, Sve.class);
        showInterstitialAd();
        startActivity(i);
    }

    public void text(View view) {
        Intent i = new Intent(this, Textova.class);
        showInterstitialAd();
        startActivity(i);
    }

    public void viacappiek(View view) {
        // Opens the developer's page in the store, the same way rateapp opens this app's page.
        Intent intent = (new Intent("android.intent.action.VIEW")).setData(Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789"));
        startActivity(intent);
    }
}
