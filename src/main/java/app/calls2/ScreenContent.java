/*
 * Replays the diagnostics screen composable on restart, passing the captured diagnostics and back
 * callback to ActiveCallScreenKt.ScreenContent.
 */
package app.calls2;

import app.calls.CallDiagnostics;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final CallDiagnostics $uiState;
    public final Function0 $onBack;

    public ScreenContent(CallDiagnostics callDiagnostics, Function0 onBack, int changed) {
        this.$uiState = callDiagnostics;
        this.$onBack = onBack;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Flags are always derived from 49. The constructor's changed value is not stored, and the
        // incoming flags are only cast to Integer.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        ActiveCallScreenKt.ScreenContent(this.$uiState, this.$onBack, composer, changedFlags);
        return UnitValue.INSTANCE;
    }
}
