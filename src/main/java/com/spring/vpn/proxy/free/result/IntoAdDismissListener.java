/*
 * When the interstitial reports dismissal, opens ScanInfoActivity from the captured
 * CompleteActivity and then finishes that activity.
 */
package com.spring.vpn.proxy.free.result;

import ads.model.Dismissable;

import android.content.Intent;

import com.spring.vpn.proxy.free.fast.ScanInfoActivity;

public final class IntoAdDismissListener implements Dismissable {

  public final CompleteActivity activity;

  @Override
  public void dismiss() {
    Intent intent = new Intent(activity, ScanInfoActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }

  public IntoAdDismissListener(CompleteActivity activity) {
    this.activity = activity;
  }
}
