/*
 * Handles two click actions chosen by kind. Kind 0, on MainActivity, stops the click-fast guide
 * animation and hides its layout on every tap, then for a debounced tap runs clickFastBtnAction
 * and stores "Use_Is_Fast" as false. Any other kind leaves SettingActivity for a new MainActivity.
 */
package app.fenvator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.spring.vpn.proxy.free.main.MainActivity;
import com.spring.vpn.proxy.free.setting.SettingActivity;

import base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import prefs.AppPrefs;
import com.spring.vpn.proxy.free.databinding.ActivityMainBinding;

public final class SettingClickListener implements View.OnClickListener {
    /**
     * Must be a MainActivity when kind is 0 and a SettingActivity otherwise, or the cast in
     * onClick throws ClassCastException.
     */
    public final BaseActivity target;

    // selects which target type is handled
    public final int kind;

    public SettingClickListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MainActivity activity = ((MainActivity) this.target);
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMainBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The animation is cleared and the layout hidden before the debounce check, so
                // even a dropped tap removes the guide.
                binding.guideClickFastShape.clearAnimation();
                ActivityMainBinding activityBinding = activity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding.mainClickFastLayout.setVisibility(View.GONE);

                long currentTime = System.currentTimeMillis();
                long diff = currentTime - activity.lastClickTime;
                // ignore clicks that come too fast after the previous one
                if (diff > activity.clickInterval) {
                    activity.lastClickTime = currentTime;
                    // clickFastBtnAction runs before the flag is saved, so if it throws,
                    // "Use_Is_Fast" stays unchanged.
                    activity.clickFastBtnAction();
                    SharedPreferences.Editor editor = AppPrefs.editor;
                    Intrinsics.checkNotNull(editor);
                    editor.putBoolean("Use_Is_Fast", false);
                    SharedPreferences.Editor editor1 = AppPrefs.editor;
                    Intrinsics.checkNotNull(editor1);
                    // commit writes synchronously and its boolean result is ignored.
                    editor1.commit();
                    break;
                }
                break;
            default:
                SettingActivity settingActivity = (SettingActivity) target;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.startActivity(new Intent(settingActivity, MainActivity.class));
                // finish() closes the settings screen after MainActivity is started, so Back does
                // not return to it.
                settingActivity.finish();
                break;
        }
    }
}
