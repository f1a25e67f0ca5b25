package app.solronix.friends;

import A0.k7_2;

public final class FavoriteLabelContent implements h9.p_2 {
    public final boolean isFavorite;

    public FavoriteLabelContent(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    @Override // h9.p_2
    public final Object invoke(Object composerArg, Object changed) {
        E0.k_2 composer = (E0.k_2) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.t()) {
            composer.x();
        } else {
            // The label follows isFavorite as captured at construction: "Remove favorite" when
            // true, "Add to favorites" otherwise.
            k7_2.b(this.isFavorite ? "Remove favorite" : "Add to favorites", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return T8.E_2.a;
    }
}
