/*
 * Captures four callbacks and a SettingsCenterViewModel so invoke can call
 * SettingsScreensKt.ChatsSettingsScreen again with them. The callbacks are passed in constructor
 * order, first to fourth, so swapping two at construction swaps which screen action each one
 * triggers.
 */
package app.settings;

/**
 * Restart lambda that re-invokes the chats settings screen with its four callbacks.
 */
public final class MenuItemsContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 first;
    public final kotlin.jvm.functions.Function0 second;
    public final kotlin.jvm.functions.Function0 third;
    public final kotlin.jvm.functions.Function0 fourth;
    public final SettingsCenterViewModel settingsViewModel;

    public MenuItemsContent(kotlin.jvm.functions.Function0 first, kotlin.jvm.functions.Function0 second, kotlin.jvm.functions.Function0 third, kotlin.jvm.functions.Function0 fourth, SettingsCenterViewModel settingsViewModel, int padding) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The trailing 0 and the flag from updateChangedFlags are constants; neither the changed
        // argument of invoke nor the constructor's padding reaches the screen.
        SettingsScreensKt.ChatsSettingsScreen(first, second, third, fourth, settingsViewModel, composer2, i, 0);
        return kotlin.Unit.INSTANCE;
    }
}
