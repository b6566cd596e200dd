package com.spring.vpn.proxy.free.connect;

import ads.model.Dismissable;

/**
 * Finishes the activity once the exit interstitial is dismissed.
 */
public final class BackDismissListener implements Dismissable {
    public final ConnectSelectActivity $this_runCatching;

    public BackDismissListener(ConnectSelectActivity connectSelectActivity) {
        this.$this_runCatching = connectSelectActivity;
    }

    @Override
    public final void dismiss() {
        this.$this_runCatching.finish();
    }
}
