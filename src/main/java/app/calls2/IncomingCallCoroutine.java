/*
 * Starts ringing for an incoming call when the app is free to take it, then arms a timeout, posts
 * the incoming-call notification and launches call preparation in the view model's scope. The
 * block contains no suspending call and returns Unit on every path. It does nothing unless the
 * call id is present, a session exists, no call is connected, connecting or ringing out, the peer
 * name is non-blank, and the state is not already INCOMING_RINGING. The timeout and preparation
 * coroutines belong to the view model scope, so they outlive this block and are cancelled when the
 * view model is cleared.
 */
package app.calls2;

import android.app.NotificationManager;
import androidx.lifecycle.ViewModelKt;
import app.calls.CallNotifier;
import app.calls.NotificationKind;
import app.session.AuthSession;
import runtime2.UnitValue;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "app.solronix.feature.calls.presentation.ActiveCallScreenKt$IncomingCallRoute$1$1", f = "ActiveCallScreen.kt", l = {}, m = "invokeSuspend")
public final class IncomingCallCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Null makes the whole block do nothing. Otherwise the id goes into the ringing state and
    // seeds the notification id.
    public final String callId;
    public final CallViewModel viewModel;
    public final String peerName;
    // Passed into the ringing state built by CallUiState.copy.
    public final boolean isVideo;

    public IncomingCallCoroutine(String str, CallViewModel callViewModel, String str2, boolean z, kotlin.coroutines.Continuation<? super IncomingCallCoroutine> e_) {
        super(2, (kotlin.coroutines.Continuation) e_);
        this.callId = str;
        this.viewModel = callViewModel;
        this.peerName = str2;
        this.isVideo = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation<?> e_) {
        return new IncomingCallCoroutine(this.callId, this.viewModel, this.peerName, this.isVideo, (kotlin.coroutines.Continuation) e_);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((IncomingCallCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = this.callId;
        if (str != null) {
            CallViewModel callViewModel = this.viewModel;
            // Reads the current session once. With no session, the incoming call is ignored and no
            // ringing starts.
            AuthSession session = (AuthSession) callViewModel.authRepository.sessionFlow().getValue();
            if (session != null) {

                MutableStateFlow<CallUiState> mutableStateFlow = callViewModel.state;
                // An incoming call is ignored while this device is already connected, connecting
                // or ringing out.
                if (mutableStateFlow.getValue().connectionState != CallConnectionState.CONNECTED && mutableStateFlow.getValue().connectionState != CallConnectionState.CONNECTING && mutableStateFlow.getValue().connectionState != CallConnectionState.OUTGOING_RINGING) {
                    String str2 = this.peerName;
                    // A null or blank peer name also drops the call, before any sound or state
                    // change.
                    if (str2 != null && !kotlin.text.StringsKt.isBlank(str2)) {
                        // Guards against a second start: if the state is already INCOMING_RINGING,
                        // the sound, timeout and notification are not started again.
                        if (mutableStateFlow.getValue().connectionState != CallConnectionState.INCOMING_RINGING) {
                            callViewModel.peerName = str2;
                            callViewModel.soundPlayer.start(str2);
                            CallUiState value;
                            CallConnectionState ringing;
                            boolean z;
                            // Retry until the state update is applied atomically
                            do {
                                // compareAndSet succeeds only if the flow still holds the value
                                // read here. If another writer changed it in between, the loop
                                // reads again and rebuilds the copy, so that concurrent update is
                                // not overwritten.
                                value = mutableStateFlow.getValue();
                                ringing = CallConnectionState.INCOMING_RINGING;
                                z = this.isVideo;
                            } while (!mutableStateFlow.compareAndSet(value, CallUiState.copy(value, null, null, null, ringing, null, str2, str, null, null, null, z, false, false, false, 0L, false, false, false, null, null, null, null, null, 16463655)));
                            // Any earlier timeout is cancelled and cleared before the new one is
                            // launched, so only one timeout job is held in the field at a time.
                            kotlinx.coroutines.Job timeoutJob = callViewModel.timeoutJob;
                            if (timeoutJob != null) {
                                timeoutJob.cancel(null);
                            }
                            callViewModel.timeoutJob = null;
                            callViewModel.timeoutJob = kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(callViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new IncomingTimeoutCoroutine(callViewModel, null));
                            CallNotifier callNotifier = callViewModel.callNotifier;
                            callNotifier.getClass();
                            // Derived from the call id, so the same call always maps to the same
                            // id. For example, a call id of "a" has hashCode 97, giving 98; int
                            // overflow wraps, so a hash of Integer.MAX_VALUE gives
                            // Integer.MIN_VALUE.
                            int notificationId = str.hashCode() + 1;
                            callNotifier.notificationId = notificationId;
                            // Any notification already posted under this id is cancelled first, so
                            // the incoming notification replaces it. If no NotificationManager is
                            // available, the cancel is skipped.
                            NotificationManager systemService = callNotifier.context.getSystemService(NotificationManager.class);
                            if (systemService != null) {
                                systemService.cancel(notificationId);
                            }
                            callNotifier.showNotification(NotificationKind.INCOMING);
                            // Preparation runs in its own coroutine, so this block returns before
                            // preparation finishes. It receives the peer name, the session's user
                            // id and the call id.
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(callViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrepareIncomingCallContinuation(callViewModel, str2, session.userId, str, null));
                            return UnitValue.INSTANCE;
                        }
                    }
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
