/*
 * Runs one of two settings writes picked by index: index 0 clears the backup.previewAt value, and
 * any other index sets safe.sharingActive to false.
 */
package app.settings;

/**
 * Action that clears the backup preview time or stops safe sharing.
 */
public final class BackupActionRunnable implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final SettingsCenterViewModel settingsViewModel;

    public BackupActionRunnable(SettingsCenterViewModel settingsViewModel, int index) {
        this.index = index;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                settingsViewModel.clearValue("backup.previewAt");
                break;
            default:
                // Always writes false, so this action only turns sharing off.
                settingsViewModel.setToggle("safe.sharingActive", false);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
