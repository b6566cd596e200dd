package app.fenvator;

import android.content.SharedPreferences;
import android.view.View;

import com.spring.vpn.proxy.free.main.MainActivity;

import db.l_2;
import prefs.AppPrefs;
import ui.binding.ActivityBinding;

public final class FastModeResetListener implements View.OnClickListener {
    public final MainActivity activity;

    public FastModeResetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        int initialCode = MainActivity.initialCode;
        l_2.f(activity, "this$0");

        ActivityBinding binding = activity.binding;
        if (binding == null) {
            l_2.l("binding");
            throw null;
        }

        // Both views are hidden before the flag changes, so a null binding at either check leaves
        // the preference untouched.
        binding.fastTip.setVisibility(8);
        binding = activity.binding;
        if (binding == null) {
            l_2.l("binding");
            throw null;
        }

        binding.fastGuide.setVisibility(8);
        SharedPreferences.Editor editor = AppPrefs.editor;
        l_2.c(editor);
        editor.putBoolean("Use_Is_Fast", false);
        editor = AppPrefs.editor;
        l_2.c(editor);
        // commit writes synchronously and reports success, which is ignored here.
        editor.commit();
    }
}
