/*
 * Supplies the body of a navigation destination as a four-argument Compose lambda. It unpacks the
 * animated scope, back stack entry, composer and change flags, rejects a null scope or entry, and
 * hands the stored navigator and route handler to CategoryLabels.composableRoute.
 */
package app.solronix.ui2;

import app.solronix.navigation.ChatRouteHandler;
import runtime2.UnitValue;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.jvm.functions.Function4;

public final class ComposableRouteContent implements Function4 {

    public final androidx.navigation.NavController navigator;

    public final ChatRouteHandler routeHandler;

    public ComposableRouteContent(androidx.navigation.NavController navigator, ChatRouteHandler routeHandler) {
        this.navigator = navigator;
        this.routeHandler = routeHandler;
    }

    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        androidx.compose.animation.AnimatedContentScope composableScope = (androidx.compose.animation.AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        ((Number) ((Number) changedArg)).intValue(); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composableScope, "$this$composable"); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        ChatRouteHandler routeHandler = this.routeHandler;
        // composableRoute gets 0 rather than the caller's flags. The back stack entry is only
        // null-checked and is never passed on.
        CategoryLabels.composableRoute(this.navigator, routeHandler, null, composer, 0);
        return UnitValue.INSTANCE;
    }
}
