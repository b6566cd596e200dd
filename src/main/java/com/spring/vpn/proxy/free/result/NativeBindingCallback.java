/*
 * Receives the native ad view for CompleteActivity and hands it to BindNativeAdCoroutine on the
 * activity's lifecycle scope. The view is therefore attached only once the activity is resumed.
 */
package com.spring.vpn.proxy.free.result;

import ads.model.NativeAdBinder;

import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.lifecycle.LifecycleOwnerKt;

public final class NativeBindingCallback implements NativeAdBinder {

    public final CompleteActivity owner;

    @Override
    public void bindView(NativeAdView nativeAdView) {
        final CompleteActivity activity = owner;
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new BindNativeAdCoroutine(activity, nativeAdView, null));
    }

    public NativeBindingCallback(CompleteActivity activity) {
        super();
        this.owner = activity;
    }

}
