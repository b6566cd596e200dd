package com.spring.vpn.proxy.free.loading;

import ads.InterstitialManager;
import ads.model.IntersData;

import kotlin.function.p;

import lb.c0_2;

import ra.j_2;

import v5.a_2;

import xa.e;
import xa.h_2;

/**
 * Launched from the handler on what 1 to show the cached "Inters_Loading" interstitial. The
 * dismiss callback, set before launch, then opens the main screen.
 */
@e(c = "com.spring.vpn.proxy.free.loading.LoadingActivity$handler$1$handleMessage$2", f = "LoadingActivity.kt", l = {}, m = "invokeSuspend")
public final class LoadingInterstitialCoroutine extends h_2 implements p {
    public final LoadingActivity activity;
    public final IntersData intersData;

    public LoadingInterstitialCoroutine(LoadingActivity loadingActivity, IntersData intersData, va.d_2<? super LoadingInterstitialCoroutine> continuation) {
        super(2, (va.d_2) continuation);
        this.activity = loadingActivity;
        this.intersData = intersData;
    }

    @Override
    public final va.d_2<j_2> a(Object obj, va.d_2<?> continuation) {
        return (va.d_2<j_2>) (va.d_2) new LoadingInterstitialCoroutine(this.activity, this.intersData, (va.d_2) continuation);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((LoadingInterstitialCoroutine) a((c0_2) scope, (va.d_2) continuation)).f(j_2.a);
    }

    @Override
    public final Object f(Object obj) {
        a_2.y(obj);
        LoadingActivity loadingActivity = this.activity;
        InterstitialManager adManager = loadingActivity.adManager;
        adManager.getClass();
        InterstitialManager.showLoadedInterstitial(loadingActivity, this.intersData);
        return j_2.a;
    }
}
