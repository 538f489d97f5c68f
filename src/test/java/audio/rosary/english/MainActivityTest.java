/*
 * Tests the main menu. start() launches whatever activity the manifest's launcher intent names,
 * and menu() returns the root view that holds the buttons; other tests reuse both. Buttons are
 * addressed by child index, so the tests fix the menu's order: seven screens, then rate, share and
 * more apps. Each click's target is read back from the started-activity queue that Robolectric
 * keeps for each activity.
 */
package audio.rosary.english;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Starts the app as its launcher does, from the manifest's launcher intent.
     */
    static Activity start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("audio.rosary.english");
        // The class comes from the intent, so the test follows whichever activity the manifest
        // marks as launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    static ViewGroup menu(Activity activity) {
        // The content frame's first child is the layout the activity set. Its direct children must
        // be the menu buttons, each one a Button.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startsFromLauncherIntentAndShowsTheMenu() throws Exception {
        ViewGroup menu = menu(start());
        StringBuilder shown = new StringBuilder("Main menu:");
        for (int i = 0; i < menu.getChildCount(); i++) {
            shown.append(" [").append(((Button) menu.getChildAt(i)).getText()).append(']');
        }
        // Labels are printed for reading in the test output; only the count of ten is asserted.
        System.out.println(shown);
        assertEquals(10, menu.getChildCount());
    }

    @Test
    public void menuOpensEachScreen() throws Exception {
        Activity main = start();
        Class<?>[] screens = {Bol.class, Kor.class, Lor.class, Rad.class, Sla.class, Sve.class, Textova.class};
        for (int i = 0; i < screens.length; i++) {
            // Child i must open screens[i]. next() takes the started intent off the queue, so the
            // next pass reads its own.
            menu(main).getChildAt(i).performClick();
            assertEquals(screens[i].getName(), TextScreensTest.next(main));
        }
    }

    @Test
    public void ratesSharesAndShowsMoreApps() throws Exception {
        Activity main = start();
        // Child 7 rates the app in the store.
        menu(main).getChildAt(7).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=audio.rosary.english", rate.getDataString());

        menu(main).getChildAt(8).performClick();
        // Child 8 shares through a chooser titled with R.string.chooser, and the plain-text send
        // intent sits inside it.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(main.getString(R.string.chooser), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(main.getString(R.string.share_text), share.getStringExtra(Intent.EXTRA_TEXT));

        menu(main).getChildAt(9).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=1234567890123456789", more.getDataString());
    }
}
