/*
 * Robolectric tests for the scan screen and the analysis screen, run on the test's clock.
 * ScanInfoActivity fills a progress over 5 s and then opens AnalyzeActivity, unless an
 * "Inters_Info_Scan" interstitial is cached, in which case it waits for that ad's dismissal.
 * AnalyzeActivity likewise opens CompleteActivity with connect type 300 and finishes. Both screens
 * ignore Back during the run, rebuild their spin animator on each resume, and show a native ad in
 * a frame that a click clears. Choreographer is paused in setUp so animation frames advance only
 * with idleFor().
 */
package com.spring.vpn.proxy.free.fast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import ads.InterstitialCache;

import app.AppStatics;
import ads.model.IntersData;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.spring.vpn.proxy.free.main.SpringApplication;
import com.spring.vpn.proxy.free.result.CompleteActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class FastTest {

    @Before
    public void setUp() {
        AppStatics.clearPrefs();
        SpringApplication.showLoadingOnStart = false;
        // Animation frames then wait for the test's clock instead of running the 5 s through.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        AppStatics.reset();
    }

    /**
     * Advances the main looper's clock by whole seconds and runs every task that falls due,
     * including animation frames while Choreographer is paused.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Consumes the next started activity, so each call sees a later one; null means nothing was
     * started since the last call.
     */
    static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void scanWithoutCachedAdOpensAnalyzeAfterFiveSeconds() {
        ScanInfoActivity activity = Robolectric.buildActivity(ScanInfoActivity.class).setup().get();
        // Back is pressed before the run ends and must not finish or skip the scan; nothing has
        // started 4 s in.
        activity.onBackPressed();
        idle(4);
        assertNull(next(activity));

        // Two more seconds pass the 5 s mark: the title reads "100 %" and the analysis screen has
        // been started.
        idle(2);

        assertEquals("100 %", activity.binding.title.getText().toString());
        assertEquals(AnalyzeActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scanWithCachedAdWaitsForItsDismissal() {
        // Placement config under the pref key the scan screen reads.
        AppPrefs.AppState.putString("Info_Scan_Inters_Info", "{\"spring_ids_list\":[{\"sp_id\":\"scan-id\"}],\"sp_show\":15,\"sp_click\":3,\"sp_fresh\":\"alhappy\",\"sp_happy\":\"alhappy\"}");
        // The entry is made and put straight into the cache under the name the screen looks up,
        // with the current time as its load time, so no real load is needed.
        IntersData cached = new IntersData("Inters_Info_Scan", System.currentTimeMillis(), Collections.singletonList("scan-id"));
        InterstitialCache.interstitials.put("Inters_Info_Scan", cached);
        ScanInfoActivity activity = Robolectric.buildActivity(ScanInfoActivity.class).setup().get();

        // Six seconds is past the 5 s run, yet nothing opens and the screen stays alive while the
        // cached ad is pending.
        idle(6);
        assertNull(next(activity));
        assertFalse(activity.isFinishing());

        // Calls the dismiss callback the screen set on the cached entry, as closing the ad would.
        cached.dismissCallBack.dismiss();

        // The next screen opens within the callback itself, with no looper idle needed.
        assertEquals(AnalyzeActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void analysisOpensCompleteWithType300() {
        AnalyzeActivity activity = Robolectric.buildActivity(AnalyzeActivity.class).setup().get();
        // As with the scan, Back during the run does not end it early.
        activity.onBackPressed();

        idle(6);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteActivity.class.getName(), intent.getComponent().getClassName());
        // 300 is the connect type CompleteActivity gets from the analysis path.
        assertEquals(300, intent.getIntExtra("ExtraConnectType", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPauseStopsTheSpinAndAResumeStartsOneAgain() {
        ActivityController<ScanInfoActivity> scan = Robolectric.buildActivity(ScanInfoActivity.class).setup();
        ActivityController<AnalyzeActivity> analyze = Robolectric.buildActivity(AnalyzeActivity.class).setup();
        // References to the animators made on the first resume, kept to compare with the ones
        // after the next resume.
        android.animation.Animator scanSpin = scan.get().rotateAnimator;
        android.animation.Animator analyzeSpin = analyze.get().rotateAnimator;

        scan.pause().resume();
        analyze.pause().resume();

        // A pause must stop the old animator; Choreographer being paused does not affect
        // isStarted().
        assertFalse(scanSpin.isStarted());
        assertFalse(analyzeSpin.isStarted());
        // The resume makes a new animator and starts it, so the field now holds a different,
        // running one.
        assertTrue(scan.get().rotateAnimator.isStarted());
        assertTrue(analyze.get().rotateAnimator.isStarted());
        scan.pause().stop().destroy();
        analyze.pause().stop().destroy();
    }

    /**
     * Native placement config used for both native slots below.
     */
    static final String NATIVE = "{\"spring_ids_list\":[{\"sp_id\":\"native-id\"}],\"sp_show\":15,\"sp_click\":3,\"sp_fresh\":\"alhappy\",\"sp_happy\":\"alhappy\"}";

    @Test
    public void nativeAdIsShownInItsFrameAndClearedOnClick() {
        // Both native placement keys get the same config, so each screen finds one to load.
        AppPrefs.AppState.putString("Connect_Sel_Natives_Infos", NATIVE);
        AppPrefs.AppState.putString("Setting_Natives_Infos", NATIVE);
        ActivityController<ScanInfoActivity> scan = Robolectric.buildActivity(ScanInfoActivity.class).setup();
        // One second lets the native load finish and the ad view be added to the frame.
        idle(1);
        FrameLayout frame = scan.get().binding.nativeFrame;
        assertTrue(frame.getChildAt(0) instanceof NativeAdView);

        // A click on the ad view must remove it from its frame and mark a pending native click.
        frame.getChildAt(0).performClick();
        assertEquals(0, frame.getChildCount());
        assertTrue(scan.get().pendingNativeConnect);
        // The next resume consumes the pending flag.
        scan.pause().resume();
        assertFalse(scan.get().pendingNativeConnect);

        // The analysis screen shows and clears its native ad in the same way, in its own frame.
        AnalyzeActivity analyze = Robolectric.buildActivity(AnalyzeActivity.class).setup().get();
        idle(1);
        assertTrue(analyze.binding.frame.getChildAt(0) instanceof NativeAdView);
        analyze.binding.frame.getChildAt(0).performClick();
        assertEquals(0, analyze.binding.frame.getChildCount());
    }
}
