package app.solronix.ui2;

public final class NavigateAction implements h9.a_2 {

    public final int variant;

    public final H3.l_2 navController;

    public NavigateAction(H3.l_2 navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Every variant ends in the same navController.n() call, so variant changes nothing here.
        switch (this.variant) {
            case 0:
                this.navController.n();
                return T8.E_2.a;
            case 1:
                this.navController.n();
                return T8.E_2.a;
            default:
                this.navController.n();
                return T8.E_2.a;
        }
    }
}
