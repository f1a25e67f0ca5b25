package app.solronix.navigation

import android.net.Uri
import androidx.navigation.NavHostController

class CallNavigator(private val navController: NavHostController) : ((String, Boolean) -> Unit) {

    override fun invoke(conversationId: String, video: Boolean) {
        // Same active-call route format; the conversation id is URI-encoded.
        navController.navigate("call/active?conversationId=${Uri.encode(conversationId)}&video=$video")
    }
}
