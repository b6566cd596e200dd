package app.result.listeners;

import android.os.CountDownTimer;

import com.spring.vpn.proxy.free.result.CompleteActivity;
import internal.CountDownHolder;
import app.measurement.ActivityScope;

public final class GoSelectCountDownTimer extends CountDownTimer {
    public final CountDownHolder state;
    public final CompleteActivity activity;

    public GoSelectCountDownTimer(CountDownHolder state, CompleteActivity activity) {
        // Runs for 5000 ms in total with a tick every 1000 ms.
        super(5000L, 1000L);
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        ActivityScope.lifecycleScope(this.activity).g(new OnFinishContinuation(this.activity, null));
    }

    @Override
    public final void onTick(long j) {
        CountDownHolder countDownHolder = this.state;
        // Adds a fixed 1000 per tick instead of reading j, so elapsedMillis counts delivered
        // ticks; a skipped tick is not counted.
        countDownHolder.elapsedMillis += 1000L;
    }
}
