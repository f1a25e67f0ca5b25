/*
 * Replays a SelectionDispatcher.renderIndexed call with a captured list and selected index each
 * time it is invoked with a Composer.
 */
package app.chat.ui;

import java.util.List;

public final class IndexedListLambda implements kotlin.jvm.functions.Function2 {
    public final List $tabs;
    public final int $selectedTab;

    /**
     * The third int is discarded; only the list and the index are kept.
     */
    public IndexedListLambda(List list, int i, int i2) {
        this.$tabs = list;
        this.$selectedTab = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        SelectionDispatcher.renderIndexed(this.$tabs, this.$selectedTab, composer2, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
