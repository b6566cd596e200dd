/*
 * Handles taps on a CompleteActivity control that start the out-ad flow, using the same debounce
 * as the other result listeners. An accepted tap stamps lastClickTime and raises
 * SpringApplication.fastDialogPending unless the connect type is 300. It then queues an
 * OutAdCoroutine on the activity's lifecycle scope, paired with an OutAdDismissListener for that
 * activity.
 */
package app.result.listeners;

import android.view.View;

import com.spring.vpn.proxy.free.main.SpringApplication;
import com.spring.vpn.proxy.free.result.CompleteActivity;
import com.spring.vpn.proxy.free.result.OutAdCoroutine;
import com.spring.vpn.proxy.free.result.OutAdDismissListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public final class LoadAdClickListener implements View.OnClickListener {
    public final CompleteActivity activity;

    public LoadAdClickListener(CompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CompleteActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that come before the click interval has passed
        if (currentTimeMillis - activity.lastClickTime > activity.clickInterval) {
            // Stamping first means a second tap inside clickInterval, for example 300 ms later
            // with an interval of 500, falls outside the branch and does nothing.
            activity.lastClickTime = currentTimeMillis;
            // Unlike ShowAdClickListener this ignores AppPrefs.AppState; every connect type except
            // 300 sets fastDialogPending, and 300 sets nothing.
            if (activity.connectType != 300) {
                SpringApplication.fastDialogPending = true;
            }
            OutAdDismissListener dismissListener = new OutAdDismissListener(activity);
            // The coroutine runs only once the activity is resumed, and the flag set above is
            // already visible to whatever runs when it starts.
            LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new OutAdCoroutine(activity, dismissListener, null));
        }
    }
}
