/*
 * Debounces taps on MainActivity with the same lastClickTime and clickInterval fields the other
 * click listeners use. It then preloads an interstitial and a native ad under fixed placement keys
 * and queues the connect-select ad to show once the activity is resumed.
 */
package app.fenvator;

import android.view.View;

import com.spring.vpn.proxy.free.main.MainActivity;
import com.spring.vpn.proxy.free.main.MainActivity.ConnectSelectDismissListener;

import ads.InterstitialManager;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ConnectClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        long currentTime = System.currentTimeMillis();
        long diff = currentTime - activity.lastClickTime;
        // ignore clicks that come too fast after the previous one
        if (diff > activity.clickInterval) {
            activity.lastClickTime = currentTime;
            // Preloads are issued at tap time, even when the show itself waits for the resumed
            // state.
            InterstitialManager.preloadInterstitial(activity, "Inters_Out160");
            InterstitialManager.preloadNative(activity, "Native_Connect_Sel");
            ConnectSelectDismissListener dismissListener = new ConnectSelectDismissListener(activity);
            // The block waits for the resumed state and does not run if the lifecycle scope is
            // cancelled first.
            LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed((scope, continuation) -> {
                activity.showConnectSelectAd(dismissListener);
                return Unit.INSTANCE;
            });
        }
    }
}
