/*
 * Reacts to a click on the analysis screen's native ad. It touches AnalyzeActivity only through
 * its frame and needsNativeReload, and it requests the Native_Setting placement.
 */
package app.animation

import ads.InterstitialManager
import ads.model.NativeClickListener
import com.spring.vpn.proxy.free.fast.AnalyzeActivity

class AnalyzeNativeClickListener(private val activity: AnalyzeActivity) : NativeClickListener {
    override fun onNativeClick() {
        // Clears the ad, preloads another and flags onResume to show it.
        activity.binding.frame.removeAllViews()
        activity.needsNativeReload = true
        InterstitialManager.preloadNative(activity, "Native_Setting")
    }
}
