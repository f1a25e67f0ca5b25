package app.solronix.ui2;

/**
 * Forwards navController, showBack and interactor to HomeScreenKt.setSearchActive.
 */
public final class ScreenHeaderContent implements h9.p_2 {

    public final H3.l_2 navController;

    public final boolean showBack;

    public final ChatInteractor interactor;

    public final int changed;

    public final int defaults;

    public ScreenHeaderContent(H3.l_2 navController, boolean showBack, ChatInteractor interactor, int changed, int defaults) {
        this.navController = navController;
        this.showBack = showBack;
        this.interactor = interactor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        E0.k_2 composer = (E0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit of changed is set before forwarding, so 2 becomes 3; defaults passes through
        // unchanged.
        int updatedChanged = A0.a2_2.o(this.changed | 1);
        ChatInteractor interactor = this.interactor;
        int defaults = this.defaults;
        HomeScreenKt.setSearchActive(this.navController, this.showBack, interactor, composer, updatedChanged, defaults);
        return T8.E_2.a;
    }
}
