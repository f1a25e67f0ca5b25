/*
 * Builds the navigation destination content for a section screen. It passes the back stack's
 * section argument, the navigator and a ChatRouteHandler to sectionScreen.
 */
package app.solronix.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.solronix.navigation.ChatRouteHandler

/**
 * A missing section argument becomes an empty string; sectionScreen's last argument is null.
 */
fun SectionRoute(navigator: NavHostController, viewModel: ChatRouteHandler): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { backStackEntry ->
        sectionScreen(
            section = (backStackEntry.arguments?.getString("section") ?: ""),
            navigator = navigator,
            viewModel = viewModel,
            null
        )
    }
