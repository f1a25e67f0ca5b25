package app.settings;

import kotlin.Unit;
import app.ui.window.ScopeHolder;

public final class ToggleRowContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $copyPaste;
    public final ScopeHolder $viewState;
    public final SettingsViewModel $viewModel;

    public ToggleRowContent(kotlin.jvm.functions.Function0 function0, ScopeHolder scopeHolder, SettingsViewModel settingsViewModel, int i) {
        this.$copyPaste = function0;
        this.$viewState = scopeHolder;
        this.$viewModel = settingsViewModel;
    }

    /**
     * Ignores the incoming mask and calls settingsScreen with flags derived from 1.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ClipboardLabels.settingsScreen(this.$copyPaste, this.$viewState, this.$viewModel, composer, $changed);
        return Unit.INSTANCE;
    }
}
