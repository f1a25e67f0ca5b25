/*
 * Shows a bottom sheet where the user reviews photos before sending them: a scrollable row of
 * thumbnails that can be reordered, removed, edited, previewed or reverted, plus a caption field,
 * a full-resolution checkbox and an album switch. The working list `uris` and the edit map
 * `originalUris` are the shared state that every thumbnail callback, the preview dialog and the
 * editor update. Send takes one of two routes: `onSendFullResolution` gets only the list, and
 * `onSend` also gets the caption and the album flag. The preview dialog can save a copy through a
 * document-create launcher, and the outcome appears in an alert. `PhotoItem` draws one thumbnail
 * and reports every action through callbacks.
 */
@file:JvmName("PhotoSendScreen")

package app.chat.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Caps the sheet at ten photos. Any photos past the first ten distinct ones are dropped when the
 * sheet opens.
 */
private const val MAX_ALBUM_SIZE = 10

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShareDialog(
    photos: List<Uri>,
    onDismiss: () -> Unit,
    onSend: (List<Uri>, String, Boolean) -> Unit,
    uploadError: String?,
    onSendFullResolution: (List<Uri>) -> Unit
) {
    // This is keyed on `photos`, so a new list from the caller resets the working list. Duplicates
    // are removed before the cap: 12 uris with 3 repeats give 9 photos, and 15 distinct uris give
    // the first 10.
    var uris by remember(photos) { mutableStateOf(photos.distinct().take(MAX_ALBUM_SIZE)) }
    // Maps an edited photo to the photo it was made from
    var originalUris by remember(photos) { mutableStateOf(emptyMap<Uri, Uri>()) }
    // Caption, editor target and preview target are not keyed on `photos`, so they survive a new
    // input list.
    var caption by remember { mutableStateOf("") }
    var editingUri by remember { mutableStateOf<Uri?>(null) }
    var previewUri by remember { mutableStateOf<Uri?>(null) }
    // Kept as a `MutableState` object rather than a delegate, so `send` can read it through
    // `readFlag` and the checkbox can write its `value` directly.
    val fullResolution = remember { mutableStateOf(false) }
    var groupAsAlbum by remember { mutableStateOf(false) }
    // Runs whenever the count changes. With fewer than two photos the album switch is hidden, so
    // it is reset here. Otherwise a hidden "on" value could still be sent: with two photos and
    // album on, removing one sets it back to false.
    LaunchedEffect(uris.size) {
        if (uris.size < 2) groupAsAlbum = false
    }
    // The full-resolution route sends only the list, so the caption and album choice are ignored
    // when the checkbox is ticked.
    val send: () -> Unit = {
        if (readFlag(fullResolution)) {
            onSendFullResolution(uris)
        } else {
            onSend(uris, caption, groupAsAlbum)
        }
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Both states outlive recomposition and are shared with the launcher callback built below.
    val pendingSave = remember { mutableStateOf<Uri?>(null) }
    val saveStatus = remember { mutableStateOf<String?>(null) }
    // Delegates to `saveStatus`, so when the callback writes `saveStatus`, the alert near the end
    // of this function appears.
    var saveMessage by saveStatus
    // The result callback receives only the chosen target, so the source is parked in
    // pendingSave before launching; VideoPickLambda clears it on every result and copies it
    // off the main thread (MediaCopyCoroutine), reporting the outcome in saveMessage.
    val saveLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("*/*"), VideoPickLambda(scope, pendingSave, context, saveStatus) as (Uri?) -> Unit)
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        // The upload error shows above the thumbnails only while the caller passes a non-null
        // message.
        if (uploadError != null) {
            Text(
                text = uploadError,
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Moves are index swaps on a fresh copy, and the arrows are enabled only when a
            // neighbour exists, so `index - 1` and `index + 1` stay in range. For example, [a, b,
            // c] moved left at index 2 gives [a, c, b].
            itemsIndexed(uris) { index, uri ->
                Box(modifier = Modifier.size(120.dp)) {
                    // The cell is drawn through its restart lambda (MediaSendAction), which calls PhotoItem.
                    MediaSendAction(uri, index, index > 0, index < uris.lastIndex,
                        { uris = uris.toMutableList().also { java.util.Collections.swap(it, index, index - 1) } },
                        { uris = uris.toMutableList().also { java.util.Collections.swap(it, index, index + 1) } },
                        {
                            // Removing a photo also drops its edit mapping, so no revert entry is
                            // left for a photo that is gone.
                            uris = uris - uri
                            originalUris = originalUris - uri
                        },
                        { editingUri = uri },
                        { previewUri = uri },
                        uri in originalUris,
                        {
                            // Revert puts the original back at the same position and forgets the
                            // mapping. It does nothing if the photo was never edited.
                            val original = originalUris[uri]
                            if (original != null) {
                                uris = uris.map { if (it == uri) original else it }
                                originalUris = originalUris - uri
                            }
                        }, 0).invoke(currentComposer, 0)
                }
            }
        }
        OutlinedTextField(
            value = caption,
            onValueChange = { caption = it },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            placeholder = { Text("Add a caption") }
        )
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This writes the state object directly, and `send` reads it when clicked.
            Checkbox(checked = fullResolution.value, onCheckedChange = { fullResolution.value = it })
            Text("Full resolution")
        }
        // The album switch appears only when more than one photo remains, matching the reset in
        // the effect above.
        if (uris.size > 1) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Switch(checked = groupAsAlbum, onCheckedChange = { groupAsAlbum = it })
                Text("Group as album")
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            TextButton(onClick = onDismiss) { Text("Cancel") }
            // Send is disabled once every photo has been removed, so neither callback ever gets an
            // empty list from this button.
            Button(onClick = send, enabled = uris.isNotEmpty()) { Text("Send") }
        }
    }
    // Copied to a local value so the null check smart-casts for the dialog body.
    val preview = previewUri
    if (preview != null) {
        // Uses full screen width instead of the platform dialog width, so the image can fill the
        // black background.
        Dialog(
            onDismissRequest = { previewUri = null },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Box(modifier = Modifier.fillMaxSize().background(Color.Black)) {
                AsyncImage(
                    model = preview,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
                Row(
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The source must be recorded before launch, because the picker callback reads
                    // it.
                    // PhotoSaveAction records the source and names the copy by the photo's type.
                    TextButton(onClick = PhotoSaveAction(preview, saveLauncher, pendingSave, context, 0) as () -> Unit) { Text("Save") }
                    // Switches from preview to the editor for the same photo. Clearing
                    // `previewUri` closes this dialog.
                    TextButton(onClick = {
                        editingUri = preview
                        previewUri = null
                    }) { Text("Edit") }
                    // Closes the preview and then sends the whole list, not just the photo being
                    // previewed.
                    Button(onClick = {
                        previewUri = null
                        send()
                    }) { Text("Send") }
                }
            }
        }
    }
    // Both dismissing the alert and pressing OK clear the message, which removes the alert.
    val message = saveMessage
    if (message != null) {
        AlertDialog(
            onDismissRequest = { saveMessage = null },
            confirmButton = {
                TextButton(onClick = { saveMessage = null }) { Text("OK") }
            },
            text = { Text(message) }
        )
    }
    val editUri = editingUri
    if (editUri != null) {
        // Saving an edit replaces the photo in place and moves its mapping to the new uri while
        // keeping the earliest original. For example, editing a into b maps b to a. Editing b into
        // c then maps c to a and removes b, so revert always returns to the first photo.
        PhotoEditorDialog(
            imageUri = editUri,
            onSave = { editedUri: Uri ->
                uris = uris.map { if (it == editUri) editedUri else it }
                originalUris = originalUris - editUri + (editedUri to (originalUris[editUri] ?: editUri))
                editingUri = null
            },
            onDismiss = { editingUri = null }
        )
    }
}

