/*
 * Draws the add-by-code screen as one scrolling column. From top to bottom it holds a camera
 * toggle, an image-pick button, an optional image error, the camera preview, the code input field
 * and a Find button, followed by a result section chosen by the search status. The class keeps no
 * state of its own. Every value shown is read from the MutableStates passed in on each
 * recomposition, and every user action is forwarded to the view model or to the navigation
 * callbacks. Because invoke is an operator, a caller draws the screen by calling the instance with
 * the scaffold's inner padding.
 */
package app.feature.qr

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Search
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.solronix.ui.Button
import app.solronix.ui.OutlinedTextField
import app.solronix.ui.PrimaryButton
import components.drawAvatar
import app.ui.window.Dimens
import androidx.compose.material.icons.automirrored.filled.Chat

class AddByCodeScreenContent(
    val showCamera: MutableState<Boolean>,
    val imagePicker: ManagedActivityResultLauncher<String, Uri?>,
    val viewModel: AddByCodeViewModel,
    val isEnabled: Boolean,
    val isReadingImage: MutableState<Boolean>,
    val errorMessage: MutableState<String?>,
    val searchState: MutableState<AddByCodeUiState>,
    val chatNavigator: (String) -> Unit,
    val onViewProfile: (String) -> Unit
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The scaffold insets are applied before verticalScroll, so they stay fixed. The
        // Dimens.Large padding comes after it, so that padding scrolls along with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(Dimens.Large)
        ) {
            Text(
                text = "Scan a Nimbo profile code or enter a profile link, Nimbo ID or @username. You choose whether to send a friend request.",
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            Spacer(modifier = Modifier.height(Dimens.Medium))
            // This toggle and the camera callback below both write showCamera, so a successful
            // scan also flips the label back to "Scan with camera".
            Button(
                text = if (showCamera.value) "Hide camera" else "Scan with camera",
                icon = Icons.Filled.QrCodeScanner,
                onClick = { showCamera.value = !showCamera.value },
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(Dimens.Small))
            Button(
                text = if (isReadingImage.value) "Reading image..." else "Scan QR from Image",
                icon = Icons.Filled.Image,
                onClick = { imagePicker.launch("image/*") },
                enabled = !isReadingImage.value,
                modifier = Modifier.fillMaxWidth()
            )
            // Reading the state into a local once lets the null check smart-cast it, so Text
            // receives a non-null String.
            val errorMsg = errorMessage.value
            if (errorMsg != null) {
                Spacer(modifier = Modifier.height(Dimens.Small))
                Text(
                    text = errorMsg,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error
                )
            }
            // The preview exists only while showCamera is true. The callback puts the scanned code
            // into the input, runs a lookup right away and then hides the preview, which removes
            // it from the composition.
            if (showCamera.value) {
                Spacer(modifier = Modifier.height(Dimens.Medium))
                CameraPreview(
                    { code ->
                        viewModel.onInputChanged(code)
                        viewModel.lookup()
                        showCamera.value = false
                    },
                    null,
                    isEnabled
                )
            }
            Spacer(modifier = Modifier.height(Dimens.Medium))
            // The field displays searchState.input, and each edit goes to onInputChanged. A
            // scanned or picked code therefore shows up here once it has been written into that
            // state.
            OutlinedTextField(
                value = searchState.value.input,
                onValueChange = { viewModel.onInputChanged(it) },
                label = "Nimbo profile link, user ID or @username",
                icon = Icons.Filled.QrCodeScanner,
                maxLines = 3
            )
            Spacer(modifier = Modifier.height(Dimens.Medium))
            // Both conditions must hold for the button to be enabled. For example, an input of "
            // " keeps it disabled, and so does the status SEARCHING, which also shows the loading
            // indicator so that repeated taps cannot start overlapping lookups.
            PrimaryButton(
                text = "Find",
                onClick = { viewModel.lookup() },
                enabled = !searchState.value.input.isBlank() && searchState.value.status != SearchStatus.SEARCHING,
                loading = searchState.value.status == SearchStatus.SEARCHING,
                icon = Icons.Filled.Search,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(Dimens.ExtraLarge))
            // FOUND draws the result card, while NOT_FOUND and ERROR share one message. Any other
            // status, SEARCHING included, draws nothing below the Find button.
            when (searchState.value.status) {
                SearchStatus.FOUND -> {
                    val user = searchState.value.result
                    // A FOUND status with a null result draws nothing at all, not even the actions
                    // or the error text.
                    if (user != null) {
                        Column {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                drawAvatar(user.avatarUrl, user.displayName, size = 56)
                                Spacer(modifier = Modifier.width(Dimens.Medium))
                                Column {
                                    Text(text = user.displayName, style = MaterialTheme.typography.titleMedium)
                                    val username = user.username
                                    // The handle line is drawn only when a username exists, and it
                                    // is prefixed with "@".
                                    if (username != null) {
                                        Text(
                                            text = "@$username",
                                            style = MaterialTheme.typography.bodySmall,
                                            color = MaterialTheme.colorScheme.onSurfaceVariant
                                        )
                                    }
                                }
                            }
                            Spacer(modifier = Modifier.height(Dimens.Large))
                            // The first matching case wins, in this order: friend, incoming
                            // request, request already sent, otherwise add. For example, isFriend
                            // set together with requestSent shows only Open Chat.
                            if (searchState.value.isFriend) {
                                // chatNavigator is handed to openChat rather than called here. The
                                // label and the disabled state follow isSending while the chat is
                                // being opened.
                                Button(
                                    text = if (searchState.value.isSending) "Opening chat..." else "Open Chat",
                                    icon = Icons.AutoMirrored.Filled.Chat,
                                    onClick = { viewModel.openChat(chatNavigator) },
                                    enabled = !searchState.value.isSending,
                                    modifier = Modifier.fillMaxWidth()
                                )
                            } else if (searchState.value.incomingRequest != null) {
                                // Accept and Decline read the same isSending flag, so both are
                                // disabled together while either action is in progress.
                                PrimaryButton(
                                    text = "Accept Friend Request",
                                    onClick = { viewModel.acceptIncoming() },
                                    enabled = !searchState.value.isSending,
                                    loading = searchState.value.isSending,
                                    icon = Icons.Filled.PersonAdd,
                                    modifier = Modifier.fillMaxWidth()
                                )
                                Spacer(modifier = Modifier.height(8.dp))
                                Button(
                                    text = "Decline request",
                                    onClick = { viewModel.declineIncoming() },
                                    enabled = !searchState.value.isSending,
                                    modifier = Modifier.fillMaxWidth()
                                )
                            } else if (searchState.value.requestSent) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                                    Spacer(modifier = Modifier.width(Dimens.Small))
                                    Text(text = "Friend request sent", style = MaterialTheme.typography.bodyMedium)
                                }
                                Spacer(modifier = Modifier.height(8.dp))
                                // Cancel stays visible beside the "sent" marker but is disabled
                                // while isSending is true, and its label changes to show the
                                // update is running.
                                Button(
                                    text = if (searchState.value.isSending) "Updating request..." else "Cancel request",
                                    onClick = { viewModel.cancelOutgoing() },
                                    enabled = !searchState.value.isSending,
                                    modifier = Modifier.fillMaxWidth()
                                )
                            } else {
                                // This is the fallback when the user is not a friend and no
                                // request exists in either direction.
                                PrimaryButton(
                                    text = "Add friend",
                                    onClick = { viewModel.sendRequest() },
                                    enabled = !searchState.value.isSending,
                                    loading = searchState.value.isSending,
                                    icon = Icons.Filled.PersonAdd,
                                    modifier = Modifier.fillMaxWidth()
                                )
                            }
                            Spacer(modifier = Modifier.height(Dimens.Medium))
                            // View Profile is shown for every found user, whatever the friendship
                            // state. It is not gated by isSending and passes the user's id to
                            // onViewProfile.
                            Button(
                                text = "View Profile",
                                onClick = { onViewProfile(user.id) },
                                modifier = Modifier.fillMaxWidth()
                            )
                            // Errors from friend actions appear beneath the card only when the
                            // message is non-blank. A null, empty or whitespace-only message shows
                            // nothing.
                            val stateErrorMsg = searchState.value.error
                            if (stateErrorMsg != null && !stateErrorMsg.isBlank()) {
                                val errorText = searchState.value.error
                                Text(
                                    text = errorText ?: "",
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.error
                                )
                            }
                        }
                    }
                }
                SearchStatus.NOT_FOUND, SearchStatus.ERROR -> {
                    // A non-null error from the state, even an empty one, replaces the fallback
                    // "No user found" text.
                    val errorText = searchState.value.error
                    Text(
                        text = errorText ?: "No user found for that code.",
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.error
                    )
                }
                else -> { }
            }
        }
    }
}
