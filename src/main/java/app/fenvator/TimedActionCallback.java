package app.fenvator;

import app.result.listeners.ResultFastDialog;

import com.spring.vpn.proxy.free.main.MainActivity;

public final class TimedActionCallback implements ResultFastDialog.DismissListener {
  public final MainActivity activity;

  public TimedActionCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void dismiss() {
    long currentTime = System.currentTimeMillis();
    // config runs only if more than actionInterval ms have passed. With interval 3000, last 10000
    // and now 12500, the gap is 2500, so it is skipped.
    if (currentTime - activity.lastActionTime > activity.actionInterval) {
      activity.lastActionTime = currentTime;
      activity.config();
    }
    // Runs on every dismiss, whether or not config was throttled.
    if (activity.guideDialog != null) {
      activity.guideDialog.Z(false, false);
    }
  }
}
