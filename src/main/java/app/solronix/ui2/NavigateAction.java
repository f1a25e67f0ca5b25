/*
 * Back-navigation callback: every variant pops the back stack of the captured NavController, so
 * the variant value does not change the behavior.
 */
package app.solronix.ui2;

public final class NavigateAction implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public final androidx.navigation.NavController navController;

    public NavigateAction(androidx.navigation.NavController navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The boolean from popBackStack is dropped, so an empty back stack still returns
                // Unit without any error.
                this.navController.popBackStack();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.navController.popBackStack();
                return kotlin.Unit.INSTANCE;
            default:
                this.navController.popBackStack();
                return kotlin.Unit.INSTANCE;
        }
    }
}
