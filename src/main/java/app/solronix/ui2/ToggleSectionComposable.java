/*
 * Recomposition entry point that calls HomeScreenKt.TodayContent again with the captured daily
 * state, the two actions, the open callback and the expanded flag.
 */
package app.solronix.ui2;

public final class ToggleSectionComposable implements kotlin.jvm.functions.Function2 {

    public final DailyUiState state;

    public final int changed;

    public final kotlin.jvm.functions.Function0 primaryAction;

    public final kotlin.jvm.functions.Function0 secondaryAction;

    public final kotlin.jvm.functions.Function1 onOpen;

    public final boolean expanded;

    /**
     * The constructor takes changed last, after expanded, which is not the field order, so callers
     * must pass it in that position.
     */
    public ToggleSectionComposable(DailyUiState state, kotlin.jvm.functions.Function0 primaryAction, kotlin.jvm.functions.Function0 secondaryAction, kotlin.jvm.functions.Function1 onOpen, boolean expanded, int changed) {
        this.state = state;
        this.changed = changed;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.onOpen = onOpen;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get bit 0 set, so for example 2 becomes 3, before updateChangedFlags
        // adjusts them for the call.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        boolean expanded = this.expanded;
        HomeScreenKt.TodayContent(this.state, this.primaryAction, this.secondaryAction, this.onOpen, expanded, composer, updatedChanged);
        return kotlin.Unit.INSTANCE;
    }
}
