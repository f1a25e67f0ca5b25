/*
 * Turns a conversation id into the route chat/<id> and hands it to a navigate function, which the
 * second constructor binds to a NavHostController.
 */
package app.solronix.navigation

import androidx.navigation.NavHostController

class ChatRouteHandler(private val navigate: (String) -> Unit) : ((String) -> Unit) {

    constructor(navController: NavHostController) : this({ route: String -> navController.navigate(route) })

    override fun invoke(id: String) {
        navigate("chat/${id}")
    }

    /** Opens the chat of a call [session] (MissedCallsCardContent's rows). */
    fun open(session: app.solronix.core.model.CallSession) = invoke(session.conversationId)
}
