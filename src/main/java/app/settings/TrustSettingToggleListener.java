/*
 * Forwards a switch's new boolean to SettingsCenterViewModel.setToggle under a key picked by
 * index.
 */
package app.settings;

/**
 * Toggle listener for trust settings: url warnings, notification actions, weekly planning.
 */
public final class TrustSettingToggleListener implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final SettingsCenterViewModel settingsViewModel;

    public TrustSettingToggleListener(SettingsCenterViewModel settingsViewModel, int index) {
        this.index = index;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        // A null or non-Boolean argument throws on this cast before any key is written.
        boolean checked = (boolean) arg;

        // 0 writes trust.urlWarnings, 1 widgets.notificationActions, and any other index, for
        // example 2 or -1, routines.weeklyPlanning.
        switch (index) {
            case 0:
                settingsViewModel.setToggle("trust.urlWarnings", checked);
                break;
            case 1:
                settingsViewModel.setToggle("widgets.notificationActions", checked);
                break;
            default:
                settingsViewModel.setToggle("routines.weeklyPlanning", checked);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
