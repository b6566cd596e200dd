/*
 * Runs one of two click actions chosen by kind at construction. Kind 0 debounces taps using the
 * MainActivity's lastClickTime and clickInterval, then queues the settings ad for when the
 * activity is resumed. Any other kind opens the store page for the app's own package from a
 * SettingActivity, trying the store app first and a web link second.
 */
package app.fenvator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.spring.vpn.proxy.free.main.MainActivity;
import com.spring.vpn.proxy.free.main.MainActivity.SettingDismissListener;
import com.spring.vpn.proxy.free.setting.SettingActivity;

import base.BaseActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Must be a MainActivity when kind is 0 and a SettingActivity otherwise, or the cast in
     * onClick throws ClassCastException.
     */
    public final BaseActivity target;

    // selects which target type is handled
    public final int kind;

    public ActionClickListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity activity = ((MainActivity) target);
                Intrinsics.checkNotNullParameter(activity, "this$0");

                long currentTime = System.currentTimeMillis();
                long diff = currentTime - activity.lastClickTime;
                // ignore clicks that come too fast after the previous one
                if (diff > activity.clickInterval) {
                    // Only accepted clicks move lastClickTime, so the window counts from the last
                    // accepted tap. With clickInterval 500 and a tap accepted at 1000, taps at
                    // 1300 and 1500 are dropped (diff must be strictly greater), and one at 1501
                    // passes.
                    activity.lastClickTime = currentTime;
                    SettingDismissListener dismissListener = new SettingDismissListener(activity);
                    // The lambda waits for the resumed state before showSettingAd runs, while the
                    // dismiss listener is built at tap time and captured.
                    LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed((scope, continuation) -> {
                        activity.showSettingAd(dismissListener);
                        return Unit.INSTANCE;
                    });
                }
                break;
            default:
                SettingActivity settingActivity = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");

                try {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    marketIntent.setData(Uri.parse("market://details?id=" + settingActivity.getPackageName()));
                    marketIntent.setPackage("com.android.vending");
                    boolean vendingExists = marketIntent.resolveActivity(settingActivity.getPackageManager()) != null;
                    // fall back to the web store page when the Play Store app is missing
                    if (!vendingExists) {
                        marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(
                                Uri.parse("https://play.google.com/store/apps/details?id=" + settingActivity.getPackageName()));
                        // If the web link resolves nowhere either, the click ends with no visible
                        // effect.
                        if (marketIntent.resolveActivity(settingActivity.getPackageManager()) == null)
                            return;
                    }
                    settingActivity.startActivity(marketIntent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                break;
        }
    }
}
