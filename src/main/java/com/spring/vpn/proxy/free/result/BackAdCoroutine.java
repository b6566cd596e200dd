/*
 * Runs one step on CompleteActivity's lifecycle scope. It asks InterstitialManager to show the
 * "Inters_Out160" interstitial over the captured activity and passes BackAdDismissListener as the
 * dismiss callback. When that call returns false, it finishes the activity itself. create copies
 * the captured activity and listener into a fresh instance bound to the given continuation, and
 * invoke runs that copy once with Unit as its result.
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
        c = "com.spring.vpn.proxy.free.result.CompleteActivity$initData$6$1",
        f = "CompleteActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BackAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CompleteActivity capturedActivity;
    public final BackAdDismissListener dismissListener;

    // Arity 2 matches the two arguments that invoke takes: a scope and a continuation.
    public BackAdCoroutine(CompleteActivity activity, BackAdDismissListener dismissListener, Continuation<? super BackAdCoroutine> completion) {
        super(2, (Continuation) completion);
        this.capturedActivity = activity;
        this.dismissListener = dismissListener;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the result passed in carries a failure, so the ad is never requested after
        // an error.
        ResultKt.throwOnFailure(result);

        // A true return leaves finishing to dismissListener. On false the activity finishes here,
        // so the screen does not wait on an ad that was not shown.
        if (!InterstitialManager.showInterstitial(capturedActivity, "Inters_Out160", dismissListener)) {
            capturedActivity.finish();
        }

        return Unit.INSTANCE;
    }

    @Override
    public Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BackAdCoroutine(capturedActivity, dismissListener, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((BackAdCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
