/*
 * Coroutine body that reads the current OtpUiState from a Compose MutableState and checks its
 * isAuthenticated flag. Both paths end by returning the unit singleton. It has no suspension
 * points and completes in one invokeSuspend pass.
 */
package app.auth.otp;







import providers.PrivacyAudienceSupplier;

import runtime2.UnitValue;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.solronix.feature.auth.presentation.otp.OtpScreenKt$OtpRoute$2$1", f = "OtpScreen.kt", l = {}, m = "invokeSuspend")
public final class OtpRouteSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final PrivacyAudienceSupplier supplier;

    // Compose state holding an OtpUiState, read once each time the body runs.
    public final MutableState uiState;

    public OtpRouteSuspendLambda(PrivacyAudienceSupplier privacyAudienceSupplier, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.supplier = privacyAudienceSupplier;
        this.uiState = mutableState;
    }

    // Creates a fresh instance with the same supplier and state for each start, which is the form
    // the coroutine launchers use before invokeSuspend.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation2) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new OtpRouteSuspendLambda(this.supplier, this.uiState, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the arguments to scope and continuation, builds a new instance and runs its body
        // immediately.
        return ((OtpRouteSuspendLambda) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        if (((OtpUiState) this.uiState.getValue()).isAuthenticated) {
            UnitValue unit = UnitValue.INSTANCE;
        }
        return UnitValue.INSTANCE;
    }
}
