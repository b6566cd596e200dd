/*
 * Shows an already loaded interstitial as a coroutine body, which AnalyzeActivity launches on its
 * lifecycle scope once it is resumed. The coroutine keeps the activity and the ad data and passes
 * both to InterstitialManager when it runs.
 */
package com.spring.vpn.proxy.free.fast;

import ads.InterstitialManager;
import ads.model.IntersData;

import base.BaseActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.spring.vpn.proxy.free.fast.AnalyzeActivity$handler$1$handleMessage$2", f = "AnalyzeActivity.kt", l = {}, m = "invokeSuspend")
public final class AnalyzeActivityShowAdCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final AnalyzeActivity activity;
    public final IntersData intersData;


    public AnalyzeActivityShowAdCoroutine(AnalyzeActivity activity, IntersData intersData, Continuation<? super AnalyzeActivityShowAdCoroutine> continuation) {
        // Arity 2 matches Function2, which takes a coroutine scope and a continuation.
        super(2, (Continuation<Object>) continuation);
        this.activity = activity;
        this.intersData = intersData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh copy bound to the new continuation, holding the same activity
        // and ad.
        return (Continuation<Unit>) (Continuation) new AnalyzeActivityShowAdCoroutine(this.activity, this.intersData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Builds the copy and runs its body at once with Unit, because the body never suspends.
        return ((AnalyzeActivityShowAdCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any ad is shown.
        ResultKt.throwOnFailure(obj);
        BaseActivity baseActivity = this.activity;
        IntersData loadedData = this.intersData;
        InterstitialManager.showLoadedInterstitial(baseActivity, loadedData);
        return Unit.INSTANCE;
    }
}
