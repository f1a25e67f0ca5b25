/*
 * A back action for an AppNavigator: invoking it calls navigateBack for any stored kind, because
 * the kind-0 branch and the default branch do the same thing.
 */
package app.solronix.friends;

import nav.AppNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final AppNavigator navigator;
    public final int kind;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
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
