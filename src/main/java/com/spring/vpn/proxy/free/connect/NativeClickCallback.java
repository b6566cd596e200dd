/*
 * Handles a native ad click by launching RemoveNativeCoroutine once ConnectSelectActivity is
 * resumed; that coroutine clears the ad and marks a reload.
 */
package com.spring.vpn.proxy.free.connect;

import ads.model.NativeClickListener;

import androidx.lifecycle.LifecycleOwnerKt;

public final class NativeClickCallback implements NativeClickListener {
    public final ConnectSelectActivity activity;

    public NativeClickCallback(ConnectSelectActivity connectSelectActivity) {
        this.activity = connectSelectActivity;
    }

    @Override
    public final void onNativeClick() {
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenResumed(new RemoveNativeCoroutine(this.activity, null));
    }
}
