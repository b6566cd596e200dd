/*
 * Coroutine body that runs after a native ad is clicked. It clears nativeFrame and asks
 * InterstitialManager to preload another "Native_Home" ad. Unlike the show and binding actions, it
 * does not check the activity's resumed field.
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

@DebugMetadata(c = "com.spring.vpn.proxy.free.main.MainActivity$getFenvator$nativeClickCallBack$1$onNativeClick$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class NativeClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MainActivity activity;

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    // Removing the clicked ad leaves the frame empty until a NativeBindingAction adds a view
    // again.
    activity.binding.nativeFrame.removeAllViews();
    // Requests a fresh ad for the same "Native_Home" name that FenvatorOnLoadedAction shows.
    InterstitialManager.preloadNative(activity, "Native_Home");
    return Unit.INSTANCE;
  }

  public NativeClickAction(MainActivity activity, Continuation completion) {
    super(2, completion);
    this.activity = activity;
  }

  // Builds a fresh instance with the same activity and the new completion. The value argument is
  // ignored.
  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new NativeClickAction(activity, completion);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((NativeClickAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
