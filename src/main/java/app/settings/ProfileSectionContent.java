package app.settings;

/**
 * Restart lambda that re-invokes the anti-spam screen.
 */
public final class ProfileSectionContent implements h9.p_2 {
    public final h9.a_2 onClose;
    public final h9.a_2 onOpen;
    public final SettingsCenterViewModel settingsViewModel;

    /**
     * onOpen comes before onClose here, the reverse of the field order, so callers must pass them
     * in this order.
     */
    public ProfileSectionContent(h9.a_2 onOpen, h9.a_2 onClose, SettingsCenterViewModel settingsViewModel, int padding) {
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = A0.a2_2.o(1);
        SettingsSubScreensKt.AntiSpamScreen(onOpen, onClose, settingsViewModel, composer2, i);
        return T8.E_2.a;
    }
}
