/*
 * Restart lambda that recomposes one of two screens depending on mode. Mode 0 casts the captured
 * values to a route string, a navigation controller and a chat view model for
 * CategoryLabels.screenContent. Any other value casts them to two callbacks and a settings view
 * model for settingsCenter.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import app.settings.SettingsCenterViewModel;
import app.settings.SettingsScreensKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {

    public final int mode;

    public final Object first;

    public final androidx.lifecycle.ViewModel viewModel;
    public final Object second;

    /**
     * Parameter order differs from field order: mode comes last, and the fourth integer is not
     * stored.
     */
    public ScreenContent(Object first, Object second, androidx.lifecycle.ViewModel viewModel, int i, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.viewModel = viewModel;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (mode) {
            case 0:
                // Only the force bit is passed, so the screen body re-runs without skipping.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CategoryLabels.screenContent((String) this.first, (androidx.navigation.NavController) this.second, (ChatInteractor) this.viewModel, composer, flags);
                return UnitValue.INSTANCE;
            default:
                int settingsFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsScreensKt.settingsCenter((Function0) this.first, (Function0) this.second, (SettingsCenterViewModel) this.viewModel, composer, settingsFlags);
                return UnitValue.INSTANCE;
        }
    }
}
