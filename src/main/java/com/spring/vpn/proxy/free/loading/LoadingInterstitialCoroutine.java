/*
 * Coroutine body that the loading handler launches with launchWhenResumed to show the cached
 * Inters_Loading interstitial for the activity. It holds the activity and the ad data, and it has
 * no suspension points, so invokeSuspend runs through in one step once it starts. Going on to the
 * main screen is left to the dismiss callback set before the launch.
 */
package com.spring.vpn.proxy.free.loading;

import ads.InterstitialManager;
import ads.model.IntersData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.spring.vpn.proxy.free.loading.LoadingActivity$handler$1$handleMessage$2", f = "LoadingActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadingInterstitialCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoadingActivity activity;
    public final IntersData intersData;

    public LoadingInterstitialCoroutine(LoadingActivity loadingActivity, IntersData intersData, Continuation<? super LoadingInterstitialCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = loadingActivity;
        this.intersData = intersData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Makes a new instance bound to the given continuation and copies over the activity and ad
        // data.
        return (Continuation<Unit>) (Continuation) new LoadingInterstitialCoroutine(this.activity, this.intersData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Takes untyped arguments, so the continuation is cast before create; the scope itself is
        // not used.
        return ((LoadingInterstitialCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LoadingActivity loadingActivity = this.activity;
        InterstitialManager.showLoadedInterstitial(loadingActivity, this.intersData);
        return Unit.INSTANCE;
    }
}
