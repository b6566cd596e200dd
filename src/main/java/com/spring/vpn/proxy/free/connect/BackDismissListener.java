/*
 * Finishes ConnectSelectActivity when dismiss is called; it is handed to
 * InterstitialManager.showInterstitial, which receives it as the dismiss callback.
 */
package com.spring.vpn.proxy.free.connect;

import ads.model.Dismissable;

public final class BackDismissListener implements Dismissable {
    public final ConnectSelectActivity activity;

    public BackDismissListener(ConnectSelectActivity connectSelectActivity) {
        this.activity = connectSelectActivity;
    }

    @Override
    public final void dismiss() {
        this.activity.finish();
    }
}
