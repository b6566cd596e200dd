/*
 * Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdActivity: a plain screen with a
 * close button for the interstitial being shown, declared translucent as the ad service's own screen
 * is, so the screen below is only paused. It reports shown and impression when it opens, then the
 * paid value on the main looper, and dismissed when the user closes it (its button or back),
 * before it finishes and the screen below resumes.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdActivity extends Activity {
    /** The interstitial that the next AdActivity shows (set by InterstitialAd.show). */
    public static InterstitialAd pending;
    private InterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = pending;
        pending = null;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(this);
        text.setTextColor(Color.WHITE);
        text.setText(ad != null ? "Test ad\n" + ad.getAdUnitId() : "Test ad");
        root.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(root);
        if (ad == null) {
            finish();
            return;
        }
        FullScreenContentCallback callback = ad.getFullScreenContentCallback();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OnPaidEventListener listener = ad.getOnPaidEventListener();
                if (listener != null) {
                    // Here every show pays the same fixed value, 1000 micros of USD marked
                    // estimated; the SDK passes the value reported for the ad actually shown.
                    listener.onPaidEvent(new AdValue(AdValue.PrecisionType.ESTIMATED, "USD", 1000L));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        if (ad != null && !isFinishing() && ad.getFullScreenContentCallback() != null) {
            ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        }
        finish();
    }
}
