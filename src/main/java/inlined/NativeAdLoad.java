/*
 * Library copy, out of the build (like the other copies in this tree): Mobile Ads' AdLoader.Builder
 * and AdLoader as the shrinker inlined them into NativeAdManager.loadAd. The app now calls
 * new AdLoader.Builder(activity, id).forNativeAd(listener).withAdListener(listener).build(),
 * isLoading() and loadAd(request).
 */
package inlined;

import android.app.Activity;
import android.os.RemoteException;

import ads.NativeAdListener;
import ads.NativeLoadListener;

import x4.c3_2;
import x4.d3_2;
import x4.g0_2;
import x4.j_2;
import x4.n_2;
import x4.p;
import x4.u3_2;

import y5.f30;
import y5.l00;
import y5.m90;

final class NativeAdLoad {
    /**
     * Builds a native-ad loader for adUnitId with both listeners attached and returns it. Each
     * RemoteException along the way is logged and the next step still runs, so a loader comes back
     * on every path.
     */
    static q4.d_2 build(Activity activity, String adUnitId, NativeLoadListener loadListener, NativeAdListener adListener) {
        n_2 factory = p.f.b;
        l00 adapters = new l00();
        // Each call makes a new adapter holder and a new builder, so nothing is shared between
        // loads.
        g0_2 builder = (g0_2) new j_2(factory, activity, adUnitId, adapters).d(activity, false);
        try {
            // Separate try blocks mean a failure to add the native listener does not stop the ad
            // listener from being set or the loader from being built.
            builder.n2(new f30(loadListener));
        } catch (RemoteException e) {
            m90.h("Failed to add google native ad listener", e);
        }
        try {
            builder.z4(new u3_2(adListener));
        } catch (RemoteException e) {
            m90.h("Failed to set AdListener.", e);
        }
        q4.d_2 adLoader;
        try {
            // If building throws, a loader is still made from a fresh builder result, so adLoader
            // is never null when it is used below.
            adLoader = new q4.d_2(activity, builder.c());
        } catch (RemoteException e) {
            m90.e("Failed to build AdLoader.", e);
            adLoader = new q4.d_2(activity, new c3_2(new d3_2()));
        }
        boolean loading = false;
        // When the check itself throws, loading stays false and the request is still sent.
        try {
            loading = adLoader.c.g();
        } catch (RemoteException e) {
            m90.h("Failed to check if ad is loading.", e);
        }
        // The return value does not show whether the fallback loader was used; only the log
        // records that.
        return adLoader;
    }
}
