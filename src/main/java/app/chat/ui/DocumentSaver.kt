/*
 * Starts saving a message's attachment to a location the user picks and exposes the outcome as
 * Compose state. save() requires a non-blank signed-in user id and a registered onSaveTarget,
 * records the message and user id as pending, and hands the sanitized file name to onSaveTarget.
 * DispatchingLambda kind 0 later consumes the pending fields once a location arrives.
 */
package app.chat.ui

import android.content.Context
import app.solronix.core.model.Message
import attachments.sanitizeFileName
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.mutableStateOf
import app.solronix.storage.MessageRepository
import app.session.SessionStorage

class DocumentSaver(
    val context: Context,
    val resolver: MessageRepository,
    val scope: CoroutineScope,
    val sessions: SessionStorage,
) {
    val state = mutableStateOf<SaveState>(SaveState.SaveIdle)
    var onSaveTarget: ((String) -> Unit)? = null
    var pendingMessage: Message? = null
    var pendingUserId: String? = null

    fun save(message: Message) {
        // A blank user id counts as signed out.
        val userId = sessions.userId()?.takeIf { it.isNotBlank() }
            ?: return postState(SaveState.SaveError("Sign in to save this attachment."))
        val target = onSaveTarget ?: return postState(SaveState.SaveError("Saving isn't available right now."))
        pendingMessage = message
        pendingUserId = userId
        target(sanitizeFileName(message.fileName))
    }

    fun postState(value: SaveState) { state.value = value }

}
