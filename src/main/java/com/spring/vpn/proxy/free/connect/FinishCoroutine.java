package com.spring.vpn.proxy.free.connect;

import ads.InterstitialManager;

import base.BaseActivity;

import kotlin.function.p;

import ra.j_2;

import v5.a_2;

import va.d_2;

import xa.e;
import xa.h_2;

/**
 * Runs the same exit flow as a back press: show the "Inters_Out160" interstitial if possible,
 * otherwise finish.
 */
@e(c = "com.spring.vpn.proxy.free.connect.ConnectSelectActivity$initData$2$1", f = "ConnectSelectActivity.kt", l = {}, m = "invokeSuspend")
public final class FinishCoroutine extends h_2 implements p {
    public final ConnectSelectActivity $this_runCatching;
    public final BackDismissListener $dismissListener;

    public FinishCoroutine(ConnectSelectActivity connectSelectActivity, BackDismissListener backDismissListener, d_2<? super FinishCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.$this_runCatching = connectSelectActivity;
        this.$dismissListener = backDismissListener;
    }

    @Override
    public final d_2<j_2> a(Object obj, d_2<?> continuation) {
        return (d_2<j_2>) (d_2) new FinishCoroutine(this.$this_runCatching, this.$dismissListener, (d_2) continuation);
    }

    @Override
    public final Object k(Object obj, Object continuation) {
        return ((FinishCoroutine) (Object) a(obj, (d_2) continuation)).f(j_2.a);
    }

    @Override
    public final Object f(Object obj) {
        a_2.y(obj);
        // If no interstitial is shown, the activity finishes directly; otherwise the dismiss
        // listener finishes it when the ad closes.
        if (!InterstitialManager.showInterstitial((BaseActivity) this.$this_runCatching, "Inters_Out160", this.$dismissListener)) {
            this.$this_runCatching.finish();
        }
        return j_2.a;
    }
}
