package app.feature.qr;

import E0.k_2;
import H3.l_2;
import T8.Unit;
import T9.v0_2;
import U8.e_2;
import app.ui.route.NavigateToRouteAction;
import h9.Function0;
import h9.Function4;

/**
 * Shows AddByCodeScreen with false as its second argument and a NavigateToRouteAction bound to
 * navigator.
 */
public final class ShareProfileComposable implements Function4 {
    public final v0_2 modifier;
    public final e_2 content;
    public final l_2 navigator;

    public ShareProfileComposable(e_2 resolver, l_2 navigator, v0_2 scope) {
        this.content = resolver;
        this.navigator = navigator;
        this.modifier = scope;
    }

    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        k_2 c = (k_2) o3;
        ((Number) o4).intValue();

        // c.K and c.C enclose the cached action and must stay paired.
        c.K(1628859884);

        l_2 navigator = this.navigator;
        boolean changed = c.l(navigator);
        Object value = c.g();

        // The action is rebuilt only when c.l reports a new navigator or nothing is stored yet
        // (k_2.a_2.a). Otherwise the earlier instance is passed again.
        if (changed || value == k_2.a_2.a) {
            NavigateToRouteAction action =
                    new NavigateToRouteAction(
                            navigator,
                            1);

            c.D(action);
            value = action;
        }

        c.C();

        v0_2 modifier = this.modifier;

        AddByCodeScreenKt.AddByCodeScreen(
                this.content,
                false,
                (Function0)value,
                modifier,
                null,
                c,
                0,
                18);

        return Unit.INSTANCE;
    }
}
