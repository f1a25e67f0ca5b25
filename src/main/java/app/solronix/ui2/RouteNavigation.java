/*
 * Maps routeIndex to a fixed route string and passes it to navigate. 0 gives "daily/splits", 1
 * gives "settings/delete-account", and any other value gives "gaga_group_messages".
 */
package app.solronix.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RouteNavigation implements Function0 {
    public final Function1 navigate;
    public final int routeIndex;

    public RouteNavigation(int i, Function1 function1) {
        this.routeIndex = i;
        this.navigate = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.routeIndex) {
            case 0:
                this.navigate.invoke("daily/splits");
                break;
            case 1:
                this.navigate.invoke("settings/delete-account");
                break;
            // Out-of-range indexes such as -1 or 5 fall here instead of failing.
            default:
                this.navigate.invoke("gaga_group_messages");
                break;
        }
        return Unit.INSTANCE;
    }
}
