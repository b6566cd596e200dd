/*
 * Relays the loading screen's interstitial dismiss event by posting what 2 to LoadingActivity's
 * handler, which decides what follows.
 */
package adcallbacks;

import ads.InterstitialCache;

import com.spring.vpn.proxy.free.loading.LoadingActivity;

public final class LoadingAdCallback implements InterstitialCache.DismissListener {
  public final LoadingActivity activity;

  public LoadingAdCallback(LoadingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDismiss() {
    // Inters_Loading failed to show, so no dismiss will come: the screen moves on at once.
    activity.handler.sendEmptyMessage(2);
  }
}
