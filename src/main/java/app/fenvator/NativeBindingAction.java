/*
 * Coroutine body that puts a bound native ad view on screen. When MainActivity's resumed field is
 * set, it replaces the contents of nativeFrame with the given NativeAdView. NativeBindingCallback
 * launches it, and create and invoke copy the activity and view into a fresh instance for each
 * run.
 */
package app.fenvator;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.spring.vpn.proxy.free.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

@DebugMetadata(c = "com.spring.vpn.proxy.free.main.MainActivity$getFenvator$nativeBindingCallBack$1$onNativeBinding$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class NativeBindingAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MainActivity activity;
  public final NativeAdView view;

  public NativeBindingAction(MainActivity activity, NativeAdView view, Continuation completion) {
    super(2, completion);
    this.activity = activity;
    this.view = view;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    if (activity.resumed) {
      // Clearing first keeps exactly one ad view in nativeFrame after each binding. When resumed
      // is false, the frame keeps whatever it showed before.
      activity.binding.nativeFrame.removeAllViews();
      activity.binding.nativeFrame.addView(view);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new NativeBindingAction(activity, view, completion);
  }

  @Override
  public final Object invoke(Object scope, Object continuation) {
    return ((NativeBindingAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }
}
