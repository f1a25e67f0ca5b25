package app.wallet.address;

import A0.k7_2;

import E0.k_2;

public final class AmountLabelContent implements h9.p_2 {

    public final String currency;

    public AmountLabelContent(String str) {
        this.currency = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        int dirty = ((Number) obj2).intValue() & 3;
        // Skip when nothing changed and the composer allows skipping.
        if (dirty == 2 && composer.t()) {
            composer.x();
        } else {
            // Wraps the currency in "Amount (" and ")", e.g. "Tether" gives "Amount (Tether)".
            String str = B.o_2.d(new StringBuilder("Amount ("), this.currency, ")");
            k7_2.b(str, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return T8.E_2.a;
    }
}
