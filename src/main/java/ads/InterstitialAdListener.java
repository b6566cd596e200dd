/*
 * Reacts to the full-screen lifecycle callbacks of one loaded interstitial. It counts clicks and
 * impressions in AppPrefs.AppState against a global cap and a per-placement cap, drops the ad from
 * the shared InterstitialCache, and toggles the SpringApplication flags that gate other ads. An
 * impression clears noAdShowing, and only dismissal or a failed show sets it back, so one of those
 * must follow for later ads to pass.
 */
package ads;

import ads.model.IntersData;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.spring.vpn.proxy.free.main.SpringApplication;

import prefs.AppPrefs;

public final class InterstitialAdListener extends FullScreenContentCallback {
    public final IntersData intersData;
    public final InterstitialCache cache;


    public InterstitialAdListener(IntersData intersData, InterstitialCache cache) {
        this.intersData = intersData;
        this.cache = cache;
    }

    @Override
    public final void onAdClicked() {
        // 检查总点击限制
        int maxClick = AppPrefs.AppState.getInt("Total_Max_Click");
        // The counter stops at the cap: with maxClick 5 and 4 stored, curClick is 5, so 5 is
        // stored and Total_Max_Limit is set; on the next click 5 is read, curClick 6 matches
        // neither branch, and nothing more is written.
        int curClick = AppPrefs.AppState.getInt("Total_Click_Numbers") + 1;
        if (curClick < maxClick) {
            AppPrefs.AppState.putInt("Total_Click_Numbers", curClick);
        } else if (curClick == maxClick) {
            AppPrefs.AppState.putInt("Total_Click_Numbers", curClick);
            AppPrefs.AppState.putBoolean("Total_Max_Limit", true);
        }

        // 检查特定点击数量限制
        int clickNum = AppPrefs.AppState.getInt(intersData.clickNumName) + 1;
        if (clickNum < intersData.maxClickNum) {
            AppPrefs.AppState.putInt(intersData.clickNumName, clickNum);
        } else if (clickNum == intersData.maxClickNum) {
            AppPrefs.AppState.putInt(intersData.clickNumName, clickNum);
            AppPrefs.AppState.putBoolean(intersData.limitName, true);
        }
        // 从缓存中移除插页广告
        cache.removeInterstitial(intersData.name);
    }

    /**
     * Clearing the cache and setting noAdShowing back to true lets the next interstitial and
     * native checks pass again.
     */
    @Override
    public final void onAdDismissedFullScreenContent() {
        // The caller's dismissCallBack, set in InterstitialManager.showInterstitial, runs after
        // the entry is dropped.
        cache.removeInterstitial(intersData.name);
        if (intersData.dismissCallBack != null) intersData.dismissCallBack.dismiss();
        SpringApplication.showLoadingOnStart = true;
        SpringApplication.noAdShowing = true;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        cache.removeInterstitial(intersData.name);
        // A failed show notifies the cache-wide listener rather than this ad's dismissCallBack.
        if (cache.listener != null) cache.listener.onDismiss();
        SpringApplication.showLoadingOnStart = true;
        SpringApplication.noAdShowing = true;
    }

    @Override
    public final void onAdImpression() {
        // Attaching the revenue listener has to come before the removeInterstitial call below:
        // this intersData is the object stored in the cache, and removal sets its interstitialAd
        // to null, so this null check would then fail.
        if (intersData.interstitialAd != null)
            intersData.interstitialAd.setOnPaidEventListener(new ImpressionReporter(intersData));

        SpringApplication.showLoadingOnStart = false;
        SpringApplication.noAdShowing = false;

        // 检查总显示限制
        int maxShow = AppPrefs.AppState.getInt("Total_Max_Show");
        int curShow = AppPrefs.AppState.getInt("Total_Show_Numbers") + 1;
        if (curShow < maxShow) {
            AppPrefs.AppState.putInt("Total_Show_Numbers", curShow);
        } else if (curShow == maxShow) {
            AppPrefs.AppState.putInt("Total_Show_Numbers", curShow);
            AppPrefs.AppState.putBoolean("Total_Max_Limit", true);
        }

        // 检查特定显示数量限制
        int showNum = AppPrefs.AppState.getInt(intersData.showNumName) + 1;
        if (showNum < intersData.maxShowNum) {
            AppPrefs.AppState.putInt(intersData.showNumName, showNum);
        } else if (showNum == intersData.maxShowNum) {
            AppPrefs.AppState.putInt(intersData.showNumName, showNum);
            AppPrefs.AppState.putBoolean(intersData.limitName, true);
        }
        // 从缓存中移除插页广告
        cache.removeInterstitial(intersData.name);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
