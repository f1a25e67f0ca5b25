package app.solronix.ui2;

import A0.k7_2;
import A0.r7_2;
import A0.s7_2;

public final class NullableValueText implements h9.p_2 {

    public final boolean hasValue;

    public final String value;

    public NullableValueText(boolean hasValue, String value) {
        this.hasValue = hasValue;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        E0.k_2 composer = (E0.k_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        // When the low two bits equal 2 and composer.t() is true, only composer.x() runs.
        if ((flags & 3) != 2 || !composer.t()) {
            // When hasValue is false, the dash is shown even if value holds text.
            String str = this.hasValue ? this.value : "—";
            Q0.h_2 modifier = androidx.compose.foundation.layout.f_2.g(Q0.h_2.a_2.a, 12, 10);
            y1.E_2 style = ((r7_2) composer.L(s7_2.a_5)).n;
            k7_2.b(str, modifier, ((A0.P0_2) composer.L(A0.Q0_2.a_5)).b, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528);
            return T8.E_2.a;
        }
        composer.x();
        return T8.E_2.a;
    }
}
