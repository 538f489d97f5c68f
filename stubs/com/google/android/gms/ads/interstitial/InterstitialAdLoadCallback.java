// Stand-in for the ad SDK's interstitial load callback: failed, or loaded with the ad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * An interface here, so both methods must be implemented; the SDK's version is an abstract class
 * whose methods can be left out.
 */
public interface InterstitialAdLoadCallback {
    void onAdFailedToLoad(LoadAdError loadAdError);

    void onAdLoaded(InterstitialAd loadedAd);
}
