/*
 * Handles two buttons on different screens behind a shared debounce: the kind given at
 * construction picks the action, and every value other than 0 takes the second action.
 */
package common;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import base.BaseActivity;

import com.spring.vpn.proxy.free.connect.BackDismissListener;
import com.spring.vpn.proxy.free.connect.ConnectSelectActivity;
import com.spring.vpn.proxy.free.connect.FinishCoroutine;
import com.spring.vpn.proxy.free.main.SpringApplication;

/**
 * kind 0 is the server list's back button (a ConnectSelectActivity target): it leaves through the
 * Inters_Out160 flow. kind 1 is the result screen's sure button: like the type-300 timer, it asks
 * MainActivity for the server list and closes the screen.
 */
public final class ItemClickAdapterListener implements View.OnClickListener {
    public final BaseActivity target;

    // selects which button is handled
    public final int kind;

    public ItemClickAdapterListener(BaseActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // ignore clicks that come too fast after the previous one
        if (currentTime - target.lastClickTime <= target.clickInterval) {
            return;
        }
        // Only accepted taps move the timestamp, and because it is stored on the activity, one
        // accepted tap blocks every listener with the same target for the interval.
        target.lastClickTime = currentTime;
        switch (kind) {
            case 0:
                // Kind 0 requires a ConnectSelectActivity target; any other activity makes this
                // cast throw ClassCastException.
                ConnectSelectActivity activity = (ConnectSelectActivity) target;
                LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new FinishCoroutine(activity, new BackDismissListener(activity), null));
                break;
            default:
                // The flag is static, so it outlives this activity after finish.
                SpringApplication.serverSelectPending = true;
                target.finish();
                break;
        }
    }
}
