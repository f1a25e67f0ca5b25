package app.solronix.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.solronix.ui2.SafetyRouteContent

/** The daily-life and safety routes of the route table; settings/safe and daily/safe share one body. */
fun NavGraphBuilder.dailyRoutes(navController: NavHostController) {
    composable(route = "settings/safe") { SafetyRouteContent(onBack = { navController.popBackStack() }) }
    composable(route = "daily/safe") { SafetyRouteContent(onBack = { navController.popBackStack() }) }
}
