/*
 * Receives each bound NativeAdView and hands it to a NativeBindingAction launched with
 * launchWhenResumed on the activity's lifecycle scope, so the view is attached only once the
 * activity is resumed.
 */
package app.fenvator;

import ads.model.NativeAdBinder;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.spring.vpn.proxy.free.main.MainActivity;

public final class NativeBindingCallback implements NativeAdBinder {
  public final MainActivity activity;

  public NativeBindingCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void bindView(NativeAdView view) {
    LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new NativeBindingAction(activity, view, null));
  }
}
