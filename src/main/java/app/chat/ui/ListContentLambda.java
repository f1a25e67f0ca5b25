package app.chat.ui;

import java.util.List;

/**
 * Replays SelectionDispatcher.dispatch with the captured list and modifier. The stored changed
 * bits get bit 0 set before A0.a2_2.o.
 */
public final class ListContentLambda implements h9.p_2 {
    public final List $uiState;
    public final Q0.h_2 $modifier;
    public final int $$changed;

    public ListContentLambda(List list, Q0.h_2 modifier, int i) {
        this.$uiState = list;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int updateChangedFlags = A0.a2_2.o(this.$$changed | 1);
        List list = this.$uiState;
        Q0.h_2 modifier = this.$modifier;
        SelectionDispatcher.dispatch(list, modifier, composer2, updateChangedFlags);
        return T8.E_2.a;
    }
}
