/*
 * Replays SelectionDispatcher.dispatch with a captured list and modifier, carrying the caller's
 * original change flags into each replay.
 */
package app.chat.ui;

import java.util.List;

public final class ListContentLambda implements kotlin.jvm.functions.Function2 {
    public final List $uiState;
    public final androidx.compose.ui.Modifier $modifier;
    public final int $$changed;

    public ListContentLambda(List list, androidx.compose.ui.Modifier modifier, int i) {
        this.$uiState = list;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // ORs bit 0 into the stored flags instead of using a constant, so the other bits from the
        // first call survive; a stored 4 becomes 5 before updateChangedFlags.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        List list = this.$uiState;
        androidx.compose.ui.Modifier modifier = this.$modifier;
        SelectionDispatcher.dispatch(list, modifier, composer2, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
