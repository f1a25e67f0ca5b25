package app.solronix.ui2;

import functions.Function0;
import navigation.AppNavigator;
import runtime2.UnitValue;

/**
 * Maps mode to a destination.
 */
public final class NavigationAction implements Function0 {

    public final AppNavigator navigator;

    public final int mode;

    public NavigationAction(AppNavigator navigator, int i) {
        this.mode = i;
        this.navigator = navigator;
    }

    public final Object invoke() {
        // Mode 1 opens people/discover and mode 2 opens settings/permissions; mode 0 and every
        // unknown mode navigate up.
        switch (this.mode) {
            case 0:
                this.navigator.navigateUp();
                return UnitValue.INSTANCE;
            case 1:
                AppNavigator.navigate(this.navigator, "people/discover", null, 6);
                return UnitValue.INSTANCE;
            case 2:
                AppNavigator.navigate(this.navigator, "settings/permissions", null, 6);
                return UnitValue.INSTANCE;
            default:
                this.navigator.navigateUp();
                return UnitValue.INSTANCE;
        }
    }
}
