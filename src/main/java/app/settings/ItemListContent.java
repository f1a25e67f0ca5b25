package app.settings;

/**
 * Restart lambda for an action row with title, subtitle, icon and action.
 */
public final class ItemListContent implements h9.p_2 {
    public final String title;
    public final String subtitle;
    public final d1.d_2 icon;
    public final h9.a_2 action;
    public final int changed;

    public ItemListContent(String title, String subtitle, d1.d_2 icon, h9.a_2 action, int i, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = A0.a2_2.o(55);
        // this.changed is the stored field, not the invoke parameter of the same name. It goes
        // last to actionRow, while 55 goes through A0.a2_2.o.
        SettingsComponents.actionRow(title, subtitle, icon, action, composer2, i, this.changed);
        return T8.E_2.a;
    }
}
