package app.solronix.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.chat.presentation.ChatInfoScreen
import app.chat.screen.ChatScreenContent

/**
 * The chat area's routes of AppNavigationDispatcher kind 2. chat/{conversationId} shows the route body ChatScreenContent
 * (app/chat/presentation/ChatScreenContent2.kt with the chat's states), as AppNavigationDispatcher's route does.
 */
fun NavGraphBuilder.chatRoutes(navController: NavHostController) {
    // The title opens chat_info for the same conversation.
    composable(
        route = "chat/{conversationId}",
        arguments = listOf(navArgument("conversationId") { type = NavType.StringType }),
    ) { entry ->
        ChatScreenContent(navController, CallNavigator(navController), ProfileRouteHandler(navController), ActiveCallNavigator(navController),
            MessageShareNavigator(navController), {})(entry)
    }
    // chat_info/42 fills conversationId from the 42 segment; "Message" goes back to the chat.
    composable(
        route = "chat_info/{conversationId}",
        arguments = listOf(navArgument("conversationId") { type = NavType.StringType }),
    ) { entry ->
        ChatInfoScreen({ navController.navigateUp() }, ActiveCallRouteNavigator(navController), {}, {})
    }
}
