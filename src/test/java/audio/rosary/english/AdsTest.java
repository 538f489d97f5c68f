/*
 * Checks banners and the interstitial against the stub ad SDK. Its AdView paints a background on
 * loadAd, and its InterstitialAd loads on the next main-looper pass and reports shown, then
 * dismissed, at once. buy() stores the purchase preference, and adLog() collects the ad log lines
 * so each step's events can be compared in order. The interstitial tests start the app through
 * MainActivityTest and read the opened screen with TextScreensTest.next.
 */
package audio.rosary.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static void buy() {
        // commit() writes synchronously, so activities built right after this see the purchase.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("purchased", "Zakupene").commit();
    }

    private static List<String> adLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only lines under these two tags are kept, in log order, so the list holds just the
            // ad events the tests compare.
            if (item.tag.equals("TAG") || item.tag.equals("ContentValues")) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    @Test
    public void bannerShowsOnEveryScreenAndOnlyLorAndRadIgnoreThePurchase() {
        Class<?>[] screens = {Bol.class, Kor.class, Lor.class, Rad.class, Sla.class, Sve.class,
                TLor.class, TKor.class, TRad.class, TSla.class, TSve.class, TBol.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // With the stub, a non-null background shows that the screen called loadAd on its
            // banner.
            assertNotNull(screen.getName(), activity.findViewById(R.id.adView).getBackground());
        }
        buy();
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // After the purchase only Lor and Rad still load the banner; every other screen must
            // leave it blank.
            boolean unchecked = screen == Lor.class || screen == Rad.class;
            assertEquals(screen.getName(), unchecked, activity.findViewById(R.id.adView).getBackground() != null);
        }
    }

    @Test
    public void interstitialShowsOnceBeforeAScreenButNeverBeforeLoreto() throws Exception {
        Activity main = MainActivityTest.start();
        // The stub posts its load answer to the main looper, so onAdLoaded is logged only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("onAdLoaded"), adLog());

        // Menu child 2 opens Lor; no ad is shown and the log stays as it was.
        MainActivityTest.menu(main).getChildAt(2).performClick();
        assertEquals(List.of("onAdLoaded"), adLog());
        assertEquals(Lor.class.getName(), TextScreensTest.next(main));
        MainActivityTest.menu(main).getChildAt(0).performClick();
        // Child 0 opens Bol after the loaded ad is shown; the stub reports shown and dismissed
        // within show().
        assertEquals(List.of("onAdLoaded", "The ad was shown.", "The ad was dismissed."), adLog());
        assertEquals(Bol.class.getName(), TextScreensTest.next(main));

        MainActivityTest.menu(main).getChildAt(6).performClick();
        // The fourth line reports that no ad is ready for this click, and the text menu still
        // opens.
        assertEquals("The interstitial ad wasn't ready yet.", adLog().get(3));
        assertEquals(Textova.class.getName(), TextScreensTest.next(main));
    }

    @Test
    public void purchaseKeepsTheInterstitialOff() throws Exception {
        buy();
        Activity main = MainActivityTest.start();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivityTest.menu(main).getChildAt(0).performClick();
        // With the purchase stored nothing is logged, not even a load, and the screen still opens.
        assertTrue(adLog().isEmpty());
        assertEquals(Bol.class.getName(), TextScreensTest.next(main));
    }
}
