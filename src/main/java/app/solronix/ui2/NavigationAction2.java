/*
 * Click handler that calls navigateUp on the stored navigation controller. Every branch of the
 * switch does the same, so any integer mode yields one upward navigation and a Unit result.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;

public final class NavigationAction2 implements Function0 {

    public final androidx.navigation.NavController navigator;

    public final int mode;

    public NavigationAction2(androidx.navigation.NavController navigator, int i) {
        this.mode = i;
        this.navigator = navigator;
    }

    /**
     * The Boolean result of navigateUp is dropped, so callers cannot tell whether anything was
     * popped.
     */
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.navigator.navigateUp();
                return UnitValue.INSTANCE;
            case 1:
                this.navigator.navigateUp();
                return UnitValue.INSTANCE;
            case 2:
                this.navigator.navigateUp();
                return UnitValue.INSTANCE;
            default:
                this.navigator.navigateUp();
                return UnitValue.INSTANCE;
        }
    }
}
