package app.feature.qr;

import A0.H1_2;
import E0.k_2;
import T8.Unit;
import h9.Function2;
import ui.icons.k1_2;

/**
 * Stateless, so one shared instance serves every caller.
 */
public final class RefreshLabelContent implements Function2 {
    public static final RefreshLabelContent instance;

    static {
        instance = new RefreshLabelContent();
    }

    public final Object invoke(Object $composer, Object $changed) {
        k_2 c = (k_2) $composer;
        int bits = ((Number)$changed).intValue();

        // Skip when nothing changed and the composer allows skipping
        if ((bits & 3) == 0b10 && c.t()) {
            c.x();
        } else {
            // Refresh icon with "Refresh profile" as its text.
            H1_2.a(
                    k1_2.a(),
                    "Refresh profile",
                    null,
                    0L,
                    c,
                    48,
                    12);
        }

        return Unit.INSTANCE;
    }
}
