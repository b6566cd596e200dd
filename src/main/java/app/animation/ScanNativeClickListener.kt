/*
 * Reacts to a click on the scan screen's native ad. It touches ScanInfoActivity only through
 * nativeFrame and pendingNativeConnect, and it requests the Native_Connect_Sel placement.
 */
package app.animation

import ads.InterstitialManager
import ads.model.NativeClickListener
import com.spring.vpn.proxy.free.fast.ScanInfoActivity

class ScanNativeClickListener(private val activity: ScanInfoActivity) : NativeClickListener {
    override fun onNativeClick() {
        // Clears the ad, preloads another and flags onResume to show it.
        activity.binding.nativeFrame.removeAllViews()
        activity.pendingNativeConnect = true
        InterstitialManager.preloadNative(activity, "Native_Connect_Sel")
    }
}
