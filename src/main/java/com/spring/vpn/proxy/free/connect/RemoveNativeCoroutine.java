package com.spring.vpn.proxy.free.connect;

import android.widget.FrameLayout;

import ads.InterstitialManager;

import kotlin.jvm.functions.Function2;

import databinding.ActivitySelectBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Removes the clicked native ad from the visible frame and preloads a replacement.
 */
@DebugMetadata(c = "com.spring.vpn.proxy.free.connect.ConnectSelectActivity$getFenvator$nativeClickCallBack$1$onNativeClick$1", f = "ConnectSelectActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveNativeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectSelectActivity $this_runCatching;

    public RemoveNativeCoroutine(ConnectSelectActivity connectSelectActivity, Continuation<? super RemoveNativeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$this_runCatching = connectSelectActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoveNativeCoroutine(this.$this_runCatching, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RemoveNativeCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Clears the same frame loadNativeAd chose from useRefer. Unlike adding, this runs even
        // while paused.
        if (this.$this_runCatching.useRefer) {
            ActivitySelectBinding activitySelectBinding = this.$this_runCatching.binding;
            if (activitySelectBinding != null) {
                ((FrameLayout) activitySelectBinding.nativeFrameBig).removeAllViews();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ActivitySelectBinding activitySelectBinding2 = this.$this_runCatching.binding;
            if (activitySelectBinding2 != null) {
                ((FrameLayout) activitySelectBinding2.nativeFrame).removeAllViews();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // No reload happens here. onResume calls loadNativeAd while this flag is set, then clears
        // it.
        this.$this_runCatching.pendingReload = true;
        // Preloading now lets the reload on return find an ad ready.
        InterstitialManager.preloadNative(this.$this_runCatching, "Native_Connect_Sel");
        return Unit.INSTANCE;
    }
}
