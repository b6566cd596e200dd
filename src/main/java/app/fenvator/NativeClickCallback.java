/*
 * Turns a native ad click into a NativeClickAction launched with launchWhenResumed on the
 * activity's lifecycle scope, so clearing the frame and preloading the next ad wait for the
 * resumed state.
 */
package app.fenvator;

import ads.model.NativeClickListener;

import androidx.lifecycle.LifecycleOwnerKt;

import com.spring.vpn.proxy.free.main.MainActivity;

public final class NativeClickCallback implements NativeClickListener {
  public final MainActivity activity;

  public NativeClickCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onNativeClick() {
    LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new NativeClickAction(activity, null));
  }
}
