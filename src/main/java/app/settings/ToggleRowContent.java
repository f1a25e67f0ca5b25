package app.settings;

import functions.Function0;
import functions.Function2;
import kotlin.Unit;
import material.ComposerUtils;
import app.ui.platform.Composer;
import app.ui.window.ScopeHolder;

public final class ToggleRowContent implements Function2 {
    public final Function0 $copyPaste;
    public final ScopeHolder $viewState;
    public final SettingsViewModel $viewModel;

    public ToggleRowContent(Function0 function0, ScopeHolder scopeHolder, SettingsViewModel settingsViewModel, int i) {
        this.$copyPaste = function0;
        this.$viewState = scopeHolder;
        this.$viewModel = settingsViewModel;
    }

    /**
     * Ignores the incoming mask and calls settingsScreen with flags derived from 1.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int $changed = ComposerUtils.updateChangedFlags(1);
        ClipboardLabels.settingsScreen(this.$copyPaste, this.$viewState, this.$viewModel, composer, $changed);
        return Unit.INSTANCE;
    }
}
