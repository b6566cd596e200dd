/*
 * Shows the "Inters_Into160" interstitial over the captured CompleteActivity from its lifecycle
 * scope, with IntoAdDismissListener as the dismiss callback. When showInterstitial returns false,
 * it does the listener's work itself. It starts ScanInfoActivity and finishes this screen, so
 * moving on does not depend on the ad being shown. create and invoke copy the captured fields into
 * a fresh instance and run it once with Unit.
 */
package com.spring.vpn.proxy.free.result;

import ads.InterstitialManager;

import android.content.Intent;

import com.spring.vpn.proxy.free.fast.ScanInfoActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.spring.vpn.proxy.free.result.CompleteActivity$initData$5$1",
        f = "CompleteActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class IntoAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CompleteActivity capturedActivity;
    public final IntoAdDismissListener dismissListener;

    // Arity 2 matches the scope and continuation that invoke passes on.
    public IntoAdCoroutine(CompleteActivity activity, IntoAdDismissListener dismissListener, Continuation<? super IntoAdCoroutine> completion) {
        super(2, (Continuation) completion);
        this.capturedActivity = activity;
        this.dismissListener = dismissListener;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failed result before any ad request or navigation.
        ResultKt.throwOnFailure(result);

        if (!InterstitialManager.showInterstitial(capturedActivity, "Inters_Into160", dismissListener)) {
            // Same steps as IntoAdDismissListener.dismiss, in the same order.
            Intent intent = new Intent(capturedActivity, ScanInfoActivity.class);
            capturedActivity.startActivity(intent);
            capturedActivity.finish();
        }

        return Unit.INSTANCE;
    }

    @Override
    public Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new IntoAdCoroutine(capturedActivity, dismissListener, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((IntoAdCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
