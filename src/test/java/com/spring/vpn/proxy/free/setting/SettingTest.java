/*
 * Checks SettingActivity under Robolectric. MainActivity's settings button opens it, its back icon
 * returns to MainActivity, and its rate button opens the store app or, when only the web page
 * resolves, the store's web address. A native ad from the setting prefs fills the footer frame
 * until it is clicked. Entries added to the shadow package manager take the place of installed
 * apps, and each launch is read back as the next started intent.
 */
package com.spring.vpn.proxy.free.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import app.AppStatics;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.spring.vpn.proxy.free.main.MainActivity;
import com.spring.vpn.proxy.free.main.SpringApplication;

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
public class SettingTest {

    @Before
    public void setUp() {
        AppStatics.clearPrefs();
        SpringApplication.showLoadingOnStart = false;
    }

    @After
    public void tearDown() {
        AppStatics.reset();
    }

    static SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Lets the package manager resolve a view of uri, in package pkg when it is not null. */
    static void installs(String uri, String pkg) {
        // The entry is found only if this intent matches, in action, data and package, the one the
        // activity asks about.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(pkg);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // With no package asked for, any browser may answer, so a made-up package name fills the
        // ResolveInfo.
        info.activityInfo.packageName = pkg == null ? "web.browser" : pkg;
        info.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Takes the oldest intent the activity started off Robolectric's queue, or gives null when
     * there is none.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mainSettingsButtonOpensThisScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        main.get().binding.mainSetting.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SettingActivity.class.getName(), next(main.get()).getComponent().getClassName());
        // Takes MainActivity through the rest of its lifecycle before tearDown resets the statics.
        main.pause().stop().destroy();
    }

    @Test
    public void backLandsOnMain() {
        SettingActivity activity = open();

        activity.binding.icon.performClick();

        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateOpensTheStoreApp() {
        SettingActivity activity = open();
        // Only the market intent for the store package resolves, so the rate button opens it in
        // the store app.
        installs("market://details?id=" + activity.getPackageName(), "com.android.vending");

        activity.binding.buttonLayout.performClick();

        Intent intent = next(activity);
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
    }

    @Test
    public void rateFallsBackToTheWebStore() {
        SettingActivity activity = open();
        // Only the web address resolves, so the market intent finds no handler and the button
        // falls back to the web address.
        installs("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), null);

        activity.binding.buttonLayout.performClick();

        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(), next(activity).getDataString());
    }

    @Test
    public void nativeAdFillsTheFooterFrameUntilClicked() {
        // The native-ad config for this screen. Its one id is non-empty, which AdLoader needs in
        // order to load.
        AppPrefs.AppState.putString("Setting_Natives_Infos", "{\"spring_ids_list\":[{\"sp_id\":\"setting-id\"}],\"sp_show\":15,\"sp_click\":3,\"sp_fresh\":\"alhappy\",\"sp_happy\":\"alhappy\"}");
        SettingActivity activity = open();
        // AdLoader posts its result to the main looper, so the frame stays empty until the looper
        // is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.binding.nativeFrame.getChildCount());
        NativeAdView ad = (NativeAdView) activity.binding.nativeFrame.getChildAt(0);
        ad.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, activity.binding.nativeFrame.getChildCount());
    }
}
