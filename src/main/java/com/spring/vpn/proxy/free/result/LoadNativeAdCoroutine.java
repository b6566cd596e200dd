/*
 * Shows the "Native_Complete" native ad for CompleteActivity after the ad cache reports it loaded.
 * loadNativeAd's cache listener launches it with launchWhenResumed. When it runs, it checks
 * isResumed and calls showNative with the same NativeBindingCallback and NativeFailCallback that
 * loadNativeAd passed to loadNative. The view therefore lands in the frame useRefer160 selects.
 * create and invoke copy the three captured references into a fresh instance and run it once with
 * Unit.
 */
package com.spring.vpn.proxy.free.result;

import ads.InterstitialManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.spring.vpn.proxy.free.result.CompleteActivity$getFenvator$1$onLoaded$1",
        f = "CompleteActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadNativeAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CompleteActivity capturedActivity;
    public final NativeBindingCallback capturedBindCallback;
    public final NativeFailCallback capturedFailCallback;

    public LoadNativeAdCoroutine(CompleteActivity activity, NativeBindingCallback bindCallback,
                          NativeFailCallback failCallback, Continuation<? super LoadNativeAdCoroutine> completion) {
        super(2, (Continuation) completion);
        this.capturedActivity = activity;
        this.capturedBindCallback = bindCallback;
        this.capturedFailCallback = failCallback;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failed result before showNative is called.
        ResultKt.throwOnFailure(result);

        // If onPause has cleared the flag, this launch skips showNative. The cache listener is not
        // touched here and stays set.
        if (this.capturedActivity.isResumed) {
            InterstitialManager.showNative(capturedActivity, "Native_Complete", capturedBindCallback, capturedFailCallback);
        }

        return Unit.INSTANCE;
    }

    @Override
    public Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadNativeAdCoroutine(capturedActivity, capturedBindCallback, capturedFailCallback, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LoadNativeAdCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
