/*
 * Coroutine body, in Kotlin's suspend-lambda form, that reads every JunkCache kept in the box and,
 * if there are any, hands them all to one JunkCacheSendJob and waits for its send. label records
 * where to resume: 0 before the send, 1 after the send has suspended and been resumed.
 */
package startup;

import java.util.List;

import app.database.netjobs.BoxProvider;
import app.database.netjobs.JunkCacheSendJob;

import com.spring.vpn.proxy.free.data.JunkCache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Start-up work of the main process: the payloads kept in the box by failed sends go to the
 * server again, all in one JunkCacheSendJob.
 */
@DebugMetadata(f = "StartupTask.java", m = "invokeSuspend", c = "startup.StartupTask")
public final class StartupTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Only 0 and 1 are ever set here; any other value reaches the default case.
     */
    private int label;

    public StartupTask(Continuation<Object> completion) {
        super(2, completion);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Returns a new instance on every call, so each run starts with label 0; the value
        // argument is not kept.
        return (Continuation<Unit>) (Continuation<?>) new StartupTask((Continuation<Object>) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Creates a fresh task and runs it at once, with Unit as its first result.
        return ((StartupTask) (Continuation<?>) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                // Rethrows if the coroutine was started with a failed result.
                ResultKt.throwOnFailure(result);
                List<JunkCache> kept = BoxProvider.INSTANCE.entityBox().getAll();
                // An empty box returns at once, with no send job and no request.
                if (kept.isEmpty()) {
                    return Unit.INSTANCE;
                }
                // label is set before the call so that, if send suspends, the resume enters case
                // 1; if send returns without suspending, control breaks out and finishes here.
                label = 1;
                if (new JunkCacheSendJob(kept).send(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // The resume after the send; a failure inside send arrives here as the result and
                // is rethrown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
