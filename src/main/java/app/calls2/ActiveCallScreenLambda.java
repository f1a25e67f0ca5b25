/*
 * Restart lambda that re-invokes ActiveCallScreen with the captured ui state, view model, peer and
 * video flag whenever Compose recomposes that scope on its own.
 */
package app.calls2;


import app.calls.CallPeer;


import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ActiveCallScreenLambda implements Function2 {
    public final CallUiState uiState;
    public final CallViewModel viewModel;
    public final CallPeer peer;
    public final boolean isVideoCall;
    public final int changed;

    public ActiveCallScreenLambda(CallUiState callUiState, CallViewModel callViewModel, CallPeer callPeer, boolean isVideoCall, int changed) {
        this.uiState = callUiState;
        this.viewModel = callViewModel;
        this.peer = callPeer;
        this.isVideoCall = isVideoCall;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The original changed flags with bit 1 set are passed through updateChangedFlags. The
        // incoming changed value is read only for its unboxing.
        ActiveCallScreenKt.ActiveCallScreen(this.uiState, this.viewModel, this.peer, this.isVideoCall, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
