package app.solronix.network

import androidx.navigation.NavHostController

/**
 * The chat_info route's add-contact handler (AppNavigationDispatcher builds it as ActionDispatch(navController, 7)); ScreenContentLambda
 * hands it to ChatInfoScreen as onAddContact, which no part of the screen calls, so no kind has an action.
 */
class ActionDispatch(val navController: NavHostController, val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
