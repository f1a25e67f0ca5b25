package app.settings;

/**
 * Restart lambda that re-invokes the network performance screen.
 */
public final class ContactSectionContent implements h9.p_2 {
    public final h9.a_2 onFirst;
    public final h9.a_2 onSecond;
    public final h9.a_2 onThird;
    public final SettingsCenterViewModel settingsViewModel;

    public ContactSectionContent(h9.a_2 onFirst, h9.a_2 onSecond, h9.a_2 onThird, SettingsCenterViewModel settingsViewModel, int padding) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = A0.a2_2.o(1);
        // The three callbacks go to networkPerformanceScreen in constructor order, followed by the
        // view model. The flags are always A0.a2_2.o(1), whatever changed holds.
        SettingsScreensKt.networkPerformanceScreen(onFirst, onSecond, onThird, settingsViewModel, composer2, i);
        return T8.E_2.a;
    }
}
