/*
 * Dismiss callback set on the Inters_Loading interstitial: when that ad is dismissed,
 * openMainActivity runs and the loading screen finishes.
 */
package com.spring.vpn.proxy.free.loading;

import ads.model.Dismissable;

public final class LoadingDismissListener implements Dismissable {
    public final LoadingActivity activity;

    public LoadingDismissListener(LoadingActivity loadingActivity) {
        this.activity = loadingActivity;
    }

    @Override
    public final void dismiss() {
        LoadingActivity.openMainActivity(activity);
    }
}
