/*
 * Decides when interstitial and native placements are loaded, refreshed and shown. It combines
 * placement config built fresh from a name by InterstitialInfoLoader and NativeInfoLoader with the
 * shared InterstitialCache and NativeAdManager singletons. It also reads the SpringApplication
 * flags noAdShowing, isLoadingShown and isVpnConnected, and the daily counters in AppPrefs. Most
 * entry points first call resetDailyLimitsIfExpired, then check the limit and cache state before
 * loading or showing. Preload and native-load paths attach a failToRetry action that allows one
 * more pass through the ids after all of them fail.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import ads.model.Dismissable;
import ads.model.IntersData;
import ads.model.LoadedAction;
import ads.model.NativeAdBinder;
import ads.model.NativeClickListener;
import ads.model.NativeData;

import androidx.lifecycle.NativeInfoLoader;

import app.measurement.InterstitialInfoLoader;

import com.spring.vpn.proxy.free.main.SpringApplication;

import prefs.AppPrefs;

import base.BaseActivity;

import java.util.TimeZone;

public final class InterstitialManager {
    /**
     * Both references are set in the static block from the singleton holders. InterstitialCache's
     * helpers are static, so calls made through interstitialCache act on its static maps whatever
     * the instance.
     */
    public static InterstitialCache interstitialCache;
    public static NativeAdManager nativeCache;

    static {
        interstitialCache = InterstitialCache.InstanceHolder.INSTANCE;
        nativeCache = NativeAdManager.InstanceHolder.INSTANCE;
    }

    // 静态内部类单例
    public static final class InstanceHolder {
        /**
         * Holder for a lazily created instance; every member used in this class is static, so
         * callers can work without it.
         */
        public static final InterstitialManager INSTANCE = new InterstitialManager();
    }

    /**
     * The referIsShow, limit and id checks use the freshly built config passed in. Presence and
     * expiry are looked up by its name, so an ad loaded under older settings can still pass.
     */
    public static boolean shouldShowInterstitial(IntersData intersData) {
        // Returns true only when the placement is enabled, under its limits and has a non-empty
        // id, noAdShowing is set, and an unexpired ad is cached. As a side effect, an expired
        // entry is removed.
        if (!intersData.referIsShow || !interstitialCache.isUnderDailyLimit(intersData) || interstitialCache.hasNoValidIds(intersData)) return false;
        if (!SpringApplication.noAdShowing || !interstitialCache.isCached(intersData.name)) return false;
        // 未过期可直接展示，过期则移除缓存
        if (!interstitialCache.isExpired(intersData.name)) return true;
        interstitialCache.removeInterstitial(intersData.name);
        return false;
    }

    // 判断缓存中的插页广告是否可以直接展示
    public static boolean isReadyToShow(String defaultName) {
        // Here referIsShow, limitName and idList are read from the cached entry, so they reflect
        // the config as it was at load time rather than now.
        IntersData intersData = interstitialCache.getInterstitial(defaultName);
        if (intersData == null || !intersData.referIsShow || !interstitialCache.isUnderDailyLimit(intersData) || interstitialCache.hasNoValidIds(intersData)) return false;
        if (!SpringApplication.noAdShowing || !interstitialCache.isCached(intersData.name)) return false;
        if (interstitialCache.isExpired(intersData.name)) {
            interstitialCache.removeInterstitial(intersData.name);
            return false;
        }
        // loadInterstitial sets vpState to 2 when SpringApplication.isVpnConnected is on at load time and
        // to 1 otherwise. Only 2 counts as ready here.
        return intersData.vpState == 2;
    }

    // 开启预加载
    public static void preloadInterstitial(final Context context, String defaultName) {
        // A new config object is built on every call; any cached entry is a different object from
        // an earlier load.
        final IntersData intersData = InterstitialInfoLoader.buildInterstitialConfig(defaultName);

        // 判断是否需要显示
        if (!intersData.referIsShow) return;

        // 重置每日限制
        resetDailyLimitsIfExpired();
        // loadInterstitial calls failToRetry after the last id fails. With failedFlag at 0, the
        // first exhaustion raises it to 1 and, if nothing is cached, starts another pass from
        // idIndex 0. The second exhaustion finds 1 and does nothing.
        intersData.failToRetry = new LoadedAction() {
            @Override
            public final void invoke() {
                if (intersData.failedFlag < 1) {
                    intersData.failedFlag++;
                    if (!interstitialCache.isCached(intersData.name)) {
                        // Skipped when an ad is already cached, so a retry never replaces a stored
                        // ad.
                        interstitialCache.loadInterstitial(context, intersData);
                    }
                }
            }
        };

        // 检查缓存状态
        if (!interstitialCache.isUnderDailyLimit(intersData)) return;
        // 检查缓存状态
        if (interstitialCache.isCached(intersData.name)) {
            // 广告加载成功后，每隔一段时间要进行广告在线刷新
            if (interstitialCache.isExpired(intersData.name)) {
                // An expired ad is dropped and, unless a load for this name is already in flight,
                // replaced by the load at the end.
                interstitialCache.removeInterstitial(intersData.name);
                if (interstitialCache.loadingIds.containsKey(intersData.name)) return;
            }else {
                IntersData cache = interstitialCache.getInterstitial(intersData.name);
                // An unexpired ad is reloaded only when it is marked referIsFresh, was loaded with
                // vpState 1, and isVpnConnected is now on. Otherwise the cached ad stays.
                if (cache == null || !cache.referIsFresh || cache.vpState != 1 || !SpringApplication.isVpnConnected) return;
                if (interstitialCache.loadingIds.containsKey(intersData.name)) return;
            }
        }else {
            // Nothing is cached, so a load starts unless one for this name is already running.
            if (interstitialCache.loadingIds.containsKey(intersData.name)) return;
        }

        // 正常加载广告
        interstitialCache.loadInterstitial(context, intersData);
    }

    // 显示已加载的模版广告，不允许重试显示
    public static void showLoadedInterstitial(BaseActivity activity, IntersData intersData) {
        // 判断是否需要显示
        if (!intersData.referIsShow) return;

        // 重置每日限制
        resetDailyLimitsIfExpired();
        // Unlike showInterstitial, this path ignores noAdShowing and leaves the cached entry's
        // dismissCallBack as it is. An expired ad is dropped with no new load started.
        if (!interstitialCache.isUnderDailyLimit(intersData) || !interstitialCache.isCached(intersData.name)) return;
        // 广告加载成功后，每隔一段时间要进行广告在线刷新
        if (interstitialCache.isExpired(intersData.name)) {
            interstitialCache.removeInterstitial(intersData.name);
            return;
        }

        // 取出全屏广告实例显示
        IntersData intersDataCache = interstitialCache.getInterstitial(intersData.name);
        // An entry whose ad reference was nulled by removeInterstitial is passed over without
        // showing.
        if (intersDataCache != null && intersDataCache.interstitialAd != null) {
            intersDataCache.interstitialAd.show(activity);
        }
    }

    /**
     *  @title 显示全屏插页广告
     *  @des 返回值表示是否满足展示条件。
     */
    public static boolean showInterstitial(BaseActivity activity, String defaultName, Dismissable dismissCallBack) {
        // The config is built twice from defaultName: the other copy feeds the checks, and this
        // one only supplies the name for the cache lookup.
        final IntersData intersData = InterstitialInfoLoader.buildInterstitialConfig(defaultName);

        if (shouldShowInterstitial(InterstitialInfoLoader.buildInterstitialConfig(defaultName))) {
            // 根据名称获取缓存
            IntersData intersDataCache = interstitialCache.getInterstitial(intersData.name);
            // The callback is set before show so that onAdDismissedFullScreenContent can call it
            // when the ad closes.
            if (intersDataCache != null) intersDataCache.dismissCallBack = dismissCallBack;

            // 显示全屏模板广告
            if (intersDataCache != null && intersDataCache.interstitialAd != null) {
                intersDataCache.interstitialAd.show(activity);
            }
            // true means the checks passed and a show was requested; whether the ad actually
            // appeared is reported later through InterstitialAdListener.
            return true;
        }
        return false;
    }

    /**
     *  @title 加载原生样式广告
     */
    public static void loadNative(final Activity context, String defaultName,
                                         NativeAdBinder callBack, NativeClickListener clickListener) {
        // With getCache false, NativeLoadListener shows the ad as soon as it loads instead of only
        // caching it.
        final NativeData nativeData = NativeInfoLoader.buildNativeConfig(defaultName);
        nativeData.getCache = false;

        // 判断是否需要显示
        if(SpringApplication.isLoadingShown || !SpringApplication.noAdShowing || !nativeData.referIsShow) return;

        // 重置每日限制
        resetDailyLimitsIfExpired();
        // Same one-retry rule as preloadInterstitial, but the guard is a load in flight rather
        // than a cached ad.
        nativeData.failToRetry = new LoadedAction() {
            @Override
            public final void invoke() {
                final NativeData nativeData1 = nativeData;
                if (nativeData1.failedFlag < 1) {
                    nativeData1.failedFlag++;
                    if (!nativeCache.isLoading(nativeData1.name)) {
                        nativeCache.loadAd(context, nativeData1);
                    }
                }
            }
        };

        // 检查缓存状态
        if (!nativeCache.canShowAd(nativeData)) return;
        // 检查是否已经加载
        if (nativeCache.nativeDataCache.containsKey(nativeData.name)) {
            // 取出缓存对象
            NativeData nativeDataCache = nativeCache.nativeDataCache.get(nativeData.name);
            // 更新缓存对象
            if (nativeDataCache != null) nativeDataCache.nativeBinding = callBack;
            // The callbacks go onto the cached object before it is shown or dropped, so an
            // unexpired ad is rendered with this caller's binder and click listener.
            if (nativeDataCache != null) nativeDataCache.nativeClickCallBack = clickListener;
            // A null value stored under the key ends the call without a load.
            if (nativeDataCache == null) return;
            // 未过期则直接展示缓存广告
            if (!nativeCache.isExpired(nativeDataCache.name)) {
                nativeCache.showAdView(context, nativeDataCache);
                return;
            }
            // 过期则移除缓存，正在加载时直接返回
            nativeCache.removeFromCache(nativeDataCache.name);
            // An expired entry is dropped and, unless a load is in flight, replaced by a load that
            // shows the ad when it completes.
            if (nativeCache.isLoading(nativeDataCache.name)) return;
        }else {
            if (nativeCache.isLoading(nativeData.name)) return;
        }
        // 设置原生广告对象事件回调和界面绑定回调
        nativeData.nativeBinding = callBack;
        nativeData.nativeClickCallBack = clickListener;
        // 正常加载广告
        nativeCache.loadAd(context, nativeData);
    }

    /**
     *  @title 预加载原生样式广告
     */
    public static void preloadNative(final Activity context, String defaultName) {
        final NativeData nativeData = NativeInfoLoader.buildNativeConfig(defaultName);
        // With getCache true, NativeLoadListener only caches the ad and notifies the manager's
        // listener.
        nativeData.getCache = true;

        // 判断是否需要显示
        if (!nativeData.referIsShow) return;

        // 重置每日限制
        resetDailyLimitsIfExpired();
        nativeData.failToRetry = new LoadedAction() {
            @Override
            public final void invoke() {
                final NativeData nativeData1 = nativeData;
                if (nativeData1.failedFlag < 1) {
                    nativeData1.failedFlag++;
                    if (!nativeCache.isLoading(nativeData1.name)) {
                        nativeCache.loadAd(context, nativeData1);
                    }
                }
            }
        };

        // 检查缓存状态
        if (!nativeCache.canShowAd(nativeData)) return;
        // 检查是否已经加载
        if (nativeCache.nativeDataCache.containsKey(nativeData.name)) {
            // 加载成功后，每隔一段时间要进行广告在线刷新
            final String adConfigName = nativeData.name;
            // Same refresh rule as preloadInterstitial: expired ads are replaced, and unexpired
            // ones only when referIsFresh, vpState 1 and isVpnConnected all hold.
            if (nativeCache.isExpired(nativeData.name)) {
                nativeCache.removeFromCache(nativeData.name);
                if (nativeCache.isLoading(adConfigName)) return;
            }else {
                // 取出缓存对象
                NativeData nativeDataCache = nativeCache.nativeDataCache.get(nativeData.name);
                // 仅在需要刷新缓存时重新加载
                if (nativeDataCache == null || nativeDataCache.vpState != 1 || !nativeDataCache.referIsFresh || !SpringApplication.isVpnConnected) return;
                if (nativeCache.isLoading(adConfigName)) return;
            }
        }else {
            // Nothing is cached, so a preload starts unless a load is already running.
            if (nativeCache.isLoading(nativeData.name)) return;
        }

        // 正常加载广告
        nativeCache.loadAd(context, nativeData);
    }

    /**
     *  @title 显示原生样式广告
     */
    public static void showNative(BaseActivity context, String defaultName,
                                            NativeAdBinder nativeBindingCallBack,
                                            NativeClickListener nativeClickCallBack) {
        // Shows only from the cache and never starts a load; an expired entry is removed with no
        // replacement, so nothing is shown.
        final NativeData nativeData = NativeInfoLoader.buildNativeConfig(defaultName);

        // 判断是否需要显示
        if (SpringApplication.isLoadingShown || !SpringApplication.noAdShowing || !nativeData.referIsShow) return;

        // 重置每日限制
        resetDailyLimitsIfExpired();
        // 检查缓存状态
        if (!nativeCache.canShowAd(nativeData)) return;
        // 检查是否已经加载
        if (nativeCache.nativeDataCache.containsKey(nativeData.name)) {
            // 取出缓存对象
            NativeData nativeDataCache = nativeCache.nativeDataCache.get(nativeData.name);
            if(nativeDataCache != null) {
                nativeDataCache.nativeBinding = nativeBindingCallBack;
                nativeDataCache.nativeClickCallBack = nativeClickCallBack;
                if (nativeCache.isExpired(nativeDataCache.name))
                    nativeCache.removeFromCache(nativeDataCache.name);
                else nativeCache.showAdView(context, nativeDataCache);
            }
        }

    }

    /**
     * 重置所有限制
     */
    public static void resetDailyLimitsIfExpired() {
        // Reset_All_Flag holds the end of the current local day, or 0. With 0 stored, a call only
        // records today's end. A later call past that moment clears every counter and writes 0,
        // and the call after that records the new day's end.
        long cuTime = System.currentTimeMillis();
        long startTime = AppPrefs.preferences.getLong("Reset_All_Flag", 0L);
        if (startTime > 0L) {
            // The comparison is strict, and the stored value is the last millisecond of the day,
            // so the first call on the next day performs the reset.
            if (cuTime > startTime) {
                // Writing 0 makes the next call store a fresh deadline instead of resetting again.
                AppPrefs.editor.putLong("Reset_All_Flag", 0L);
                AppPrefs.editor.commit();

                // Clears the global caps and each listed placement's flag and counters; a
                // placement whose keys are missing from this list keeps its counts across days.
                AppPrefs.AppState.putBoolean("Total_Max_Limit", false);
                AppPrefs.AppState.putInt("Total_Show_Numbers", 0);
                AppPrefs.AppState.putInt("Total_Click_Numbers", 0);

                AppPrefs.AppState.putBoolean("Loading_Inters_Limit", false);
                AppPrefs.AppState.putInt("Loading_Inters_Show_Nums", 0);
                AppPrefs.AppState.putInt("Loading_Inters_Click_Nums", 0);

                AppPrefs.AppState.putBoolean("Connect_Inters_Limit", false);
                AppPrefs.AppState.putInt("Connect_Inters_Show_Nums", 0);
                AppPrefs.AppState.putInt("Connect_Inters_Click_Nums", 0);

                AppPrefs.AppState.putBoolean("Disconnect_Inters_Limit", false);
                AppPrefs.AppState.putInt("Disconnect_Inters_Show_Nums", 0);
                AppPrefs.AppState.putInt("Disconnect_Inters_Click_Nums", 0);

                AppPrefs.AppState.putBoolean("Into_Inters_Limit", false);
                AppPrefs.AppState.putInt("Into_Inters_Show_Nums", 0);
                AppPrefs.AppState.putInt("Into_Inters_Click_Nums", 0);

                AppPrefs.AppState.putBoolean("Out_Inters_Limit", false);
                AppPrefs.AppState.putInt("Out_Inters_Show_Nums", 0);
                AppPrefs.AppState.putInt("Out_Inters_Click_Nums", 0);

                AppPrefs.AppState.putBoolean("Info_Scan_Inters_Limit", false);
                AppPrefs.AppState.putInt("Info_Scan_Inters_Show_Num", 0);
                AppPrefs.AppState.putInt("Info_Scan_Inters_Click_Num", 0);

                AppPrefs.AppState.putBoolean("Analyze_Inters_Limit", false);
                AppPrefs.AppState.putInt("Analyze_Inters_Show_Num", 0);
                AppPrefs.AppState.putInt("Analyze_Inters_Click_Num", 0);

                AppPrefs.AppState.putBoolean("Home_Natives_Limit", false);
                AppPrefs.AppState.putInt("Home_Natives_Show_Nums", 0);
                AppPrefs.AppState.putInt("Home_Natives_Click_Nums", 0);

                AppPrefs.AppState.putBoolean("Complete_Natives_Limit", false);
                AppPrefs.AppState.putInt("Complete_Natives_Show_Nums", 0);
                AppPrefs.AppState.putInt("Complete_Natives_Click_Nums", 0);

                AppPrefs.AppState.putBoolean("Connect_Sel_Natives_Limit", false);
                AppPrefs.AppState.putInt("Connect_Sel_Natives_Show_Nums", 0);
                AppPrefs.AppState.putInt("Connect_Sel_Natives_Click_Nums", 0);

                AppPrefs.AppState.putBoolean("Setting_Natives_Limit", false);
                AppPrefs.AppState.putInt("Setting_Natives_Show_Nums", 0);
                AppPrefs.AppState.putInt("Setting_Natives_Click_Nums", 0);

                // Two more counters are reset on the same daily schedule.
                AppPrefs.AppState.putInt("Use_Connect_Bg_Num", 0);
                AppPrefs.AppState.putInt("Use_Is_Double_Connect", 0);
            }
        }else {
            // 本地时间当天结束的时间点
            long endTime = ((System.currentTimeMillis() + TimeZone.getDefault().getRawOffset()) / 86400000L * 86400000L) -
                    TimeZone.getDefault().getRawOffset() + 86400000L - 1L;
            // The end of the current local day: floor to a local day (raw offset, no DST), back to UTC,
            // then add a day less 1 ms. At UTC+8 with now 1,000,000,000,000: 999,993,600,000 −
            // 28,800,000 + 86,399,999 = 1,000,051,199,999.
            AppPrefs.editor.putLong("Reset_All_Flag", endTime);
            AppPrefs.editor.commit();
        }
    }
}
