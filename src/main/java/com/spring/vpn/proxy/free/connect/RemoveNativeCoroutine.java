package com.spring.vpn.proxy.free.connect;

import android.widget.FrameLayout;

import ads.InterstitialManager;

import kotlin.function.p;

import databinding.ActivitySelectBinding;

import db.l_2;

import ra.j_2;

import v5.a_2;

import va.d_2;

import xa.e;
import xa.h_2;

/**
 * Removes the clicked native ad from the visible frame and preloads a replacement.
 */
@e(c = "com.spring.vpn.proxy.free.connect.ConnectSelectActivity$getFenvator$nativeClickCallBack$1$onNativeClick$1", f = "ConnectSelectActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveNativeCoroutine extends h_2 implements p {
    public final ConnectSelectActivity $this_runCatching;

    public RemoveNativeCoroutine(ConnectSelectActivity connectSelectActivity, d_2<? super RemoveNativeCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.$this_runCatching = connectSelectActivity;
    }

    @Override
    public final d_2<j_2> a(Object obj, d_2<?> continuation) {
        return (d_2<j_2>) (d_2) new RemoveNativeCoroutine(this.$this_runCatching, (d_2) continuation);
    }

    @Override
    public final Object k(Object obj, Object continuation) {
        return ((RemoveNativeCoroutine) (Object) a(obj, (d_2) continuation)).f(j_2.a);
    }

    @Override
    public final Object f(Object obj) {
        a_2.y(obj);
        // Clears the same frame loadNativeAd chose from useRefer. Unlike adding, this runs even
        // while paused.
        if (this.$this_runCatching.useRefer) {
            ActivitySelectBinding activitySelectBinding = this.$this_runCatching.binding;
            if (activitySelectBinding != null) {
                ((FrameLayout) activitySelectBinding.nativeFrameBig).removeAllViews();
            } else {
                l_2.l("binding");
                throw null;
            }
        } else {
            ActivitySelectBinding activitySelectBinding2 = this.$this_runCatching.binding;
            if (activitySelectBinding2 != null) {
                ((FrameLayout) activitySelectBinding2.nativeFrame).removeAllViews();
            } else {
                l_2.l("binding");
                throw null;
            }
        }
        // No reload happens here. onResume calls loadNativeAd while this flag is set, then clears
        // it.
        this.$this_runCatching.pendingReload = true;
        // Preloading now lets the reload on return find an ad ready.
        InterstitialManager.preloadNative(this.$this_runCatching, "Native_Connect_Sel");
        return j_2.a;
    }
}
