package app.solronix.ui2;

import animation.ComposableScope;
import checks.ToStringFinisher;
import functions.Function4;
import navigation.AppNavigator;
import navigation.NavBackStackEntry;
import app.solronix.navigation.ChatRouteHandler;
import app.ui.platform.Composer;
import runtime2.UnitValue;

/**
 * Content for a navigation route that ignores both the scope and the back-stack entry.
 */
public final class ComposableRouteContent implements Function4 {

    public final AppNavigator navigator;

    public final ChatRouteHandler routeHandler;

    public ComposableRouteContent(AppNavigator navigator, ChatRouteHandler routeHandler) {
        this.navigator = navigator;
        this.routeHandler = routeHandler;
    }

    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        ComposableScope composableScope = (ComposableScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        // Both are only handed to the check together with their parameter names; changedArg must
        // be a Number.
        ToStringFinisher.checkArguments((Number) changedArg, composableScope, "$this$composable", navBackStackEntry, "it");
        ChatRouteHandler routeHandler = this.routeHandler;
        // The route is always rendered with null and 0, whatever changed bits arrived.
        CategoryLabels.composableRoute(this.navigator, routeHandler, null, composer, 0);
        return UnitValue.INSTANCE;
    }
}
