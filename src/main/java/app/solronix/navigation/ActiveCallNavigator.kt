/*
 * Opens the active call screen for a conversation, URI-encoding its id into the route's query
 * alongside the video flag.
 */
package app.solronix.navigation

import android.net.Uri
import androidx.navigation.NavHostController

class ActiveCallNavigator(private val navController: NavHostController) : ((String, Boolean) -> Unit) {

    override fun invoke(conversationId: String, isVideo: Boolean) {
        navController.navigate("call/active?conversationId=${Uri.encode(conversationId)}&video=$isVideo")
    }
}
