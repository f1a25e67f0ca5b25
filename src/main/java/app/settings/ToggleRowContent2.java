package app.settings;

/**
 * Restart lambda for a toggle row with title, subtitle and checked state.
 */
public final class ToggleRowContent2 implements h9.p_2 {
    public final String title;
    public final String subtitle;
    public final boolean checked;
    public final h9.a_2 onCheckedChange;

    public ToggleRowContent2(String title, String subtitle, boolean checked, h9.a_2 onCheckedChange, int padding) {
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = A0.a2_2.o(1);
        // checked is the value captured at construction. Each re-invocation draws the row with
        // that same value, and the flags are always A0.a2_2.o(1).
        NavigationUtils.toggleRow(title, subtitle, checked, onCheckedChange, composer2, i);
        return T8.E_2.a;
    }
}
