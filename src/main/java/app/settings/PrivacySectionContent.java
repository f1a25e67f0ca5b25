package app.settings;

/**
 * Restart lambda that re-invokes the people and contacts screen.
 */
public final class PrivacySectionContent implements h9.p_2 {
    public final h9.a_2 onFirst;
    public final h9.a_2 onSecond;
    public final SettingsCenterViewModel settingsViewModel;

    public PrivacySectionContent(h9.a_2 onFirst, h9.a_2 onSecond, SettingsCenterViewModel settingsViewModel, int padding) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = A0.a2_2.o(1);
        // onFirst and onSecond go to peopleContactsScreen in that order, and the flags are always
        // A0.a2_2.o(1), regardless of changed.
        SettingsScreensKt.peopleContactsScreen(onFirst, onSecond, settingsViewModel, composer2, i);
        return T8.E_2.a;
    }
}
