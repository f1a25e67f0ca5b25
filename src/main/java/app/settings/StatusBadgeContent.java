package app.settings;

/**
 * Status badge content showing the allowed / action needed state.
 */
public final class StatusBadgeContent implements h9.p_2 {
    public final E0.q0_2<Boolean> allowedState;

    public StatusBadgeContent(E0.q0_2<Boolean> allowedState) {
        this.allowedState = allowedState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int i = ((Number) changed).intValue();
        int skip = i & 3;
        // When the low two bits of changed equal 2 and composer2.t() is true, the whole body is
        // skipped in favour of x().
        if (skip == 2 && composer2.t()) {
            composer2.x();
        } else {
            int labelIndex = ClipboardLabels.labelKey;
            // allowedState is read three times, and each read picks the icon, the label or the
            // colour from the same flag.
            Boolean allowed = allowedState.getValue();
            d1.d_2 icon = allowed.booleanValue() ? ui.icons.H_2.a() : x0.u0_2.a();

            Boolean allowed2 = allowedState.getValue();
            String label = allowed2.booleanValue() ? "Allowed" : "Action needed";

            Boolean allowed3 = allowedState.getValue();

            long color;
            // Each branch brackets its colour lookup between K, with its own key, and C(). Keep
            // the keys distinct and every K paired with a C.
            if (allowed3.booleanValue()) {
                composer2.K(-1014589975);
                A0.P0_2 colorScheme = (A0.P0_2) composer2.L(A0.Q0_2.a_5);
                color = colorScheme.a;
                composer2.C();
            } else {
                composer2.K(-1014587950);
                A0.P0_2 colorScheme = (A0.P0_2) composer2.L(A0.Q0_2.a_5);
                color = colorScheme.s;
                composer2.C();
            }

            A0.H1_2.a(icon, label, null, color, composer2, 0, 4);
        }
        return T8.E_2.a;
    }
}
