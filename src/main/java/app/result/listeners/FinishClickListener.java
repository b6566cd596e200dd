package app.result.listeners;

import android.view.View;

import com.spring.vpn.proxy.free.main.SpringApplication;
import com.spring.vpn.proxy.free.result.CompleteActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the activity on click, using the same lastClickTime and clickInterval debounce as the ad
 * listeners.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final CompleteActivity activity;

    public FinishClickListener(CompleteActivity activity) {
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
            // fastActionPending is set before finish() so it already holds when the activity starts
            // tearing down.
            SpringApplication.fastActionPending = true;
            activity.finish();
        }
    }
}
