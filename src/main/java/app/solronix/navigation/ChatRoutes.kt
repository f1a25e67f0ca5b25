package app.solronix.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.presentation.ChatInfoViewModel
import app.chat.presentation.ScreenContentLambda
import app.solronix.network.ActionDispatch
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
        // AppNavigationDispatcher's ChatInfoContent(navController, ActiveCallRouteNavigator, ActionDispatch(7), wallet action) body.
        ScreenContentLambda({ navController.navigateUp() }, ActiveCallRouteNavigator(navController), ActionDispatch(navController, 7),
            NavigateQrWalletAction(navController, 1), hiltViewModel<ChatInfoViewModel>(), 0).invoke(currentComposer, 0)
    }
}
