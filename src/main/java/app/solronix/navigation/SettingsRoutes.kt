package app.solronix.navigation

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.settings.SettingsScreen
import app.ui.window.ScopeHolder

/** The settings area of AppNavigationDispatcher kind 2: the settings routes (settings/edit-profile is the groups area's). */
fun NavGraphBuilder.settingsRoutes(navController: NavHostController) {
    // One holder for settings and settings/delete-account, as the dispatcher shares it.
    val settingsHolder = ScopeHolder { }
    val back: () -> Unit = { navController.popBackStack() }
    composable(route = "settings") { entry ->
        // The home names two rows by key; every other row by its route.
        SettingsScreen(back, { navController.navigate("settings/edit-profile") }, { route ->
            navController.navigate(when (route) { "saved_messages" -> "settings/saved-messages"; "delete_account" -> "settings/delete-account"; else -> route })
        }, settingsHolder, hiltViewModel())
    }
}
