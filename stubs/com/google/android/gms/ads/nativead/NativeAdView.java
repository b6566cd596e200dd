/*
 * Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAdView: the frame that
 * holds a native ad's views. Once it holds an ad and is attached to a window it reports the
 * impression; a tap on it or on a registered asset view reports a click.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (nativeAd != null) {
                nativeAd.recordClick();
            }
        }
    };

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeadlineView(View view) {
        view.setOnClickListener(clickListener);
    }

    public void setBodyView(View view) {
        view.setOnClickListener(clickListener);
    }

    public void setCallToActionView(View view) {
        view.setOnClickListener(clickListener);
    }

    public void setIconView(View view) {
        view.setOnClickListener(clickListener);
    }

    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        setOnClickListener(clickListener);
        if (isAttachedToWindow()) {
            ad.recordImpression();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Counted on attach alone, even when hidden or scrolled off screen; the real SDK waits
        // until the ad view is actually visible.
        if (nativeAd != null) {
            nativeAd.recordImpression();
        }
    }
}
