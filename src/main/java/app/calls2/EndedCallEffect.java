package app.calls2;

import app.ui.platform.MutableState;

import functions.Function0;
import functions.Function2;

import coroutines.Continuation2;
import intrinsics.CoroutineSingletons;
import internal.DebugMetadata;
import internal.SuspendLambda;

import scope.CoroutineScope;

import runtime2.ResultKt;
import runtime2.UnitValue;

@DebugMetadata(c = "app.solronix.feature.calls.presentation.ActiveCallScreenKt$ActiveCallRoute$3$1", f = "ActiveCallScreen.kt", l = {}, m = "invokeSuspend")
public final class EndedCallEffect extends SuspendLambda implements Function2 {
    public final Function0<UnitValue> $onEnded;
    public final MutableState<CallUiState> $callState;

    public EndedCallEffect(Function0<UnitValue> function0, MutableState<CallUiState> mutableState, Continuation2<? super EndedCallEffect> continuation) {
        super(2, (Continuation2) continuation);
        this.$onEnded = function0;
        this.$callState = mutableState;
    }

    @Override
    public final Continuation2<UnitValue> create(Object value, Continuation2<?> continuation2) {
        return (Continuation2<UnitValue>) (Continuation2) new EndedCallEffect(this.$onEnded, this.$callState, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EndedCallEffect) (Object) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int initMarker = ActiveCallScreenKt.initMarker;
        // An ended call that carries an error does not trigger onEnded; both conditions are read
        // from the same state holder.
        if (this.$callState.getValue().phase == CallConnectionState.ENDED && this.$callState.getValue().error == null) {
            this.$onEnded.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
