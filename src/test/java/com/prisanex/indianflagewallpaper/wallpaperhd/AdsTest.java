package com.prisanex.indianflagewallpaper.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Gallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Read after the first launch stored the settings; these tags are what greens' daily counters
     * are queried by for the launch and preloaded placements.
     */
    private String launchTag;
    private String preloadTag;

    /** A new process whose first launch brought the settings. */
    @Before
    public void firstLaunch() throws Exception {
        // newProcess clears greens' static fields first, so counts and loaded ads from an earlier
        // test do not carry into this one.
        Host.newProcess();
        Host.launch();
        launchTag = Host.prefs().getString("pulish", "");
        preloadTag = Host.prefs().getString("samarjit", "");
    }

    private static ActivityController<incense> launchWith(paxil config) throws Exception {
        // The cache version is the bundled "relaxed" value. No Play services package is installed
        // here, and RemoteConfigTest shows a cache at that version is applied in that case, so the
        // next launch runs with this config.
        Host.cache(Long.parseLong(Host.prefs().getString("relaxed", "")), config);
        return Host.launch();
    }

    /** The wait screen that the activity opened runs out its wait, and its result comes back. */
    private static void waitScreen(incense activity, String expectedText) {
        // The activity started the wait screen for a result, and the intent carries the wait in
        // "meadow".
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        helena wait = Robolectric.buildActivity(helena.class, request.intent).setup().get();
        assertEquals(expectedText, Host.text(wait));
        // Advancing the main looper by exactly that wait lets helena finish with RESULT_OK. The
        // result is then handed back to the activity as the system would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(request.intent.getLongExtra("meadow", 0)));
        assertEquals(Activity.RESULT_OK, shadowOf(wait).getResultCode());
        shadowOf(activity).receiveResult(request.intent, shadowOf(wait).getResultCode(), shadowOf(wait).getResultIntent());
    }

    @Test
    public void admobLaunchInterstitialShowsAfterTheWaitScreenAndCounts() throws Exception {
        // With a 1500 ms wait nothing shows until the wait screen's result returns, and that
        // screen's text is the "raghupati" setting.
        incense activity = launchWith(Host.config(Host.rule("paint", "admob-launch", 1500), "")).get();
        assertEquals(0, Host.shown("admob-launch"));
        waitScreen(activity, Host.prefs().getString("raghupati", "?"));
        assertEquals(1, Host.shown("admob-launch"));
        assertEquals(1, greens.shownToday(activity, launchTag));
    }

    @Test
    public void facebookAndUnityLaunchInterstitialsShowOnceLoadedOrAlreadyReady() throws Exception {
        launchWith(Host.config(Host.rule("frontgate", "facebook-launch", 0), ""));
        assertEquals(1, Host.shown("facebook-launch"));
        launchWith(Host.config(Host.rule("nirbhay", "game#unity-launch", 0), ""));
        assertEquals(1, Host.shown("unity-launch"));
        // A third launch with the same unity rule raises the count to 2, so each such launch shows
        // once.
        launchWith(Host.config(Host.rule("nirbhay", "game#unity-launch", 0), ""));
        assertEquals(2, Host.shown("unity-launch"));
    }

    private static String admob(String rest) {
        return Host.prefs().getString("paint", "") + rest;
    }

    @Test
    public void gatesShowNothingPastTheDailyCapWithoutTriviumOrOffTheCallRule() throws Exception {
        // Rule fields in lately's order: placement id, wait, shows per day, clicks per day, first,
        // repeat, limit. With shows per day at 1, two launches give one show.
        paxil capped = Host.config(admob(",capped,0,1,5,0,1,101"), "");
        launchWith(capped);
        launchWith(capped);
        assertEquals(1, Host.shown("capped"));

        paxil noTrivium = Host.config(admob(",no-trivium,0,5,5,0,1,101"), "");
        // Host.config sets falgu to 100; at 0, the "no trivium" case of the test name, nothing
        // shows.
        noTrivium.falgu = 0;
        launchWith(noTrivium);
        assertEquals(0, Host.shown("no-trivium"));

        // Only the limit changes, from 101 to 1, and that alone keeps the placement from showing.
        launchWith(Host.config(admob(",over-limit,0,5,5,0,1,1"), ""));
        assertEquals(0, Host.shown("over-limit"));

        // With first 1 and repeat 2, four launches give counts 0, 1, 1, 2: the first call is
        // skipped, then calls 2 and 4 show.
        paxil everySecond = Host.config(admob(",every-second,0,9,9,1,2,101"), "");
        long[] expected = {0, 1, 1, 2};
        for (long shows : expected) {
            launchWith(everySecond);
            assertEquals(shows, Host.shown("every-second"));
        }
    }

    /**
     * Six picks cycling positions 1, 2, 0, 1, 2, 0; idling after each lets every selection's
     * posted work run before the next.
     */
    private static void browse(incense activity) {
        Gallery gallery = activity.findViewById(R.id.sampled);
        for (int i = 1; i <= 6; i++) {
            gallery.setSelection(i % 3);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void preloadedInterstitialShowsAfterEnoughThumbnailsAndReloadsOnReturn() throws Exception {
        paxil config = Host.config("", Host.rule("paint", "admob-preload", 1500));
        // Host.config sets admins to 10; lowering it to 0 lets the six picks of browse reach the
        // preloaded ad.
        config.admins = 0;
        ActivityController<incense> controller = launchWith(config);
        incense activity = controller.get();
        assertTrue(greens.isPreloadReady(activity));
        browse(activity);
        // Browsing alone shows nothing yet, because the 1500 ms rule puts the wait screen first.
        assertEquals(0, Host.shown("admob-preload"));
        waitScreen(activity, Host.prefs().getString("raghupati", "?"));
        assertEquals(1, Host.shown("admob-preload"));
        // Showing uses up the preloaded ad. Pausing and resuming loads another, and settle lets
        // that load finish.
        assertFalse(greens.isPreloadReady(activity));
        controller.pause().resume();
        Host.settle();
        assertTrue(greens.isPreloadReady(activity));
    }

    @Test
    public void unityPreloadedInterstitialCountsForItsOwnPlacement() throws Exception {
        paxil config = Host.config("", Host.rule("nirbhay", "game#unity-preload", 0));
        config.admins = 0;
        incense activity = launchWith(config).get();
        browse(activity);
        // Wait 0, so browsing shows the unity ad directly, and the preload tag's daily click count
        // reads 1 afterwards.
        assertEquals(1, Host.shown("unity-preload"));
        assertEquals(1, greens.clickedToday(activity, preloadTag));
    }

    @Test
    public void debugConfigToastsAnUnknownNetworkAndOtherwiseNothing() throws Exception {
        paxil debug = Host.config("", "nonesuch,x,0,5,5,0,1,101");
        // With trays set to the "caps" setting, each resume toasts about the unknown "nonesuch"
        // network. setup's resume plus two more make three toasts, the last with the "radical"
        // text.
        debug.trays = Host.prefs().getString("caps", "?");
        launchWith(debug).pause().resume().pause().resume();
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals(Host.prefs().getString("radical", "?"), ShadowToast.getTextOfLatestToast());

        // With trays left empty, another launch and resume add no toast, so the count stays at 3.
        launchWith(Host.config("", "nonesuch,x,0,5,5,0,1,101")).pause().resume();
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void leavingReleasesThePreloadedAd() throws Exception {
        ActivityController<incense> controller = launchWith(Host.config("", Host.rule("frontgate", "facebook-preload", 0)));
        assertTrue(greens.isPreloadReady(controller.get()));
        controller.pause().stop().destroy();
        assertFalse(greens.isPreloadReady(controller.get()));
    }
}
