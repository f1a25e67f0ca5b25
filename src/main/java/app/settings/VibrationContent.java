package app.settings;

import functions.Function0;
import functions.Function2;
import kotlin.Unit;
import material.ComposerUtils;
import app.ui.platform.Composer;

public final class VibrationContent implements Function2 {
    public final Function0 onConfirm;
    public final SettingsViewModel viewModel;

    public VibrationContent(Function0 function0, SettingsViewModel settingsViewModel, int i) {
        this.onConfirm = function0;
        this.viewModel = settingsViewModel;
    }

    /**
     * Ignores the incoming mask and passes flags derived from 1, the force bit, into
     * settingsContent.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int $changed = ComposerUtils.updateChangedFlags(1);
        ClipboardLabels.settingsContent(this.onConfirm, this.viewModel, composer, $changed);
        return Unit.INSTANCE;
    }
}
