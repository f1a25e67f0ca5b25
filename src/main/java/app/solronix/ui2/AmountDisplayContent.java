package app.solronix.ui2;

public final class AmountDisplayContent implements h9.p_2 {

    public final TintedIcon style;

    public AmountDisplayContent(TintedIcon style) {
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        E0.k_2 composer = (E0.k_2) composerArg;
        int flags = ((Number) changedArg).intValue();
        if ((flags & 3) != 2 || !composer.t()) {
            TintedIcon style = this.style;
            d1.d_2 icon = style.icon;
            long color = style.color;
            // The tint is derived from style.color, 0.12F and the theme value read through
            // composer.L, and is recomputed on every run that is not skipped.
            long tint = P4.b_2.b(color, B.v_2.j(X0.J_2.b(color, 0.12F), ((A0.P0_2) composer.L(A0.Q0_2.a_5)).p));
            A0.H1_2.a(icon, null, androidx.compose.foundation.layout.g_2.l(androidx.compose.foundation.layout.f_2.f(Q0.h_2.a_2.a, 10), 27), tint, composer, 432, 0);
            return T8.E_2.a;
        }
        composer.x();
        return T8.E_2.a;
    }
}
