package app.solronix.ui2;

/**
 * Forwards its captured card fields to HomeScreenKt.SummaryCard in constructor order.
 */
public final class LongValueSection implements h9.p_2 {

    public final String title;

    public final String subtitle;

    public final d1.d_2 icon;

    public final long color;

    public final h9.a_2 onClick;

    public final int changed;

    public LongValueSection(String title, String subtitle, d1.d_2 icon, long color, h9.a_2 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        E0.k_2 composer = (E0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit of the stored changed value is set first: 4 becomes 5, and 5 stays 5.
        int updatedChanged = A0.a2_2.o(this.changed | 1);
        String str = this.title;
        d1.d_2 icon = this.icon;
        long color = this.color;
        h9.a_2 onClick = this.onClick;
        HomeScreenKt.SummaryCard(str, this.subtitle, icon, color, onClick, composer, updatedChanged);
        return T8.E_2.a;
    }
}
