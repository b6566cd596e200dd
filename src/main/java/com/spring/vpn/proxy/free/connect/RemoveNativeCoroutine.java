/*
 * Runs after a native ad click: it empties the ad frame chosen by the activity's useRefer flag,
 * marks pendingReload and preloads Native_Connect_Sel. ConnectSelectActivity.onResume sees
 * pendingReload and calls loadNativeAd once, so a new ad is requested the next time the screen is
 * resumed. Unlike the add and reload coroutines, it does not check resumed; only launchWhenResumed
 * defers it.
 */
package com.spring.vpn.proxy.free.connect;

import ads.InterstitialManager;

import kotlin.jvm.functions.Function2;

import databinding.ActivitySelectBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.spring.vpn.proxy.free.connect.ConnectSelectActivity$getFenvator$nativeClickCallBack$1$onNativeClick$1", f = "ConnectSelectActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveNativeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectSelectActivity activity;

    public RemoveNativeCoroutine(ConnectSelectActivity connectSelectActivity, Continuation<? super RemoveNativeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = connectSelectActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoveNativeCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RemoveNativeCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Same flag that loadNativeAd used, so the frame cleared is the one holding the ad.
        if (this.activity.useRefer) {
            ActivitySelectBinding activitySelectBinding = this.activity.binding;
            if (activitySelectBinding != null) {
                activitySelectBinding.nativeFrameBig.removeAllViews();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ActivitySelectBinding activitySelectBinding2 = this.activity.binding;
            if (activitySelectBinding2 != null) {
                activitySelectBinding2.nativeFrame.removeAllViews();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Only marks the reload; onResume performs it and clears the flag after calling
        // loadNativeAd.
        this.activity.pendingReload = true;
        // Starts fetching the next ad now, so that it may be ready when loadNativeAd runs on
        // resume.
        InterstitialManager.preloadNative(this.activity, "Native_Connect_Sel");
        return Unit.INSTANCE;
    }
}
