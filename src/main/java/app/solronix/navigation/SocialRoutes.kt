package app.solronix.navigation

import androidx.compose.runtime.currentComposer
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.presentation.ChatCallback2
import app.contacts.ContactsContent
import groups.FriendNavBuilder
import app.feature.qr.RefreshProfileComposable
import app.feature.qr.ShareProfileComposable
import app.i18n.LocalStrings
import app.solronix.friends.ScreenContent
import app.solronix.onboarding.FriendAcceptedHandler
import friends.FriendRejectedHandler
import nav.AppNavigator
import app.solronix.friends.FriendsRoute

/** The people, discover, contacts and QR routes of the route table (social area). */
fun NavGraphBuilder.socialRoutes(navController: NavHostController) {
    val openProfile = ProfileRouteHandler(navController)
    val openChat = { conversationId: String -> navController.navigate("chat/$conversationId") }
    // Both people routes show the same hub; people/requests opens on the incoming tab.
    listOf("people", "people/requests").forEach { route ->
        val content = FriendsRoute(route, openProfile, openChat, navController, { navController.navigate("people/discover") },
            { navController.navigate("qr/scan") }, { navController.navigate(it) })
        composable(route = route) { entry -> content(this, entry, currentComposer, 0) }
    }
    // The first-commit route body ScreenContent: back (NavigationAction), My QR (FriendAcceptedHandler kind 2) and Scan QR.
    composable(route = "people/discover") { entry ->
        ScreenContent(openProfile, AppNavigator(navController), FriendAcceptedHandler(navController, 2), FriendRejectedHandler(navController))
            .invoke(this, entry, currentComposer, 0)
    }
    // qr/scan opens the camera at once (RefreshProfileComposable); qr/add starts on the code field (ShareProfileComposable).
    composable(route = "qr/scan") { entry -> RefreshProfileComposable(openChat, navController, openProfile)(this, entry, currentComposer, 0) }
    composable(route = "qr/add") { entry -> ShareProfileComposable(openChat, navController, openProfile)(this, entry, currentComposer, 0) }
    // FriendNavBuilder kind 1: back, and scanning a friend's code opens qr/add.
    composable(route = "qr/my") { entry -> FriendNavBuilder(navController, 1)(this, entry, currentComposer, 0) }
    // A contact's tap opens its chat (ChatCallback2 kind 1).
    composable(route = "contacts") { ContactsContent({ navController.popBackStack() }, openProfile, ChatCallback2(navController, 1)) }
}
