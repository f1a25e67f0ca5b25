/*
 * Opens the active call screen, either from a conversation id and video flag or from the chat
 * screen state, whose current conversation id is read at click time.
 */
package app.solronix.navigation

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.chat.presentation.ChatUiState

class CallNavigator(private val navController: NavHostController) : ((String, Boolean) -> Unit) {

    override fun invoke(conversationId: String, video: Boolean) {
        navController.navigate("call/active?conversationId=${Uri.encode(conversationId)}&video=$video")
    }

    // The chat top bar's call buttons (app.chat.presentation.ChatScaffoldContent).
    fun openVoiceCall(chatState: MutableState<ChatUiState>) = invoke(chatState.value.conversationId, false)

    /**
     * Video variant: the route ends in &video=true.
     */
    fun openVideoCall(chatState: MutableState<ChatUiState>) = invoke(chatState.value.conversationId, true)
}
