package com.spring.vpn.proxy.free.fast;

import ads.InterstitialManager;
import ads.model.IntersData;

import kotlin.function.p;

import lb.c0_2;

import ra.j_2;

import v5.a_2;

import xa.e;
import xa.h_2;

/**
 * Launched from the handler on what 2 to show the cached "Inters_Info_Scan" interstitial. Its
 * dismiss callback, set before launch, opens the analyze screen.
 */
@e(c = "com.spring.vpn.proxy.free.fast.ScanInfoActivity$handler$1$handleMessage$2", f = "ScanInfoActivity.kt", l = {}, m = "invokeSuspend")
public final class ScanInfoInterstitialCoroutine extends h_2 implements p {
    public final ScanInfoActivity activity;
    public final IntersData intersData;

    public ScanInfoInterstitialCoroutine(ScanInfoActivity scanInfoActivity, IntersData intersData, va.d_2<? super ScanInfoInterstitialCoroutine> continuation) {
        super(2, (va.d_2) continuation);
        this.activity = scanInfoActivity;
        this.intersData = intersData;
    }

    @Override
    public final va.d_2<j_2> a(Object obj, va.d_2<?> continuation) {
        return (va.d_2<j_2>) (va.d_2) new ScanInfoInterstitialCoroutine(this.activity, this.intersData, (va.d_2) continuation);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        return ((ScanInfoInterstitialCoroutine) a((c0_2) scope, (va.d_2) continuation)).f(j_2.a);
    }

    @Override
    public final Object f(Object obj) {
        a_2.y(obj);
        ScanInfoActivity scanInfoActivity = this.activity;
        InterstitialManager adManager = scanInfoActivity.adManager;
        adManager.getClass();
        InterstitialManager.showLoadedInterstitial(scanInfoActivity, this.intersData);
        return j_2.a;
    }
}
