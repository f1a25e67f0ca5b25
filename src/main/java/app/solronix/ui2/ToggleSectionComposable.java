package app.solronix.ui2;

/**
 * Re-invokes HomeScreenKt.TodayContent with the captured state, both actions, the open callback
 * and the expanded flag.
 */
public final class ToggleSectionComposable implements h9.p_2 {

    public final DailyUiState state;

    public final int changed;

    public final h9.a_2 primaryAction;

    public final h9.a_2 secondaryAction;

    public final h9.l_2 onOpen;

    public final boolean expanded;

    public ToggleSectionComposable(DailyUiState state, h9.a_2 primaryAction, h9.a_2 secondaryAction, h9.l_2 onOpen, boolean expanded, int changed) {
        this.state = state;
        this.changed = changed;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.onOpen = onOpen;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        E0.k_2 composer = (E0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is forced on before the call: a stored changed of 6 becomes 7, while 7 stays
        // 7.
        int updatedChanged = A0.a2_2.o(this.changed | 1);
        boolean expanded = this.expanded;
        HomeScreenKt.TodayContent(this.state, this.primaryAction, this.secondaryAction, this.onOpen, expanded, composer, updatedChanged);
        return T8.E_2.a;
    }
}
