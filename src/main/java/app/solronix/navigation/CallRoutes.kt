/*
 * Registers three call destinations on a navigation graph: the calls list, the active call and the
 * incoming call. Each one is built with the shared NavController, which it uses to navigate.
 */
package app.solronix.navigation

import app.solronix.ui2.ClickHandler
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.calls2.ActiveCallRoute
import app.calls2.CallsScreen
import app.ui.route.ComposableRouteBuilder
import androidx.compose.runtime.currentComposer

/** The call routes of AppNavigationDispatcher kind 2, with its route strings and arguments. */
fun NavGraphBuilder.callsRoutes(navController: NavHostController) {
    // CallsScreen gets a navigator to the active call and a click handler built with kind 3, both
    // on the same controller.
    composable(route = "calls") {
        CallsScreen(ActiveCallNavigator(navController), ClickHandler(navController, 3))
    }
    // Both arguments can be left out. A missing conversationId arrives as null and a missing video
    // flag as false, so call/active alone opens with no conversation and video off.
    composable(
        route = "call/active?conversationId={conversationId}&video={video}",
        arguments = listOf(
            navArgument("conversationId") { type = NavType.StringType; nullable = true },
            navArgument("video") { type = NavType.BoolType; defaultValue = false },
        ),
    ) { entry ->
        val args = entry.arguments
        // Closing the active call pops one entry off the back stack.
        ActiveCallRoute(args?.getString("conversationId"), args?.getBoolean("video") ?: false, { navController.popBackStack() })
    }
    composable(
        route = "call/incoming?conversationId={conversationId}&callId={callId}&video={video}",
        arguments = listOf(
            navArgument("conversationId") { type = NavType.StringType; nullable = true },
            navArgument("callId") { type = NavType.StringType; nullable = true },
            navArgument("video") { type = NavType.BoolType; defaultValue = false },
        ),
    ) { entry ->
        // IncomingCallAction(6): the route's own close callback does nothing more than go back.
        ComposableRouteBuilder({ Unit }, navController, 1)(this, entry, currentComposer, 0)
    }
}
