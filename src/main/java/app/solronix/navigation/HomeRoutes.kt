package app.solronix.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.chat.ui2.HomeContent

/** Route "home": the conversation list, with the dispatcher's nine home handlers in HomeContent's order (group creation and a new task through the first-commit NavigateActions). */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.homeRoutes(navController: NavHostController) {
    composable(route = "home") { entry ->
        HomeContent(
            chatRouteHandler = ChatRouteHandler(navController),
            stage = { navController.navigate("people/discover") },
            navigateActions = NavigateActions(navController, 0) as () -> Unit,
            deferredScanInitializer = { navController.navigate("qr/scan") },
            multiActionRunnable = { navController.navigate("qr/my") },
            onNewChat = { navController.navigate("settings/notifications-inbox") },
            onSearch = { navController.navigate("settings/search") },
            onMenu = NavigateActions(navController, 1) as () -> Unit,
            onSettings = { navController.navigate("settings") },
            viewModel = hiltViewModel(),
        )
    }
}
