package app.settings;

import kotlin.Unit;

public final class VibrationContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final SettingsViewModel viewModel;

    public VibrationContent(kotlin.jvm.functions.Function0 function0, SettingsViewModel settingsViewModel, int i) {
        this.onConfirm = function0;
        this.viewModel = settingsViewModel;
    }

    /**
     * Ignores the incoming mask and passes flags derived from 1, the force bit, into
     * settingsContent.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ClipboardLabels.settingsContent(this.onConfirm, this.viewModel, composer, $changed);
        return Unit.INSTANCE;
    }
}
