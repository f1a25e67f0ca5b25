package app.solronix.navigation;

import H3.K_2;

import app.solronix.ui2.EditRouteKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateActions implements Function0 {
    public final int action;
    public final K_2 api;

    @Override
    public final Object invoke() {
        // Any non-zero action, not just 1, opens the task edit route. Only zero opens group
        // creation.
        if (this.action != 0) {
            H3.l_2.m(this.api, EditRouteKt.buildEditRoute(30, "task", null, null, null, null), null, 6);
            return Unit.INSTANCE;
        } else {
            H3.l_2.m(this.api, "groups/create", null, 6);
            return Unit.INSTANCE;
        }
    }

    public NavigateActions(final K_2 api, final int action) {
        this.action = action;
        this.api = api;
        super();
    }
}
