/*
 * Recomposition entry point that calls HomeScreenKt.setSearchActive again. It passes the captured
 * nav controller, back flag, interactor, stored changed flags and default mask.
 */
package app.solronix.ui2;

public final class ScreenHeaderContent implements kotlin.jvm.functions.Function2 {

    public final androidx.navigation.NavController navController;

    public final boolean showBack;

    public final ChatInteractor interactor;

    public final int changed;

    public final int defaults;

    public ScreenHeaderContent(androidx.navigation.NavController navController, boolean showBack, ChatInteractor interactor, int changed, int defaults) {
        this.navController = navController;
        this.showBack = showBack;
        this.interactor = interactor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on before updateChangedFlags, so a stored 0 becomes 1. The defaults mask
        // is passed unchanged, so parameters left to their defaults keep them.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ChatInteractor interactor = this.interactor;
        int defaults = this.defaults;
        HomeScreenKt.setSearchActive(this.navController, this.showBack, interactor, composer, updatedChanged, defaults);
        return kotlin.Unit.INSTANCE;
    }
}
