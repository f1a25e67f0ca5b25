/*
 * Effect coroutine that starts the app's background services after sign-in. It compares
 * signedInState with the saved wasSignedInState. When sign-in has just happened and the auth
 * repository has a session, it starts sync and realtime coordination. If a current AuthSession
 * exists, it also starts the call manager and call signaling for that user. It then saves the
 * current state for the next run.
 */
package app.solronix.navigation;


import app.session.AuthSession;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(m = "invokeSuspend", c = "app.solronix.navigation.GagaAppKt$GagaApp$1$1", f = "GagaApp.kt", l = {})
public final class GagaAppEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppViewModel viewModel;

    public final androidx.compose.runtime.MutableState signedInState;

    public final androidx.compose.runtime.MutableState<Boolean> wasSignedInState;

    public GagaAppEffect(final AppViewModel viewModel, final androidx.compose.runtime.MutableState signedInState, final androidx.compose.runtime.MutableState wasSignedInState, final Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.signedInState = signedInState;
        this.wasSignedInState = wasSignedInState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the captured view model and both states into a new instance bound to the given
        // completion; invoke then runs that instance immediately.
        return (Continuation<Unit>)(Continuation)new GagaAppEffect(this.viewModel, this.signedInState, this.wasSignedInState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((GagaAppEffect)(Object)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons outer = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure(value);

        // Runs only when the signed-in state turns from false to true.
        if ((((Boolean)signedInState.getValue()).booleanValue() && !((Boolean)wasSignedInState.getValue()).booleanValue() && viewModel.authRepository.hasSession())) {
            viewModel.syncInitializer.start();
            viewModel.realtimeCoordinator.start(viewModel.applicationScope);
            AuthSession session = (AuthSession)viewModel.sessions.getValue();
            // The call services need a user id, so they start only when sessions holds a value.
            // Sync and realtime have already started by this point.
            if (session != null) {
                viewModel.liveKitCallManager.initialize();
                viewModel.callSignalingCoordinator.start(viewModel.applicationScope, session.userId);
            }
        }
        // The current value is saved on every run, whether or not services started. For example, a
        // run that sees true after true starts nothing, because wasSignedInState is already true.
        wasSignedInState.setValue((Boolean)signedInState.getValue());
        return Unit.INSTANCE;
    }
}
