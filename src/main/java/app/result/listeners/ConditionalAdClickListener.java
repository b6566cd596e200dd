package app.result.listeners;

import android.view.View;

import com.spring.vpn.proxy.free.main.SpringApplication;
import com.spring.vpn.proxy.free.result.CompleteActivity;
import com.spring.vpn.proxy.free.result.IntoAdCoroutine;
import com.spring.vpn.proxy.free.result.IntoAdDismissListener;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Debounced click handler whose outcome depends only on SpringApplication.isVpnConnected.
 */
public final class ConditionalAdClickListener implements View.OnClickListener {
    public final CompleteActivity activity;

    public ConditionalAdClickListener(CompleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CompleteActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that come before the click interval has passed
        if (currentTimeMillis - activity.lastClickTime > activity.clickInterval) {
            activity.lastClickTime = currentTimeMillis;
            // With isVpnConnected true the into-ad coroutine is queued and the activity stays open here;
            // otherwise no ad runs and the activity finishes at once, with fastActionPending set first as
            // in FinishClickListener.
            if (SpringApplication.isVpnConnected) {
                IntoAdDismissListener dismissListener = new IntoAdDismissListener(activity);
                LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new IntoAdCoroutine(activity, dismissListener, null));
            } else {
                SpringApplication.fastActionPending = true;
                activity.finish();
            }
        }
    }
}
