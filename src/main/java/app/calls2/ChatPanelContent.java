/*
 * Replays the chat panel composable on restart. It passes the captured UI state, view model and
 * modifier to ActiveCallScreenKt.ChatPanelContent, together with flags derived from the caller's
 * stored flags.
 */
package app.calls2;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class ChatPanelContent implements Function2 {
    public final CallViewModel $callController;
    public final int $$changed;
    public final Modifier $modifier;
    public final CallUiState $viewModel;

    public ChatPanelContent(CallUiState callUiState, CallViewModel callViewModel, Modifier modifier, int changed) {
        this.$viewModel = callUiState;
        this.$callController = callViewModel;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The stored flags get their lowest bit set before conversion; for example, a stored 6
        // becomes 7. The flags that arrive with the call are only type-checked and then ignored.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ActiveCallScreenKt.ChatPanelContent(this.$viewModel, this.$callController, this.$modifier, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
