/*
 * Robolectric tests for the server-picking screen. It reads the server list saved under
 * "Connects_Lists" and shows one row per server with that server's flag and name. A tap writes the
 * server's fields to the "Connects_Current_*" prefs and finishes with a result that MainActivity
 * shows. Back either finishes at once or, when the "Inters_Out160" interstitial is cached, waits
 * until the ad screen closes. Each test starts from cleared prefs and resets static state
 * afterwards. The static helpers are public or package-level so other tests can use them.
 */
package com.spring.vpn.proxy.free.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdsTest;
import ads.InterstitialCache;
import ads.InterstitialManager;

import app.AppStatics;

import com.google.android.gms.ads.AdActivity;

import com.spring.vpn.proxy.free.R;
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
public class ConnectSelectTest {
    /**
     * Two servers in saved order, so Tokyo is row 0 and London row 1; the tap test expects
     * London's type, host, pass, method and port_s/port_e (3001 to 3009) back unchanged as the
     * current server's fields.
     */
    static final String LIST = "{\"connect_list\":["
            + "{\"country\":\"Tokyo\",\"type\":4,\"ip_host\":\"10.0.0.4\",\"pass\":\"pw4\",\"method\":\"aes-256-gcm\",\"port_s\":2001,\"port_e\":2004},"
            + "{\"country\":\"London\",\"type\":2,\"ip_host\":\"10.0.0.2\",\"pass\":\"pw2\",\"method\":\"chacha20-ietf-poly1305\",\"port_s\":3001,\"port_e\":3009}]}";

    @Before
    public void setUp() {
        // Prefs persist across tests in the same run, so a list or placement saved by an earlier
        // test would otherwise show up here.
        AppStatics.clearPrefs();
        // Turned off so that building an activity does not also bring up the loading screen, which
        // would add started activities to the queues the tests read.
        SpringApplication.showLoadingOnStart = false;
    }

    @After
    public void tearDown() {
        // Static flags and caches outlive a test, so they are reset after each one.
        AppStatics.reset();
    }

    static ConnectSelectActivity open() {
        return open(null);
    }

    static ConnectSelectActivity open(Intent intent) {
        // setup() takes the activity through create, start, resume and visible; a null intent
        // gives it a default launch intent.
        ConnectSelectActivity activity = Robolectric.buildActivity(ConnectSelectActivity.class, intent).setup().get();
        RecyclerView list = activity.binding.selectRecycler;
        // The list only creates its rows during a layout pass, so it is measured and laid out at a
        // fixed 480x800; without this, getChildCount() is 0 even with data.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return activity;
    }

    /** Stores the "Inters_Out160" placement and lets it load, as the earlier screens leave it. */
    public static void cacheOutInterstitial() {
        // The placement config is written under the pref key the "Inters_Out160" preload reads,
        // with one ad unit id.
        AppPrefs.AppState.putString("Out_Inters_Infos160", "{\"spring_ids_list\":[{\"sp_id\":\"out-id\"}],\"sp_show\":15,\"sp_click\":3,\"sp_fresh\":\"alhappy\",\"sp_happy\":\"alhappy\"}");
        InterstitialManager.preloadInterstitial(RuntimeEnvironment.getApplication(), "Inters_Out160");
        // The load finishes through posted main-looper tasks, so the looper is drained before the
        // cache is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Checked here so a later failure points at the screen, not at the preload.
        assertTrue(InterstitialCache.isCached("Inters_Out160"));
    }

