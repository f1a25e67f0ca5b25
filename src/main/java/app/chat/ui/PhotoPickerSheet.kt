/*
 * Lets the user review up to ten photos before sending them to a chat. PhotoSendScreen owns every
 * state holder and passes them to PhotoPickerSheet inside a modal bottom sheet. It also shows a
 * full-image dialog or an editor dialog over the sheet whenever the preview or pending holder is
 * set. The sheet shows the selection in a three-column grid, takes a caption and an
 * original-quality switch, and offers a view-once chip when a view-once sender exists. Both
 * buttons run one send action, which picks view-once or normal sending from the chip's state.
 */
package app.chat.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.window.Dimens

/**
 * Keeps no state of its own: every MutableState belongs to the caller, so what the sheet writes
 * survives its recompositions and is what the caller's send action reads.
 */
private class PhotoPickerSheet(
    private val recipient: String?,
    private val selectedUris: MutableState<List<Uri>>,
    private val editedUris: MutableState<Map<Uri, Uri>>,
    private val onPhotoClick: ((Uri) -> Unit)?,
    private val pendingUri: MutableState<Uri?>,
    private val previewUri: MutableState<Uri?>,
    private val fullResolution: MutableState<Boolean>,
    private val caption: MutableState<String>,
    private val showFormatHint: MutableState<Boolean>,
    private val onSend: () -> Unit,
    private val onContinue: () -> Unit
) {
@OptIn(ExperimentalMaterial3Api::class)
@Composable operator fun ColumnScope.invoke() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Dimens.sheetHorizontalPadding)
    ) {
        Text("Review photos", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        recipient?.let { Text("To: $it", style = MaterialTheme.typography.bodyMedium) }
        Spacer(Modifier.size(Dimens.headerSpacing))
        // The count is re-read from the selection on each recomposition; the 10 matches the
        // take(10) cap in PhotoSendScreen.
        Text("${selectedUris.value.size}/10 selected · edit, reorder, restore originals or remove before sending", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.size(Dimens.sectionSpacing))
        // The grid sits inside a vertically scrolling column, and its heightIn(max = 340.dp) gives
        // it the bounded height a nested scrolling list needs.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth().heightIn(max = 340.dp),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
        ) { reorderPhotos(selectedUris, editedUris, pendingUri, previewUri) }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text("Original photo quality", style = MaterialTheme.typography.bodyLarge)
                Text("Keep full resolution when available. Large originals may be rejected by upload limits.", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // The switch writes straight into the caller's state, which send reads as the third
            // argument to onSend.
            Switch(checked = fullResolution.value, onCheckedChange = { fullResolution.value = it })
        }
        Spacer(Modifier.size(Dimens.sectionSpacing))
        OutlinedTextField(
            value = caption.value,
            onValueChange = { caption.value = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = !showFormatHint.value,
            label = { Text("Caption") },
            maxLines = 3
        )
        // Here onPhotoClick is only checked for null: a non-null value shows the chip, and the
        // chip just toggles showFormatHint.
        if (onPhotoClick != null) {
            FilterChip(
                selected = showFormatHint.value,
                onClick = { showFormatHint.value = !showFormatHint.value },
                label = { Text("View once") },
                enabled = selectedUris.value.size == 1
            )
        }
        if (showFormatHint.value) Text("JPEG, PNG or WebP up to 10 MB. The recipient can open it once within 7 days. Opening consumes it even if the download is interrupted.", style = MaterialTheme.typography.bodySmall)
        Text("Original photo quality is retained unless you edit an image. Edited copies are non-destructive.", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.size(Dimens.sectionSpacing))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onSend) { Text("Send") }
            Spacer(Modifier.size(Dimens.itemSpacing))
            // Continue needs at least one selected photo, while Send stays enabled even with an
            // empty selection.
            Button(onClick = { onContinue() }, enabled = selectedUris.value.isNotEmpty()) { Text("Continue text message") }
        }
        Spacer(Modifier.size(Dimens.sectionSpacing))
    }
}
}

/**
 * The chat's photo review, which ChatScreenContent2 opens for the photos its media viewer hands on: PhotoPickerSheet in a bottom sheet to
 * [chatTitle], the editor for the photo its grid opens and a viewer for the one it taps. Send and Continue text message
 * send the photos: view once through [onSendViewOnce] (one-to-one chats only, so its chip shows there), else through
 * [onSend] with the caption and the original-quality switch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhotoSendScreen(photos: List<Uri>, onDismiss: () -> Unit, onSend: (List<Uri>, String, Boolean) -> Unit, chatTitle: String, onSendViewOnce: ((List<Uri>) -> Unit)?) {
    // Keyed on photos, so a new list resets the selection and the edits. Duplicates are dropped
    // before the cap, so 12 photos with one repeated give 11 distinct photos, and the first 10 of
    // them are kept.
    val selected = remember(photos) { mutableStateOf(photos.distinct().take(10)) }
    val edited = remember(photos) { mutableStateOf(emptyMap<Uri, Uri>()) }
    // The remaining holders have no key, so they keep their values when photos changes.
    val pending = remember { mutableStateOf<Uri?>(null) }
    val preview = remember { mutableStateOf<Uri?>(null) }
    val fullResolution = remember { mutableStateOf(false) }
    val caption = remember { mutableStateOf("") }
    val viewOnce = remember { mutableStateOf(false) }
    // View once is used only when the chip is on and a view-once sender exists. That path sends
    // the whole selection without the caption or the quality flag.
    val send = { if (viewOnce.value && onSendViewOnce != null) onSendViewOnce(selected.value) else onSend(selected.value, caption.value, fullResolution.value) }
    // Wraps the view-once sender so it takes a single Uri as a one-item list. It is null when
    // there is no sender, which hides the chip.
    val viewOnceClick = onSendViewOnce?.let { sendOnce -> { uri: Uri -> sendOnce(listOf(uri)) } }
    ModalBottomSheet(onDismiss) {
        // The same send action goes in as both onSend and onContinue, so the two buttons do the
        // same thing.
        with(PhotoPickerSheet(chatTitle, selected, edited, viewOnceClick, pending, preview, fullResolution, caption, viewOnce, send, send)) { invoke() }
    }
    // Dismissing the dialog clears preview, which removes the dialog on the next recomposition.
    preview.value?.let { uri -> Dialog({ preview.value = null }) { AsyncImage(uri, null) } }
    // An edit takes the photo's place and remembers the first original, as ShareDialog's editor does.
    pending.value?.let { uri ->
        PhotoEditorDialog(uri, { out: Uri ->
            selected.value = selected.value.map { if (it == uri) out else it }
            // If photo A is edited into B, the map gains B→A. If B is then edited into C, B is
            // removed and C→A is added, because edited[B] is A.
            edited.value = edited.value - uri + (out to (edited.value[uri] ?: uri))
            // Clearing pending closes the editor, and the cancel callback clears it the same way.
            pending.value = null
        }, { pending.value = null })
    }
}
