package app.feature.qr;

import E0.k_2;
import H3.l_2;
import T8.Unit;
import T9.v0_2;
import U8.e_2;
import app.ui.route.NavigateBackAction;
import h9.Function0;
import h9.Function4;

/**
 * Shows AddByCodeScreen with true as its second argument and a back action bound to navigator.
 */
public final class RefreshProfileComposable implements Function4 {

    public final v0_2 modifier;
    public final e_2 content;
    public final l_2 navigator;

    public RefreshProfileComposable(e_2 resolver, l_2 navigator, v0_2 scope) {
        this.content = resolver;
        this.navigator = navigator;
        this.modifier = scope;
    }

    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        k_2 c = (k_2) o3;
        ((Number) o4).intValue();

        // c.K and c.C enclose the cached action and must stay paired.
        c.K(1628853004);

        boolean changed = c.l(navigator);
        Object value = c.g();

        // A new NavigateBackAction is built only when c.l reports a changed navigator or the
        // stored value equals k_2.a_2.a. Otherwise the same callback object is reused.
        if (changed || value == k_2.a_2.a) {
            NavigateBackAction action = new NavigateBackAction(
                    navigator,
                    1);

            c.D(action);
            value = action;
        }

        c.C();

        v0_2 modifier = this.modifier;

        AddByCodeScreenKt.AddByCodeScreen(
                this.content,
                true,
                (Function0)value,
                modifier,
                null,
                c,
                48,
                16);

        return Unit.INSTANCE;
    }
}
