/*
 * Builds the chat details screen in Jetpack Compose: a row of quick actions, a horizontally
 * scrolling strip of shared media, and a list of chat actions, each behind a confirmation dialog.
 * ChatInfoScreen reads screen state and a one-shot snackbar message from ChatInfoViewModel. It
 * keeps three pieces of local UI state: whether the mute picker is open, which media message is
 * shown in the image pane, and which action awaits confirmation. Choices reach the view model only
 * through mute and confirmAction, after a dialog is answered. The smaller composables lay out
 * action buttons, section titles, list rows and media tiles. The file-level JvmName fixes the
 * generated JVM class name as ChatInfoKt, so Java callers find these functions there.
 */
@file:JvmName("ChatInfoKt")

package app.chat.presentation

import androidx.compose.material.icons.filled.Videocam
import app.solronix.navigation.NavigateQrWalletAction
import app.solronix.network.ActionDispatch
import scope.Scope
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.ui.ImagePane
import app.chat.ui.rememberSignedMediaUrl
import app.solronix.audio.SendAudioHandler
import app.solronix.contacts.AddContactHandler
import app.solronix.core.model.Message
import app.solronix.gif.SendGifHandler
import app.solronix.ui.ProfileHeader
import app.ui.components.RemoteImage
import app.ui.window.Dimens
import kotlinx.coroutines.launch

/**
 * Hosts the whole screen inside ProfileHeader and draws the mute dialog, image pane and
 * confirmation dialog outside it, each shown only while its state variable is set. The view model
 * comes from Hilt unless a caller passes one, as ChatInfoContent does.
 */
