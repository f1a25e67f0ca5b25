/*
 * Coroutine body that clears the external-wallet screen's transient UI state. It sets the remove
 * flag to false and empties the selected, pending and sheet wallets and the create-error text. The
 * five MutableState holders are shared with the screen, so composable reads see the new values.
 * invoke builds a fresh copy through create and runs it at once; the body has no suspension point,
 * so it finishes in one step and returns Unit.
 */
package app.wallet.address;


import app.solronix.core.model.ExternalWallet;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.feature.wallet.ExternalWalletScreenKt$ExternalWalletScreen$1$1", f = "ExternalWalletScreen.kt", l = {}, m = "invokeSuspend")
public final class ExternalWalletScreenResetEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState<String> createErrorState;
    public final androidx.compose.runtime.MutableState<ExternalWallet> pendingWalletState;

    public final androidx.compose.runtime.MutableState<Boolean> removeWalletState;

    public final androidx.compose.runtime.MutableState<ExternalWallet> selectedWalletState;
    public final androidx.compose.runtime.MutableState<ExternalWallet> showSheetState;

    public ExternalWalletScreenResetEffect(androidx.compose.runtime.MutableState<Boolean> removeWalletState, androidx.compose.runtime.MutableState<ExternalWallet> selectedWalletState, androidx.compose.runtime.MutableState<ExternalWallet> pendingWalletState, androidx.compose.runtime.MutableState<ExternalWallet> showSheetState, androidx.compose.runtime.MutableState<String> createErrorState, kotlin.coroutines.Continuation<? super ExternalWalletScreenResetEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.removeWalletState = removeWalletState;
        this.selectedWalletState = selectedWalletState;
        this.pendingWalletState = pendingWalletState;
        this.showSheetState = showSheetState;
        this.createErrorState = createErrorState;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // create copies the same five holder references into a new instance, so each launch gets
        // its own coroutine object while every one of them writes to the shared state.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ExternalWalletScreenResetEffect(this.removeWalletState, this.selectedWalletState, this.pendingWalletState, this.showSheetState, this.createErrorState, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the resume value is a failure result, before any state is
        // touched; otherwise the resets run in order and none of them can suspend.
        kotlin.ResultKt.throwOnFailure(obj);
        // Running the body twice leaves the same end state: false for the remove flag and null for
        // the other four holders.
        this.removeWalletState.setValue(Boolean.FALSE);
        this.selectedWalletState.setValue(null);
        this.pendingWalletState.setValue(null);
        this.showSheetState.setValue(null);
        this.createErrorState.setValue(null);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but is not stored; only the continuation is
        // carried into the new instance.
        return ((ExternalWalletScreenResetEffect) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
