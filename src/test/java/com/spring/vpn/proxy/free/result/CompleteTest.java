/*
 * Drives CompleteActivity under Robolectric with extra types 100, 200 and 300. Each test checks
 * which images and buttons the activity shows and what each button leaves behind: a pending flag
 * in SpringApplication, a started screen, or the activity finishing. Every test begins from
 * cleared prefs with showLoadingOnStart off, and ends by resetting the shared statics. Idling the
 * main looper is how time passes here, so the fast-scan countdown and anything a click posts run
 * only when a test idles it.
 */
package com.spring.vpn.proxy.free.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.AppStatics;

import com.spring.vpn.proxy.free.R;
import com.spring.vpn.proxy.free.connect.ConnectSelectActivity;
import com.spring.vpn.proxy.free.connect.ConnectSelectTest;
import com.spring.vpn.proxy.free.fast.ScanInfoActivity;
import com.spring.vpn.proxy.free.main.MainActivity;
import com.spring.vpn.proxy.free.main.SpringApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class CompleteTest {

    @Before
    public void setUp() {
        // Cleared first, so the fast switch stays off unless a test calls fastOn.
        AppStatics.clearPrefs();
        SpringApplication.showLoadingOnStart = false;
    }

    @After
    public void tearDown() {
        // SpringApplication's flags are statics that outlive each activity, and @After runs this
        // reset whether the test passed or failed.
        AppStatics.reset();
    }

    /** The fast switch (isPremium) is on. */
    static void fastOn() {
        // When this value is missing, both fast buttons stay gone, as
        // withoutTheFastSwitchNoFastButtons checks.
        AppPrefs.AppState.putString("Use_Is_Auto", "alhappy");
    }

    /**
     * setup() takes the activity through create, start and resume until it is visible. The
     * controller itself is returned so that a test can pause and resume the screen later.
     */
    static ActivityController<CompleteActivity> start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteActivity.class).putExtra("ExtraConnectType", type);
        return Robolectric.buildActivity(CompleteActivity.class, intent).setup();
    }

    static CompleteActivity open(int type) {
        return start(type).get();
    }

    /**
     * Robolectric records on the drawable's shadow the resource id it was loaded from, so a test
     * can compare that id with an R.mipmap id.
     */
    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void connectShowsItsImagesAndBothFastButtons() {
        fastOn();
        CompleteActivity activity = open(100);

        assertEquals(R.mipmap.complete_connect_icon, image(activity.binding.completeIcon));
        assertEquals(R.mipmap.complete_connect_text, image(activity.binding.completeText));
        assertEquals(View.VISIBLE, activity.binding.fastButton.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.fastBackButton.getVisibility());
        assertEquals(View.GONE, activity.binding.sureButton.getVisibility());
    }

    @Test
    public void withoutTheFastSwitchNoFastButtons() {
        CompleteActivity activity = open(100);

        assertEquals(View.GONE, activity.binding.fastButton.getVisibility());
        assertEquals(View.GONE, activity.binding.fastBackButton.getVisibility());
    }

    @Test
    public void disconnectShowsItsImagesAndFastButtonAsksMainToConnect() {
        fastOn();
        CompleteActivity activity = open(200);

        assertEquals(R.mipmap.complete_disconnect_icon, image(activity.binding.completeIcon));
        assertEquals(R.mipmap.complete_disconnect_text, image(activity.binding.completeText));
        assertEquals(R.mipmap.complete_disconnect_text2, image(activity.binding.completeText2));
        // For type 200 the fast button starts no screen itself; it only sets fastActionPending and
        // finishes.
        activity.binding.fastButton.performClick();
        assertTrue(SpringApplication.fastActionPending);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fastScanShowsItsImagesAndSureButtonOpensServerList() {
        fastOn();
        CompleteActivity activity = open(300);

        assertEquals(R.mipmap.complete_fast_connect_icon, image(activity.binding.completeIcon));
        assertEquals(R.mipmap.complete_fast_connect_text2, image(activity.binding.completeText2));
        assertEquals(View.VISIBLE, activity.binding.sureButton.getVisibility());
        assertEquals(View.GONE, activity.binding.fastButton.getVisibility());
        activity.binding.sureButton.performClick();
        assertTrue(SpringApplication.serverSelectPending);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fastButtonWhileConnectedGoesOnToTheScan() {
        fastOn();
        // The VPN is marked connected before the activity opens, so the same button goes on to
        // ScanInfoActivity instead of raising the flag.
        SpringApplication.isVpnConnected = true;
        CompleteActivity activity = open(100);

        activity.binding.fastButton.performClick();
        // Runs whatever the click posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ScanInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(SpringApplication.fastActionPending);
    }

    @Test
    public void fastButtonWhileDisconnectedAsksMainToConnect() {
        fastOn();
        CompleteActivity activity = open(100);

        activity.binding.fastButton.performClick();

        assertTrue(SpringApplication.fastActionPending);
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fastScanTimerEndsOnTheServerList() {
        fastOn();
        CompleteActivity activity = open(300);

        // At 4 s in the countdown has not ended, and at 6 s in all it has, so it ends somewhere
        // between 4 and 6 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(activity.isFinishing());
        // MainActivity, back in front, acts on the request.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(ConnectSelectActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // The flag is down again once MainActivity has started ConnectSelectActivity.
        assertFalse(SpringApplication.serverSelectPending);
        // Ends MainActivity's lifecycle before tearDown resets the statics.
        main.pause().stop().destroy();
    }

    @Test
    public void fastScanTimerWaitsWhileTheScreenIsPaused() {
        fastOn();
        ActivityController<CompleteActivity> screen = start(300).pause();

        // Ten paused seconds would pass the 5 s countdown twice over if it ran while paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        screen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the 5 s start again from the resume
        assertFalse(screen.get().isFinishing());
    }

    @Test
    public void backWithoutInterstitialFinishesAtOnce() {
        fastOn();
        CompleteActivity activity = open(100);

        activity.binding.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With no interstitial cached, the back button raises fastDialogPending and the activity
        // finishes without waiting.
        assertTrue(SpringApplication.fastDialogPending);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithInterstitialFinishesWhenItCloses() {
        // Reuses ConnectSelectTest's helpers so that the interstitial is set up and checked as
        // that test does it; here the fast switch stays off.
        ConnectSelectTest.cacheOutInterstitial();
        CompleteActivity activity = open(200);

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        ConnectSelectTest.closeAdAndCheckFinished(activity);
    }
}