@Composable
fun ChatInfoScreen(
    onNavigateBack: () -> Unit,
    onSendGif: SendGifHandler,
    onAddContact: AddContactHandler,
    onSendAudio: SendAudioHandler,
    viewModel: ChatInfoViewModel = hiltViewModel(),
) {
    // Both flows are collected as Compose state, so each new emission recomposes the screen;
    // snackbarMessage is null when nothing is pending.
    val state by viewModel.state.collectAsState()
    val snackbarMessage by viewModel.snackbarFlow.collectAsState()
    // The host state is remembered so it survives recomposition; it is shared by the view model's
    // messages and the local "Copied to clipboard" notice.
    val snackbarHostState = remember { SnackbarHostState() }
    val clipboardManager = LocalClipboardManager.current
    // Click handlers are not suspend functions, so showing a snackbar from one needs this
    // composition-bound scope.
    val scope = rememberCoroutineScope()
    // Shows each new message from the view model once, then clears it.
    LaunchedEffect(snackbarMessage) {
        // showSnackbar suspends until the snackbar is dismissed or times out, so clearSnackbar
        // runs only after it has been seen. Clearing to null also lets an identical later message
        // re-trigger the effect.
        val message = snackbarMessage ?: return@LaunchedEffect
        snackbarHostState.showSnackbar(message)
        viewModel.clearSnackbar()
    }
    // Local UI state: a true value opens the mute picker, a non-null message opens the image pane,
    // and a non-null action key ("clear", "remove" or "block") opens the confirmation dialog.
    var showMuteDialog by remember { mutableStateOf(false) }
    var messageState by remember { mutableStateOf<Message?>(null) }
    var dialogAction by remember { mutableStateOf<String?>(null) }
    if (showMuteDialog) {
        // The only confirm button is Cancel; picking an option from the list is what mutes, and it
        // closes the dialog in the same click.
        AlertDialog(
            onDismissRequest = { showMuteDialog = false },
            confirmButton = {
                TextButton(onClick = { showMuteDialog = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("Mute notifications") },
            text = {
                Column {
                    // Each entry in muteOptions becomes one button labelled by its label; an empty
                    // list leaves only the Cancel button.
                    viewModel.muteOptions.forEach { option ->
                        TextButton(onClick = {
                            viewModel.mute(option)
                            showMuteDialog = false
                        }) {
                            Text(option.label)
                        }
                    }
                }
            },
        )
    }
    ProfileHeader(
        title = "Chat Info",
        onBack = onNavigateBack,
        snackbarHostState = snackbarHostState,
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
            ) {
                // The quick actions share the row equally. "Message" just calls onNavigateBack,
                // returning to the previous screen.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Dimens.spacingMedium),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    ChatInfoActionRow(Icons.Filled.Email, "Message", onNavigateBack)
                    ChatInfoActionRow(Icons.Filled.Notifications, "Mute") { showMuteDialog = true }
                    ChatInfoActionRow(Icons.Filled.Info, "Copy ID") {
                        // Copies state.chatId as plain text, then launches the confirmation
                        // snackbar on the remembered scope.
                        clipboardManager.setText(AnnotatedString(state.chatId))
                        scope.launch { snackbarHostState.showSnackbar("Copied to clipboard") }
                    }
                }
                // The whole section, title included, is skipped when there is no shared media.
                if (state.sharedMedia.isNotEmpty()) {
                    ChatInfoTitle("Shared media")
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .horizontalScroll(rememberScrollState())
                            .padding(horizontal = Dimens.screenHorizontalPadding),
                        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
                    ) {
                        // Tapping a tile stores the item's message, which makes the image pane
                        // below appear; each tile is a fixed 96 dp square.
                        state.sharedMedia.forEach { item ->
                            MediaPreview(item, Modifier.size(96.dp)) { messageState = item.message }
                        }
                    }
                }
                ChatInfoTitle("Actions")
                // The three rows only set dialogAction, so nothing happens until the user
                // confirms. enabled = true here selects the error colour for the icon and title.
                ChatInfoItem(Icons.Filled.Delete, "Clear chat", "Delete messages stored on this device", { dialogAction = "clear" }, enabled = true)
                ChatInfoItem(Icons.Filled.Person, "Remove friend", "Remove this person from your friends", { dialogAction = "remove" }, enabled = true)
                ChatInfoItem(Icons.Filled.Close, "Block user", "Stop messages and calls from this person", { dialogAction = "block" }, enabled = true)
            }
        },
    )
    // Copied into a local val because a delegated var cannot be smart-cast to non-null; the same
    // applies to action below.
    val message = messageState
    if (message != null) {
        // The second argument closes the pane by clearing messageState.
        ImagePane(message, { messageState = null })
    }
    val action = dialogAction
    if (action != null) {
        // Any key other than "clear" or "remove" falls through to the block wording, for both the
        // title and the body.
        val title = when (action) {
            "clear" -> "Clear this chat?"
            "remove" -> "Remove this friend?"
            else -> "Block this user?"
        }
        val text = when (action) {
            "clear" -> "Remove this conversation's locally stored messages from this device. This cannot be undone."
            "remove" -> "Remove this person from your friends. Existing messages remain."
            else -> "Stop receiving messages and calls from this person until unblocked."
        }
        // Confirm forwards the same key to confirmAction, then clears it. Dismissing or cancelling
        // only clears it, so the view model is never called.
        AlertDialog(
            onDismissRequest = { dialogAction = null },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.confirmAction(action)
                    dialogAction = null
                }) {
                    Text("Confirm")
                }
            },
            dismissButton = {
                TextButton(onClick = { dialogAction = null }) {
                    Text("Cancel")
                }
            },
            title = { Text(title) },
            text = { Text(text) },
        )
    }
}

/**
 * Section heading in a muted small style, padded to line up with the rows below it.
 */
@Composable
fun ChatInfoTitle(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = Dimens.screenHorizontalPadding, vertical = Dimens.spacingMedium),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * A 52 dp circular icon button with its label underneath; the label doubles as the icon's content
 * description for accessibility.
 */
