package app.solronix.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.chat.ui2.HomeContent
import app.media.loader.DeferredScanInitializer

/** Route "home": the conversation list, with the dispatcher's nine home handlers in HomeContent's order (group creation and a new task through the first-commit NavigateActions, the QR scan through DeferredScanInitializer). */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.homeRoutes(navController: NavHostController) {
    composable(route = "home") { entry ->
        HomeContent(
            chatRouteHandler = ChatRouteHandler(navController),
            stage = { navController.navigate("people/discover") },
            navigateActions = NavigateActions(navController, 0) as () -> Unit,
            deferredScanInitializer = DeferredScanInitializer(navController, 4) as () -> Unit,
            multiActionRunnable = { navController.navigate("qr/my") },
            onNewChat = { navController.navigate("settings/notifications-inbox") },
            onSearch = { navController.navigate("settings/search") },
            onMenu = NavigateActions(navController, 1) as () -> Unit,
            onSettings = { navController.navigate("settings") },
            viewModel = hiltViewModel(),
        )
    }
}
