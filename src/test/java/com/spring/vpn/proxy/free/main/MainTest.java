package com.spring.vpn.proxy.free.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import app.AppStatics;

import com.github.shadowsocks.database.Profile;
import com.spring.vpn.proxy.free.R;
import com.spring.vpn.proxy.free.result.CompleteActivity;
import com.spring.vpn.proxy.free.service.SpringForegroundService;
import com.spring.vpn.proxy.free.service.SpringJobService;

import java.time.Duration;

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
import org.robolectric.shadows.ShadowVpnService;

import prefs.AppPrefs;
import vpn.VpnController;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        AppStatics.clearPrefs();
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

    /** The connect type of the CompleteActivity this screen opened last, or -1. */
    private static int completeType(Activity activity) {
        int type = -1;
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (CompleteActivity.class.getName().equals(intent.getComponent().getClassName())) {
                type = intent.getIntExtra("ExtraConnectType", 0);
            }
        }
        return type;
    }

    /** Taps the connect button and lets the core come up and the 15 s timer run out. */
    private static void connect(MainActivity activity, View button) {
        button.performClick();
        idle(1);
        assertEquals(View.VISIBLE, activity.binding.mainBtnStateDisconnecting.getVisibility());
        idle(VpnController.STEP_MILLIS / 1000 + 16);
    }

    @Test
    public void connectsToTheChosenServer() {
        AppPrefs.AppState.putString("Connects_Current_Name", "Tokyo");
        AppPrefs.AppState.putInt("Connects_Current_Type", 4);
        AppPrefs.AppState.putString("Connects_Current_Host", Base64.encodeToString("10.1.2.3".getBytes(), Base64.DEFAULT));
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
        assertTrue(profile.remotePort >= 4000 && profile.remotePort < 4003);
        assertEquals("secret", profile.password);
        assertEquals("chacha20-ietf-poly1305", profile.method);
        assertTrue(SpringApplication.isDebug);
        assertEquals(View.VISIBLE, activity.binding.mainBtnStateConnect.getVisibility());
        assertEquals(100, completeType(activity));
    }

    @Test
    public void disconnectStopsTheCoreAndOpensTheResult() {
        MainActivity activity = open();
        connect(activity, activity.binding.mainRotate);
        completeType(activity);

        activity.binding.mainRotate.performClick();
        assertEquals(View.VISIBLE, activity.binding.mainBtnStateDisconnecting.getVisibility());
        idle(16 + VpnController.STEP_MILLIS / 1000);

        assertFalse(SpringApplication.isDebug);
        assertEquals(View.VISIBLE, activity.binding.mainBtnStateDisconnect.getVisibility());
        assertEquals(200, completeType(activity));
    }

    @Test
    public void aRefusedPermissionShowsStopped() {
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.PREPARE"));
        MainActivity activity = open();

        activity.binding.mainRotate.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle(1);

        assertEquals(activity.getString(R.string.vp_permission_denied), ShadowToast.getTextOfLatestToast());
        assertFalse(SpringApplication.isConnected);
        assertNull(VpnController.startedProfile);
        assertEquals(View.VISIBLE, activity.binding.mainBtnStateDisconnect.getVisibility());
    }

    @Test
    public void theGuideGoesAfterTheFirstConnect() {
        MainActivity activity = open();
        assertEquals(View.VISIBLE, activity.binding.mainClickBtnLayout.getVisibility());

        connect(activity, activity.binding.guideClickBtnShape);

        assertFalse(AppPrefs.preferences.getBoolean("Use_Is_Guide", true));
        controller.pause().stop().destroy();
        assertEquals(View.GONE, open().binding.mainClickBtnLayout.getVisibility());
    }

    @Test
    public void closingTheFastGuideOffersTheFastDialog() {
        AppPrefs.AppState.putString("Use_Is_Auto", "alhappy");
        AppPrefs.AppState.putBoolean("Use_Is_Guide", false);
        MainActivity activity = open();
        assertEquals(View.VISIBLE, activity.binding.mainClickFastLayout.getVisibility());

        activity.binding.guideFastClose.performClick();
        assertEquals(View.GONE, activity.binding.mainClickFastLayout.getVisibility());
        assertFalse(AppPrefs.preferences.getBoolean("Use_Is_Fast", true));

        // The result screen sets isInForeground on the way back.
        SpringApplication.isInForeground = true;
        controller.pause().resume();
        idle(1);
        assertNotNull(activity.guideDialog);
        assertTrue(activity.guideDialog.isAdded());
    }

    @Test
    public void theJobReschedulesItselfAndStartsTheNotification() {
        Context app = RuntimeEnvironment.getApplication();
        SpringJobService job = Robolectric.buildService(SpringJobService.class).create().get();

        assertFalse(job.onStartJob(null));

        JobInfo next = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(20231);
        assertEquals(120000L, next.getMinLatencyMillis());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SpringForegroundService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(SpringForegroundService.class, started).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(2023));
    }
}
