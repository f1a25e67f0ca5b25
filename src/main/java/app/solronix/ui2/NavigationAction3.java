/*
 * A no-argument action bound to a NavController. Kind 1 navigates to "settings/app-update", while
 * kind 0 and every other kind pop the back stack once; it returns Unit either way.
 */
package app.solronix.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction3 implements Function0 {
    public final int kind;
    public final androidx.navigation.NavController navigator;

    public NavigationAction3(androidx.navigation.NavController navigator, int i) {
        this.kind = i;
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The boolean from popBackStack is dropped, so a pop with nothing to pop passes
                // silently.
                this.navigator.popBackStack();
                break;
            case 1:
                (this.navigator).navigate("settings/app-update");
                break;
            default:
                this.navigator.popBackStack();
                break;
        }
        return Unit.INSTANCE;
    }
}
