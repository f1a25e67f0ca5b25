/*
 * Restart lambda that replays five stored texts, a navigation controller and a chat view model
 * into CategoryLabels.settingsLaunchScreen, exactly as SettingsLaunchAction does.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SettingsLaunchAction2 implements Function2 {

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
    public SettingsLaunchAction2(String title, String subtitle, String description, String placeholder, String buttonText, androidx.navigation.NavController navigator, ChatInteractor viewModel, int i) {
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
        // Only the force bit is passed, so the screen re-runs without skipping. Copying the first
        // three texts into locals does not change the call.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        String title = this.title;
        String subtitle = this.subtitle;
        String description = this.description;
        CategoryLabels.settingsLaunchScreen(title, subtitle, description, this.placeholder, this.buttonText, this.navigator, this.viewModel, composer, flags);
        return UnitValue.INSTANCE;
    }
}
