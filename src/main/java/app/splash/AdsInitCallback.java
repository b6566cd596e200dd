/*
 * Given to Mobile Ads as its completion listener, its callback has an empty body, so the reported
 * adapter status is dropped and nothing waits on it.
 */
package app.splash;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The loading screen starts Mobile Ads without waiting for it: the ads load once remote config
 * answers.
 */
public final class AdsInitCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
