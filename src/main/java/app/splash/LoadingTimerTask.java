/*
 * Counts loading time in a shared Ref.LongRef, one second per run, and ends the wait once that
 * count reaches the progress animator's duration.
 */
package app.splash;

import com.spring.vpn.proxy.free.loading.LoadingActivity;

import java.util.TimerTask;

import kotlin.jvm.internal.Ref;

/**
 * Ticks each second on the loading screen's timer and counts the time in elapsed. Once
 * that reaches the bar's duration the bar is full: what 1 goes to the screen's handler, which shows
 * Inters_Loading if it is cached and then moves on.
 */
public final class LoadingTimerTask extends TimerTask {
    public final Ref.LongRef elapsed;
    public final LoadingActivity activity;

    public LoadingTimerTask(Ref.LongRef elapsed, LoadingActivity activity) {
        this.elapsed = elapsed;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The first run comes at once, with 0 elapsed.
        if (elapsed.element >= activity.progressAnimator.getDuration()) {
            // Cancelling before posting stops later runs, so message 1 goes out only once.
            cancel();
            activity.handler.sendEmptyMessage(1);
            return;
        }
        // With a 3000 ms animator, runs one to three raise the count from 0 to 3000, and the
        // fourth run sends message 1.
        elapsed.element += 1000L;
    }
}
