/*
 * Loads interstitials through the Google Mobile Ads SDK and keeps at most one per placement name
 * in a static map, plus a static map of names whose load is in flight. loadInterstitial tries
 * idList from idIndex and moves to the next id on each failure. On success it stores the ad with
 * its load time and attaches an InterstitialAdListener. The static checks read these maps and
 * AppPrefs flags, so every instance shares the same state; an entry counts as expired after
 * 2,400,000 ms, which is 40 minutes.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import ads.model.IntersData;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.spring.vpn.proxy.free.main.SpringApplication;

import prefs.AppPrefs;

import java.util.HashMap;

public final class InterstitialCache {
    // 存储已加载的插页广告
    public static final HashMap<String, IntersData> interstitials = new HashMap<>();
    /**
     * Keys mark placements with a load in flight; the values are placeholders, and only the
     * presence of a key is checked.
     */
    public static final HashMap<String, Object> loadingIds = new HashMap<>();
    public static final StatsRegistry statsHolder = StatsRegistry.RegistryInstance.instance;
    public DismissListener listener;

    public static void removeInterstitial(String name) {
        IntersData intersData = interstitials.get(name);
        if (intersData != null) {
            // This nulls the ad on the shared IntersData object, so the listener holding that same
            // object also loses the reference.
            intersData.interstitialAd = null;
            interstitials.remove(name);
        }
    }

    public static boolean hasNoValidIds(IntersData intersData) {
        // An empty list counts as having no ids, and so does a list whose entries are all null or
        // empty strings.
        if (intersData.idList.isEmpty()) return true;
        for (String id : intersData.idList) {
            if (!TextUtils.isEmpty(id)) return false;
        }
        return true;
    }

    public static boolean isUnderDailyLimit(IntersData intersData) {
        if (AppPrefs.preferences.getBoolean("Total_Max_Limit", false) || AppPrefs.preferences.getBoolean(intersData.limitName, false)) return false;
        return true;
    }

    // 全屏插页广告加载机制
    public void loadInterstitial(final Context context, final IntersData intersData) {
        if (hasNoValidIds(intersData)) return;
        // 保存加载之前的广告信息
        loadingIds.put(intersData.name, new Object());
        intersData.vpState = SpringApplication.isVpnConnected ? 2 : 1;
        intersData.loadIp = SpringApplication.publicIp;

        String id = intersData.idList.get(intersData.idIndex);

        // 创建广告请求对象
        AdRequest.Builder builder = new AdRequest.Builder();
        InterstitialAd.load(context, id, builder.build(), new InterstitialAdLoadCallback() {
            // Trace with three ids. A failure at idIndex 0 moves it to 1 and loads the next id,
            // and the reset check below is false. A failure at idIndex 2 moves it to 3, so no load
            // starts, idIndex goes back to 0 and failToRetry runs.
            @Override
            public void onAdFailedToLoad(LoadAdError loadError) {
                // 移除广告加载信息
                loadingIds.remove(intersData.name);
                // idIndex加一
                intersData.idIndex++;
                // 检查idIndex是否小于idIds的大小
                if (intersData.idIndex < intersData.idList.size()) loadInterstitial(context, intersData);
                // 检查idIndex是否大于等于idIds的大小，如果是，则idIndex回零
                if (intersData.idIndex >= intersData.idList.size()) {
                    intersData.idIndex = 0;
                    if (intersData.failToRetry != null) intersData.failToRetry.invoke();
                }
            }
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // 移除广告加载信息
                loadingIds.remove(intersData.name);
                // 记录加载时间
                intersData.createTime = System.currentTimeMillis();
                // 成功加载广告 缓存广告
                intersData.interstitialAd = interstitialAd;
                interstitials.put(intersData.name, intersData);
                // 设置广告事件监听
                interstitialAd.setFullScreenContentCallback(new InterstitialAdListener(intersData, InterstitialCache.this));
            }
        });
    }

    // 根据名称获取缓存
    public static IntersData getInterstitial(String name) {
        return interstitials.get(name);
    }

    public static boolean isCached(String name) {
        return interstitials.containsKey(name);
    }

    public static boolean isExpired(String name) {
        long curTime = System.currentTimeMillis();
        IntersData intersData = interstitials.get(name);
        // A name with no entry counts as not expired. An ad loaded at time t is expired from t +
        // 2,400,001 ms onward.
        return intersData != null && (curTime - intersData.createTime) > 2400000L;
    }

    // 静态内部类单例
    public static final class InstanceHolder {
        public static final InterstitialCache INSTANCE = new InterstitialCache();
    }

    // 插页广告展示失败时的回调
    public interface DismissListener {
        void onDismiss();
    }
}
