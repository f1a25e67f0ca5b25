package app.solronix.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.calls2.ActiveCallRoute
import app.calls2.CallsScreen
import app.calls2.showActiveCall

/** The call routes of AppNavigationDispatcher kind 2, with its route strings and arguments. */
fun NavGraphBuilder.callsRoutes(navController: NavHostController) {
    composable(route = "calls") {
        CallsScreen({ id, video -> navController.navigate("call/active?conversationId=$id&video=$video") }, { navController.navigate("chat/$it") })
    }
    composable(
        route = "call/active?conversationId={conversationId}&video={video}",
        arguments = listOf(
            navArgument("conversationId") { type = NavType.StringType; nullable = true },
            navArgument("video") { type = NavType.BoolType; defaultValue = false },
        ),
    ) { entry ->
        val args = entry.arguments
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
        val args = entry.arguments
        showActiveCall({ navController.popBackStack() }, args?.getString("conversationId"), args?.getString("callId"), args?.getBoolean("video") ?: false)
    }
}
