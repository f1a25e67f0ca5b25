/*
 * Captures two callbacks and a SettingsCenterViewModel so invoke can call
 * SettingsSubScreensKt.AntiSpamScreen again with them.
 */
package app.settings;

/**
 * Restart lambda that re-invokes the anti-spam screen.
 */
public final class ProfileSectionContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClose;
    public final kotlin.jvm.functions.Function0 onOpen;
    public final SettingsCenterViewModel settingsViewModel;

    public ProfileSectionContent(kotlin.jvm.functions.Function0 onOpen, kotlin.jvm.functions.Function0 onClose, SettingsCenterViewModel settingsViewModel, int padding) {
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The constructor's first callback, onOpen, is passed first and onClose second, whatever
        // order the fields are declared in.
        SettingsSubScreensKt.AntiSpamScreen(onOpen, onClose, settingsViewModel, composer2, i);
        return kotlin.Unit.INSTANCE;
    }
}
