/*
 * Dismiss callback set on the Inters_Info_Scan interstitial: when that ad is dismissed, it opens
 * AnalyzeActivity and finishes the scan screen.
 */
package com.spring.vpn.proxy.free.fast;

import ads.model.Dismissable;

public final class ScanInfoDismissListener implements Dismissable {
    public final ScanInfoActivity activity;

    public ScanInfoDismissListener(ScanInfoActivity scanInfoActivity) {
        this.activity = scanInfoActivity;
    }

    @Override
    public final void dismiss() {
        ScanInfoActivity.openAnalyzeActivity(activity);
    }
}
