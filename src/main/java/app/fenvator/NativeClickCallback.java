package app.fenvator;

import ads.model.NativeClickListener;

import app.measurement.ActivityScope;

import com.spring.vpn.proxy.free.main.MainActivity;

public final class NativeClickCallback implements NativeClickListener {
  public final MainActivity activity;

  public NativeClickCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onNativeClick() {
    // Click handling runs on the activity's coroutine scope, not inside the ad library's callback.
    ActivityScope.get(activity).launch(new NativeClickAction(activity, null));
  }
}
