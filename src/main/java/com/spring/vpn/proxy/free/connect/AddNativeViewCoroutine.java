/*
 * Puts a native ad view into ConnectSelectActivity's layout. NativeBindingCallback creates this
 * coroutine with the ad view and launches it with launchWhenResumed, so it starts only once the
 * activity's lifecycle is resumed. invokeSuspend then reads the activity's resumed, useRefer and
 * binding fields. useRefer is set by loadNativeAd, so the ad goes into the same frame that
 * loadNativeAd made visible. The body has no suspension points, so one invokeSuspend call runs all
 * of it.
 */
package com.spring.vpn.proxy.free.connect;

import kotlin.jvm.functions.Function2;

import com.google.android.gms.ads.nativead.NativeAdView;

import databinding.ActivitySelectBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.spring.vpn.proxy.free.connect.ConnectSelectActivity$getFenvator$nativeBindingCallBack$1$onNativeBinding$1", f = "ConnectSelectActivity.kt", l = {}, m = "invokeSuspend")
public final class AddNativeViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // View passed to NativeBindingCallback.bindView; it is attached to a frame only in
    // invokeSuspend.
    public final NativeAdView adView;
    // Activity whose flags and binding decide whether the ad is attached and which frame gets it.
    public final ConnectSelectActivity activity;

    public AddNativeViewCoroutine(ConnectSelectActivity connectSelectActivity, NativeAdView nativeAdView, Continuation<? super AddNativeViewCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = connectSelectActivity;
        this.adView = nativeAdView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same activity and view bound to the given continuation,
        // so each start gets its own instance.
        return (Continuation<Unit>) (Continuation) new AddNativeViewCoroutine(this.activity, this.adView, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Called when the launched block starts: creates a copy bound to the continuation and runs
        // its body at once with Unit as the resumed value.
        return ((AddNativeViewCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        // When the resumed flag is false the view is not attached at all, and this coroutine does
        // not retry.
        if (this.activity.resumed) {
            if (this.activity.useRefer) {
                ActivitySelectBinding activitySelectBinding = this.activity.binding;
                if (activitySelectBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Clearing first keeps a single ad in the frame; re-adding the same view while it
                // still has that frame as parent would throw IllegalStateException.
                activitySelectBinding.nativeFrameBig.removeAllViews();
                ActivitySelectBinding activitySelectBinding2 = this.activity.binding;
                if (activitySelectBinding2 != null) {
                    activitySelectBinding2.nativeFrameBig.addView(this.adView);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                ActivitySelectBinding activitySelectBinding3 = this.activity.binding;
                if (activitySelectBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activitySelectBinding3.nativeFrame.removeAllViews();
                ActivitySelectBinding activitySelectBinding4 = this.activity.binding;
                if (activitySelectBinding4 != null) {
                    activitySelectBinding4.nativeFrame.addView(this.adView);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
