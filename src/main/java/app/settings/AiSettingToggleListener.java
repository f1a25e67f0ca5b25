/*
 * Maps a switch's new boolean to one of two settings keys chosen by index and writes it through
 * SettingsCenterViewModel.setToggle.
 */
package app.settings;

/**
 * Toggle listener for AI settings: allow conversations, safe arrival.
 */
public final class AiSettingToggleListener implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final SettingsCenterViewModel settingsViewModel;

    public AiSettingToggleListener(SettingsCenterViewModel settingsViewModel, int index) {
        this.index = index;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a Boolean; a null or another type throws on this cast before any
        // setting is written.
        boolean checked = (boolean) arg;

        // Index 0 writes ai.allowConversations; index 1, 2 or -1 all fall to default and write
        // safe.arrival.
        switch (index) {
            case 0:
                settingsViewModel.setToggle("ai.allowConversations", checked);
                break;
            default:
                settingsViewModel.setToggle("safe.arrival", checked);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
