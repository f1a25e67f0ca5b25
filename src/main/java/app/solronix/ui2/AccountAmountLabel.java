package app.solronix.ui2;

import A0.k7_2;

public final class AccountAmountLabel implements h9.p_2 {

    public final String kind;

    public AccountAmountLabel(String kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        E0.k_2 composer = (E0.k_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        // The body is skipped, and only composer.x() runs, when the low two bits of flags equal 2
        // and composer.t() is true.
        if ((flags & 3) != 2 || !composer.t()) {
        } else {
            composer.x();
            return T8.E_2.a;
        }
        String str = this.kind;
        // The match is case-sensitive, so only exactly "account" gets the balance label; a null
        // kind throws NullPointerException.
        String label = str.equals("account") ? "Opening recorded balance" : "Amount";
        T8.E_2 unit = T8.E_2.a;
        k7_2.b(label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        return unit;
    }
}
