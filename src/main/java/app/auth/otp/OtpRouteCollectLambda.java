/*
 * Coroutine body that hands the route's email to the OTP view model. When sendImmediately is set,
 * it stores the email. Unless a verification is already running, it then marks the view model as
 * verifying, sets the UI state to busy and launches the initial send in the view model's scope.
 * Otherwise it only records the email as pending. It has no suspension points, so it finishes in a
 * single invokeSuspend pass.
 */
package app.auth.otp;

import androidx.lifecycle.ViewModelKt;








import runtime2.UnitValue;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "app.solronix.feature.auth.presentation.otp.OtpScreenKt$OtpRoute$1$1", f = "OtpScreen.kt", l = {}, m = "invokeSuspend")
public final class OtpRouteCollectLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    // Chooses between sending now and only recording the email as pending.
    public final boolean sendImmediately;

    public final OtpViewModel viewModel;

    public final String email;

    public OtpRouteCollectLambda(boolean z, OtpViewModel otpViewModel, String str, kotlin.coroutines.Continuation<? super OtpRouteCollectLambda> continuation2) {
        super(2, (kotlin.coroutines.Continuation) continuation2);
        this.sendImmediately = z;
        this.viewModel = otpViewModel;
        this.email = str;
    }

    // Builds a fresh instance with the same captured values for each start, as the coroutine
    // machinery requires before calling invokeSuspend.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
        OtpViewModel otpViewModel = this.viewModel;
        String str = this.email;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OtpRouteCollectLambda(this.sendImmediately, otpViewModel, str, (kotlin.coroutines.Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OtpRouteCollectLambda) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the body is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        OtpViewModel viewModel = this.viewModel;
        String pendingEmail = this.email;
        boolean z = this.sendImmediately;
        if (z) {
            viewModel.email = pendingEmail;
            // The verifying flag blocks duplicate sends: a second run while it is true stores the
            // email but launches nothing.
            if (!viewModel.verifying) {
                viewModel.verifying = true;

                // Atomically mark the UI state as busy before starting the request.
                MutableStateFlow stateFlow = viewModel.uiState;
                // Retries the compare-and-set until no concurrent update intervened, so fields
                // changed in the meantime are not overwritten with stale values.
                while (true) {
                    Object value = stateFlow.getValue();
                    if (stateFlow.compareAndSet(value, OtpUiState.copy((OtpUiState) value, null, false, false, true, null, null, 0, 231))) {
                        break;
                    }
                }
                // The send is launched in the view model's scope, so its lifetime follows the view
                // model rather than this coroutine.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendInitialSuspendLambda(viewModel, null));
            }
        } else {
            // The email is recorded as pending and no request is started.
            viewModel.pendingEmail = pendingEmail;
        }
        return UnitValue.INSTANCE;
    }
}
