/*
 * Calls InterstitialManager.showNative for Native_Connect_Sel when the ad cache's action callback,
 * set in ConnectSelectActivity.loadNativeAd, fires. It carries the binding and click callbacks
 * from that call, so the shown ad follows the same AddNativeViewCoroutine and
 * RemoveNativeCoroutine path as the first load. It is launched with launchWhenResumed and runs to
 * completion in one invokeSuspend call.
 */
package com.spring.vpn.proxy.free.connect;

import ads.InterstitialManager;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.spring.vpn.proxy.free.connect.ConnectSelectActivity$getFenvator$1$onLoaded$1", f = "ConnectSelectActivity.kt", l = {}, m = "invokeSuspend")
public final class ReloadNativeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectSelectActivity activity;
    public final NativeBindingCallback nativeBindingCallback;
    public final NativeClickCallback nativeClickCallback;

    public ReloadNativeCoroutine(ConnectSelectActivity connectSelectActivity, NativeBindingCallback nativeBindingCallback, NativeClickCallback nativeClickCallback, Continuation<? super ReloadNativeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = connectSelectActivity;
        this.nativeBindingCallback = nativeBindingCallback;
        this.nativeClickCallback = nativeClickCallback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReloadNativeCoroutine(this.activity, this.nativeBindingCallback, this.nativeClickCallback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReloadNativeCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Skips showing while the resumed flag is false; nothing here retries, though onResume
        // calls loadNativeAd again when pendingReload is set.
        if (this.activity.resumed) {
            InterstitialManager.showNative(this.activity, "Native_Connect_Sel", this.nativeBindingCallback, this.nativeClickCallback);
        }
        return Unit.INSTANCE;
    }
}
