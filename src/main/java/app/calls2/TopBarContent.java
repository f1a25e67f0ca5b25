/*
 * Replays the top bar composable on restart, passing the captured UI state and peer to
 * ActiveCallScreenKt.TopBarContent with the stored flags.
 */
package app.calls2;

import app.calls.CallPeer;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class TopBarContent implements Function2 {
    public final int $$changed;
    public final CallUiState $viewModel;
    public final CallPeer $uiState;

    public TopBarContent(CallUiState callUiState, CallPeer callPeer, int changed) {
        this.$viewModel = callUiState;
        this.$uiState = callPeer;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The stored flags get their lowest bit set, so 0 becomes 1. The incoming flags are only
        // unboxed, which throws on null.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ActiveCallScreenKt.TopBarContent(this.$viewModel, this.$uiState, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
