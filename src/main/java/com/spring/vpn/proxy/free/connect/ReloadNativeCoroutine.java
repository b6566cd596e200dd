package com.spring.vpn.proxy.free.connect;

import ads.InterstitialManager;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Shows the cached "Native_Connect_Sel" native ad once the cache reports it as loaded.
 */
@DebugMetadata(c = "com.spring.vpn.proxy.free.connect.ConnectSelectActivity$getFenvator$1$onLoaded$1", f = "ConnectSelectActivity.kt", l = {}, m = "invokeSuspend")
public final class ReloadNativeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectSelectActivity $this_runCatching;
    public final NativeBindingCallback $nativeBindingCallBack;
    public final NativeClickCallback $nativeClickCallBack;

    public ReloadNativeCoroutine(ConnectSelectActivity connectSelectActivity, NativeBindingCallback nativeBindingCallback, NativeClickCallback nativeClickCallback, Continuation<? super ReloadNativeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$this_runCatching = connectSelectActivity;
        this.$nativeBindingCallBack = nativeBindingCallback;
        this.$nativeClickCallBack = nativeClickCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Creates a fresh instance bound to the same activity and callbacks for each run.
        return (Continuation<Unit>) (Continuation) new ReloadNativeCoroutine(this.$this_runCatching, this.$nativeBindingCallBack, this.$nativeClickCallBack, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReloadNativeCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Skips showing while the activity is paused. No retry happens here, so the ad stays
        // unshown until a later load event.
        if (this.$this_runCatching.resumed) {
            InterstitialManager.showNative(this.$this_runCatching, "Native_Connect_Sel", this.$nativeBindingCallBack, this.$nativeClickCallBack);
        }
        return Unit.INSTANCE;
    }
}
