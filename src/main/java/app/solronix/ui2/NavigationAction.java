/*
 * Click handler that drives a navigation controller according to an integer mode. Mode 1 opens
 * "people/discover", mode 2 opens "settings/permissions", and 0 or any other value pops back with
 * navigateUp.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {

    public final androidx.navigation.NavController navigator;

    public final int mode;

    public NavigationAction(androidx.navigation.NavController navigator, int i) {
        this.mode = i;
        this.navigator = navigator;
    }

    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.navigator.navigateUp();
                return UnitValue.INSTANCE;
            case 1:
                (this.navigator).navigate("people/discover");
                return UnitValue.INSTANCE;
            case 2:
                (this.navigator).navigate("settings/permissions");
                return UnitValue.INSTANCE;
            // Repeats the behaviour of mode 0 for every unlisted value, negatives included.
            default:
                this.navigator.navigateUp();
                return UnitValue.INSTANCE;
        }
    }
}
