/*
 * Counts the scan screen down and picks its next step. elapsed is a Ref.LongRef shared with the
 * screen, so the screen sees the running total the timer writes.
 */
package app.animation

import ads.InterstitialManager
import ads.model.IntersData
import android.os.CountDownTimer
import android.os.Handler
import com.spring.vpn.proxy.free.fast.ScanInfoActivity
import kotlin.jvm.internal.Ref

// Runs the 5 s of the scan (and, as AnalyzeProgressTimer, of the analysis), adding 1000 to elapsed
// per delivered tick. At the end it posts what 2 (show the screen's cached interstitial, then go on)
// to the screen's handler when the placement can show one, else what 1.
open class ScanCountDownTimer(
    private val elapsed: Ref.LongRef,
    private val handler: Handler,
    private val intersData: IntersData
) : CountDownTimer(5000L, 1000L) {
    /**
     * Lets ScanInfoActivity pass itself; its handler is taken once, here, at construction.
     */
    constructor(elapsed: Ref.LongRef, activity: ScanInfoActivity, intersData: IntersData) :
        this(elapsed, activity.handler, intersData)

    override fun onTick(millisUntilFinished: Long) {
        elapsed.element += 1000L
    }

    override fun onFinish() {
        // shouldShowInterstitial is asked when the timer finishes, so the answer reflects the
        // state at that moment, not at start.
        handler.sendEmptyMessage(if (InterstitialManager.shouldShowInterstitial(intersData)) 2 else 1)
    }
}
