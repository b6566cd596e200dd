package com.spring.vpn.proxy.free.connect;

import ads.InterstitialManager;

import kotlin.function.p;

import ra.j_2;

import v5.a_2;

import va.d_2;

import xa.e;
import xa.h_2;

/**
 * Shows the cached "Native_Connect_Sel" native ad once the cache reports it as loaded.
 */
@e(c = "com.spring.vpn.proxy.free.connect.ConnectSelectActivity$getFenvator$1$onLoaded$1", f = "ConnectSelectActivity.kt", l = {}, m = "invokeSuspend")
public final class ReloadNativeCoroutine extends h_2 implements p {
    public final ConnectSelectActivity $this_runCatching;
    public final NativeBindingCallback $nativeBindingCallBack;
    public final NativeClickCallback $nativeClickCallBack;

    public ReloadNativeCoroutine(ConnectSelectActivity connectSelectActivity, NativeBindingCallback nativeBindingCallback, NativeClickCallback nativeClickCallback, d_2<? super ReloadNativeCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.$this_runCatching = connectSelectActivity;
        this.$nativeBindingCallBack = nativeBindingCallback;
        this.$nativeClickCallBack = nativeClickCallback;
    }

    @Override
    public final d_2<j_2> a(Object obj, d_2<?> continuation) {
        // Creates a fresh instance bound to the same activity and callbacks for each run.
        return (d_2<j_2>) (d_2) new ReloadNativeCoroutine(this.$this_runCatching, this.$nativeBindingCallBack, this.$nativeClickCallBack, (d_2) continuation);
    }

    @Override
    public final Object k(Object obj, Object continuation) {
        return ((ReloadNativeCoroutine) (Object) a(obj, (d_2) continuation)).f(j_2.a);
    }

    @Override
    public final Object f(Object obj) {
        a_2.y(obj);
        // Skips showing while the activity is paused. No retry happens here, so the ad stays
        // unshown until a later load event.
        if (this.$this_runCatching.resumed) {
            InterstitialManager.showNative(this.$this_runCatching, "Native_Connect_Sel", this.$nativeBindingCallBack, this.$nativeClickCallBack);
        }
        return j_2.a;
    }
}
