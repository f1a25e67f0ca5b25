/*
 * Builds the attachment picker UI in Compose. The main piece is a bottom sheet that merges the
 * view model's chat file list and its favorites into tabbed lists. A review dialog checks a picked
 * content URI before sending, a row shows one picked file, and a plain function runs the sheet
 * inside a restart group. The sheet collects view model flows and keeps tab, query and selection
 * state locally, passing values and setter lambdas down to AttachmentContent. The dialog reads
 * name and size on the IO dispatcher and enables Send only after access is confirmed and the size
 * fits the type's limit.
 */
@file:JvmName("AttachmentBrowserSheetKt")

package app.chat.ui

import android.net.Uri
import android.provider.OpenableColumns
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.presentation.AttachmentBrowserViewModel
import app.solronix.core.model.Message
import app.solronix.core.model.MessageType
import app.solronix.core.model.SavedMessage
import app.solronix.core.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
/**
 * Shows the attach sheet. It calls loadDirectory once on entry and searchFiles on every query
 * change, and drops the selected item when it leaves the visible list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AttachmentBrowserSheet(
    messages: List<Message>,
    onDismiss: () -> Unit,
    onPhoneFile: () -> Unit,
    onGallery: () -> Unit,
    onSend: (String) -> Unit,
    viewModel: AttachmentBrowserViewModel = hiltViewModel<AttachmentBrowserViewModel>()
) {
    val saved by viewModel.favorites.collectAsStateWithLifecycle()
    val warning by viewModel.refreshError.collectAsStateWithLifecycle()
    val refreshing by viewModel.isRefreshing.collectAsStateWithLifecycle()
    // Raw chat file list from the view model, before files already in this conversation are
    // removed.
    val chat0 by viewModel.filesState.collectAsStateWithLifecycle()
    val loading by viewModel.isLoadingFiles.collectAsStateWithLifecycle()
    val error by viewModel.filesError.collectAsStateWithLifecycle()
    // Carries hasMoreFiles, so true means more pages remain despite the name.
    val done by viewModel.hasMoreFiles.collectAsStateWithLifecycle()
    // Index 1 selects the saved list built below; the sheet opens on 0.
    var tab by remember { mutableIntStateOf(0) }
    var query by remember { mutableStateOf("") }
    // Id of the selected item, or null when nothing is selected.
    var filter by remember { mutableStateOf<String?>(null) }
    // Hides files already in the passed conversation, matching on caption, or on id when the
    // caption is null. For example, a chat message captioned "a.pdf" hides every chat0 entry
    // captioned "a.pdf", even one with a different id.
    val chat = remember(chat0, messages) {
        val inChat = messages
            .filter { message -> message.isFile || message.isMedia() }
            .map { message -> message.caption ?: message.id }
            .toSet()
        chat0.filter { message -> (message.caption ?: message.id) !in inChat }
    }
    // Keeps favorites of the listed kinds that have a non-blank URL not starting with the
    // "gaga-view-once:" prefix. Each is mapped to a Message whose id gets a "saved-" prefix.
    // "image" and "photo" both become IMAGE, while "file", "document" and any other kept kind
    // become FILE.
    val savedItems = remember(saved) {
        saved
            .filter { item -> item.messageType in listOf("file", "document", "audio", "image", "photo", "video") && !item.mediaUrl.isNullOrBlank() && !item.mediaUrl.orEmpty().startsWith("gaga-view-once:") }
            .map { item ->
                Message(
                    "saved-${item.id}",
                    item.caption,
                    item.caption,
                    item.time,
                    item.text.orEmpty(),
                    if (item.messageType == "audio") MessageType.AUDIO else if (item.messageType == "image") MessageType.IMAGE else if (item.messageType == "photo") MessageType.IMAGE else if (item.messageType == "video") MessageType.VIDEO else MessageType.FILE,
                    item.size,
                    item.mediaUrl,
                )
            }
    }
    // On the saved tab, the query matches an item's name or its kind. Other tabs use the chat
    // list, which searchFiles narrows.
    val items = if (tab == 1) savedItems.filter { query.isBlank() || it.caption.orEmpty().contains(query, ignoreCase = true) || it.messageType.contains(query, ignoreCase = true) } else chat
    // Reruns whenever the visible list changes, for example when a query narrows it, and clears a
    // selection that is no longer shown.
    androidx.compose.runtime.LaunchedEffect(items) {
        if (filter != null && items.none { it.id == filter }) filter = null
    }
    // The Unit key means the directory loads once each time the sheet enters composition.
    androidx.compose.runtime.LaunchedEffect(Unit) { viewModel.loadDirectory() }
    // A new query cancels the previous search coroutine and starts another, including for the
    // initial empty query.
    androidx.compose.runtime.LaunchedEffect(query) { viewModel.searchFiles(query) }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        // Arguments are positional, so their order must match AttachmentContent's parameters.
        AttachmentContent(
            items, done, loading, viewModel, onGallery, onPhoneFile,
            tab, { tab = it },
            filter, { filter = it },
            query, { query = it },
            refreshing, error, warning, onDismiss, onSend
        )
    }
}

/**
 * Confirms a picked URI can be read and fits the upload limit before Send is enabled.
 */
