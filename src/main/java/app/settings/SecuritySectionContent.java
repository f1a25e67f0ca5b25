package app.settings;

/**
 * Restart lambda that re-invokes the backup and restore screen.
 */
public final class SecuritySectionContent implements h9.p_2 {
    public final h9.a_2 onAction;
    public final SettingsCenterViewModel settingsViewModel;

    public SecuritySectionContent(h9.a_2 onAction, SettingsCenterViewModel settingsViewModel, int padding) {
        this.onAction = onAction;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = A0.a2_2.o(1);
        // Both captured values are passed as stored; the flag argument is always A0.a2_2.o(1),
        // independent of changed.
        SettingsScreensKt.backupRestoreScreen(onAction, settingsViewModel, composer2, i);
        return T8.E_2.a;
    }
}
