package app.chat.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.friends.DefaultSavedMessagesRepository
import app.solronix.core.model.Message
import app.solronix.core.model.MessageType
import app.solronix.core.model.SavedMessage
import java.text.DateFormat
import java.util.Date

// The names the message actions (SaveMessageContinuation, ChatScreenContent2's sheet) call.

/** Notices show in the chat's snackbar, as errors do. */
internal fun ChatViewModel.showNotice(text: String) {
    errorMessage.value = text
}

internal suspend fun DefaultSavedMessagesRepository.save(message: SavedMessage) = saveMessage(message)

/** The saved copy's fields: the sender and the wire name of the kind. */
internal val Message.friendId get() = senderId
internal val Message.messageType get() = type.name.lowercase()

enum class SenderType { USER, SYSTEM }

/** Call events are the app's own rows. */
internal val Message.senderType get() = if (type == MessageType.CALL_EVENT) SenderType.SYSTEM else SenderType.USER

/** Select messages: the selection starts with [message]; the action sheet closes. */
fun ChatViewModel.startSelection(message: Message, selectionMode: MutableState<Boolean>, selectedIds: MutableState<Set<String>>) {
    setSelectedMessage(null)
    selectionMode.value = true
    selectedIds.value = setOf(message.id)
}

/** Message info: its state, when it was sent and last edited. */
@Composable
fun MessageInfoDialog(message: Message, conversationId: String, onDismiss: () -> Unit) {
    val at = { ms: Long -> DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(ms)) }
    val lines = listOfNotNull("Status: " + message.status.name.lowercase(), "Sent: " + at(message.createdAt),
        message.editedAt?.let { "Edited: " + at(it) }, message.forwardedFrom?.let { "Forwarded" })
    AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onDismiss) { Text("Close") } },
        title = { Text("Message info") }, text = { Text(lines.joinToString("\n")) })
}

/** The labels of the selection menu (MessageMenuContent). */
object ChatScreenSingletons {
    val deleteText: @Composable () -> Unit = { Text("Delete") }
    val copyText: @Composable () -> Unit = { Text("Copy") }
    val forwardText: @Composable () -> Unit = { Text("Forward") }

    /** The chat list's last row while its older page loads (ChatListContent). */
    val loadingOlderContent: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(Modifier.size(24.dp)) }
    }
}
