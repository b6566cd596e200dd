package app.animation

import ads.InterstitialManager
import com.spring.vpn.proxy.free.fast.ScanInfoActivity
import kotlinx.coroutines.delay

// Preloads the ads shown during and after the scan, one second apart
suspend fun scanFenvator(activity: ScanInfoActivity) {
    InterstitialManager.preloadInterstitial(activity, "Inters_Info_Scan")
    InterstitialManager.preloadInterstitial(activity, "Inters_Analyze")
    // delay suspends without blocking the thread, so cancelling the caller's scope skips any
    // preloads not yet started.
    delay(1000)
    InterstitialManager.preloadInterstitial(activity, "Inters_Out160")
    InterstitialManager.preloadNative(activity, "Native_Setting")
    delay(1000)
    InterstitialManager.preloadNative(activity, "Native_Complete")
}
