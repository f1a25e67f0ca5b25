/*
 * Coroutine body that starts a call for a conversation once every precondition holds. It needs a
 * non-null conversation id, permission granted, no permission request in flight and a signed-in
 * session from the view model's session flow. The current phase must also be outside the set of
 * active phases. It then atomically moves the view model's ui state to CONNECTING for that
 * conversation. Last, it launches the connect coroutine and keeps its Job in the view model. If
 * any check fails, the body returns Unit without changing anything.
 */
package app.calls2;


import app.session.AuthSession;





import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.MutableStateFlow;



@DebugMetadata(c = "app.solronix.feature.calls.presentation.ActiveCallScreenKt$ActiveCallRoute$2$1", f = "ActiveCallScreen.kt", l = {}, m = "invokeSuspend")
public final class ConnectingCallEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $conversationId;
    public final CallViewModel $viewModel;
    public final boolean $isVideoCall;
    public final MutableState<Boolean> $permissionGranted;
    public final MutableState<Boolean> $requestingPermissions;

    public ConnectingCallEffect(String str, CallViewModel callViewModel, boolean isVideoCall, androidx.compose.runtime.MutableState<Boolean> mutableState, androidx.compose.runtime.MutableState<Boolean> mutableState2, kotlin.coroutines.Continuation<? super ConnectingCallEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$conversationId = str;
        this.$viewModel = callViewModel;
        this.$isVideoCall = isVideoCall;
        this.$permissionGranted = mutableState;
        this.$requestingPermissions = mutableState2;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation2) {
        // Each run gets a fresh instance that carries the same captured values; the incoming value
        // is ignored.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ConnectingCallEffect(this.$conversationId, this.$viewModel, this.$isVideoCall, this.$permissionGranted, this.$requestingPermissions, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body never suspends, so calling it directly always completes with Unit.
        return ((ConnectingCallEffect) (Object) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String str = this.$conversationId;
        if (str != null) {
            int initMarker = ActiveCallScreenKt.initMarker;
            // Both states are read once, when the body runs; a later change to either has no
            // effect on this run.
            if (((Boolean) this.$permissionGranted.getValue()).booleanValue() && !((Boolean) this.$requestingPermissions.getValue()).booleanValue()) {
                CallViewModel callViewModel = this.$viewModel;
                // Without a session nothing is started and no error is reported.
                AuthSession authSession = (AuthSession) callViewModel.sessionFlow.state().getValue();
                if (authSession != null) {
                    MutableStateFlow mutableStateFlow = callViewModel.uiState;
                    // Only start a call when none is already in progress
                    if (!kotlin.collections.SetsKt.setOf(new CallConnectionState[]{CallConnectionState.CONNECTING, CallConnectionState.OUTGOING_RINGING, CallConnectionState.INCOMING_RINGING, CallConnectionState.CONNECTED}).contains(((CallUiState) mutableStateFlow.getValue()).phase)) {
                        Object value;
                        CallUiState updated;
                        boolean z;
                        // If another writer replaces the state between the read and compareAndSet,
                        // the loop re-reads and applies the copy again. An update that lands in
                        // between is therefore kept, not overwritten with stale fields.
                        do {
                            value = mutableStateFlow.getValue();
                            z = this.$isVideoCall;
                            // Sets the phase to CONNECTING, stores the conversation id and puts
                            // the video flag into two fields. Fields not passed explicitly come
                            // from the current value.
                            updated = CallUiState.copy((CallUiState) value, null, null, null, CallConnectionState.CONNECTING, null, null, str, null, null, null, z, false, false, z, 0L, false, false, false, kotlin.collections.CollectionsKt.emptyList(), null, null, null, null, 15937543);
                        } while (!mutableStateFlow.compareAndSet(value, updated));
                        // The launch comes after the state is already CONNECTING, so a later run
                        // of this effect fails the phase check above and does not start a second
                        // call. The returned Job is stored in the view model's job field.
                        callViewModel.job = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(callViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConnectingCallCoroutine(callViewModel, authSession.userId, z, str, authSession, null));
                    }
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