@Composable
fun FileReviewDialog(
    uri: Uri,
    kind: String,
    recipient: String,
    onDismiss: () -> Unit,
    onSend: () -> Unit
) {
    val context = LocalContext.current
    // Keying on uri resets all four states when a different file is picked.
    val name = remember(uri) { mutableStateOf("Selected attachment") }
    val bytes = remember(uri) { mutableStateOf<Long?>(null) }
    val usable = remember(uri) { mutableStateOf(false) }
    val checking = remember(uri) { mutableStateOf(true) }
    // Only "audio" uses the AUDIO limit; any other kind falls back to the FILE limit.
    val limit = (if (kind == "audio") MessageType.AUDIO else MessageType.FILE).maxBytes()
    androidx.compose.runtime.LaunchedEffect(uri) {
        withContext(Dispatchers.IO) {
            // Each probe may fail (revoked permission, missing file); failures keep the defaults.
            runCatching {
                context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
                    ?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            // Column 0 is DISPLAY_NAME because of the projection order above, and
                            // a blank name keeps the default.
                            name.value = cursor.getString(0).orEmpty().ifBlank { "Selected attachment" }
                            // A provider without a size leaves bytes null, which the ready check
                            // treats as acceptable.
                            if (!cursor.isNull(1)) bytes.value = cursor.getLong(1)
                        }
                    }
            }
            // The stream is opened only to prove access and is closed at once.
            runCatching { context.contentResolver.openInputStream(uri)?.use { usable.value = true } }
        }
        // Runs after the IO block finishes, whether or not the probes succeeded.
        checking.value = false
    }
    // For example, with a 10 MB limit, a 12 MB file gives false, while a file of unknown size that
    // opened gives true.
    val ready = !checking.value && usable.value && (bytes.value == null || bytes.value!! <= limit)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { Button(onClick = onSend, enabled = ready) { VerificationComposables.sendButton() } },
        dismissButton = { OutlinedButton(onClick = onDismiss) { VerificationComposables.cancelTextButton() } },
        title = { Text(if (kind == "audio") "Review music / audio" else "Review file") },
        text = {
            Column(
                modifier = Modifier.heightIn(max = 360.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(name.value)
                // Integer division floors the value, so 1536 bytes shows as 1 KB and anything
                // under 1024 bytes shows 0 KB.
                bytes.value?.let { size -> Text("${size / 1024} KB") }
                Text("Send to $recipient")
                // Divides by 1,048,576 bytes (one MiB), also flooring.
                Text("Maximum ${limit / 1_048_576} MB")
                if (checking.value) Text("Checking file access…")
                else if (!usable.value) Text("This file is unavailable. Cancel and select it again.")
                // The warning appears only when the size is known.
                if (bytes.value != null && bytes.value!! > limit) Text("This file exceeds the upload limit.", color = MaterialTheme.colorScheme.error)
            }
        }
    )
}

/** One picked file: tapping the row opens it, the close button removes it (FileExportLauncher's row). */
@Composable
fun AttachmentFileItem(uri: Uri, title: String, subtitle: String, onOpen: () -> Unit, onRemove: () -> Unit) {
    // The whole row is clickable; the trailing button has its own onRemove handler.
    androidx.compose.foundation.layout.Row(
        Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {
        androidx.compose.material3.Icon(Icons.Filled.InsertDriveFile, contentDescription = null)
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            // A blank title falls back to the URI's last path segment.
            Text(title.ifBlank { uri.lastPathSegment.orEmpty() }, maxLines = 1)
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        androidx.compose.material3.IconButton(onClick = onRemove) {
            androidx.compose.material3.Icon(Icons.Filled.Close, contentDescription = "Remove")
        }
    }
}

/** The files browser as the attach menu opens it: [AttachmentBrowserSheet], restarting through ShareSheetLauncher (variant 0). */
@Suppress("UNCHECKED_CAST")
fun AttachmentBrowserContent(messages: List<Message>, onDismiss: () -> Unit, onPhoneFile: () -> Unit, onGallery: () -> Unit, onSend: (String) -> Unit,
    viewModel: AttachmentBrowserViewModel, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Opens a restart group on the given composer and invokes the sheet with the supplied view
    // model.
    val restart = composer.startRestartGroup(1261433940)
    (@Composable { AttachmentBrowserSheet(messages, onDismiss, onPhoneFile, onGallery, onSend, viewModel) } as (androidx.compose.runtime.Composer, Int) -> Unit)(restart, 0)
    // When endRestartGroup returns a scope, a ShareSheetLauncher built from the same arguments and
    // changed is registered to rerun on recomposition; a null result skips registration.
    restart.endRestartGroup()?.updateScope(ShareSheetLauncher(messages, onDismiss, onPhoneFile, onGallery, onSend, viewModel, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
}
