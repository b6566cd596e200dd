/*
 * Robolectric tests of the ad layer: placement settings read from preferences JSON, interstitial
 * load, show and dismiss, moving to the next id after a failed load, show caps, expiry, the daily
 * counter reset, and native display and click. Each test starts from preferences holding only what
 * placement and its own puts wrote, and tearDown restores the app's statics so caches do not carry
 * over. The tests idle the main looper after each preload before they check the result.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import ads.model.IntersData;
import ads.model.NativeData;

import androidx.lifecycle.NativeInfoLoader;

import app.AppStatics;
import app.measurement.InterstitialInfoLoader;

import base.BaseActivity;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.spring.vpn.proxy.free.R;
import com.spring.vpn.proxy.free.main.SpringApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** A plain screen of the app with a frame for a native ad. */
    public static class Screen extends BaseActivity {
        /**
         * Content view of the screen; tests add native views to it.
         */
        FrameLayout frame;

        @Override
        public void initLayout() {
            frame = new FrameLayout(this);
            setContentView(frame);
        }
    }

    @Before
    public void setUp() {
        // A null here means the application did not set them up, and every AppState call below
        // would throw.
        assertNotNull("SpringApplication sets the preferences", AppPrefs.preferences);
        AppStatics.clearPrefs();
        // Set after clearPrefs; AppStatics.reset sets it back to true, so every test here runs
        // with it off.
        SpringApplication.showLoadingOnStart = false;
    }

    @After
    public void tearDown() {
        AppStatics.reset();
    }

    /**
     * Writes one placement's JSON the way the remote-config handler stores it: ids become
     * spring_ids_list entries in order, the caps are fixed at sp_show 2 and sp_click 1, and happy
     * and fresh fill sp_happy and sp_fresh. Example: ids "a" and "b" give
     * [{"sp_id":"a"},{"sp_id":"b"}].
     */
    public static void placement(String key, String happy, String fresh, String... ids) {
        StringBuilder list = new StringBuilder();
        for (String id : ids) {
            // A comma goes before every entry but the first, and no ids give an empty list.
            list.append(list.length() == 0 ? "" : ",").append("{\"sp_id\":\"").append(id).append("\"}");
        }
        AppPrefs.AppState.putString(key, "{\"spring_ids_list\":[" + list + "],\"sp_show\":2,\"sp_click\":1,"
                + "\"sp_fresh\":\"" + fresh + "\",\"sp_happy\":\"" + happy + "\"}");
    }

    static void idle() {
        // Runs every task now due on the main looper, so posted load results arrive before the
        // next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Screen screen() {
        // setup() takes the activity through create, start and resume, so it is visible before the
        // test uses it.
        return Robolectric.buildActivity(Screen.class).setup().get();
    }

    @Test
    public void settingsComeFromThePrefsJson() {
        // The mixed-case "AlHappy" is expected to set referIsShow, so the loader's check ignores
        // case.
        placement("Loading_Inters_Infos", "AlHappy", "rehappy", "a", "b");
        IntersData inters = InterstitialInfoLoader.buildInterstitialConfig("Inters_Loading");
        assertEquals(Arrays.asList("a", "b"), inters.idList);
        assertEquals(2, inters.maxShowNum);
        assertEquals(1, inters.maxClickNum);
        assertTrue(inters.referIsShow);
        // "rehappy" counts only for referred installs
        assertFalse(inters.referIsFresh);
        // Counter and limit keys take the placement key's prefix: Loading_Inters plus _Show_Nums
        // and _Limit.
        assertEquals("Loading_Inters_Show_Nums", inters.showNumName);
        assertEquals("Loading_Inters_Limit", inters.limitName);

        // With the install marked as referred, "rehappy" now counts for both show and fresh.
        AppPrefs.AppState.putBoolean("UseIsRefer160", true);
        placement("Setting_Natives_Infos", "rehappy", "rehappy", "n");
        NativeData nativeData = NativeInfoLoader.buildNativeConfig("Native_Setting");
        assertEquals(Collections.singletonList("n"), nativeData.idList);
        assertTrue(nativeData.referIsShow && nativeData.referIsFresh && nativeData.refer);
        assertEquals(2, nativeData.layoutType);
        // Same naming rule: Setting_Natives plus _Click_Nums.
        assertEquals("Setting_Natives_Click_Nums", nativeData.clickNumName);
    }

    @Test
    public void unknownPlacementOrEmptyJsonLoadsNothing() {
        IntersData unknown = InterstitialInfoLoader.buildInterstitialConfig("Inters_Nowhere");
        // An unknown placement name yields one empty id rather than an empty list, and its
        // switches stay off.
        assertEquals(Collections.singletonList(""), unknown.idList);
        assertFalse(unknown.referIsShow);
        // Native_Home has no stored JSON after clearPrefs, so it gets the same one-empty-id
        // result.
        assertEquals(Collections.singletonList(""), NativeInfoLoader.buildNativeConfig("Native_Home").idList);

        // An empty string stored for the placement must also lead to no load.
        AppPrefs.AppState.putString("Home_Natives_Infos", "");
        Screen screen = screen();
        InterstitialManager.preloadNative(screen, "Native_Home");
        InterstitialManager.preloadInterstitial(screen, "Inters_Connect");
        // Neither preload registered a load, so nothing is in flight for either kind of ad.
        assertTrue(NativeAdManager.loadingKeys.isEmpty());
        assertTrue(InterstitialCache.loadingIds.isEmpty());
    }

    /** Loads the Inters_Connect ad and shows it; returns the ad screen's controller. */
    static ActivityController<AdActivity> showConnectAd(Screen screen, ArrayList<String> events) {
        // Needs a placement already stored under Connect_Inters_Infos.
        InterstitialManager.preloadInterstitial(screen, "Inters_Connect");
        // The key stays in loadingIds while the load is in flight; idling lets it finish.
        assertTrue(InterstitialCache.loadingIds.containsKey("Inters_Connect"));
        idle();
        // True means the ad was shown and the caller must wait for the callback.
        assertTrue(InterstitialManager.showInterstitial(screen, "Inters_Connect", () -> events.add("dismissed")));
        // Showing the ad starts AdActivity from the screen, so the test builds that activity by
        // hand from the recorded intent.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AdActivity.class, next).setup();
    }

    /** The user closes the ad screen with its button. */
    public static void tapClose(AdActivity ad) {
        // Finds the close control by its visible text "Close" and clicks the first match; it
        // throws if none is found.
        ArrayList<View> close = new ArrayList<>();
        ad.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
    }

    @Test
    public void interstitialLoadsShowsAndCallsBackOnDismiss() {
        placement("Connect_Inters_Infos", "alhappy", "alhappy", "connect-1");
        Screen screen = screen();
        ArrayList<String> events = new ArrayList<>();
        // nothing cached yet: the caller goes on at once
        assertFalse(InterstitialManager.showInterstitial(screen, "Inters_Connect", () -> events.add("dismissed")));

        ActivityController<AdActivity> ad = showConnectAd(screen, events);
        // The show counted once on the placement counter and took the ad out of the cache, so a
        // second show needs a new load.
        assertEquals(1, AppPrefs.AppState.getInt("Connect_Inters_Show_Nums"));
        assertFalse(InterstitialCache.isCached("Inters_Connect"));
        assertFalse(SpringApplication.noAdShowing);
        idle();
        // Idling while the ad is open must not fire the dismiss callback.
        assertTrue(events.isEmpty());

        tapClose(ad.get());
        assertEquals(Collections.singletonList("dismissed"), events);
        // The ad screen is taken through the rest of its lifecycle before the flag is checked
        // again.
        ad.pause().stop().destroy();
        assertTrue(SpringApplication.noAdShowing);
    }

    @Test
    public void failedLoadMovesOnToTheNextId() {
        // The first id is empty, so its load fails; idIndex 1 below shows the ad came from
        // disconnect-2.
        placement("Disconnect_Inters_Infos", "alhappy", "alhappy", "", "disconnect-2");
        InterstitialManager.preloadInterstitial(screen(), "Inters_Disconnect");
        idle();
        IntersData cached = InterstitialCache.getInterstitial("Inters_Disconnect");
        assertNotNull(cached.interstitialAd);
        assertEquals(1, cached.idIndex);
    }

    @Test
    public void showCapsSetTheLimitFlags() {
        placement("Connect_Inters_Infos", "alhappy", "alhappy", "connect-1");
        AppPrefs.AppState.putInt("Total_Max_Show", 2);
        // Both counters start at 1, so the show below raises Connect_Inters_Show_Nums and
        // Total_Show_Numbers to 2, equal to sp_show and Total_Max_Show.
        AppPrefs.AppState.putInt("Connect_Inters_Show_Nums", 1);
        AppPrefs.AppState.putInt("Total_Show_Numbers", 1);
        showConnectAd(screen(), new ArrayList<>());

        // sp_show is 2: the second show reaches both caps
        assertTrue(AppPrefs.preferences.getBoolean("Connect_Inters_Limit", false));
        assertTrue(AppPrefs.preferences.getBoolean("Total_Max_Limit", false));
        // With a limit set, a preload starts no load at all.
        InterstitialManager.preloadInterstitial(screen(), "Inters_Connect");
        assertTrue(InterstitialCache.loadingIds.isEmpty());
    }

    @Test
    public void expiredAdIsDroppedAndLoadedAgain() {
        placement("Out_Inters_Infos160", "alhappy", "alhappy", "out-1");
        Screen screen = screen();
        InterstitialManager.preloadInterstitial(screen, "Inters_Out160");
        idle();
        IntersData first = InterstitialCache.getInterstitial("Inters_Out160");
        // Moves the creation time 41 minutes back; the test relies on the age limit being shorter
        // than that.
        first.createTime -= Duration.ofMinutes(41).toMillis();

        // Checking readiness on the expired ad also drops it from the cache, as the next assertion
        // shows.
        assertFalse(InterstitialManager.isReadyToShow("Inters_Out160"));
        assertFalse(InterstitialCache.isCached("Inters_Out160"));
        // With the cache empty, a preload starts loading again.
        InterstitialManager.preloadInterstitial(screen, "Inters_Out160");
        assertTrue(InterstitialCache.loadingIds.containsKey("Inters_Out160"));
    }

    @Test
    public void countersResetAfterTheEndOfTheLocalDay() {
        TimeZone saved = TimeZone.getDefault();
        // a zone whose date is not the UTC date right now
        long utcHour = System.currentTimeMillis() / 3600000L % 24;
        // At 15:00 UTC, GMT+14 reads 05:00 the next day; at 03:00 UTC, GMT-12 reads 15:00 the day
        // before.
        TimeZone.setDefault(TimeZone.getTimeZone(utcHour >= 10 ? "GMT+14:00" : "GMT-12:00"));
        // The Calendar takes the shifted default zone when it is created, so the expected end of
        // day is in that zone even after the restore.
        Calendar end = Calendar.getInstance();
        try {
            // The first call is expected to store the end of the current local day, 23:59:59.999
            // in the default zone, as Reset_All_Flag.
            InterstitialManager.resetDailyLimitsIfExpired();
            end.setTimeInMillis(System.currentTimeMillis());
            end.set(Calendar.HOUR_OF_DAY, 23);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
            end.set(Calendar.MILLISECOND, 999);
        } finally {
            // Restored in finally, so a failure cannot leave later tests in the shifted zone.
            TimeZone.setDefault(saved);
        }
        assertEquals(end.getTimeInMillis(), AppPrefs.preferences.getLong("Reset_All_Flag", 0L));

        AppPrefs.AppState.putBoolean("Connect_Inters_Limit", true);
        AppPrefs.AppState.putInt("Home_Natives_Click_Nums", 3);
        // Before that time passes, a second call leaves flags and counters as they are.
        InterstitialManager.resetDailyLimitsIfExpired();
        assertTrue(AppPrefs.preferences.getBoolean("Connect_Inters_Limit", false));

        // A flag just in the past makes the next call clear the limit flag and the click counter.
        AppPrefs.editor.putLong("Reset_All_Flag", System.currentTimeMillis() - 1L).commit();
        InterstitialManager.resetDailyLimitsIfExpired();
        assertFalse(AppPrefs.preferences.getBoolean("Connect_Inters_Limit", true));
        assertEquals(0, AppPrefs.AppState.getInt("Home_Natives_Click_Nums"));
    }

    @Test
    public void nativeAdShowsInAFrameAndCountsItsClick() {
        placement("Setting_Natives_Infos", "alhappy", "alhappy", "setting-1");
        Screen screen = screen();
        ArrayList<String> clicks = new ArrayList<>();
        // The first lambda receives the ad view, the second runs on a click.
        InterstitialManager.loadNative(screen, "Native_Setting", view -> screen.frame.addView(view),
                () -> clicks.add("clicked"));
        idle();

        NativeAdView view = (NativeAdView) screen.frame.getChildAt(0);
        // The view is built from the app's layout, with the picture and headline filled.
        assertNotNull(view.findViewById(R.id.big_pic));
        assertFalse(((TextView) view.findViewById(R.id.headline)).getText().toString().isEmpty());
        // the impression counts the show and takes the ad out of the cache
        assertEquals(1, AppPrefs.AppState.getInt("Setting_Natives_Show_Nums"));
        assertNull(NativeAdManager.nativeDataCache.get("Native_Setting"));

        ((Button) view.findViewById(R.id.call_action_big)).performClick();
        assertEquals(Collections.singletonList("clicked"), clicks);
        // sp_click is 1
        assertTrue(AppPrefs.preferences.getBoolean("Setting_Natives_Limit", false));
    }
}
