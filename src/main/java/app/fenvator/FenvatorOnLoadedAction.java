/*
 * Coroutine body that runs once a native ad has loaded. When MainActivity's resumed field is set,
 * it asks InterstitialManager to show the "Native_Home" native ad, passing the binding and click
 * callbacks that later place the ad view and react to clicks. It has no suspension points, so
 * invokeSuspend runs straight through and returns Unit.
 */
package app.fenvator;

import ads.InterstitialManager;

import com.spring.vpn.proxy.free.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

@DebugMetadata(c = "com.spring.vpn.proxy.free.main.MainActivity$getFenvator$1$onLoaded$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class FenvatorOnLoadedAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MainActivity activity;
  public final NativeBindingCallback nativeBindingCallback;
  public final NativeClickCallback nativeClickCallback;

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    // The show call depends on the activity's own resumed field. When that field is false, nothing
    // is shown and the coroutine still completes with Unit.
    if (activity.resumed) {
      InterstitialManager.showNative(activity, "Native_Home", nativeBindingCallback, nativeClickCallback);
    }
    return Unit.INSTANCE;
  }

  public FenvatorOnLoadedAction(MainActivity activity, NativeBindingCallback nativeBindingCallback, NativeClickCallback nativeClickCallback, Continuation completion) {
    super(2, completion);
    this.activity = activity;
    this.nativeBindingCallback = nativeBindingCallback;
    this.nativeClickCallback = nativeClickCallback;
  }

  // Builds a fresh instance that carries the same three references and the new completion. The
  // value argument is ignored.
  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new FenvatorOnLoadedAction(activity, nativeBindingCallback, nativeClickCallback, completion);
  }

  // Casts the arguments, builds a new instance through create and runs it at once with Unit as the
  // resume value, so throwOnFailure has nothing to throw.
  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((FenvatorOnLoadedAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
