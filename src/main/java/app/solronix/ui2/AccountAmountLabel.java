/*
 * Composable label text for an amount field: it shows one caption when kind is exactly "account"
 * and a generic caption for every other kind.
 */
package app.solronix.ui2;


public final class AccountAmountLabel implements kotlin.jvm.functions.Function2 {

    public final String kind;

    public AccountAmountLabel(String kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int flags = ((Number) changedArg).intValue();
        // Drawing is skipped only when the low two changed bits equal 2 and the composer allows
        // skipping; the empty branch falls through to draw.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
        } else {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        String str = this.kind;
        // The match is case-sensitive, so "Account" gets "Amount". A null kind throws here,
        // because equals is called on it.
        String label = str.equals("account") ? "Opening recorded balance" : "Amount";
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        app.ui.material.TextKt.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return unit;
    }
}
