/*
 * Two helpers for Robolectric tests: reset returns every static the app touches to its start
 * value, and clearPrefs lets start-up finish before it wipes the preferences. reset runs after
 * each test; clearPrefs runs at a test's start, once the application has set the preferences.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ads.InterstitialCache;
import ads.InterstitialManager;
import ads.NativeAdManager;

import com.spring.vpn.proxy.free.main.SpringApplication;

import prefs.AppPrefs;
import vpn.VpnController;

/**
 * Robolectric makes a new SpringApplication for each test but keeps the app's classes, and so
 * their statics, for the whole run. Each test class calls reset() in its @After, so that the next
 * test starts as a new process does (SpringApplication sets up the preferences only while they are
 * null).
 */
public final class AppStatics {
    private AppStatics() {
    }

    public static void reset() {
        // First, while the preferences are still set: bound screens hear that the core is gone.
        VpnController.release();
        // Nulling these lets the next SpringApplication set up new preferences; any AppPrefs call
        // before then would throw.
        AppPrefs.preferences = null;
        AppPrefs.editor = null;
        // The timer is cancelled before it is dropped, so its task cannot fire into the next test.
        if (SpringApplication.getBackgroundTimer() != null) {
            SpringApplication.getBackgroundTimer().cancel();
        }
        SpringApplication.setBackgroundTimer(null);
        SpringApplication.setBackgroundSeconds(0);
        SpringApplication.setStartedActivityCount(0);
        SpringApplication.activityStack.clear();
        SpringApplication.notifyType = 0;
        SpringApplication.showLoadingOnStart = true;
        SpringApplication.reloadOnConnect = true;
        SpringApplication.isVpnConnected = false;
        SpringApplication.isDisconnecting = false;
        SpringApplication.isConnecting = false;
        SpringApplication.fastDialogPending = false;
        SpringApplication.noAdShowing = true;
        SpringApplication.publicIp = "";
        SpringApplication.fastActionPending = false;
        SpringApplication.Companion.setForeground(true);
        SpringApplication.serverSelectPending = false;
        SpringApplication.isStarted = false;
        SpringApplication.isLoadingShown = false;
        // The caches and their in-flight sets are cleared together, so a load started in one test
        // is not seen as pending in the next.
        InterstitialCache.interstitials.clear();
        InterstitialCache.loadingIds.clear();
        // Listeners are dropped so that ad callbacks cannot reach the screens of a finished test.
        InterstitialManager.interstitialCache.listener = null;
        NativeAdManager.nativeDataCache.clear();
        NativeAdManager.loadingKeys.clear();
        InterstitialManager.nativeCache.listener = null;
    }

    /**
     * Lets the app's start-up finish (the remote config's answer stores its settings), then empties
     * the preferences, so that a test's own settings are the only ones.
     */
    public static void clearPrefs() {
        // Idling first matters: a remote-config answer handled after the clear would write its
        // settings back.
        shadowOf(Looper.getMainLooper()).idle();
        AppPrefs.editor.clear().commit();
    }
}
