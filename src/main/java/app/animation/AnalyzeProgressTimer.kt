package app.animation

import ads.InterstitialManager
import ads.model.IntersData
import android.os.CountDownTimer
import com.spring.vpn.proxy.free.fast.AnalyzeActivity
import kotlin.jvm.internal.Ref

// Runs the 5 s of the analysis, adding 1000 to elapsed per delivered tick. At the end it posts
// what 2 (show the cached analysis interstitial, then go on) when the placement can show one, else
// what 1.
class AnalyzeProgressTimer(
    private val elapsed: Ref.LongRef,
    private val activity: AnalyzeActivity,
    private val intersData: IntersData
) : CountDownTimer(5000L, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        elapsed.element += 1000L
    }

    override fun onFinish() {
        activity.handler.sendEmptyMessage(if (InterstitialManager.shouldShowInterstitial(intersData)) 2 else 1)
    }
}
