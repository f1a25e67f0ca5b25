/*
 * Builds navigation destination bodies, each taking the NavHostController. They wire screen
 * callbacks either to back navigation or to fixed route strings.
 */
package app.solronix.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import settings.SettingsEntryScreen
import support.SupportScreen

/**
 * A missing arguments bundle or id argument becomes an empty string rather than null.
 */
internal fun recordDetailsRoute(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    RecordDetailsScreen(entry.arguments?.getString("id") ?: "", navController)
}

/**
 * The callbacks are passed by position: back, then network settings, then chat settings.
 */
internal fun settingsEntryRoute(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SettingsEntryScreen(
        { navController.popBackStack() },
        { navController.navigate("settings/network") },
        { navController.navigate("settings/chats") },
    )
}

internal fun supportRoute(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    SupportScreen(
        { navController.popBackStack() },
        { navController.navigate("support/faq") },
        { navController.navigate("support/contact") },
    )
}
