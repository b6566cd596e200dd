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
    // clickFastBtnAction runs only if more than clickInterval ms have passed. With interval 3000,
    // last 10000 and now 12500, the gap is 2500, so it is skipped.
    if (currentTime - activity.lastClickTime > activity.clickInterval) {
      activity.lastClickTime = currentTime;
      activity.clickFastBtnAction();
    }
    // Runs on every dismiss, whether or not clickFastBtnAction was throttled.
    if (activity.guideDialog != null) {
      activity.guideDialog.dismiss();
    }
  }
}
