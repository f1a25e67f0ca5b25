package app.solronix.ui2;

import app.ui.window.ColorTheme;

public final class IconTintLambda implements h9.p_2 {
    public final long color;
    public final d1.d_2 icon;
    public IconTintLambda(long color, d1.d_2 icon) { this.color=color; this.icon=icon; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        E0.k_2 composer=(E0.k_2)p1;
        int intValue=((Number)p2).intValue();
        if((intValue&3)!=2||!composer.t()){
            long jX=color;
            long translucent = X0.J_2.b(jX,0.12f);
            long background = ((A0.P0_2)composer.L(A0.Q0_2.a_5)).p;
            // The tint depends on both color and the background read through the composer. The
            // same color can therefore tint differently against another background.
            long tint = ColorTheme.blend(jX,B.v_2.j(translucent,background));
            Q0.h_2 modifier = androidx.compose.foundation.layout.g_2.l(androidx.compose.foundation.layout.f_2.f(Q0.h_2.a_2.a,11),26);
            A0.H1_2.a(icon,null,modifier,tint,composer,432,0);
        } else {
            composer.x();
        }
        return T8.E_2.a;
    }
}
