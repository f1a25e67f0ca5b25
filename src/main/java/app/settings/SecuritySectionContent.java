/*
 * Captures one callback and a SettingsCenterViewModel so invoke can call
 * SettingsScreensKt.backupRestoreScreen again with them; the changed argument of invoke is swapped
 * for a fixed flag run through updateChangedFlags.
 */
package app.settings;

/**
 * Restart lambda that re-invokes the backup and restore screen.
 */
public final class SecuritySectionContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onAction;
    public final SettingsCenterViewModel settingsViewModel;

    public SecuritySectionContent(kotlin.jvm.functions.Function0 onAction, SettingsCenterViewModel settingsViewModel, int padding) {
        this.onAction = onAction;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsScreensKt.backupRestoreScreen(onAction, settingsViewModel, composer2, i);
        return kotlin.Unit.INSTANCE;
    }
}
