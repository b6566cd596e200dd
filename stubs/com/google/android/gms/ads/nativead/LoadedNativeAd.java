/*
 * Part of the Google Mobile Ads stand-in (no counterpart in the public API): the native ad that
 * AdLoader hands out. Its assets are plain text and colour drawables; the impression and each
 * click go to the loader's AdListener, and the paid value follows the impression on the main
 * looper.
 */
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.Collections;
import java.util.List;

public final class LoadedNativeAd extends NativeAd {
    private final String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressed;

    public LoadedNativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    @Override
    public String getHeadline() {
        // Fixed text, unlike a served native ad, whose headline, body and call to action come from
        // the advertiser.
        return "Test ad";
    }

    @Override
    public String getBody() {
        return "Ad unit " + adUnitId;
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public Image getIcon() {
        return new ColorImage(0xFF3F51B5);
    }

    @Override
    public List<Image> getImages() {
        return Collections.<Image>singletonList(new ColorImage(0xFFFF9800));
    }

    @Override
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    @Override
    public void destroy() {
        adListener = null;
        onPaidEventListener = null;
    }

    @Override
    void recordImpression() {
        if (impressed || adListener == null) {
            return;
        }
        impressed = true;
        adListener.onAdImpression();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onPaidEventListener != null) {
                    // Always 1000 micros in USD, estimated; the real SDK reports what the
                    // impression actually earned, with its own precision.
                    onPaidEventListener.onPaidEvent(new AdValue(AdValue.PrecisionType.ESTIMATED, "USD", 1000L));
                }
            }
        });
    }

    @Override
    void recordClick() {
        AdListener listener = adListener;
        if (listener != null) {
            listener.onAdClicked();
            // the click leaves for the advertiser, as the real service opens its page
            listener.onAdOpened();
        }
    }

    private static final class ColorImage extends Image {
        private final int color;

        ColorImage(int color) {
            this.color = color;
        }

        @Override
        public Drawable getDrawable() {
            return new ColorDrawable(color);
        }
    }
}
