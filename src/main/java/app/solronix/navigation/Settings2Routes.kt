package app.solronix.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.settings.AppUpdateScreen

/** Settings, part 2 (AppNavigationDispatcher kind 2): updates, saved messages, diagnostics, backup, about, help and the rest. */
fun NavGraphBuilder.settings2Routes(navController: NavHostController) {
    val back: () -> Unit = { navController.popBackStack() }
    composable(route = "settings/app-update") { entry -> AppUpdateScreen(back) }
}
