/*
 * Builds the navigation destination content for an action screen. It reads five string arguments
 * from the back stack entry and passes them, with the navigator, to actionScreen.
 */
package app.solronix.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * A missing arguments bundle or a missing key becomes an empty string, so actionScreen never
 * receives a null for these five values; its last argument is null.
 */
fun ActionRoute(navigator: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { backStackEntry ->
        actionScreen(
            kind = (backStackEntry.arguments?.getString("kind") ?: ""),
            id = (backStackEntry.arguments?.getString("id") ?: ""),
            text = (backStackEntry.arguments?.getString("text") ?: ""),
            chat = (backStackEntry.arguments?.getString("chat") ?: ""),
            message = (backStackEntry.arguments?.getString("message") ?: ""),
            navigator = navigator,
            null
        )
    }
