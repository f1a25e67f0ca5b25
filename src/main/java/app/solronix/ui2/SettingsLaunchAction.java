/*
 * Restart lambda for the settings launch screen. It stores the five text arguments, the navigation
 * controller and the chat view model, and replays them into CategoryLabels.settingsLaunchScreen
 * with the composer Compose passes in.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SettingsLaunchAction implements Function2 {

    public final String title;
    public final String subtitle;
    public final String description;
    public final String placeholder;
    public final String buttonText;
    public final androidx.navigation.NavController navigator;
    public final ChatInteractor viewModel;

    /**
     * The trailing integer is not stored.
     */
    public SettingsLaunchAction(String title, String subtitle, String description, String placeholder, String buttonText, androidx.navigation.NavController navigator, ChatInteractor viewModel, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.placeholder = placeholder;
        this.buttonText = buttonText;
        this.navigator = navigator;
        this.viewModel = viewModel;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the force bit is passed, so the original call's change flags are not replayed and
        // the screen runs without skipping.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        CategoryLabels.settingsLaunchScreen(this.title, this.subtitle, this.description, this.placeholder, this.buttonText, this.navigator, this.viewModel, composer, flags);
        return UnitValue.INSTANCE;
    }
}
