/*
 * Writes a switch's new boolean through SettingsCenterViewModel.setToggle under one of four keys
 * chosen by index.
 */
package app.settings;

/**
 * Toggle listener for AI/routines/trust/people settings.
 */
public final class PrivacyToggleListener2 implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int index;
    public final SettingsCenterViewModel settingsViewModel;

    public PrivacyToggleListener2(SettingsCenterViewModel settingsViewModel, int index) {
        this.index = index;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final kotlin.Unit invoke(Object arg) {
        // A null or non-Boolean argument throws on this cast before any key is written.
        boolean checked = (boolean) arg;

        // 0 writes trust.securityAlerts, 1 ai.priorityRecommendations, 2 routines.showProgress,
        // and any other value, such as 3 or -1, people.contactSync.
        switch (index) {
            case 0:
                settingsViewModel.setToggle("trust.securityAlerts", checked);
                break;
            case 1:
                settingsViewModel.setToggle("ai.priorityRecommendations", checked);
                break;
            case 2:
                settingsViewModel.setToggle("routines.showProgress", checked);
                break;
            default:
                settingsViewModel.setToggle("people.contactSync", checked);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
