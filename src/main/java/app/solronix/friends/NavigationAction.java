package app.solronix.friends;

import nav.AppNavigator;
import functions.Function0;
import lang.Unit;

public final class NavigationAction implements Function0 {
    public final AppNavigator navigator;
    public final int kind;

    @Override // functions.Function0
    public final Object invoke() {
        // Every kind, 0 or otherwise, calls navigateBack, so kind never changes the outcome.
        switch (this.kind) {
            case 0:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
            default:
                this.navigator.navigateBack();
                return Unit.INSTANCE;
        }
    }

    public NavigationAction(AppNavigator appNavigator, int i) {
        this.navigator = appNavigator;
        this.kind = i;
    }
}
