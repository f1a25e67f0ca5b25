/*
 * Holds two callbacks and a SettingsCenterViewModel so invoke can call
 * SettingsScreensKt.peopleContactsScreen again with them in constructor order. The changed value
 * passed to invoke is replaced by a fixed flag run through updateChangedFlags.
 */
package app.settings;

/**
 * Restart lambda that re-invokes the people and contacts screen.
 */
public final class PrivacySectionContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final SettingsCenterViewModel settingsViewModel;

    public PrivacySectionContent(kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, SettingsCenterViewModel settingsViewModel, int padding) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SettingsScreensKt.peopleContactsScreen(onFirst, onSecond, settingsViewModel, composer2, i);
        return kotlin.Unit.INSTANCE;
    }
}
