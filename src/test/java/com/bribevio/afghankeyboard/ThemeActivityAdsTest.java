/*
 * Drives ThemeActivity under Robolectric against the ad stubs and checks its ad behaviour through
 * views, log lines and the activity's private preferences. Each test builds the activity and idles
 * the main looper, so the callbacks the stubs post actually run: initialisation, native and
 * interstitial loads, and dismissal. Counts of exact ShadowLog messages serve as the record of ad
 * events.
 */
package com.bribevio.afghankeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.ads.nativetemplates.TemplateView;

import com.oriya.odia.hindi.keyboard.oriyakeyboard.odiakeyboard.type.free.infra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityAdsTest {

    /**
     * Every native template in the layout; each one must show the same ad.
     */
    private static final int[] TEMPLATE_IDS = {
            R.id.my_template, R.id.my_template1, R.id.my_template2, R.id.my_template3, R.id.my_template4
    };

    /**
     * Counts exact matches only, so a message logged twice under the tag counts twice.
     */
    private static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    /**
     * Relies on the TemplateView stub, whose first child is its headline TextView.
     */
    private static String headline(TemplateView template) {
        return ((TextView) template.getChildAt(0)).getText().toString();
    }

    /**
     * Reads the activity's own preferences file, not the default one that holds the theme; -1
     * means the counter was never written.
     */
    private static int storedCounter(ThemeActivity activity) {
        return activity.getPreferences(Context.MODE_PRIVATE).getInt("count_key", -1);
    }

    @Test
    public void oneNativeAdFillsAllFiveTemplatesOnWhite() {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // Runs the posted initialisation and native-ad callbacks; without this the templates would
        // still be blank.
        shadowOf(Looper.getMainLooper()).idle();

        // The initialisation stub reports one adapter, so exactly one adapter line is expected.
        assertEquals(1, ShadowLog.getLogsForTag("MyApp").stream()
                .filter(log -> log.msg.startsWith("Adapter name: ")).count());
        String headline = headline(activity.findViewById(TEMPLATE_IDS[0]));
        assertFalse(headline.isEmpty());
        for (int id : TEMPLATE_IDS) {
            TemplateView template = activity.findViewById(id);
            assertEquals(headline, headline(template));
            assertEquals(Color.WHITE, ((ColorDrawable) template.getBackground()).getColor());
        }
    }

    @Test
    public void everyThirdSelectionShowsTheInterstitialAndLoadsTheNext() {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String shownAtEach = "";
        for (int selection = 0; selection < 6; selection++) {
            activity.findViewById(activity.themeIds[selection]).performClick();
            // Covers the selection delay, plus the stub's posted dismissal and next load.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
            // Each entry is the stored counter, a colon, then the shows so far. For example,
            // selection 1 takes the counter to 2 and shows the first ad, and selection 2 wraps it
            // to 0.
            shownAtEach += storedCounter(activity) + ":" + logged("TAG", "The ad was shown.") + " ";
        }
        // The next ad loads before the shown one is dismissed, and is still there for selection 5.
        assertEquals("1:0 2:1 0:1 1:1 2:2 0:2 ", shownAtEach);
        // One per show, since each posted dismissal has run by now.
        assertEquals(2, logged("TAG", "The ad was dismissed."));
        // LOG_TAG is "String": the first interstitial and the one loaded after each was shown.
        assertEquals(3, logged("String", "onAdLoaded"));
    }

    @Test
    public void counterReachingTwoBeforeAnyInterstitialLoadedOnlyLogs() {
        // Only create() and no idling, so no load posted through the stubs has answered and no
        // interstitial exists yet.
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).create().get();
        // commit writes synchronously, so the increment reads 1 and takes the counter to 2, the
        // value at which a show is attempted.
        activity.getPreferences(Context.MODE_PRIVATE).edit().putInt("count_key", 1).commit();

        activity.incrementAdCounter();
        assertEquals(2, storedCounter(activity));
        assertEquals(1, logged("TAG", "The interstitial ad wasn't ready yet."));
        assertEquals(0, logged("TAG", "The ad was shown."));
    }
}
