package app.calls2;

import app.ui.platform.MutableState;
import continuations.Continuation2;
import coroutines.CoroutineScope;
import functions.Function0;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import runtime2.ResultKt;
import runtime2.UnitValue;
import suspendimpl.DebugMetadata;
import suspendimpl.SuspendLambda;

/**
 * Runs once per launch and calls onEnded only if the state is ENDED at that moment. It does not
 * watch for later changes.
 */
@DebugMetadata(c = "app.solronix.feature.calls.presentation.ActiveCallScreenKt$IncomingCallRoute$2$1", f = "ActiveCallScreen.kt", l = {}, m = "invokeSuspend")
public final class CallEndedCoroutine extends SuspendLambda implements Function2 {
    public final Function0<UnitValue> onEnded;
    public final MutableState uiState;

    public CallEndedCoroutine(Function0 function0, MutableState mutableState, Continuation2 e_) {
        super(2, e_);
        this.onEnded = function0;
        this.uiState = mutableState;
    }

    @Override
    public final Continuation2<UnitValue> create(Object obj, Continuation2<?> e_) {
        return new CallEndedCoroutine(this.onEnded, this.uiState, e_);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CallEndedCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = ActiveCallScreenKt.initValue;
        // uiState must hold a CallUiState, or the cast throws.
        if (((CallUiState) this.uiState.getValue()).connectionState == CallConnectionState.ENDED) {
            this.onEnded.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
