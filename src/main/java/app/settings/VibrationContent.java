/*
 * Function2 wrapper that recomposes ClipboardLabels.SettingsContent with a captured confirm
 * callback and SettingsViewModel. It passes a value from updateChangedFlags instead of the
 * incoming one, and the constructor's int is not stored.
 */
package app.settings;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VibrationContent implements Function2 {
    public final Function0 onConfirm;
    public final SettingsViewModel viewModel;

    public VibrationContent(Function0 function0, SettingsViewModel settingsViewModel, int i) {
        this.onConfirm = function0;
        this.viewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ClipboardLabels.SettingsContent(this.onConfirm, this.viewModel, composer, $changed);
        return Unit.INSTANCE;
    }
}
