/*
 * Function2 wrapper that recomposes settingsScreen from ClipboardLabels with a captured callback,
 * a ScopeHolder and a SettingsViewModel. The changed argument passed in is ignored in favour of a
 * value from updateChangedFlags, and the constructor's int is not stored.
 */
package app.settings;

import kotlin.Unit;
import app.ui.window.ScopeHolder;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleRowContent implements Function2 {
    public final Function0 $copyPaste;
    public final ScopeHolder $viewState;
    public final SettingsViewModel $viewModel;

    public ToggleRowContent(Function0 function0, ScopeHolder scopeHolder, SettingsViewModel settingsViewModel, int i) {
        this.$copyPaste = function0;
        this.$viewState = scopeHolder;
        this.$viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The arguments keep the constructor order: callback, then holder, then view model.
        ClipboardLabels.settingsScreen(this.$copyPaste, this.$viewState, this.$viewModel, composer, $changed);
        return Unit.INSTANCE;
    }
}
