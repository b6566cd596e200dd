/*
 * Copies the loading animator's current value into LoadingActivity's progress bar and percent
 * label on every frame, so both show the same number, for example 42 and "42%". The cast throws
 * unless the animator yields Int values.
 */
package app.animation

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import com.spring.vpn.proxy.free.loading.LoadingActivity

class LoadingProgressListener(private val activity: LoadingActivity) : AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The loading bar's animator runs ofInt(0, 100): the bar and its text follow the value.
        val animatedValue = animation.animatedValue as Int
        activity.binding.progressBar.progress = animatedValue
        activity.binding.textProgress.text = animatedValue.toString() + "%"
    }
}
