/*
 * Callback taking a NativeAdView; NativeData holds one as nativeBinding.
 */
package ads.model;

import com.google.android.gms.ads.nativead.NativeAdView;

public interface NativeAdBinder {
    void bindView(NativeAdView nativeAdView);
}
