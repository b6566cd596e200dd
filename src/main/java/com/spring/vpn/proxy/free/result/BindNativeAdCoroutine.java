/*
 * Attaches a native ad view to CompleteActivity's layout from within its lifecycle scope.
 * NativeBindingCallback launches it with launchWhenResumed. When it runs, it checks the activity's
 * isResumed flag and puts the view into nativeFrameBig or nativeFrame according to useRefer160.
 * That is the same flag loadNativeAd used to make one of the two frames visible. create and invoke
 * copy the captured activity and view into a fresh instance and run it once.
 */
package com.spring.vpn.proxy.free.result;

import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.spring.vpn.proxy.free.result.CompleteActivity$getFenvator$nativeBindingCallBack$1$onNativeBinding$1",
        f = "CompleteActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BindNativeAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CompleteActivity capturedActivity;
    public final NativeAdView capturedView;

    public BindNativeAdCoroutine(CompleteActivity activity, NativeAdView nativeAdView, Continuation<? super BindNativeAdCoroutine> completion) {
        super(2, (Continuation) completion);
        this.capturedActivity = activity;
        this.capturedView = nativeAdView;
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows a failed result before the layout is touched.
        ResultKt.throwOnFailure(result);

        // If onPause has already cleared the flag, nothing is bound and the view is dropped by
        // this coroutine.
        if (this.capturedActivity.isResumed) {
            if (capturedActivity.useRefer160) {
                // Clearing first keeps a single ad in the frame. It also detaches this same view
                // if it was already there, since addView throws for a view that still has a
                // parent.
                capturedActivity.binding.nativeFrameBig.removeAllViews();
                capturedActivity.binding.nativeFrameBig.addView(capturedView);
            } else {
                capturedActivity.binding.nativeFrame.removeAllViews();
                capturedActivity.binding.nativeFrame.addView(capturedView);
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public Continuation<Unit> create(Object object, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BindNativeAdCoroutine(capturedActivity, capturedView, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((BindNativeAdCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
