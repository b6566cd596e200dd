/*
 * Runs as a coroutine when GoSelectCountDownTimer finishes, and closes the result screen after
 * raising SpringApplication.serverSelectPending. Through invoke, each launch builds a fresh
 * instance with create and runs invokeSuspend on it with Unit. Every run therefore works on its
 * own copy that holds the same CompleteActivity. The body has no suspension points, so it
 * completes in one step.
 */
package app.result.listeners;

import android.app.Application;

import com.spring.vpn.proxy.free.main.SpringApplication;
import com.spring.vpn.proxy.free.result.CompleteActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.spring.vpn.proxy.free.result.CompleteActivity$startGoSelectTimer$1$onFinish$1", f = "CompleteActivity.kt", l = {}, m = "invokeSuspend")
public final class OnFinishContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CompleteActivity activity;

    public OnFinishContinuation(CompleteActivity activity, Continuation<? super OnFinishContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        OnFinishContinuation onFinishContinuation = (OnFinishContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return onFinishContinuation.invokeSuspend(unit);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance is returned so that this object, captured when the timer was built, is
        // never reused as a running continuation.
        return (Continuation<Unit>) (Continuation) new OnFinishContinuation(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If obj is a failed result, throwOnFailure rethrows it here, so neither the flag nor
        // finish() is reached.
        ResultKt.throwOnFailure(obj);
        Application application = SpringApplication.instance;
        // Unlike the click listeners, serverSelectPending is set whatever the connect type or AppPrefs
        // state.
        SpringApplication.serverSelectPending = true;
        // The flag is set before finish() so it already holds when the activity starts closing.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
