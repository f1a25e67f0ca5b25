package app.auth.otp;

import app.ui.platform.MutableState;

import continuation.Continuation2;

import coroutines.CoroutineScope;

import coroutinesupport.DebugMetadata;
import coroutinesupport.SuspendLambda;

import functions.Function2;

import intrinsics.CoroutineSingletons;

import providers.PrivacyAudienceSupplier;

import runtime2.ResultKt;
import runtime2.UnitValue;

/**
 * Coroutine body launched from OtpRoute. It reads uiState once and never suspends.
 */
@DebugMetadata(c = "app.solronix.feature.auth.presentation.otp.OtpScreenKt$OtpRoute$2$1", f = "OtpScreen.kt", l = {}, m = "invokeSuspend")
public final class OtpRouteSuspendLambda extends SuspendLambda implements Function2 {

    public final PrivacyAudienceSupplier supplier;

    public final MutableState uiState;

    public OtpRouteSuspendLambda(PrivacyAudienceSupplier privacyAudienceSupplier, MutableState mutableState, Continuation2 continuation2) {
        super(2, continuation2);
        this.supplier = privacyAudienceSupplier;
        this.uiState = mutableState;
    }

    // Builds a fresh instance with the same supplier and state, so each launch runs on its own
    // continuation.
    @Override
    public final Continuation2<UnitValue> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<UnitValue>) (Continuation2) new OtpRouteSuspendLambda(this.supplier, this.uiState, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always creates a new instance and runs it at once, with Unit as the resume value.
        return ((OtpRouteSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // Both outcomes of this check return Unit.
        if (((OtpUiState) this.uiState.getValue()).isAuthenticated) {
            UnitValue unit = UnitValue.INSTANCE;
        }
        return UnitValue.INSTANCE;
    }
}
