package app.feature.qr

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.friends.FriendsRepository
import app.solronix.core.model.FriendRequest
import app.solronix.core.model.User
import app.solronix.ui.drawAvatar
import app.ui.window.Dimens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The names OpenChatAction and AddByCodeScreen use for the view model's parts and the screen body.

internal val AddByCodeViewModel.mutableUiState get() = uiState

internal val AddByCodeViewModel.chatRepository get() = conversationRepository

/** The direct chat of the two users, created when missing; gives its id. */
internal suspend fun FriendsRepository.openDirectChat(userId: String, otherId: String) = updateFriendNickname(userId, otherId)

/** The text of the first QR code in the picked image; fails with a message when there is none. */
@Suppress("UNCHECKED_CAST")
suspend fun readQrCode(context: Context, uri: Uri): Result<String> = runCatching {
    withContext(Dispatchers.IO, QrImageDecodeTask(context, uri, null) as suspend CoroutineScope.() -> String?)
}.mapCatching { it?.takeIf(String::isNotBlank) ?: error("No QR code found in that picture. Try another image or use the camera.") }

/** The add-by-code body: camera and image scan, input, and the found person with the action that fits. */
@Composable
fun AddByCodeContent(
    state: AddByCodeUiState,
    cameraActive: Boolean,
    showCamera: Boolean,
    readingImage: Boolean,
    pickerError: String?,
    onCameraActiveChange: (Boolean) -> Unit,
    onPickImage: () -> Unit,
    onInputChange: (String) -> Unit,
    onSendRequest: (User) -> Unit,
    onOpenChat: (User) -> Unit,
    onCancelRequest: (FriendRequest) -> Unit,
    onAcceptIncoming: (FriendRequest) -> Unit,
    onDeclineIncoming: (FriendRequest) -> Unit,
    onOpenProfile: (String) -> Unit,
) = Column(Modifier.verticalScroll(rememberScrollState()).padding(Dimens.large)) {
    val wide = Modifier.fillMaxWidth()
    OutlinedButton({ onCameraActiveChange(!cameraActive) }, wide) { Text(if (cameraActive) "Hide camera" else "Scan with camera") }
    // The camera closes on the first code it reads, which then goes to the search as typed input would.
    if (cameraActive) CameraPreview({ code -> onCameraActiveChange(false); onInputChange(code) }, null, true)
    OutlinedButton({ onPickImage() }, wide, enabled = !readingImage) { Text(if (readingImage) "Reading image..." else "Scan QR from Image") }
    pickerError?.let { Text(it, color = MaterialTheme.colorScheme.error) }
    Spacer(Modifier.height(Dimens.medium))
    OutlinedTextField(state.input, onInputChange, wide, label = { Text("Profile link, user ID or @username") }, maxLines = 3)
    Spacer(Modifier.height(Dimens.medium))
    val user = state.result
    if (state.status == SearchStatus.FOUND && user != null) {
        drawAvatar(user.avatarUrl, user.displayName())
        Text(user.displayName(), style = MaterialTheme.typography.titleMedium)
        user.username?.let { Text("@$it") }
        val incoming = state.incomingRequest
        val outgoing = state.outgoingRequest
        when {
            state.isFriend -> Button({ onOpenChat(user) }, wide, enabled = !state.isSending) { Text("Open Chat") }
            incoming != null -> {
                Button({ onAcceptIncoming(incoming) }, wide, enabled = !state.isSending) { Text("Accept Friend Request") }
                OutlinedButton({ onDeclineIncoming(incoming) }, wide, enabled = !state.isSending) { Text("Decline request") }
            }
            outgoing != null -> {
                Text("Friend request sent")
                OutlinedButton({ onCancelRequest(outgoing) }, wide, enabled = !state.isSending) { Text("Cancel request") }
            }
            else -> Button({ onSendRequest(user) }, wide, enabled = !state.isSending) { Text("Add friend") }
        }
        OutlinedButton({ onOpenProfile(user.id) }, wide) { Text("View Profile") }
    }
    if (state.status != SearchStatus.SEARCHING) state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}
