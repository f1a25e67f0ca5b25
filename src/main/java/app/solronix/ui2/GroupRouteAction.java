/*
 * Navigation click handler that sends a route string to the stored callback. Mode 0 goes to
 * "daily/china-direct" and any other mode goes to "groups", and the result is always Unit.
 */
package app.solronix.ui2;

import runtime2.UnitValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GroupRouteAction implements Function0 {

    public final Function1 onNavigate;

    public final int mode;

    public GroupRouteAction(int i, Function1 onNavigate) {
        this.mode = i;
        this.onNavigate = onNavigate;
    }

    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.onNavigate.invoke("daily/china-direct");
                return UnitValue.INSTANCE;
            default:
                this.onNavigate.invoke("groups");
                return UnitValue.INSTANCE;
        }
    }
}
