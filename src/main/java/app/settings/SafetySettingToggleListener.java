/*
 * Forwards a switch's new boolean to SettingsCenterViewModel.setToggle under a key picked by
 * index.
 */
package app.settings;

/**
 * Toggle listener for safety/search settings: repeated invites, hide sensitive, search by phone.
 */
public final class SafetySettingToggleListener implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final SettingsCenterViewModel settingsViewModel;

    public SafetySettingToggleListener(SettingsCenterViewModel settingsViewModel, int index) {
        this.index = index;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        // A null or non-Boolean argument throws on this cast before any key is written.
        boolean checked = (boolean) arg;

        // 0 writes trust.repeatedInvites, 1 widgets.hideSensitive, and every other index, for
        // example 2 or 5, people.searchable.phone.
        switch (index) {
            case 0:
                settingsViewModel.setToggle("trust.repeatedInvites", checked);
                break;
            case 1:
                settingsViewModel.setToggle("widgets.hideSensitive", checked);
                break;
            default:
                settingsViewModel.setToggle("people.searchable.phone", checked);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
