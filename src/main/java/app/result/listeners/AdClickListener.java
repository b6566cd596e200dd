/*
 * Handles taps on a CompleteActivity control that start the back-ad flow, ignoring taps that come
 * too soon after the last accepted one. An accepted tap records its time, may raise the shared
 * SpringApplication.fastDialogPending flag, and queues a BackAdCoroutine on the activity's
 * lifecycle scope. That coroutine is paired with a BackAdDismissListener bound to the same
 * activity.
 */
package app.result.listeners;

import android.view.View;

import com.spring.vpn.proxy.free.main.SpringApplication;
import com.spring.vpn.proxy.free.result.BackAdCoroutine;
import com.spring.vpn.proxy.free.result.BackAdDismissListener;
import com.spring.vpn.proxy.free.result.CompleteActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

public final class AdClickListener implements View.OnClickListener {
    public final CompleteActivity activity;

    public AdClickListener(CompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CompleteActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that come before the click interval has passed
        if (currentTimeMillis - activity.lastClickTime > activity.clickInterval) {
            // The time is stored before the coroutine is queued, so a repeat tap is dropped even
            // if the first ad has not started. The check is strict: with a clickInterval of 500, a
            // tap exactly 500 ms later is still ignored.
            activity.lastClickTime = currentTimeMillis;
            // Connect type 300 leaves fastDialogPending untouched; any other type sets it before the
            // coroutine is queued.
            if (activity.connectType != 300) {
                SpringApplication.fastDialogPending = true;
            }
            BackAdDismissListener dismissListener = new BackAdDismissListener(activity);
            // launchWhenResumed holds the coroutine until the activity is resumed, so a tap that
            // lands just before a pause runs only after the activity resumes.
            LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new BackAdCoroutine(activity, dismissListener, null));
        }
    }
}
