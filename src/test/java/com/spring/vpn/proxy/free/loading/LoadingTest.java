/*
 * Robolectric tests for the loading screen and the app start work around it. On a cold start the
 * screen stores the remote config into prefs, picks the current server once, and runs a progress
 * bar whose length depends on whether "Inters_Loading" is cached and on the show limit; when the
 * bar is full it shows that ad and opens MainActivity after its dismissal. On a hot start the same
 * flow closes the screen instead. Other tests check how the install referrer and a notification
 * launch are handled. The application is created lazily in start(), after the referrer service is
 * set up, and the referrer system property is restored after each test.
 */
package com.spring.vpn.proxy.free.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import ads.AdsTest;
import app.AppStatics;
import app.ReferrerInstall;

import com.google.android.finsky.externalreferrer.GetInstallReferrerService;
import com.google.android.gms.ads.AdActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.spring.vpn.proxy.free.main.MainActivity;
import com.spring.vpn.proxy.free.main.SpringApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.HashSet;
import java.util.Set;

import prefs.AppPrefs;
import remoteconfig.RemoteConfigCompleteListener;

// The application is made lazily, so that the referrer service can be installed before it starts.
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LoadingTest {
    /**
     * Created by start(); tests must call start() before reading it.
     */
    private Application app;
    /**
     * Set by launch() and torn down in tearDown unless a test has already destroyed the screen.
     */
    private ActivityController<LoadingActivity> loading;

    // ReferrerInstall sets the referrer property: the run's own value comes back after each test.
    private final String referrer = System.getProperty(GetInstallReferrerService.REFERRER_PROPERTY);

    @After
    public void tearDown() {
        // A screen that has already finished and been destroyed cannot be taken through the
        // lifecycle again.
        if (loading != null && !loading.get().isDestroyed()) {
            loading.pause().stop().destroy();
        }
        AppStatics.reset();
        // clearProperty is needed when the run had no value, since setProperty does not take null.
        if (referrer == null) {
            System.clearProperty(GetInstallReferrerService.REFERRER_PROPERTY);
        } else {
            System.setProperty(GetInstallReferrerService.REFERRER_PROPERTY, referrer);
        }
    }

    /**
     * The order matters: the referrer must be installed before getApplication() first creates the
     * lazy application, which starts reading it.
     */
    private void start(String referrer) {
        if (referrer != null) {
            // A null referrer leaves the referrer service uninstalled.
            ReferrerInstall.install(referrer);
        }
        app = RuntimeEnvironment.getApplication();
    }

    // The config shows Inters_Loading to referred installs only (its sp_happy is "rehappy").
    static final String REFERRED = "utm_source=google&utm_medium=cpc&gclid=Cj0KEQ";

    private LoadingActivity launch(Intent intent) {
        loading = Robolectric.buildActivity(LoadingActivity.class, intent).setup();
        // Drains the tasks the screen posts on start, such as the config answer and the preload.
        idle();
        return loading.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the timer find the bar full at its next tick and waits for the screen to act on it: the
     * screen it opens, or null when it just closes.
     */
    private Intent fillBar(LoadingActivity activity) throws InterruptedException {
        // Sets the timer's elapsed time to the whole bar length, so its next tick finds the bar
        // full without waiting out 15 s.
        activity.timerTask.elapsed.element = activity.progressAnimator.getDuration();
        // The timer ticks on its own thread in real time, so the loop sleeps 50 ms and drains the
        // looper, up to 100 times, about 5 s in all.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            idle();
            // Started activities are read from the application, which records what the screen
            // starts.
            Intent next = shadowOf(app).getNextStartedActivity();
            // The screen either opens something or just finishes; either ends the wait, and null
            // tells the caller it only closed.
            if (next != null || activity.isFinishing()) {
                return next;
            }
        }
        throw new AssertionError("the bar never filled");
    }

    private static SharedPreferences prefs() {
        return AppPrefs.preferences;
    }

    @Test
    public void coldStartStoresConfigPicksServerOnceAndOpensMainAfterTheAd() throws Exception {
        start(REFERRED);
        LoadingActivity activity = launch(new Intent(app, LoadingActivity.class));

        // The stored prefs are compared with the fetched config under "spring_config_160".
        JsonObject config = JsonParser.parseString(FirebaseRemoteConfig.getInstance().getString("spring_config_160")).getAsJsonObject();
        // Placement entries are stored as the JSON text of their config member.
        assertEquals(config.get("loading_inters").toString(), prefs().getString("Loading_Inters_Infos", ""));
        assertEquals(config.get("setting_native").toString(), prefs().getString("Setting_Natives_Infos", ""));
        // The total show limit from the config is stored as an int; 40 is expected.
        assertEquals(40, prefs().getInt("Total_Max_Show", 0));
        assertEquals("alhappy", prefs().getString("Use_Is_Notify", ""));
        // The random-pick flag is cleared once a server has been picked, so later answers do not
        // pick again.
        assertFalse(prefs().getBoolean("Connects_Reload_Random", true));
        String server = prefs().getString("Connects_Current_Host", "");
        Set<String> hosts = new HashSet<>();
        // Collects every ip_host in the saved server list; the picked host must be one of them.
        JsonParser.parseString(prefs().getString("Connects_Lists", "")).getAsJsonObject().getAsJsonArray("connect_list")
                .forEach(s -> hosts.add(s.getAsJsonObject().get("ip_host").getAsString()));
        assertTrue(hosts.contains(server));
        // Later answers keep the server picked first.
        for (int i = 0; i < 8; i++) {
            // Each fetch gets the same kind of completion listener the screen uses, with this
            // activity, so each answer goes through the same store path.
            FirebaseRemoteConfig.getInstance().fetchAndActivate().addOnCompleteListener(new RemoteConfigCompleteListener(FirebaseRemoteConfig.getInstance(), activity));
        }
        // Delivers all eight answers before the host is compared.
        idle();
        assertEquals(server, prefs().getString("Connects_Current_Host", ""));

        // Inters_Loading is cached by now, so the full bar shows it; its dismissal opens MainActivity.
        assertEquals(MainActivity.class.getName(), fillBarAndCloseTheAd(activity).getComponent().getClassName());
        // The loading screen finishes after opening MainActivity.
        assertTrue(activity.isFinishing());
    }

    /** The full bar shows the cached Inters_Loading; returns what the screen opens once it closes. */
    private Intent fillBarAndCloseTheAd(LoadingActivity activity) throws InterruptedException {
        // Inters_Loading is cached, so the full bar opens the ad screen first.
        Intent ad = fillBar(activity);
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        ActivityController<AdActivity> adScreen = Robolectric.buildActivity(AdActivity.class, ad).setup();
        // Closing the ad is what lets the loading screen go on.
        AdsTest.tapClose(adScreen.get());
        adScreen.pause().stop().destroy();
        // Runs whatever the dismissal posts before the next started activity is read.
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void hotStartClosesWithoutOpeningMain() throws Exception {
        start(REFERRED);
        // MainActivity is brought up and sent to the background to make the next start a hot one.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        idle();
        // Drains every activity started so far, so the next one read is the one the restart
        // causes.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // Back from the background: the tracker shows the loading screen over the live screen.
        main.restart();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), intent.getComponent().getClassName());
        // The loading screen is built from the intent the tracker started.
        LoadingActivity activity = launch(intent);

        // After the ad, a hot start opens nothing and only closes.
        assertNull(fillBarAndCloseTheAd(activity));
        assertTrue(activity.isFinishing());
        main.pause().stop().destroy();
    }

    @Test
    public void barTakesFifteenSecondsThenSixWhenCachedThenFiveAtTheLimit() {
        start(REFERRED);
        LoadingActivity activity = launch(new Intent(app, LoadingActivity.class));
        // On first launch nothing is cached yet, so the bar runs 15 s.
        assertEquals(15000L, activity.progressAnimator.getDuration());
        // The config's answer has loaded Inters_Loading meanwhile.
        loading.pause().resume();
        // With Inters_Loading cached, a resume restarts the bar at 6 s.
        assertEquals(6000L, activity.progressAnimator.getDuration());
        // Once the show limit flag is set, the bar is 5 s even though the ad is cached.
        AppPrefs.AppState.putBoolean("Loading_Inters_Limit", true);
        loading.pause().resume();
        // 5000 ms is expected here, not 6000, after the same pause and resume.
        assertEquals(5000L, activity.progressAnimator.getDuration());
    }

    @Test
    public void referrerFromAnAdSetsUseIsRefer() {
        // A referrer from an ad campaign, as opposed to the organic value in the next test.
        start("utm_source=apps.facebook.com&utm_campaign=fb4a&utm_content=ad1");
        // The referrer answer arrives through posted tasks, so the looper is drained before the
        // flag is read.
        idle();
        assertTrue(prefs().getBoolean("UseIsRefer160", false));
    }

    @Test
    public void organicReferrerLeavesUseIsReferUnset() {
        // The organic referrer value defined by the referrer service.
        start(GetInstallReferrerService.ORGANIC);
        idle();
        assertFalse(prefs().getBoolean("UseIsRefer160", false));
        // The handler did run: it ended the connection.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    @Test
    public void notificationLaunchLogsHomeAndSetsNotifyType() {
        // No referrer service is installed for this test.
        start(null);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        // Events may already be logged on start, so only the events after this count are checked.
        int before = analytics.events.size();
        // A launch from a notification carries ExtraNotifyType; 10 is the value it must pass on.
        launch(new Intent(app, LoadingActivity.class).putExtra("ExtraNotifyType", 10));

        // The notification launch logs exactly one event.
        assertEquals(before + 1, analytics.events.size());
        Pair<String, Bundle> event = analytics.events.get(before);
        assertEquals("Home", event.first);
        assertEquals("net_click", event.second.getString("SP"));
        // The launch's notify type is kept on the application for later screens.
        assertEquals(10, SpringApplication.notifyType);
    }
}
