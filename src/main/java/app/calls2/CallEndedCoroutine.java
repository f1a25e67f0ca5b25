/*
 * Suspend block that checks the shared call UI state once and, if the connection has reached
 * ENDED, invokes the onEnded callback. It contains no suspending call and completes with Unit.
 */
package app.calls2;

import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "app.solronix.feature.calls.presentation.ActiveCallScreenKt$IncomingCallRoute$2$1", f = "ActiveCallScreen.kt", l = {}, m = "invokeSuspend")
public final class CallEndedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Called at most once per run of the block, and only when the state read below is ENDED.
    public final Function0<UnitValue> onEnded;
    // Holds a CallUiState; its connectionState is the only field read here.
    public final MutableState uiState;

    public CallEndedCoroutine(kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation e_) {
        super(2, e_);
        this.onEnded = function0;
        this.uiState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation<?> e_) {
        // Builds a fresh instance over the same callback and state for each new continuation.
        return new CallEndedCoroutine(this.onEnded, this.uiState, e_);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Binds the block to a continuation and runs its body directly, with Unit as the resume
        // value.
        return ((CallEndedCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure result, so the check does not run.
        ResultKt.throwOnFailure(obj);
        int i = ActiveCallScreenKt.initValue;
        // Any state other than ENDED leaves the callback uncalled. The state is read once, at the
        // moment this block runs, and is not observed afterwards.
        if (((CallUiState) this.uiState.getValue()).connectionState == CallConnectionState.ENDED) {
            this.onEnded.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
