package app.solronix.navigation

import androidx.navigation.NavHostController

class ChatRouteHandler(private val navController: NavHostController) : ((String) -> Unit) {

    override fun invoke(id: String) {
        // The id goes into the chat route unencoded.
        navController.navigate("chat/${id}")
    }
}