@Composable
fun ChatInfoActionRow(icon: ImageVector, text: String, onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .size(52.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant),
        ) {
            Icon(imageVector = icon, contentDescription = text, tint = MaterialTheme.colorScheme.primary)
        }
        Spacer(Modifier.height(Dimens.spacingSmall))
        Text(text, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * A full-width clickable row with a faint divider drawn above it, so each row is separated from
 * whatever precedes it, including a section title. The enabled flag changes only colours: true
 * uses the error colour for icon and title, false uses onSurface; the row stays clickable either
 * way.
 */
@Composable
@JvmName("ChatInfoRow") // MessageSendLambda.java (its restart lambda) calls it under this name
fun ChatInfoItem(icon: ImageVector, title: String, subtitle: String, onClick: () -> Unit, enabled: Boolean = false) {
    val contentColor = if (enabled) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = Dimens.screenHorizontalPadding),
        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Dimens.screenHorizontalPadding, vertical = Dimens.itemVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = contentColor)
        Spacer(Modifier.width(Dimens.screenHorizontalPadding))
        // The text column takes all width left after the icon and spacer, so long subtitles wrap
        // instead of pushing the row wider.
        Column(Modifier.weight(1f)) {
            Text(title, color = contentColor, fontWeight = androidx.compose.ui.text.font.FontWeight.Normal, style = MaterialTheme.typography.bodyLarge)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Draws one shared media tile: a signed image when one resolves, otherwise a placeholder, with a
 * play badge on every video.
 */
@Composable
fun MediaPreview(item: SharedMediaItem, modifier: Modifier, onClick: () -> Unit) {
    // Videos are previewed through their thumbnail, photos through the photo itself.
    val resolvedKey = if (item.isVideo) item.thumbnailUrl else item.url
    // The key is nullable for videos without a thumbnail; the result is checked for null or blank
    // before use.
    val resolveSignedMediaUrl = rememberSignedMediaUrl(resolvedKey)
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(10))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(
                onClickLabel = if (item.isVideo) "Play shared video" else "View shared photo",
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Three cases. Example: a video with a thumbnail key that resolves shows the image; a
        // video with no thumbnail key shows the camera icon and "Video"; a photo, or a video whose
        // thumbnail key is set but does not resolve, shows "Tap to view".
        if (!resolveSignedMediaUrl.isNullOrBlank()) {
            // The loading slot shows a small spinner, the failure slot draws nothing, and Crop
            // fills the square tile without letterboxing.
            RemoteImage(
                resolveSignedMediaUrl,
                if (item.isVideo) "Shared video preview" else "Shared photo",
                Modifier.fillMaxSize(),
                { CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp) },
                {},
                ContentScale.Crop,
            )
        } else if (item.isVideo && item.thumbnailUrl.isNullOrBlank()) {
            Icon(
                imageVector = Icons.Filled.Videocam,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            Text(
                "Video",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(6.dp),
                style = MaterialTheme.typography.labelMedium,
            )
        } else {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    imageVector = Icons.Filled.Image,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Text(
                    "Tap to view",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        // Drawn last in the Box, so the play badge sits above whichever of the three contents was
        // chosen.
        if (item.isVideo) {
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = "Play video",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(32.dp)
                    .background(Color.Black.copy(alpha = 0.45f), CircleShape),
                tint = Color.White,
            )
        }
    }
}

/**
 * A small muted icon followed by a short label, centred vertically in one row.
 */
@Composable
fun ChatInfoIconLabel(icon: ImageVector, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(Dimens.smallIconSize),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(Modifier.width(Dimens.spacingSmall))
        Text(label, style = MaterialTheme.typography.bodySmall)
    }
}

/** Route chat_info/{conversationId}'s body as ScreenContentLambda calls it: the handlers reach ChatInfoScreen in order. */
@Composable
fun ChatInfoContent(onNavigateBack: () -> Unit, onSendGif: Scope, onAddContact: ActionDispatch, onSendAudio: NavigateQrWalletAction, viewModel: ChatInfoViewModel) =
    ChatInfoScreen(onNavigateBack, onSendGif, onAddContact, { onSendAudio.invoke() }, viewModel)
