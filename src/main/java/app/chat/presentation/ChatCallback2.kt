/*
 * A one-argument callback whose meaning depends on kind. Kind 0 reads the value as a permission
 * result and either starts voice recording or shows an error. Any other kind reads it as a
 * conversation id and navigates to the chat/<id> route.
 */
package app.chat.presentation

import androidx.navigation.NavController

class ChatCallback2(
    private val target: Any,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val granted = value as Boolean
                val chatViewModel = target as ChatViewModel
                if (granted) {
                    chatViewModel.startVoiceRecording()
                } else {
                    chatViewModel.showError("Microphone permission is needed to record a voice message.")
                }
            }
            else -> {
                val conversationId = value as String
                (target as NavController).navigate("chat/$conversationId")
            }
        }
    }
}