    /** Back opened the ad screen; closing it must close the screen below. */
    public static void closeAdAndCheckFinished(Activity activity) {
        // Consumes the activity that Back started; it must be the ads library's full-screen ad
        // activity.
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        // The screen must still be alive while the ad shows; it finishes only on the ad's
        // dismissal.
        assertFalse(activity.isFinishing());
        // The ad screen is built from the exact intent the app started, so it shows the cached ad.
        ActivityController<AdActivity> adScreen = Robolectric.buildActivity(AdActivity.class, ad).setup();
        AdsTest.tapClose(adScreen.get());
        // The dismissal is checked only after the ad screen has gone through its whole closing
        // lifecycle.
        adScreen.pause().stop().destroy();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listsEachServerWithItsFlagAndCountry() {
        AppPrefs.AppState.putString("Connects_Lists", LIST);
        // open() lays the list out, so both rows exist as child views.
        RecyclerView list = open().binding.selectRecycler;

        assertEquals(2, list.getChildCount());
        View tokyo = list.getChildAt(0);
        assertEquals("Tokyo", ((TextView) tokyo.findViewById(R.id.connect_item_name)).getText().toString());
        // getCreatedFromResId() tells which resource the flag drawable came from, so the row's
        // flag is matched to the server.
        assertEquals(R.mipmap.connect_flag_jp, shadowOf(((ImageView) tokyo.findViewById(R.id.connect_item_flag)).getDrawable()).getCreatedFromResId());
        View london = list.getChildAt(1);
        assertEquals("London", ((TextView) london.findViewById(R.id.connect_item_name)).getText().toString());
        assertEquals(R.mipmap.connect_flag_uk, shadowOf(((ImageView) london.findViewById(R.id.connect_item_flag)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tapStoresTheServerAndMainActivityShowsIt() {
        AppPrefs.AppState.putString("Connects_Lists", LIST);
        // MainActivity is started first so the select screen is opened with the real request
        // intent it sends.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.binding.mainSelLayout.performClick();
        // The click may post work before starting the next screen, so the looper is drained first.
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        ConnectSelectActivity activity = open(request);

        // Row 1 is London, the second entry of LIST.
        activity.binding.selectRecycler.getChildAt(1).performClick();

        // Each stored field must match London's entry in LIST; port_s and port_e become the start
        // and end port.
        assertEquals("London", AppPrefs.preferences.getString("Connects_Current_Name", ""));
        assertEquals(2, AppPrefs.preferences.getInt("Connects_Current_Type", 0));
        assertEquals("10.0.0.2", AppPrefs.preferences.getString("Connects_Current_Host", ""));
        assertEquals("pw2", AppPrefs.preferences.getString("Connects_Current_Pass", ""));
        assertEquals("chacha20-ietf-poly1305", AppPrefs.preferences.getString("Connects_Current_Method", ""));
        assertEquals(3001, AppPrefs.preferences.getInt("Connects_Current_port_start", 0));
        assertEquals(3009, AppPrefs.preferences.getInt("Connects_Current_port_end", 0));
        assertTrue(activity.isFinishing());
        // Robolectric does not deliver results between activities built separately, so the select
        // screen's code and data are handed to MainActivity by hand.
        shadowOf(main).receiveResult(request, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals("London", main.binding.mainConnectName.getText().toString());
        // The main screen is built here rather than by open(), so the test tears it down itself.
        controller.pause().stop().destroy();
    }

    @Test
    public void noSavedListShowsNoRows() {
        ConnectSelectActivity activity = open();

        // With nothing saved under "Connects_Lists", the screen's list stays empty and it never
        // sets an adapter, so no rows are laid out.
        assertTrue(activity.connectItemList.isEmpty());
        assertNull(activity.binding.selectRecycler.getAdapter());
        assertEquals(0, activity.binding.selectRecycler.getChildCount());
    }

    @Test
    public void backWithoutInterstitialFinishesAtOnce() {
        ConnectSelectActivity activity = open();

        // Taps the on-screen back button, not the system back.
        activity.binding.selectBack.performClick();
        // Any ad check or finish the tap posts runs before the assertion.
        shadowOf(Looper.getMainLooper()).idle();

        // No out interstitial is cached in this test, so the tap finishes the screen right away.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithCachedInterstitialFinishesWhenItCloses() {
        // The placement is cached before the screen opens, so Back finds it ready.
        cacheOutInterstitial();
        ConnectSelectActivity activity = open();

        // The system back path must behave like the button: it opens the ad instead of finishing.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        closeAdAndCheckFinished(activity);
    }
}
