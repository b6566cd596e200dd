/*
 * Bridges NativeAdManager's action callback to the activity lifecycle. onAction launches a
 * FenvatorOnLoadedAction in the activity's lifecycle scope with launchWhenResumed, so showing the
 * native ad waits until the activity is resumed.
 */
package app.fenvator;

import ads.NativeAdManager;

import androidx.lifecycle.LifecycleOwnerKt;

import com.spring.vpn.proxy.free.main.MainActivity;

public final class FenvatorOnLoadedListener implements NativeAdManager.ActionCallback {
  public final MainActivity activity;
  public final NativeBindingCallback nativeBindingCallback;
  public final NativeClickCallback nativeClickCallback;

  public FenvatorOnLoadedListener(MainActivity activity, NativeBindingCallback nativeBindingCallback, NativeClickCallback nativeClickCallback) {
    this.activity = activity;
    this.nativeBindingCallback = nativeBindingCallback;
    this.nativeClickCallback = nativeClickCallback;
  }

  @Override
  public final void onAction() {
    LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new FenvatorOnLoadedAction(activity, nativeBindingCallback, nativeClickCallback, null));
  }
}
