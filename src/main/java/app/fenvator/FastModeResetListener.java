/*
 * Dismisses the fast-mode guide on MainActivity by hiding the guide button layout and the
 * click-fast layout, then stores "Use_Is_Fast" as false. Unlike the other MainActivity click
 * listeners here, it has no click debounce.
 */
package app.fenvator;

import android.content.SharedPreferences;
import android.view.View;

import com.spring.vpn.proxy.free.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import prefs.AppPrefs;
import com.spring.vpn.proxy.free.databinding.ActivityMainBinding;

public final class FastModeResetListener implements View.OnClickListener {
    public final MainActivity activity;

    public FastModeResetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // binding is read again before each use, and an unset binding throws
        // UninitializedPropertyAccessException.
        ActivityMainBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.guideFastBtnLayout.setVisibility(View.GONE);
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.mainClickFastLayout.setVisibility(View.GONE);
        SharedPreferences.Editor editor = AppPrefs.editor;
        Intrinsics.checkNotNull(editor);
        editor.putBoolean("Use_Is_Fast", false);
        editor = AppPrefs.editor;
        Intrinsics.checkNotNull(editor);
        // commit writes synchronously on this thread and its boolean result is ignored; the put
        // takes effect only through this commit.
        editor.commit();
    }
}
