/*
 * Receives a native ad view through NativeAdBinder.bindView and launches AddNativeViewCoroutine,
 * deferred until ConnectSelectActivity is resumed, to place the view in the visible ad frame.
 */
package com.spring.vpn.proxy.free.connect;

import ads.model.NativeAdBinder;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.lifecycle.LifecycleOwnerKt;

public final class NativeBindingCallback implements NativeAdBinder {
    public final ConnectSelectActivity activity;

    public NativeBindingCallback(ConnectSelectActivity connectSelectActivity) {
        this.activity = connectSelectActivity;
    }

    @Override
    public final void bindView(NativeAdView view) {
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenResumed(new AddNativeViewCoroutine(this.activity, view, null));
    }
}
