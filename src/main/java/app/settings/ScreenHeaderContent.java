/*
 * Captures a back callback and a SettingsCenterViewModel so invoke can call
 * SettingsScreensKt.CallsSettingsScreen again with them, a fixed flag from updateChangedFlags and
 * a trailing 0; the changed argument of invoke is not forwarded.
 */
package app.settings;

/**
 * Restart lambda that re-invokes the calls settings screen.
 */
public final class ScreenHeaderContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onBack;
    public final SettingsCenterViewModel settingsViewModel;

    public ScreenHeaderContent(kotlin.jvm.functions.Function0 onBack, SettingsCenterViewModel settingsViewModel, int padding) {
        this.onBack = onBack;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsScreensKt.CallsSettingsScreen(onBack, settingsViewModel, composer2, i, 0);
        return kotlin.Unit.INSTANCE;
    }
}
