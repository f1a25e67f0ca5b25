package app.solronix.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.chat.ui2.HomeContent
import app.solronix.ui2.buildEditRoute

/** Route "home": the conversation list, with the dispatcher's nine home handlers as lambdas in HomeContent's order. */
fun NavGraphBuilder.homeRoutes(navController: NavHostController) {
    composable(route = "home") { entry ->
        HomeContent(
            chatRouteHandler = ChatRouteHandler(navController),
            stage = { navController.navigate("people/discover") },
            navigateActions = { navController.navigate("groups/create") },
            deferredScanInitializer = { navController.navigate("qr/scan") },
            multiActionRunnable = { navController.navigate("qr/my") },
            onNewChat = { navController.navigate("settings/notifications-inbox") },
            onSearch = { navController.navigate("settings/search") },
            onMenu = { navController.navigate(buildEditRoute("task")) },
            onSettings = { navController.navigate("settings") },
            viewModel = hiltViewModel(),
        )
    }
}
