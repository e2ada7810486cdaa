/*
 * Checks ThemeActivity's theme picker: which button is highlighted on open and after a tap, what
 * gets stored, the progress bar and toast around the selection delay, and the home menu item. The
 * stored theme is a zero-based index into themeIds, kept under theme_key in the default shared
 * preferences. Calling storeTheme before building an activity therefore sets the theme it opens
 * with. Timed steps are driven by idling the paused main looper.
 */
package com.bribevio.afghankeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.oriya.odia.hindi.keyboard.oriyakeyboard.odiakeyboard.type.free.infra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    /**
     * Uses commit rather than apply, so the activity built next reads the value at once.
     */
    private static void storeTheme(int index) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("theme_key", index).commit();
    }

    private static int storedTheme(ThemeActivity activity) {
        // -1 means no theme has been stored.
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt("theme_key", -1);
    }

    /** Asserts that the button at this zero-based index alone is painted green. */
    private static void assertHighlighted(ThemeActivity activity, int index) {
        // The highlight colour is read from resources, so the check follows gnt_green; every other
        // button must be white.
        int green = activity.getColor(R.color.gnt_green);
        for (int i = 0; i < activity.themeIds.length; i++) {
            ColorDrawable background =
                    (ColorDrawable) activity.findViewById(activity.themeIds[i]).getBackground();
            // The message names the button one-based, so a failure at index 12 reads as button 13.
            assertEquals("button " + (i + 1), i == index ? green : Color.WHITE, background.getColor());
        }
    }

    /**
     * Long enough for the selection delay to end: the progress bar is visible right after a tap
     * and gone after this idle.
     */
    private static void idle450ms() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
    }

    @Test
    public void openingHighlightsTheStoredThemeOrTheFirst() {
        ThemeActivity fresh = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        assertHighlighted(fresh, 0);
        assertEquals(View.GONE, fresh.findViewById(R.id.progressBar).getVisibility());
        assertTrue(fresh.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((fresh.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Written before the second activity is built, so that activity opens on index 7.
        storeTheme(7);
        assertHighlighted(Robolectric.buildActivity(ThemeActivity.class).setup().get(), 7);
    }

    @Test
    public void tapStoresTheThemeAndHighlightsItAfterTheDelay() {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        View progressBar = activity.findViewById(R.id.progressBar);

        // The index is stored on the click itself, while the highlight and the toast wait for the
        // delay.
        activity.findViewById(activity.themeIds[12]).performClick();
        assertEquals(12, storedTheme(activity));
        assertEquals(View.VISIBLE, progressBar.getVisibility());

        idle450ms();
        assertEquals(View.GONE, progressBar.getVisibility());
        assertHighlighted(activity, 12);
        assertEquals("Theme is Successfully selected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clickOnAnUnlistedViewKeepsTheStoredTheme() {
        storeTheme(3);
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();

        // A bare View's id is in no slot of themeIds, so this selects nothing and index 3 stays
        // stored and highlighted.
        activity.onClick(new View(activity));
        idle450ms();
        assertEquals(3, storedTheme(activity));
        assertHighlighted(activity, 3);
    }

    @Test
    public void homeItemClosesTheScreenAndOtherItemsDoNot() {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();

        // An id with no menu handling returns false and leaves the activity open.
        assertFalse(activity.onOptionsItemSelected(new RoboMenuItem(12345)));
        assertFalse(activity.isFinishing());

        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
