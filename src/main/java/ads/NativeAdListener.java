/*
 * Tracks the lifecycle events of one native ad request for a single NativeData slot. A failed load
 * moves idIndex forward and calls NativeAdManager.loadAd again for the next unit id. Once every id
 * has failed, it wraps idIndex to 0 and calls failToRetry. Impressions and clicks raise persisted
 * total and per-slot counters and set the limit flags that NativeAdManager.canShowAd reads. An
 * impression also attaches a NativeAdReporter and drops the slot from the shared cache.
 */
package ads;

import android.app.Activity;

import ads.model.NativeData;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;

import java.util.HashMap;

public final class NativeAdListener extends AdListener {
    private final Activity activity;
    private final NativeData nativeData;
    private final NativeAdManager manager;

    public NativeAdListener(Activity activity, NativeData nativeData, NativeAdManager manager) {
        this.nativeData = nativeData;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        HashMap<String, Object> loadingKeys = NativeAdManager.loadingKeys;
        NativeData nativeData = this.nativeData;
        // The loading mark is cleared first, so NativeAdManager.isLoading reports false unless the
        // retry below marks the slot again.
        loadingKeys.remove(nativeData.name);
        int i = nativeData.idIndex + 1;
        nativeData.idIndex = i;
        // Example with three ids: a failure at index 0 gives 1, which triggers a reload with the
        // second id. A failure at index 2 gives 3, which skips the reload and falls into the reset
        // below.
        if (i < nativeData.idList.size()) {
            this.manager.loadAd(this.activity, this.nativeData);
        }
        if (nativeData.idIndex >= nativeData.idList.size()) {
            // Resetting to 0 lets the next loadAd call start again from the first id.
            nativeData.idIndex = 0;
            if (nativeData.failToRetry != null) {
                nativeData.failToRetry.invoke();
            }
        }
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdImpression() {
        NativeData nativeData = this.nativeData;
        NativeAd nativeAd = nativeData.nativeAd;
        if (nativeAd != null) {
            // Revenue reporting is attached at impression time. Paid events then report the slot's
            // idIndex and loadIp as they stand when the event fires.
            nativeAd.setOnPaidEventListener(new NativeAdReporter(nativeData));
        }
        nativeData.used = true;
        int totalMaxShow = AppPrefs.AppState.getInt("Total_Max_Show");
        int totalShowNumber = AppPrefs.AppState.getInt("Total_Show_Numbers") + 1;
        // Example with a cap of 5: a stored 3 gives 4, which is saved. A stored 4 gives 5, which
        // is saved and also sets the global limit flag. A stored 5 gives 6, which matches neither
        // branch, so nothing is written.
        if (totalShowNumber < totalMaxShow) {
            AppPrefs.AppState.putInt("Total_Show_Numbers", totalShowNumber);
        } else if (totalShowNumber == totalMaxShow) {
            AppPrefs.AppState.putInt("Total_Show_Numbers", totalShowNumber);
            AppPrefs.AppState.putBoolean("Total_Max_Limit", true);
        }
        int adShowTime = AppPrefs.AppState.getInt(nativeData.showNumName) + 1;
        int maxShowNum = nativeData.maxShowNum;
        if (adShowTime < maxShowNum) {
            AppPrefs.AppState.putInt(nativeData.showNumName, adShowTime);
        } else if (adShowTime == maxShowNum) {
            AppPrefs.AppState.putInt(nativeData.showNumName, adShowTime);
            // The per-slot limit flag is shared with the click cap in onAdClicked, so either cap
            // stops canShowAd for this slot.
            AppPrefs.AppState.putBoolean(nativeData.limitName, true);
        }
        // After a show, the slot is removed by name from nativeDataCache, so isExpired and cache
        // lookups no longer find it.
        NativeAdManager.removeFromCache(nativeData.name);
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdOpened() {
        NativeData nativeData = this.nativeData;
        NativeAd nativeAd = nativeData.nativeAd;
        if (nativeAd != null) {
            // The ad object is destroyed as soon as the ad opens, before the click callback runs.
            // nativeData.nativeAd still holds the destroyed reference.
            nativeAd.destroy();
        }
        if (nativeData.nativeClickCallBack != null) {
            nativeData.nativeClickCallBack.onNativeClick();
        }
    }

    /**
     * Click caps use the same rule as the show caps in onAdImpression(): store up to the cap, and
     * set the flag on reaching it.
     */
    @Override
    public final void onAdClicked() {
        // This only null-checks the held NativeData. The counting below reads its clickNumName,
        // maxClickNum and limitName.
        Intrinsics.checkNotNullParameter(this.nativeData, "nativeData");
        int totalMaxClick = AppPrefs.AppState.getInt("Total_Max_Click");
        int totalClickNumbers = AppPrefs.AppState.getInt("Total_Click_Numbers") + 1;
        if (totalClickNumbers < totalMaxClick) {
            AppPrefs.AppState.putInt("Total_Click_Numbers", totalClickNumbers);
        } else if (totalClickNumbers == totalMaxClick) {
            AppPrefs.AppState.putInt("Total_Click_Numbers", totalClickNumbers);
            AppPrefs.AppState.putBoolean("Total_Max_Limit", true);
        }
        int clickTime = AppPrefs.AppState.getInt(this.nativeData.clickNumName) + 1;
        int maxClickNum = this.nativeData.maxClickNum;
        if (clickTime < maxClickNum) {
            AppPrefs.AppState.putInt(this.nativeData.clickNumName, clickTime);
        } else if (clickTime == maxClickNum) {
            AppPrefs.AppState.putInt(this.nativeData.clickNumName, clickTime);
            AppPrefs.AppState.putBoolean(this.nativeData.limitName, true);
        }
    }
}
