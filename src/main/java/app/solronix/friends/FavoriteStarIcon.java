package app.solronix.friends;

import A0.H1_2;

import ui.icons.A1_2;
import ui.icons.z1_2;

/**
 * Star icon chosen by isFavorite. The outlined variant is built here and kept in z1_2.a.
 */
public final class FavoriteStarIcon implements h9.p_2 {
    public final boolean isFavorite;

    public FavoriteStarIcon(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override // h9.p_2
    public final Object invoke(Object composerArg, Object changed) {
        E0.k_2 composer = (E0.k_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.x();
        } else {
            d1.d_2 icon;
            if (this.isFavorite) {
                icon = A1_2.a();
            } else {
                icon = z1_2.a;
                // Built only while z1_2.a is null; every later call reuses the stored vector.
                if (icon == null) {
                    // Outlined star, built once and cached
                    d1.d_2.a_2 builder = new d1.d_2.a_2("Filled.StarBorder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = d1.l_2.a;
                    X0.n0_2 fill = new X0.n0_2(X0.J_2.b);
                    d1.e_2 path = new d1.e_2();
                    path.h(22.0F, 9.24F);
                    path.g(-7.19F, -0.62F);
                    path.f(12.0F, 2.0F);
                    path.f(9.19F, 8.63F);
                    path.f(2.0F, 9.24F);
                    path.g(5.46F, 4.73F);
                    path.f(5.82F, 21.0F);
                    path.f(12.0F, 17.27F);
                    path.f(18.18F, 21.0F);
                    path.g(-1.63F, -7.03F);
                    path.f(22.0F, 9.24F);
                    path.a();
                    // The second subpath begins and ends at (12, 15.4).
                    path.h(12.0F, 15.4F);
                    path.g(-3.76F, 2.27F);
                    path.g(1.0F, -4.28F);
                    path.g(-3.32F, -2.88F);
                    path.g(4.38F, -0.38F);
                    path.f(12.0F, 6.1F);
                    path.g(1.71F, 4.04F);
                    path.g(4.38F, 0.38F);
                    path.g(-3.32F, 2.88F);
                    path.g(1.0F, 4.28F);
                    path.f(12.0F, 15.4F);
                    path.a();
                    d1.d_2.a_2.a(builder, path.a, 0, fill);
                    icon = builder.b();
                    z1_2.a = icon;
                }
            }
            H1_2.a(icon, null, null, 0L, composer, 48, 12);
        }
        return T8.E_2.a;
    }
}
