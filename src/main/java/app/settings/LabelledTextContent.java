package app.settings;

/**
 * Restart lambda for an info row with icon, label and value.
 */
public final class LabelledTextContent implements h9.p_2 {
    public final d1.d_2 icon;
    public final String label;
    public final String value;
    public final long duration;
    public final int changed;
    public final int startIndex;

    public LabelledTextContent(d1.d_2 icon, String label, String value, long duration, int changed, int startIndex) {
        this.icon = icon;
        this.label = label;
        this.value = value;
        this.duration = duration;
        this.changed = changed;
        this.startIndex = startIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        // The stored changed field, not the invoke parameter, is ORed with 1 before A0.a2_2.o. For
        // example, a stored 6 becomes 7.
        int i = A0.a2_2.o(this.changed | 1);
        // startIndex is forwarded unchanged as the last argument.
        AppUpdateScreenKt.InfoRow(icon, label, value, duration, composer2, i, startIndex);
        return T8.E_2.a;
    }
}
