package app.settings;

/**
 * Restart lambda that re-invokes the calls settings screen.
 */
public final class ScreenHeaderContent implements h9.p_2 {
    public final h9.a_2 onBack;
    public final SettingsCenterViewModel settingsViewModel;

    public ScreenHeaderContent(h9.a_2 onBack, SettingsCenterViewModel settingsViewModel, int padding) {
        this.onBack = onBack;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = A0.a2_2.o(1);
        // Both captured values are passed as stored, and the flag argument is always A0.a2_2.o(1),
        // independent of the changed parameter.
        SettingsScreens.CallsSettingsScreen(onBack, settingsViewModel, composer2, i);
        return T8.E_2.a;
    }
}
