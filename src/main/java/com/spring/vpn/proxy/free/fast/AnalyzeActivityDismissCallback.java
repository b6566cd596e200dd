/*
 * When an interstitial is closed, moves from the analysis screen to CompleteActivity with the same
 * extra that AnalyzeActivity's direct exit paths pass, then finishes the analysis screen.
 */
package com.spring.vpn.proxy.free.fast;

import ads.model.Dismissable;

import android.content.Intent;

import com.spring.vpn.proxy.free.result.CompleteActivity;

public final class AnalyzeActivityDismissCallback implements Dismissable {
    public final AnalyzeActivity activity;

    public AnalyzeActivityDismissCallback(AnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dismiss() {
        Intent intent = new Intent(this.activity, CompleteActivity.class);
        intent.putExtra("ExtraConnectType", 300);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
