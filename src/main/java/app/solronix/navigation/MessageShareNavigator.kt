/*
 * Builds an edit route with buildEditRoute from a kind, text, chat id and message id, passed in
 * that order, and navigates there.
 */
package app.solronix.navigation

import androidx.navigation.NavHostController
import app.solronix.ui2.buildEditRoute

class MessageShareNavigator(private val navController: NavHostController) : ((String, String, String, String) -> Unit) {

    override fun invoke(
        kind: String,
        text: String,
        chat: String,
        message: String,
    ) {
        val route = buildEditRoute(
            type = kind,
            name = text,
            chatId = chat,
            messageId = message
        )
        navController.navigate(route)
    }
}
