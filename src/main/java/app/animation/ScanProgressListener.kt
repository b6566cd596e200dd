/*
 * Shows each frame's integer animation value as percent text in the scan screen's title, so 42
 * becomes "42 %"; a non-Int value would fail the cast.
 */
package app.animation

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import com.spring.vpn.proxy.free.fast.ScanInfoActivity

class ScanProgressListener(private val activity: ScanInfoActivity) : AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        activity.binding.title.setText(animatedValue.toString() + " %")
    }
}
