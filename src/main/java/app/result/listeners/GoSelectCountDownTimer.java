package app.result.listeners;

import android.os.CountDownTimer;

import com.spring.vpn.proxy.free.result.CompleteActivity;
import kotlin.jvm.internal.Ref;
import androidx.lifecycle.LifecycleOwnerKt;

public final class GoSelectCountDownTimer extends CountDownTimer {
    public final Ref.LongRef elapsed;
    public final CompleteActivity activity;

    public GoSelectCountDownTimer(Ref.LongRef elapsed, CompleteActivity activity) {
        // Runs for 5000 ms in total with a tick every 1000 ms.
        super(5000L, 1000L);
        this.elapsed = elapsed;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenResumed(new OnFinishContinuation(this.activity, null));
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        Ref.LongRef elapsedHolder = this.elapsed;
        // Adds a fixed 1000 per tick instead of reading millisUntilFinished, so elapsed.element counts delivered
        // ticks; a skipped tick is not counted.
        elapsedHolder.element += 1000L;
    }
}
