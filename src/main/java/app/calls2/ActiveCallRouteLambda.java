/*
 * Restart lambda that Compose keeps so it can re-run ActiveCallRoute with the same ui state and
 * view model when that scope recomposes.
 */
package app.calls2;




import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ActiveCallRouteLambda implements Function2 {
    public final CallUiState uiState;
    public final CallViewModel viewModel;
    public final int changed;

    public ActiveCallRouteLambda(CallUiState callUiState, CallViewModel callViewModel, int changed) {
        this.uiState = callUiState;
        this.viewModel = callViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // OR-ing 1 into the captured flags marks the re-run as forced. The composer's own changed
        // argument is unboxed but otherwise ignored.
        ActiveCallScreenKt.ActiveCallRoute(this.uiState, this.viewModel, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
