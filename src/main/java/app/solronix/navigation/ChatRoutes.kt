package app.solronix.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.chat.presentation.ChatInfoScreen

/**
 * The chat area's routes of AppNavigationDispatcher kind 2. chat/{conversationId} joins once its body
 * (app/chat/presentation/ChatScreenContent2.kt and the pieces it shows) builds.
 */
fun NavGraphBuilder.chatRoutes(navController: NavHostController) {
    // chat_info/42 fills conversationId from the 42 segment; "Message" goes back to the chat.
    composable(
        route = "chat_info/{conversationId}",
        arguments = listOf(navArgument("conversationId") { type = NavType.StringType }),
    ) { entry ->
        ChatInfoScreen({ navController.navigateUp() }, ActiveCallRouteNavigator(navController), {}, {})
    }
}
