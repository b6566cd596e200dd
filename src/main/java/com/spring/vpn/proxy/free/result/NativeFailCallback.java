/*
 * When onNativeClick is called, empties whichever frame useRefer160 selects. It then sets
 * pendingNativeRefresh so the next onResume calls loadNativeAd again, and preloads
 * "Native_Complete" ahead of that reload.
 */
package com.spring.vpn.proxy.free.result;

import ads.InterstitialManager;

import ads.model.NativeClickListener;

public final class NativeFailCallback implements NativeClickListener {

    public final CompleteActivity owner;

    @Override
    public void onNativeClick() {
        CompleteActivity instance = owner;
        if (instance.useRefer160) {
            instance.binding.nativeFrameBig.removeAllViews();
        } else {
            instance.binding.nativeFrame.removeAllViews();
        }

        owner.pendingNativeRefresh = true;
        InterstitialManager.preloadNative(owner, "Native_Complete");
    }

    public NativeFailCallback(CompleteActivity activity) {
        super();
        this.owner = activity;
    }
}
