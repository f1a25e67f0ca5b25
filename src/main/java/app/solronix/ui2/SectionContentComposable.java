package app.solronix.ui2;

/**
 * Redraws a section by forwarding its four fields to HomeScreenKt.SectionWithAction.
 */
public final class SectionContentComposable implements h9.p_2 {

    public final String title;

    public final String actionLabel;

    public final h9.a_2 onAction;

    public final M0.a_2 content;

    public SectionContentComposable(String title, String actionLabel, h9.a_2 onAction, M0.a_2 content, int flags) {
        this.title = title;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        E0.k_2 composer = (E0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The forwarded value always comes from the constant 3127; changedArg is cast to Integer
        // and otherwise ignored.
        int updatedChanged = A0.a2_2.o(3127);
        HomeScreenKt.SectionWithAction(this.title, this.actionLabel, this.onAction, this.content, composer, updatedChanged);
        return T8.E_2.a;
    }
}
