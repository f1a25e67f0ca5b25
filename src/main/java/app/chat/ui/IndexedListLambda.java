package app.chat.ui;

import java.util.List;

/**
 * Replays SelectionDispatcher.renderIndexed with the captured tab list and selected index,
 * ignoring the changed argument.
 */
public final class IndexedListLambda implements h9.p_2 {
    public final List $tabs;
    public final int $selectedTab;

    public IndexedListLambda(List list, int i, int i2) {
        this.$tabs = list;
        this.$selectedTab = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        E0.k_2 composer2 = (E0.k_2) composer;
        int updateChangedFlags = A0.a2_2.o(1);
        SelectionDispatcher.renderIndexed(this.$tabs, this.$selectedTab, composer2, updateChangedFlags);
        return T8.E_2.a;
    }
}
