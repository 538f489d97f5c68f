// Stand-in for the ad SDK's interstitial load callback (renamed): failed, or loaded with the ad.
package t0;

import g0.l_2;

public interface b_2 {
    void a(l_2 loadAdError);

    void b(Object loadedAd);
}
