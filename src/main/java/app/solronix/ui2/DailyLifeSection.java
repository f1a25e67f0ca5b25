/*
 * Restart lambda for the daily life section that replays its stored UI state and view model into
 * CategoryLabels.dailyLifeSection.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DailyLifeSection implements Function2 {

    public final DailyUiState state;

    public final ChatInteractor viewModel;

    public DailyLifeSection(DailyUiState state, ChatInteractor viewModel, int i) {
        this.state = state;
        this.viewModel = viewModel;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the force bit is passed, so the section re-runs with no knowledge of which
        // arguments changed.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        CategoryLabels.dailyLifeSection(this.state, this.viewModel, composer, flags);
        return UnitValue.INSTANCE;
    }
}
