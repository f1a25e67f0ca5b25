/*
 * Composable body that shows a Switch bound to the liteMode field of the settings UI state. Its
 * change handler is a ToggleReference to SettingsViewModel.setLiteModeEnabled, kept in the
 * composer's remembered slot so the same object is reused across recompositions.
 */
package app.settings;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LiteModeToggleContent implements Function2 {
    public final SettingsViewModel viewModel;
    public final androidx.compose.runtime.State uiState$delegate;

    public LiteModeToggleContent(androidx.compose.runtime.State mutableState, SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
        this.uiState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, final Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            int mode = ClipboardLabels.DEFAULT_INDEX;
            // checked is read on every run, so the Switch follows each new uiState value.
            boolean checked = ((SettingsUiState) this.uiState$delegate.getValue()).liteMode;
            composer.startReplaceGroup(904026830);
            SettingsViewModel settingsViewModel = this.viewModel;
            boolean changed = composer.changedInstance(settingsViewModel);
            Object remembered = composer.rememberedValue();
            // A new reference is built only when the view model instance changed or nothing has
            // been remembered yet. Otherwise the stored one is reused, so the Switch does not
            // receive a fresh handler object on every recomposition.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                ToggleReference reference = new ToggleReference(1, settingsViewModel, SettingsViewModel.class, "setLiteModeEnabled", "setLiteModeEnabled(Z)Lkotlinx/coroutines/Job;", 8);
                composer.updateRememberedValue(reference);
                remembered = reference;
            }
            Function1 onCheckedChange = (Function1) remembered;
            composer.endReplaceGroup();
            androidx.compose.material3.SwitchKt.Switch(checked, onCheckedChange, null, null, false, null, null, composer, 0, 124);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
