/*
 * When an interstitial is dismissed, sets the activity's adShowFailed field to true. Nothing here
 * ever sets it back to false.
 */
package app.fenvator;

import ads.InterstitialCache;

import com.spring.vpn.proxy.free.main.MainActivity;

public final class SetFlagCallback implements InterstitialCache.DismissListener {
  public final MainActivity activity;

  public SetFlagCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss() {
    activity.adShowFailed = true;
  }
}
