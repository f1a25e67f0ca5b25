/*
 * Coroutine body that resets the wallet screen's activity state. It sets the activity history and
 * the edited activity to null and sets the edit-sheet state back to the string "All". The three
 * MutableState holders are shared with the screen, so composable reads see these values
 * afterwards. invoke creates a fresh instance and runs it at once; the body never suspends, so it
 * completes in one step.
 */
package app.wallet.address;


import app.solronix.core.model.CoinActivity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.solronix.feature.wallet.WalletScreenKt$WalletScreen$2$1", f = "WalletScreen.kt", l = {}, m = "invokeSuspend")
public final class WalletScreenResetEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState<String> activityHistoryState;
    public final androidx.compose.runtime.MutableState<CoinActivity> editActivityState;

    public final androidx.compose.runtime.MutableState<String> showEditActivitySheetState;

    public WalletScreenResetEffect(androidx.compose.runtime.MutableState<String> activityHistoryState, androidx.compose.runtime.MutableState<CoinActivity> editActivityState, androidx.compose.runtime.MutableState<String> showEditActivitySheetState, kotlin.coroutines.Continuation<? super WalletScreenResetEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activityHistoryState = activityHistoryState;
        this.editActivityState = editActivityState;
        this.showEditActivitySheetState = showEditActivitySheetState;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // create hands the same three holder references to the new instance, so every launch
        // writes to the shared state rather than to copies.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new WalletScreenResetEffect(this.activityHistoryState, this.editActivityState, this.showEditActivitySheetState, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any state is touched, so on failure none
        // of the three holders change.
        kotlin.ResultKt.throwOnFailure(obj);
        this.activityHistoryState.setValue(null);
        this.editActivityState.setValue(null);
        // Unlike the other two holders, this one is reset to "All" rather than null, so readers
        // never see null from this reset.
        this.showEditActivitySheetState.setValue("All");
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WalletScreenResetEffect) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
