/*
 * Hosts onboarding navigation: it creates a controller and a Hilt-provided view model, wraps both
 * with onFinished in a kind 0 route builder, and starts the graph at the profile route.
 */
package app.solronix.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

/**
 * Hosts the onboarding navigation graph, starting at the profile step.
 * [onFinished] is passed on to the welcome step.
 */
@Composable
fun OnboardingFlow(onFinished: () -> Unit) {
    val nav: NavHostController = rememberNavController()
    val onboardingViewModel = hiltViewModel<OnboardingViewModel>()
    // Keyed only on the view model and controller, so onFinished is taken from the composition
    // that built the builder.
    val routeBuilder = remember(onboardingViewModel, nav) {
        OnboardingRouteBuilder(
            kind = 0,
            viewModel = onboardingViewModel,
            navController = nav,
            onFinished = onFinished,
        )
    }
    NavHost(
        navController = nav,
        startDestination = "onboarding/profile",
        builder = routeBuilder,
    )
}
