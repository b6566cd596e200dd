/*
 * Dispatches a click by kind: kind 0 treats a debounced tap on MainActivity as the connect button,
 * and any other kind closes a ResultFastDialog. For kind 0, the stored "Connects_firsts" flag,
 * true when unset, decides between launching the VPN permission launcher and toggling the current
 * connection.
 */
package app.fenvator;

import android.content.SharedPreferences;
import android.view.View;

import com.spring.vpn.proxy.free.main.MainActivity;
import com.spring.vpn.proxy.free.main.SpringApplication;

import app.result.listeners.ResultFastDialog;
import kotlin.jvm.internal.Intrinsics;
import prefs.AppPrefs;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;

    // selects which target type is handled
    public final int kind;

    public ClickDispatcher(int kind, Object target) {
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
                    activity.lastClickTime = currentTime;
                    // AppPrefs.preferences must be set before the first accepted tap, or
                    // checkNotNull throws NullPointerException.
                    SharedPreferences preferences = AppPrefs.preferences;
                    Intrinsics.checkNotNull(preferences);
                    boolean isFirst = preferences.getBoolean("Connects_firsts", true);
                    if (isFirst) {
                        // Both flags are cleared before the launcher starts, so they are already
                        // false when its result arrives.
                        SpringApplication.showLoadingOnStart = false;
                        activity.initialResume = false;
                        activity.vpnPermissionLauncher.launch(null);
                    } else {
                        activity.toggleConnection();
                    }
                }
                break;
            default:
                // Any kind other than 0 needs a ResultFastDialog target, or this cast throws
                // ClassCastException.
                ResultFastDialog resultFastDialog = (ResultFastDialog) target;
                Intrinsics.checkNotNullParameter(resultFastDialog, "this$0");
                // The listener may be null; the dialog is dismissed either way.
                ResultFastDialog.DismissListener listener = resultFastDialog.dismissListener;
                if (listener != null) {
                    // The listener is told before the dialog itself is dismissed.
                    listener.dismiss();
                }

                resultFastDialog.dismiss();
                break;
        }
    }
}
