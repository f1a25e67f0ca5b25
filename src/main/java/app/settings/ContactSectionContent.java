/*
 * Stores three click callbacks and a SettingsCenterViewModel so that invoking it with a composer
 * calls SettingsScreensKt.networkPerformanceScreen again with the same arguments. The changed
 * value received by invoke is not forwarded; a fixed flag run through updateChangedFlags is used
 * instead.
 */
package app.settings;

/**
 * Restart lambda that re-invokes the network performance screen.
 */
public final class ContactSectionContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final kotlin.jvm.functions.Function0 onThird;
    public final SettingsCenterViewModel settingsViewModel;

    public ContactSectionContent(kotlin.jvm.functions.Function0 onFirst, kotlin.jvm.functions.Function0 onSecond, kotlin.jvm.functions.Function0 onThird, SettingsCenterViewModel settingsViewModel, int padding) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The callbacks are passed positionally in the order they were given to the constructor,
        // so swapping two there swaps them on the screen.
        SettingsScreensKt.networkPerformanceScreen(onFirst, onSecond, onThird, settingsViewModel, composer2, i);
        return kotlin.Unit.INSTANCE;
    }
}
