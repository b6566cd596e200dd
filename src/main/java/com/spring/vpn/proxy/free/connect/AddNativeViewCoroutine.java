package com.spring.vpn.proxy.free.connect;

import android.widget.FrameLayout;

import kotlin.function.p;

import com.google.android.gms.ads.nativead.NativeAdView;

import databinding.ActivitySelectBinding;

import db.l_2;

import ra.j_2;

import v5.a_2;

import va.d_2;

import xa.e;
import xa.h_2;

/**
 * Places the native ad view into whichever frame loadNativeAd made visible.
 */
@e(c = "com.spring.vpn.proxy.free.connect.ConnectSelectActivity$getFenvator$nativeBindingCallBack$1$onNativeBinding$1", f = "ConnectSelectActivity.kt", l = {}, m = "invokeSuspend")
public final class AddNativeViewCoroutine extends h_2 implements p {
    public final NativeAdView $adView;
    public final ConnectSelectActivity $this_runCatching;

    public AddNativeViewCoroutine(ConnectSelectActivity connectSelectActivity, NativeAdView nativeAdView, d_2<? super AddNativeViewCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.$this_runCatching = connectSelectActivity;
        this.$adView = nativeAdView;
    }

    @Override
    public final d_2<j_2> a(Object obj, d_2<?> continuation) {
        return (d_2<j_2>) (d_2) new AddNativeViewCoroutine(this.$this_runCatching, this.$adView, (d_2) continuation);
    }

    @Override
    public final Object k(Object obj, Object continuation) {
        return ((AddNativeViewCoroutine) (Object) a(obj, (d_2) continuation)).f(j_2.a);
    }

    @Override
    public final Object f(Object obj) {
        a_2.y(obj);
        // Does nothing while paused, so the view is dropped rather than added to a screen that is
        // not in front.
        if (this.$this_runCatching.resumed) {
            // This must agree with the useRefer choice in loadNativeAd, or the ad ends up in a
            // GONE frame.
            if (this.$this_runCatching.useRefer) {
                // The frame is emptied before adding, so a reload replaces the previous ad instead
                // of stacking a second view.
                ActivitySelectBinding activitySelectBinding = this.$this_runCatching.binding;
                if (activitySelectBinding == null) {
                    l_2.l("binding");
                    throw null;
                }
                ((FrameLayout) activitySelectBinding.nativeFrameBig).removeAllViews();
                ActivitySelectBinding activitySelectBinding2 = this.$this_runCatching.binding;
                if (activitySelectBinding2 != null) {
                    ((FrameLayout) activitySelectBinding2.nativeFrameBig).addView(this.$adView);
                } else {
                    l_2.l("binding");
                    throw null;
                }
            } else {
                // Same replace-then-add order for the small frame.
                ActivitySelectBinding activitySelectBinding3 = this.$this_runCatching.binding;
                if (activitySelectBinding3 == null) {
                    l_2.l("binding");
                    throw null;
                }
                ((FrameLayout) activitySelectBinding3.nativeFrame).removeAllViews();
                ActivitySelectBinding activitySelectBinding4 = this.$this_runCatching.binding;
                if (activitySelectBinding4 != null) {
                    ((FrameLayout) activitySelectBinding4.nativeFrame).addView(this.$adView);
                } else {
                    l_2.l("binding");
                    throw null;
                }
            }
        }
        return j_2.a;
    }
}
