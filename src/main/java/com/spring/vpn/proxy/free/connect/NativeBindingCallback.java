package com.spring.vpn.proxy.free.connect;

import ads.model.NativeAdBinder;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.measurement.y_2;

/**
 * Receives the ad view to place and hands it to AddNativeViewCoroutine, instead of touching views
 * inside this callback.
 */
public final class NativeBindingCallback implements NativeAdBinder {
    public final ConnectSelectActivity $this_runCatching;

    public NativeBindingCallback(ConnectSelectActivity connectSelectActivity) {
        this.$this_runCatching = connectSelectActivity;
    }

    @Override
    public final void bindView(NativeAdView view) {
        y_2.k(this.$this_runCatching).g(new AddNativeViewCoroutine(this.$this_runCatching, view, null));
    }
}
