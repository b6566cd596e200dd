/*
 * Runs the same back action as ConnectSelectActivity's private back-press coroutine, as a public
 * coroutine. It tries to show the Inters_Out160 interstitial with a BackDismissListener and
 * finishes the activity directly when showInterstitial returns false. When it returns true,
 * finishing is left to the listener's dismiss. The body has no suspension points, so it completes
 * in the single invokeSuspend call made from invoke.
 */
package com.spring.vpn.proxy.free.connect;

import ads.InterstitialManager;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.spring.vpn.proxy.free.connect.ConnectSelectActivity$initData$2$1", f = "ConnectSelectActivity.kt", l = {}, m = "invokeSuspend")
public final class FinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectSelectActivity activity;
    public final BackDismissListener dismissListener;

    public FinishCoroutine(ConnectSelectActivity connectSelectActivity, BackDismissListener backDismissListener, Continuation<? super FinishCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = connectSelectActivity;
        this.dismissListener = backDismissListener;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FinishCoroutine(this.activity, this.dismissListener, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create binds a fresh copy to the continuation, and that copy's body then runs at once
        // with Unit.
        return ((FinishCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        if (!InterstitialManager.showInterstitial(this.activity, "Inters_Out160", this.dismissListener)) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
