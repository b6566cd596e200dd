/*
 * Robolectric tests for the main screen's connect and disconnect flow and for the background job.
 * Connecting reads the current server from the "Connects_Current_*" prefs and hands VpnController
 * a profile with that host, a port from the stored range, the password and the method, then opens
 * one CompleteActivity with type 100; disconnecting opens one with type 200. When a connect or
 * disconnect interstitial is configured, it shows during the 15 s timer and the flow still ends in
 * one result. Other tests cover traffic rates, a refused VPN permission, the guide overlays, and
 * the job that reschedules itself and starts a foreground notification. The helpers drive ad and
 * screen lifecycles in the order a device uses.
 */
package com.spring.vpn.proxy.free.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.format.Formatter;
import android.util.Base64;
import android.view.View;

import ads.AdsTest;
import ads.InterstitialManager;
import app.AppStatics;

import com.github.shadowsocks.database.Profile;
import com.google.android.gms.ads.AdActivity;
import com.spring.vpn.proxy.free.R;
import com.spring.vpn.proxy.free.result.CompleteActivity;
import com.spring.vpn.proxy.free.service.SpringForegroundService;
import com.spring.vpn.proxy.free.service.SpringJobService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowVpnService;

import prefs.AppPrefs;
import vpn.VpnController;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Set by open(); torn down in tearDown, so tests that destroy it themselves open a new one.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        AppStatics.clearPrefs();
        // A null prepare result means the VPN permission is already granted, so connecting needs
        // no system dialog.
        ShadowVpnService.setPrepareResult(null);
        SpringApplication.showLoadingOnStart = false;
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AppStatics.reset();
    }

    private MainActivity open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The connect types of the CompleteActivity screens this screen opened since the last call. */
    private static List<Integer> completeTypes(Activity activity) {
        List<Integer> types = new ArrayList<>();
        // Drains every activity started since the last call, so repeated calls see only new ones;
        // screens other than CompleteActivity are skipped.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (CompleteActivity.class.getName().equals(intent.getComponent().getClassName())) {
                types.add(intent.getIntExtra("ExtraConnectType", 0));
            }
        }
        return types;
    }

    /**
     * Lets the timer's fifth tick show the interstitial. The ad screen is translucent, so this
     * screen is only paused under it.
     */
    private ActivityController<AdActivity> showTheAd(MainActivity activity) {
        // Six seconds lets the timer reach its fifth tick, where the interstitial is shown.
        idle(6);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
        // Only a pause: a translucent screen above does not stop the one below.
        controller.pause();
        return Robolectric.buildActivity(AdActivity.class, next).setup();
    }

    /** The user closes the ad: as on a device, this screen resumes before the ad screen stops. */
    private void closeTheAd(ActivityController<AdActivity> ad) {
        AdsTest.tapClose(ad.get());
        // The ad pauses first, then this screen resumes, and only then does the ad stop and get
        // destroyed, as on a device.
        ad.pause();
        controller.resume();
        ad.stop().destroy();
    }

    /** Taps the connect button and lets the core come up and the 15 s timer run out. */
    private static void connect(MainActivity activity, View button) {
        button.performClick();
        // After one second the screen is in its in-progress state, so the in-progress view must be
        // visible.
        idle(1);
        assertEquals(View.VISIBLE, activity.binding.mainBtnStateDisconnecting.getVisibility());
        // Lets the core's start step run and then the 15 s timer run out, with a second to spare.
        idle(VpnController.STEP_MILLIS / 1000 + 16);
    }

    @Test
    public void connectsToTheChosenServer() {
        AppPrefs.AppState.putString("Connects_Current_Name", "Tokyo");
        AppPrefs.AppState.putInt("Connects_Current_Type", 4);
        AppPrefs.AppState.putString("Connects_Current_Host", Base64.encodeToString("10.1.2.3".getBytes(), Base64.DEFAULT));
        // Ports 4000 to 4003 are stored as the range; the chosen port must lie in it.
        AppPrefs.AppState.putInt("Connects_Current_port_start", 4000);
        AppPrefs.AppState.putInt("Connects_Current_port_end", 4003);
        AppPrefs.AppState.putString("Connects_Current_Pass", "secret");
        AppPrefs.AppState.putString("Connects_Current_Method", "chacha20-ietf-poly1305");
        MainActivity activity = open();
        assertEquals("Tokyo", activity.binding.mainConnectName.getText().toString());
        assertEquals(R.mipmap.connect_flag_jp, shadowOf(activity.binding.mainFlag.getDrawable()).getCreatedFromResId());

        connect(activity, activity.binding.mainRotate);

        Profile profile = VpnController.startedProfile;
        assertEquals("10.1.2.3", profile.host);
        // The end port is never used: with a 4000 to 4003 range the port is 4000, 4001 or 4002.
        assertTrue(profile.remotePort >= 4000 && profile.remotePort < 4003);
        assertEquals("secret", profile.password);
        assertEquals("chacha20-ietf-poly1305", profile.method);
        assertTrue(SpringApplication.isVpnConnected);
        assertEquals(View.VISIBLE, activity.binding.mainBtnStateConnect.getVisibility());
        // A connect ends with exactly one result screen, of type 100.
        assertEquals(List.of(100), completeTypes(activity));
    }

    @Test
    public void aOnePortServerConnectsOnThatPort() {
        // Start and end are the same port, so the range has no room above the start.
        AppPrefs.AppState.putInt("Connects_Current_port_start", 4000);
        AppPrefs.AppState.putInt("Connects_Current_port_end", 4000);
        MainActivity activity = open();

        connect(activity, activity.binding.mainRotate);

        // A one-port range still connects, on exactly that port.
        assertEquals(4000, VpnController.startedProfile.remotePort);
        assertEquals(List.of(100), completeTypes(activity));
    }

    @Test
    public void afterAFailedAdShowTheNextConnectEndsOnceWithoutAnAd() {
        AdsTest.placement("Connect_Inters_Infos", "alhappy", "alhappy", "connect-1");
        MainActivity activity = open();
        // what the interstitial cache reports when an ad fails to show
        InterstitialManager.interstitialCache.listener.onDismiss();

        connect(activity, activity.binding.mainRotate);

        // The connect that follows still reaches its result, of type 100.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(100, result.getIntExtra("ExtraConnectType", 0));
        // Nothing else opens after the result: the failed show does not cause a second one.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The failure flag is cleared once the connect has ended.
        assertFalse(activity.adShowFailed);
    }

    @Test
    public void disconnectStopsTheCoreAndOpensTheResult() {
        MainActivity activity = open();
        connect(activity, activity.binding.mainRotate);
        // Drains the connect's result so only the disconnect's is counted.
        completeTypes(activity);

        activity.binding.mainRotate.performClick();
        // The disconnect shows the same in-progress view as the connect.
        assertEquals(View.VISIBLE, activity.binding.mainBtnStateDisconnecting.getVisibility());
        idle(16 + VpnController.STEP_MILLIS / 1000);

        assertFalse(SpringApplication.isVpnConnected);
        assertEquals(View.VISIBLE, activity.binding.mainBtnStateDisconnect.getVisibility());
        // A disconnect ends with exactly one result screen, of type 200.
        assertEquals(List.of(200), completeTypes(activity));
    }

    @Test
    public void theConnectAdClosesOverTheLiveTunnel() {
        AdsTest.placement("Connect_Inters_Infos", "alhappy", "alhappy", "connect-1");
        MainActivity activity = open();
        activity.binding.mainRotate.performClick();
        // Lets the core come up before the ad shows.
        idle(VpnController.STEP_MILLIS / 1000);
        // Kept to check later that closing the ad neither stops nor restarts the tunnel.
        Profile profile = VpnController.startedProfile;

        closeTheAd(showTheAd(activity));
        // Twenty seconds covers the rest of the 15 s timer after the ad.
        idle(20);

        // not stopped, nor started again with a new profile
        assertSame(profile, VpnController.startedProfile);
        assertTrue(SpringApplication.isVpnConnected);
        // Even with the ad in between, the connect ends with one type-100 result.
        assertEquals(List.of(100), completeTypes(activity));
    }

    @Test
    public void theDisconnectAdClosesIntoOneResult() {
        AdsTest.placement("Disconnect_Inters_Infos", "alhappy", "alhappy", "disconnect-1");
        MainActivity activity = open();
        connect(activity, activity.binding.mainRotate);
        // Drains the connect's result before the disconnect starts.
        completeTypes(activity);
        activity.binding.mainRotate.performClick();

        closeTheAd(showTheAd(activity));
        idle(20);

        assertFalse(SpringApplication.isVpnConnected);
        // The disconnect ad still gives exactly one type-200 result.
        assertEquals(List.of(200), completeTypes(activity));
    }

    @Test
    public void oneMainScreenIsBroughtBackAndAdsAreTranslucent() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager packages = app.getPackageManager();
        // singleTask lets an existing main screen be brought back instead of stacking a second
        // one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, packages.getActivityInfo(new ComponentName(app, MainActivity.class), 0).launchMode);
        // The translucent theme on the ad screen is what showTheAd relies on when it only pauses
        // the main screen.
        assertEquals(android.R.style.Theme_Translucent_NoTitleBar, packages.getActivityInfo(new ComponentName(app, AdActivity.class), 0).getThemeResource());
    }

    @Test
    public void showsTheDeviceTrafficRatesWhileConnected() {
        MainActivity activity = open();
        connect(activity, activity.binding.mainRotate);
        for (int step = 1; step <= 4; step++) {
            // Each 500 ms step adds 100000 bytes sent and 300000 received, so the rates are 200000
            // and 600000 bytes per second.
            ShadowTrafficStats.setTotalTxBytes(step * 100000);
            ShadowTrafficStats.setTotalRxBytes(step * 300000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // up shows the sent rate, down the received one
        assertEquals(Formatter.formatFileSize(activity, 200000L) + "/s", activity.binding.mainUpText.getText().toString());
        assertEquals(Formatter.formatFileSize(activity, 600000L) + "/s", activity.binding.mainDownText.getText().toString());

        // Disconnecting must reset both rate texts.
        activity.binding.mainRotate.performClick();
        idle(16 + VpnController.STEP_MILLIS / 1000);
        assertEquals(activity.getString(R.string.zero_mb_s), activity.binding.mainUpText.getText().toString());
        assertEquals(activity.getString(R.string.zero_mb_s), activity.binding.mainDownText.getText().toString());
    }

    @Test
    public void aRefusedPermissionShowsStopped() {
        // A non-null prepare result means the system must ask for VPN permission first.
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        MainActivity activity = open();

        activity.binding.mainRotate.performClick();
        // The screen asked for permission through startActivityForResult.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Returns a refusal to the screen.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle(1);

        assertEquals(activity.getString(R.string.vp_permission_denied), ShadowToast.getTextOfLatestToast());
        // After a refusal the screen is no longer connecting, no profile was started, and the
        // stopped state shows.
        assertFalse(SpringApplication.isConnecting);
        assertNull(VpnController.startedProfile);
        assertEquals(View.VISIBLE, activity.binding.mainBtnStateDisconnect.getVisibility());
    }

    @Test
    public void theGuideGoesAfterTheFirstConnect() {
        MainActivity activity = open();
        // On a first run the guide overlay is shown.
        assertEquals(View.VISIBLE, activity.binding.mainClickBtnLayout.getVisibility());

        // Connecting through the guide's own button.
        connect(activity, activity.binding.guideClickBtnShape);

        // The first connect marks the guide as done.
        assertFalse(AppPrefs.preferences.getBoolean("Use_Is_Guide", true));
        controller.pause().stop().destroy();
        // A fresh main screen then keeps the guide hidden.
        assertEquals(View.GONE, open().binding.mainClickBtnLayout.getVisibility());
    }

    @Test
    public void closingTheFastGuideOffersTheFastDialog() {
        AppPrefs.AppState.putString("Use_Is_Auto", "alhappy");
        // With the connect guide already done, the fast guide is shown instead.
        AppPrefs.AppState.putBoolean("Use_Is_Guide", false);
        MainActivity activity = open();
        assertEquals(View.VISIBLE, activity.binding.mainClickFastLayout.getVisibility());

        // Closing the fast guide hides it and clears its pref.
        activity.binding.guideFastClose.performClick();
        assertEquals(View.GONE, activity.binding.mainClickFastLayout.getVisibility());
        assertFalse(AppPrefs.preferences.getBoolean("Use_Is_Fast", true));

        // The result screen sets fastDialogPending on the way back.
        SpringApplication.fastDialogPending = true;
        controller.pause().resume();
        // The dialog is shown through posted work, so the looper is drained before it is checked.
        idle(1);
        assertNotNull(activity.guideDialog);
        assertTrue(activity.guideDialog.isAdded());
    }

    @Test
    public void theJobReschedulesItselfAndStartsTheNotification() {
        Context app = RuntimeEnvironment.getApplication();
        SpringJobService job = Robolectric.buildService(SpringJobService.class).create().get();

        // A false return tells the job scheduler the job has no work still running; null params
        // are enough here.
        assertFalse(job.onStartJob(null));

        // The job schedules its next run with a minimum latency of 120000 ms, two minutes.
        JobInfo next = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(20231);
        assertEquals(120000L, next.getMinLatencyMillis());
        // The job also starts the foreground service.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SpringForegroundService.class.getName(), started.getComponent().getClassName());
        // The service is created from the intent the job sent and given one start command, which
        // posts the notification checked next.
        Robolectric.buildService(SpringForegroundService.class, started).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(2023));
    }
}
