/*
 * Handles a successful native ad load. It clears the loading mark for the placement, stamps the
 * load time, and stores the ad in NativeAdManager's cache under the placement name. It then either
 * notifies the manager's listener, for preloads, or shows the ad at once.
 */
package ads;

import android.app.Activity;

import ads.model.NativeData;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeData nativeData;
    public final Activity context;
    public final NativeAdManager cache;

    public NativeLoadListener(Activity context, NativeData nativeData, NativeAdManager cache) {
        this.cache = cache;
        this.nativeData = nativeData;
        this.context = context;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // 移除广告加载信息
        cache.loadingKeys.remove(nativeData.name);
        // 记录加载时间
        nativeData.createTime = System.currentTimeMillis();
        // 保存广告实例
        nativeData.nativeAd = nativeAd;
        // 缓存广告
        cache.nativeDataCache.put(nativeData.name, nativeData);
        // getCache is set to true by preloadNative and to false by loadNative.
        if (nativeData.getCache) {
            if (cache.listener != null) cache.listener.onAction();
        }else {
            cache.showAdView(context, nativeData);
        }
    }
}
