package app.solronix.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.presentation.ChatInfoScreen
import app.chat.presentation.ChatScreen

/**
 * The chat area's routes of AppNavigationDispatcher kind 2. chat/{conversationId} shows ChatScreen (messages and
 * composer) until its full body (app/chat/presentation/ChatScreenContent2.kt and the pieces it shows) builds.
 */
fun NavGraphBuilder.chatRoutes(navController: NavHostController) {
    // The title opens chat_info for the same conversation.
    composable(
        route = "chat/{conversationId}",
        arguments = listOf(navArgument("conversationId") { type = NavType.StringType }),
    ) { entry ->
        ChatScreen({ navController.navigateUp() }, { navController.navigate("chat_info/" + entry.arguments?.getString("conversationId")) },
            infoViewModel = hiltViewModel(), onRecord = MessageShareNavigator(navController))
    }
    // chat_info/42 fills conversationId from the 42 segment; "Message" goes back to the chat.
    composable(
        route = "chat_info/{conversationId}",
        arguments = listOf(navArgument("conversationId") { type = NavType.StringType }),
    ) { entry ->
        ChatInfoScreen({ navController.navigateUp() }, ActiveCallRouteNavigator(navController), {}, {})
    }
}
