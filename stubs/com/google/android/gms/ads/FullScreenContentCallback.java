// Stand-in for the ad SDK's full-screen content callback: dismissed, failed to show, shown.
package com.google.android.gms.ads;

/**
 * An interface here, so all methods must be implemented; in the SDK this is an abstract class with
 * empty methods.
 */
public interface FullScreenContentCallback {
    void onAdDismissedFullScreenContent();

    void onAdFailedToShowFullScreenContent(AdError adError);

    void onAdShowedFullScreenContent();
}
