/*
 * Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd: the assets of a
 * loaded native ad. NativeAdView reports its impression and clicks through the two package hooks.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.OnPaidEventListener;

import java.util.List;

public abstract class NativeAd {
    /**
     * Only these assets exist; the real class also offers advertiser, price, store and rating.
     */
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract List<Image> getImages();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);

    public abstract void destroy();

    /** The ad's view was shown (once per ad). */
    abstract void recordImpression();

    /** The ad's view was tapped. */
    abstract void recordClick();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
