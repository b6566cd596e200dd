/*
 * Handles taps on a CompleteActivity control that start the exit-ad flow. It uses the shared
 * debounce on lastClickTime and clickInterval. On an accepted tap it reads
 * AppPrefs.AppState.isPremium() to decide which SpringApplication flag, if any, to raise. It then
 * always queues an ExitAdCoroutine on the activity's lifecycle scope, paired with an
 * ExitAdDismissListener.
 */
package app.result.listeners;

import android.view.View;

import com.spring.vpn.proxy.free.main.SpringApplication;
import com.spring.vpn.proxy.free.result.CompleteActivity;
import com.spring.vpn.proxy.free.result.ExitAdCoroutine;
import com.spring.vpn.proxy.free.result.ExitAdDismissListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import prefs.AppPrefs;

public final class ShowAdClickListener implements View.OnClickListener {
    public final CompleteActivity activity;

    public ShowAdClickListener(CompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CompleteActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that come before the click interval has passed
        if (currentTimeMillis - activity.lastClickTime > activity.clickInterval) {
            // Taps that pass the check are stamped at once. With a clickInterval of 500, a tap at
            // 1000 is accepted and a tap at 1400 is dropped.
            activity.lastClickTime = currentTimeMillis;
            // The state is read on every accepted tap, so a change between taps affects the next
            // one.
            if (AppPrefs.AppState.isPremium()) {
                // Flags change only when AppPrefs.AppState is enabled: connect type 300 sets
                // serverSelectPending, any other type sets fastDialogPending.
                if (activity.connectType == 300) {
                    SpringApplication.serverSelectPending = true;
                } else {
                    SpringApplication.fastDialogPending = true;
                }
            }
            ExitAdDismissListener dismissListener = new ExitAdDismissListener(activity);
            // This is queued whatever the premium state or connect type; only the flags raised
            // above differ between cases.
            LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new ExitAdCoroutine(activity, dismissListener, null));
        }
    }
}
