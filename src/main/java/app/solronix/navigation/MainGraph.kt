package app.solronix.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/**
 * The signed-in graph: the routes of AppNavigationDispatcher kind 2 (app/nav, out of the build; its
 * route contents are named by classes that stand for other things here), with the same route strings
 * and arguments, each showing the first-commit composable that is its body. One line per area.
 */
fun NavGraphBuilder.mainGraph(navController: NavHostController) {
    homeRoutes(navController)
    chatRoutes(navController)
    groupRoutes(navController)
    walletRoutes(navController)
    socialRoutes(navController)
    settingsRoutes(navController)
    settings2Routes(navController)
    callsRoutes(navController)
    dailyRoutes(navController)
}
