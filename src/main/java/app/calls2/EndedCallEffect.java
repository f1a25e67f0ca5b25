/*
 * Effect body that calls onEnded when the observed call state shows the call ended without an
 * error. It reads the state once, right when it runs, and never suspends. So it fires only if the
 * state already satisfies both conditions at that moment. A call that ended with an error does not
 * trigger onEnded, and neither does a call in any other phase.
 */
package app.calls2;





import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "app.solronix.feature.calls.presentation.ActiveCallScreenKt$ActiveCallRoute$3$1", f = "ActiveCallScreen.kt", l = {}, m = "invokeSuspend")
public final class EndedCallEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Function0<UnitValue> $onEnded;
    public final MutableState<CallUiState> $callState;

    public EndedCallEffect(kotlin.jvm.functions.Function0<UnitValue> function0, androidx.compose.runtime.MutableState<CallUiState> mutableState, kotlin.coroutines.Continuation<? super EndedCallEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$onEnded = function0;
        this.$callState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation2) {
        // Each run gets a new instance with the same callback and state; the incoming value is
        // ignored.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new EndedCallEffect(this.$onEnded, this.$callState, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body completes immediately without suspending and always yields Unit.
        return ((EndedCallEffect) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        int initMarker = ActiveCallScreenKt.initMarker;
        // Both conditions must hold. For example, phase ENDED with a non-null error leaves onEnded
        // uncalled, and phase CONNECTED with no error also does nothing.
        if (this.$callState.getValue().phase == CallConnectionState.ENDED && this.$callState.getValue().error == null) {
            this.$onEnded.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
