package app.solronix.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.hilt.navigation.compose.hiltViewModel
import groups.FriendNavBuilder
import androidx.compose.runtime.currentComposer
import app.ui.route.ComposableRouteBuilder
import groups.FriendRequestContent
import picker.MediaResultHandler
import profile.ProfileScreen

/** The groups area of AppNavigationDispatcher kind 2: groups, groups/create, groups/info, profile, settings/edit-profile. */
fun NavGraphBuilder.groupRoutes(navController: NavHostController) {
    composable(route = "groups") { entry ->
        FriendRequestContent({ id: Any? -> navController.navigate("groups/info/$id") }, { navController.navigate("groups/create") }, { navController.popBackStack() }, hiltViewModel(), 0)(currentComposer, 0)
    }
    // Creating pops this screen (SearchFilterLambda kind 1) and opens the new group's info (GroupCreatedAction).
    composable(route = "groups/create") { entry ->
        ComposableRouteBuilder(navController) { id: String -> navController.navigate("groups/info/$id") }(this, entry, currentComposer, 0)
    }
    // groupId is a required path segment (groups/info/7); FriendNavBuilder kind 0: leaving or deleting goes back.
    composable(route = "groups/info/{groupId}", arguments = listOf(navArgument("groupId") { type = NavType.StringType })) { entry ->
        FriendNavBuilder(navController, 0)(this, entry, currentComposer, 0)
    }
    // userId is an optional query argument: profile alone is one's own page.
    composable(route = "profile?userId={userId}", arguments = listOf(navArgument("userId") { type = NavType.StringType; nullable = true })) { entry ->
        ProfileScreen({ navController.popBackStack() }, entry.arguments?.getString("userId") != null, MediaResultHandler({ id: String -> navController.navigate("chat/$id") }, 0), ActiveCallRouteNavigator(navController), { navController.navigate("settings/edit-profile") }, { navController.navigate("people") }, { id -> navController.navigate("profile?userId=$id") }, {}, {}, { navController.navigate("settings/privacy") }, { navController.navigate("settings") }, { navController.navigate("settings/notifications-inbox") }, { navController.navigate("qr/my") }, {}, {}, {}, null, E0.k_2.of(currentComposer), 0)
    }
    // Saving goes back to where the form was opened from.
    // RouteContentLambda kind 1: EditProfileContent, which restarts through SettingsSectionContent.
    composable(route = "settings/edit-profile") { entry -> app.solronix.ui2.RouteContentLambda(navController, 1)(this, entry, currentComposer, 0) }
}
