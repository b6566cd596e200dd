/*
 * Finishes the captured CompleteActivity when the interstitial it was handed to reports dismissal.
 */
package com.spring.vpn.proxy.free.result;

import ads.model.Dismissable;

public final class OutAdDismissListener implements Dismissable {

  public final CompleteActivity activity;

  @Override
  public void dismiss() {
    activity.finish();
  }

  public OutAdDismissListener(CompleteActivity activity) {
    this.activity = activity;
  }
}
