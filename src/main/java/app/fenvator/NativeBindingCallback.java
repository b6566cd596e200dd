package app.fenvator;

import ads.model.NativeAdBinder;

import app.measurement.ActivityScope;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.spring.vpn.proxy.free.main.MainActivity;

public final class NativeBindingCallback implements NativeAdBinder {
  public final MainActivity activity;

  public NativeBindingCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void bindView(NativeAdView view) {
    // Binding is deferred to the activity's coroutine scope rather than done inside the ad
    // library's callback.
    ActivityScope.get(activity).launch(new NativeBindingAction(activity, view, null));
  }
}