/** The review sheet's photos (PhotoPickerSheet): moved, removed, opened to edit ([pendingUri]) or view, and restored from [editedUris]. */
internal fun androidx.compose.foundation.lazy.grid.LazyGridScope.reorderPhotos(
    selectedUris: MutableState<List<Uri>>, editedUris: MutableState<Map<Uri, Uri>>, pendingUri: MutableState<Uri?>, previewUri: MutableState<Uri?>
) = items(selectedUris.value.size) { index -> ItemContent(0, selectedUris.value, selectedUris, editedUris, pendingUri, previewUri)(this, index) }

/**
 * Returns the state's current value at call time, so a click sees the latest checkbox setting.
 */
fun readFlag(flags: MutableState<Boolean>): Boolean = flags.value

/**
 * Draws one square, rounded thumbnail with a number badge and controls. It holds no state, and
 * every action goes to the caller through a callback. `index` is zero-based and is shown
 * one-based.
 */
@Composable
internal fun PhotoItem(
    uri: Uri,
    index: Int,
    canMoveLeft: Boolean,
    canMoveRight: Boolean,
    onMoveLeft: () -> Unit,
    onMoveRight: () -> Unit,
    onRemove: () -> Unit,
    onEdit: () -> Unit,
    onClick: () -> Unit,
    isEdited: Boolean,
    onRevert: () -> Unit
) {
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .clip(RoundedCornerShape(12))
            .background(MaterialTheme.colorScheme.surfaceVariant)
    ) {
        // Tapping the image itself calls `onClick`. In the share sheet this opens the full-screen
        // preview.
        AsyncImage(
            model = uri,
            contentDescription = "Selected photo ${index + 1}",
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clickable(onClick = onClick),
            contentScale = ContentScale.Crop
        )
        // A translucent circular badge in the top-left corner shows the photo's one-based
        // position.
        Surface(
            modifier = Modifier.align(Alignment.TopStart).padding(4.dp).size(22.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.scrim.copy(alpha = 0.6f)
        ) {
            Box(contentAlignment = Alignment.Center) {
                Text(
                    text = "${index + 1}",
                    color = Color.White
                )
            }
        }
        // The remove button sits in the top-right corner and calls `onRemove`.
        IconButton(
            onClick = onRemove,
            modifier = Modifier.align(Alignment.TopEnd).size(28.dp)
        ) {
            HeaderContent(index + 1).invoke(currentComposer, 0)
        }
        // The edit button is centred on the thumbnail.
        IconButton(
            onClick = onEdit,
            modifier = Modifier.align(Alignment.Center).size(40.dp)
        ) {
            ItemHeaderContent(index + 1).invoke(currentComposer, 0)
        }
        // The revert button appears only for photos the caller marks as edited.
        if (isEdited) {
            IconButton(
                onClick = onRevert,
                modifier = Modifier.align(Alignment.CenterEnd).size(40.dp)
            ) {
                ItemTitleContent(index + 1).invoke(currentComposer, 0)
            }
        }
        // The move arrows along the bottom are disabled at the ends of the list through the
        // caller's `canMoveLeft` and `canMoveRight` flags.
        Row(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            IconButton(
                onClick = onMoveLeft,
                modifier = Modifier.size(30.dp),
                enabled = canMoveLeft
            ) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = "Move left")
            }
            IconButton(
                onClick = onMoveRight,
                modifier = Modifier.size(30.dp),
                enabled = canMoveRight
            ) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = "Move right")
            }
        }
    }
}
