package app.wallet.address;

import A0.k7_2;
import A0.r7_2;
import A0.s7_2;

import E0.k_2;
import E0.q0_2;

public final class BalanceTextContent implements h9.p_2 {
    public final q0_2 balanceState;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        int dirty = ((Number) obj2).intValue() & 3;
        // Skip when nothing changed and the composer allows skipping.
        if (dirty == 2 && composer.t()) {
            composer.x();
        } else {
            // A null balance is shown as an empty string, so the text call never receives null.
            k7_2.b((String) this.balanceState.getValue() == null ? "" : (String) this.balanceState.getValue(), androidx.compose.foundation.layout.f_2.f(Q0.h_2.a_2.a, 12), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, ((r7_2) composer.L(s7_2.a_5)).l, composer, 48, 0, 65532);
        }
        return T8.E_2.a;
    }

    public BalanceTextContent(q0_2 mutableState) {
        this.balanceState = mutableState;
    }
}
