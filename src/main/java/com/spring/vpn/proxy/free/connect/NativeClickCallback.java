package com.spring.vpn.proxy.free.connect;

import ads.model.NativeClickListener;

import androidx.lifecycle.LifecycleOwnerKt;

/**
 * On a native ad click, schedules RemoveNativeCoroutine to clear the ad and queue a reload.
 */
public final class NativeClickCallback implements NativeClickListener {
    public final ConnectSelectActivity $this_runCatching;

    public NativeClickCallback(ConnectSelectActivity connectSelectActivity) {
        this.$this_runCatching = connectSelectActivity;
    }

    @Override
    public final void onNativeClick() {
        LifecycleOwnerKt.getLifecycleScope(this.$this_runCatching).launchWhenResumed(new RemoveNativeCoroutine(this.$this_runCatching, null));
    }
}
