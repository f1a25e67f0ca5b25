/*
 * Click action that navigates the captured controller. A nonzero action opens the edit route built
 * for "task" with four empty strings. An action of 0 opens groups/create.
 */
package app.solronix.navigation;


import app.solronix.ui2.EditRouteKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateActions implements Function0 {
    public final int action;
    public final androidx.navigation.NavHostController api;

    @Override
    public final Object invoke() {
        if (this.action != 0) {
            (this.api).navigate(EditRouteKt.buildEditRoute("task", "", "", "", ""));
            return Unit.INSTANCE;
        } else {
            (this.api).navigate("groups/create");
            return Unit.INSTANCE;
        }
    }

    public NavigateActions(final androidx.navigation.NavHostController api, final int action) {
        super();
        this.action = action;
        this.api = api;
    }
}
