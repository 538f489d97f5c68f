/*
 * Tests the text menu, the two prayer pages, the four mystery walks and the finish screen. WALKS
 * gives each walk's view ids and mysteries, and open() builds a screen with an optional start
 * step. expected(n) says what text step n must contain, so a walk's 61 steps, its back item and
 * its survival across recreate are all checked against one rule. Screen changes are read back with
 * next(), which MainActivityTest and AdsTest use as well.
 */
package audio.rosary.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {
    /**
     * A walk with its text view, Next button, menu items (back, close, share, store) and the five
     * mysteries of its set.
     */
    private static final Object[][] WALKS = {
            {TRad.class, R.id.number, R.id.nextbutton, R.id.preview, R.id.mystories, R.id.share, R.id.rate,
                    new String[] {"the Annunciation", "the Visitation", "the Nativity", "the Presentation", "the Finding in the Temple"}},
            {TSla.class, R.id.number, R.id.nextbutton, R.id.preview, R.id.mystories, R.id.share, R.id.rate,
                    new String[] {"the Resurrection", "the Ascension", "the Descent of the Holy Spirit", "the Assumption", "the Coronation of Mary"}},
            {TBol.class, R.id.answer, R.id.next, R.id.back, R.id.menu_quiet, R.id.share, R.id.what,
                    new String[] {"the Agony in the Garden", "the Scourging at the Pillar", "the Crowning with Thorns", "the Carrying of the Cross", "the Crucifixion"}},
            {TSve.class, R.id.text_View, R.id.bNext, R.id.prev, R.id.finish, R.id.share, R.id.store,
                    new String[] {"the Baptism in the Jordan", "the Wedding at Cana", "the Proclamation of the Kingdom", "the Transfiguration", "the Institution of the Eucharist"}},
    };

    /**
     * Without a number the extra is absent, and the walk starts at step 0, as the first check of
     * each walk shows.
     */
    private static ActivityController<? extends Activity> open(Class<?> screen, Integer number) {
        Intent intent = new Intent();
        if (number != null) {
            intent.putExtra("number", number);
        }
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup();
    }

    private static String text(Activity walk, Object[] row) {
        return ((TextView) walk.findViewById((int) row[1])).getText().toString();
    }

    private static ArrayList<View> find(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches contained text case-insensitively, so a view whose text
        // merely includes the string also counts.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    static String next(Activity activity) {
        // Takes the next started intent off the activity's queue. With none started it is null,
        // and this throws NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * What step n of a walk must say, after PROJECT.md's plan.
     */
    private static String expected(int n, String[] mysteries) {
        // Index 0, the title, acts as step -1: it is reached only by going back from step 0, so
        // expected(n) reads opening[n + 1].
        String[] opening = {"The Holy Rosary", "Sign of the Cross", "Creed", "faith", "hope", "charity"};
        if (n < 5) {
            return opening[n + 1];
        }
        if (n == 60) {
            return "Hail, Holy Queen";
        }
        // Steps 5 to 59 are five decades of 11 steps each: the mystery, then ten Hail Marys. Step
        // 16 gives decade 1, bead 0, so mysteries[1]. Step 15 gives decade 0, bead 10, so "Hail
        // Mary (10 of 10)".
        int decade = (n - 5) / 11;
        int bead = (n - 5) % 11;
        return bead == 0 ? mysteries[decade] : "Hail Mary (" + bead + " of 10)";
    }

    @Test
    public void textMenuOpensTheSixTextScreens() {
        Activity menu = open(Textova.class, null).get();
        // Same root lookup as MainActivityTest.menu: the buttons are the root's children, in this
        // order.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        Class<?>[] screens = {TKor.class, TLor.class, TRad.class, TSla.class, TBol.class, TSve.class};
        for (int i = 0; i < screens.length; i++) {
            buttons.getChildAt(i).performClick();
            assertEquals(screens[i].getName(), next(menu));
        }
    }

    @Test
    public void prayerPagesShowTheirTextAndTheChapletMenuWorks() {
        assertEquals(1, find(open(TLor.class, null).get(), "The Litany of Loreto").size());
        Activity chaplet = open(TKor.class, null).get();
        assertEquals(1, find(chaplet, "The Chaplet of Divine Mercy").size());
        // The screen's own Menu view is clicked before its items are invoked.
        find(chaplet, "Menu").get(0).performClick();
        shadowOf(chaplet).clickMenuItem(R.id.share);
        // Share goes through a chooser, and the text is on the send intent inside it.
        Intent share = shadowOf(chaplet).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(chaplet.getString(R.string.share), share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(chaplet).clickMenuItem(R.id.rate);
        assertEquals(Intent.ACTION_VIEW, shadowOf(chaplet).getNextStartedActivity().getAction());
        shadowOf(chaplet).clickMenuItem(R.id.mystories);
        // The mystories item closes the chaplet page.
        assertTrue(chaplet.isFinishing());
    }

    @Test
    public void walksStepThroughTheirTextsAndEndInTheFinishScreen() {
        for (Object[] row : WALKS) {
            String[] mysteries = (String[]) row[7];
            Activity walk = open((Class<?>) row[0], null).get();
            View next = walk.findViewById((int) row[2]);
            // Steps 0 to 60 each show their text. The click after step 60 leaves for TFin and
            // finishes the walk.
            for (int n = 0; n <= 60; n++) {
                assertTrue(row[0] + " step " + n + ": " + text(walk, row), text(walk, row).contains(expected(n, mysteries)));
                next.performClick();
            }
            assertEquals(TFin.class.getName(), next(walk));
            assertTrue(walk.isFinishing());

            // Starting at step 16 shows the second mystery. Back then goes to step 15, the last
            // Hail Mary of the first decade, and keeps the walk open.
            walk = open((Class<?>) row[0], 16).get();
            assertTrue(text(walk, row).contains(mysteries[1]));
            shadowOf(walk).clickMenuItem((int) row[3]);
            assertTrue(text(walk, row).contains("Hail Mary (10 of 10)"));
            assertFalse(walk.isFinishing());

            // From step 0, back reaches the title, and back from the title leaves for TFin just
            // like the end of the walk.
            walk = open((Class<?>) row[0], 0).get();
            shadowOf(walk).clickMenuItem((int) row[3]);
            assertTrue(text(walk, row).contains("The Holy Rosary"));
            shadowOf(walk).clickMenuItem((int) row[3]);
            assertEquals(TFin.class.getName(), next(walk));
            assertTrue(walk.isFinishing());
        }
    }

    @Test
    public void walkMenusShareOpenTheStoreAndClose() {
        for (Object[] row : WALKS) {
            Activity walk = open((Class<?>) row[0], null).get();
            find(walk, "Menu").get(0).performClick();
            shadowOf(walk).clickMenuItem((int) row[5]);
            Intent share = shadowOf(walk).getNextStartedActivity();
            // Some walks wrap the send intent in a chooser and some send it directly; both are
            // accepted.
            if (Intent.ACTION_CHOOSER.equals(share.getAction())) {
                share = share.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, share.getAction());
            // Only the store link in the shared text is checked, not the rest of the message.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=audio.rosary.english"));
            shadowOf(walk).clickMenuItem((int) row[6]);
            assertEquals("https://play.google.com/store/apps/details?id=audio.rosary.english",
                    shadowOf(walk).getNextStartedActivity().getDataString());
            shadowOf(walk).clickMenuItem((int) row[4]);
            assertTrue(walk.isFinishing());
        }
    }

    @Test
    public void walkKeepsItsTextAndPlaceOverARecreate() {
        for (Object[] row : WALKS) {
            ActivityController<? extends Activity> walk = open((Class<?>) row[0], null);
            walk.get().findViewById((int) row[2]).performClick();
            String shown = text(walk.get(), row);
            // recreate() destroys and rebuilds the activity, so the shown text must come back from
            // saved state.
            walk.recreate();
            assertEquals(shown, text(walk.get(), row));
            // The next click must show step 2, which proves the place was kept and not just the
            // text.
            walk.get().findViewById((int) row[2]).performClick();
            assertTrue(text(walk.get(), row).contains(expected(2, (String[]) row[7])));
        }
    }

    @Test
    public void finishScreenExitCloses() {
        Activity finish = open(TFin.class, null).get();
        finish.findViewById(R.id.exit).performClick();
        assertTrue(finish.isFinishing());
    }
}
