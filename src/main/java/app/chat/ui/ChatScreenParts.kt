package app.chat.ui

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import coil.compose.AsyncImage
import java.io.File

// The chat screen's own dialogs and banners (ChatScreenContent2), and its camera and file launchers.

/** The video picked for review before it is sent. */
typealias LoadingState = Uri

/** Opens the camera (the photo lands in [captured]) and the system's file picker. */
class ChatRepository(
    private val context: Context,
    private val camera: ManagedActivityResultLauncher<Uri, Boolean>,
    private val files: ManagedActivityResultLauncher<String, Uri?>,
    private val captured: androidx.compose.runtime.MutableState<Uri?>,
    private val permission: ManagedActivityResultLauncher<String, Boolean>,
) {
    /** The attach sheet's camera: the first-commit CameraPermissionAction takes the photo once the camera is allowed, else asks for it. */
    fun openCamera() = app.chat.presentation.CameraPermissionAction(context, CameraLauncher(::takePhoto), permission).invoke()

    private fun takePhoto() {
        val file = File(context.cacheDir, "capture-" + System.currentTimeMillis() + ".jpg")
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        captured.value = uri
        camera.launch(uri)
    }

    fun openFilePicker() = files.launch("*/*")
}

/** What CameraPermissionAction runs when the camera is allowed. */
class CameraLauncher(@JvmField val onGranted: () -> Unit)

/** A line of text above the messages, such as a pinned message; [onClick] is optional. */
@Composable
fun ActionBanner(text: String, onDismiss: () -> Unit, onClick: (() -> Unit)?) {
    Surface(color = MaterialTheme.colorScheme.secondaryContainer) {
        Row(Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }.padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Text(text, Modifier.weight(1f), maxLines = 1)
            IconButton(onDismiss) { Icon(Icons.Default.Close, "Close banner") }
        }
    }
}

/** The photo just taken, with a caption, before it is sent. */
@Composable
fun CapturedMediaPreview(uri: Uri, onDismiss: () -> Unit, onSend: (Uri, String) -> Unit) {
    var caption by remember(uri) { mutableStateOf("") }
    AlertDialog(onDismiss, { TextButton({ onSend(uri, caption) }) { Text("Send") } },
        dismissButton = { TextButton(onDismiss) { Text("Cancel") } },
        text = {
            Column {
                AsyncImage(uri, "Captured photo", Modifier.fillMaxWidth().heightIn(max = 360.dp))
                OutlinedTextField(caption, { caption = it }, Modifier.fillMaxWidth(), placeholder = { Text("Add a caption") })
            }
        })
}

@Composable
private fun TextPrompt(title: String, initial: String, confirm: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    var text by remember(initial) { mutableStateOf(initial) }
    AlertDialog(onDismiss, { TextButton({ onConfirm(text) }, enabled = text.isNotBlank()) { Text(confirm) } },
        dismissButton = { TextButton(onDismiss) { Text("Cancel") } }, title = { Text(title) },
        text = { OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth()) })
}

/** Edits a sent message's text: [onSave] gets the text it had and the new one. */
@Composable
fun NewMessagesDivider(onDismiss: () -> Unit, onSave: (String, String) -> Unit, draft: String) =
    TextPrompt("Edit message", draft, "Save", onDismiss) { onSave(draft, it) }

/** Searches the chat's messages. */
@Composable
fun SearchBar(onDismiss: () -> Unit, onSearch: (String) -> Unit) = TextPrompt("Search messages", "", "Search", onDismiss, onSearch)

/** Types a text to send. */
@Composable
fun TextInputDialog(onDismiss: () -> Unit, onSend: (String) -> Unit) = TextPrompt("New message", "", "Send", onDismiss, onSend)

/**
 * The chat's share dialog (ChatScreenContent2's ShareDialog): [message] with a note goes to one of [targets] (a
 * one-to-one chat through [onShareToUser], a group through [onShareToGroup]), or a new circle is made of this chat's
 * members ([onCreateCircle], named by the note).
 */
@Composable
fun ShareDialog(
    message: app.solronix.core.model.Message, targets: List<app.solronix.core.model.Conversation>, onShareToUser: (String, String) -> Unit,
    onShareToGroup: (String, String, app.solronix.core.model.Message, String) -> Unit, onCreateCircle: (String) -> Unit, onDismiss: () -> Unit,
) {
    var note by remember(message) { mutableStateOf("") }
    AlertDialog(onDismiss, { TextButton({ onCreateCircle(note) }, enabled = note.isNotBlank()) { Text("New circle") } },
        dismissButton = { TextButton(onDismiss) { Text("Cancel") } }, title = { Text("Share") },
        text = {
            Column {
                OutlinedTextField(note, { note = it }, Modifier.fillMaxWidth(), placeholder = { Text("Add a note") })
                targets.forEach { chat ->
                    val title = chat.title ?: chat.id
                    TextButton({ if (chat.type == app.solronix.core.model.ConversationType.GROUP) onShareToGroup(chat.id, title, message, note) else onShareToUser(chat.id, note) }) { Text(title) }
                }
            }
        })
}

/** The chat's members to pick from ([onPick]: member id, name, and the shared circle's name and type, if any). */
@Composable
fun GroupMembersSheet(
    members: List<app.solronix.core.model.ConversationMember>, conversationId: String, circle: String?, club: String?, onDismiss: () -> Unit,
    onPick: (String, String, String?, String?) -> Unit,
) {
    AlertDialog(onDismiss, {}, dismissButton = { TextButton(onDismiss) { Text("Cancel") } }, title = { Text(circle ?: "Members") },
        text = {
            Column {
                members.forEach { member ->
                    val name = member.displayName ?: member.userId
                    TextButton({ onPick(member.userId, name, circle, club) }) { Text(name) }
                }
            }
        })
}


/** [ChatHeader]'s badge: the chat mark, in the badge's content colour. */
@Composable
fun HeaderBadgeContent() = Icon(Icons.AutoMirrored.Filled.Chat, "Chat", Modifier.padding(4.dp))
