package app.solronix.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.solronix.ui2.CategoryLabels
import state.ChatState
import app.solronix.ui2.RouteContentLambda
import app.solronix.ui2.SectionRoute
import app.solronix.ui2.ActionRoute
import app.solronix.ui2.ScreenHeaderContent
import app.solronix.ui2.DailyLifeViewModel
import androidx.hilt.navigation.compose.hiltViewModel
import app.solronix.ui2.ComposableRouteLambda
import androidx.compose.runtime.currentComposer
import app.solronix.ui2.ComposableRouteContent

/** The Today hub, daily-life and safety routes of the route table (settings/safe is the safety settings page, in settings2Routes). */
fun NavGraphBuilder.dailyRoutes(navController: NavHostController) {
    // The Today hub (TodayScreen.TodayRoute): the Today tab's route daily has no back (RouteContentLambda kind 0 passes false);
    // daily/workspace, through TodayHub's restart lambda (ScreenHeaderContent), takes TodayHub's defaults (mask 6).
    composable(route = "daily") { entry -> RouteContentLambda(navController, 0)(this, entry, currentComposer, 0) }
    composable(route = "daily/workspace") { ScreenHeaderContent(navController, false, null, 0, 6)(currentComposer, 0) }
    // ComposableRouteLambda kind 0: DateScreen, the safety page.
    composable(route = "daily/safe") { entry -> ComposableRouteLambda(navController, 0)(this, entry, currentComposer, 0) }
    composable(
        route = "daily/edit/{kind}?id={id}&text={text}&chat={chat}&message={message}",
        arguments = listOf("id", "text", "chat", "message").map { navArgument(it) { type = NavType.StringType; defaultValue = "" } },
        // The first-commit ActionRoute: the record form (actionScreen, through SettingsLaunchAction) over the route's arguments.
        content = ActionRoute(navController),
    )
    // SectionRoute: sectionScreen, through MultiScreenContent kind 0 CategoryListScreen, the section's records.
    composable(route = "daily/records/{section}", content = SectionRoute(navController, ChatRouteHandler(navController)))
    // ui2's recordDetailsRoute: RecordDetailsScreen, CategoryLabels.screenContent (ShoppingListRoute, restarting through ui2/ScreenContent mode 0).
    composable(route = "daily/shop/{id}", content = app.solronix.ui2.recordDetailsRoute(navController))
    // CategoryLabels.CategoryScreen: the Today list (DailyOverviewRoute), restarting through ui2/ScreenContentLambda kind 0.
    composable(route = "daily/overview") {
        CategoryLabels.CategoryScreen(navController, ChatState(navController), ChatRouteHandler(navController), hiltViewModel<DailyLifeViewModel>(), currentComposer, 0)
    }
    @Suppress("UNCHECKED_CAST")
    composable(route = "daily/splits", content = ComposableRouteContent(navController, ChatRouteHandler(navController))
        as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
}

/** The navigator ShoppingListItemContent2 opens a list with (OpenShoppingListAction): the app's NavController. */
typealias Navigator = androidx.navigation.NavController
