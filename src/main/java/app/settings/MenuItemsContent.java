package app.settings;

/**
 * Restart lambda that re-invokes the chats settings screen with its four callbacks.
 */
public final class MenuItemsContent implements h9.p_2 {
    public final h9.a_2 first;
    public final h9.a_2 second;
    public final h9.a_2 third;
    public final h9.a_2 fourth;
    public final SettingsCenterViewModel settingsViewModel;

    public MenuItemsContent(h9.a_2 first, h9.a_2 second, h9.a_2 third, h9.a_2 fourth, SettingsCenterViewModel settingsViewModel, int padding) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.settingsViewModel = settingsViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = A0.a2_2.o(1);
        // The four callbacks are passed in constructor order. Swapping a field here or in the
        // constructor changes which screen action each callback is wired to.
        SettingsScreens.ChatsSettingsScreen(first, second, third, fourth, settingsViewModel, composer2, i);
        return T8.E_2.a;
    }
}
