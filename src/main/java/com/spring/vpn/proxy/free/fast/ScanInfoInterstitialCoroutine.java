/*
 * Coroutine body that the scan handler launches with launchWhenResumed to show the cached
 * Inters_Info_Scan interstitial for the activity. It holds the activity and the ad data. It has no
 * suspension points, so invokeSuspend runs straight through once the lifecycle lets it start. The
 * ad's dismiss callback, set before the launch, carries the flow on to AnalyzeActivity.
 */
package com.spring.vpn.proxy.free.fast;

import ads.InterstitialManager;
import ads.model.IntersData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.spring.vpn.proxy.free.fast.ScanInfoActivity$handler$1$handleMessage$2", f = "ScanInfoActivity.kt", l = {}, m = "invokeSuspend")
public final class ScanInfoInterstitialCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ScanInfoActivity activity;
    public final IntersData intersData;

    public ScanInfoInterstitialCoroutine(ScanInfoActivity scanInfoActivity, IntersData intersData, Continuation<? super ScanInfoInterstitialCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = scanInfoActivity;
        this.intersData = intersData;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Makes a new instance bound to the given continuation and copies over the activity and ad
        // data, as the coroutine machinery needs for each start.
        return (Continuation<Unit>) (Continuation) new ScanInfoInterstitialCoroutine(this.activity, this.intersData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ScanInfoInterstitialCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows first if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        ScanInfoActivity scanInfoActivity = this.activity;
        InterstitialManager.showLoadedInterstitial(scanInfoActivity, this.intersData);
        return Unit.INSTANCE;
    }
}
