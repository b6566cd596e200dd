/*
 * Places a native ad view delivered by the ad code into ScanInfoActivity's nativeFrame. The
 * activity's paused flag is checked at the moment the view arrives.
 */
package app.animation

import ads.model.NativeAdBinder
import com.google.android.gms.ads.nativead.NativeAdView
import com.spring.vpn.proxy.free.fast.ScanInfoActivity

class ScanNativeBinder(private val activity: ScanInfoActivity) : NativeAdBinder {
    override fun bindView(nativeAdView: NativeAdView) {
        // A view that arrives while the screen is paused is dropped. Clearing first keeps one ad
        // in the frame.
        if (!activity.paused) {
            activity.binding.nativeFrame.removeAllViews()
            activity.binding.nativeFrame.addView(nativeAdView)
        }
    }
}
