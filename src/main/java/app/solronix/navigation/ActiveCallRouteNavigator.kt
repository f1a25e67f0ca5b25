/*
 * Implements Scope by opening the active call route; the conversation id is URI-encoded so
 * characters like & cannot split the query.
 */
package app.solronix.navigation

import android.net.Uri
import androidx.navigation.NavHostController
import scope.Scope

class ActiveCallRouteNavigator(private val navController: NavHostController) : Scope {

    override fun invoke(conversationId: String, isVideo: Boolean) {
        navController.navigate(
            "call/active?conversationId=${Uri.encode(conversationId)}&video=$isVideo",
        )
    }
}
