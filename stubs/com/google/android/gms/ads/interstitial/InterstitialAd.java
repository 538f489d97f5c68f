// Stand-in for the ad SDK's interstitial ad: it fetches no ad; a load is answered later on the main thread with a
// new one, and showing it tells its content callback that it was shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback contentCallback;

    public static void load(Context context, String adUnitId, AdRequest request,
            final InterstitialAdLoadCallback loadCallback) {
        // Every load succeeds here after one main-looper pass; onAdFailedToLoad is never called,
        // and the context, ad unit id and request are ignored.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    /**
     * Both callbacks run synchronously inside show(), and with no callback set this throws
     * NullPointerException. In the SDK, dismissal comes only when the user closes the ad.
     */
    public void show(Activity activity) {
        contentCallback.onAdShowedFullScreenContent();
        contentCallback.onAdDismissedFullScreenContent();
    }
}
