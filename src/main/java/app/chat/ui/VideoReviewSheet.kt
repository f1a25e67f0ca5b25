/*
 * Shows a bottom sheet where a picked video is trimmed, muted, given a text overlay, filter and
 * sticker, exported as a preview and then sent with a caption. The applied edits live in a
 * VideoEditHistory held in Compose state; the filter chips go through applyEdits, which records
 * the old state for undo and calls clearPreview. Redo also calls clearPreview, so an exported
 * preview never outlives the edits it was made from. Text and trim are first held as drafts and
 * must be applied before export or send are enabled. Every exported file is tracked and deleted
 * when the sheet leaves composition, except one handed to onSend.
 */
package app.chat.ui

import android.net.Uri
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoReviewSheet(
    rawUri: Uri,
    onDismiss: () -> Unit,
    onSend: (Uri, String?) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Every piece of state is keyed on rawUri, so opening the sheet for a different video starts
    // from a clean slate.
    var caption by remember(rawUri) { mutableStateOf("") }
    // The MutableState object itself is kept so the export handler can flip it, while `exporting`
    // reads the same value here.
    val exportingState = remember(rawUri) { mutableStateOf(false) }
    var exporting by exportingState
    var submitting by remember(rawUri) { mutableStateOf(false) }
    // Despite its name this holds the error text shown in red below the caption; null means no
    // error, and clearPreview sets it back to null.
    val previewVersion = remember(rawUri) { mutableStateOf<String?>(null) }
    var sourceInfo by remember(rawUri) { mutableStateOf<VideoSourceInfo?>(null) }
    val history = remember(rawUri) {
        // endMs is 0 only until the metadata arrives; with durationMs also 0 the sheet counts as
        // unedited at first.
        mutableStateOf(VideoEditHistory(current = VideoEdits(endMs = 0L)))
    }
    val textDraftState = remember(rawUri) { mutableStateOf("") }
    var textDraft by textDraftState
    val previewFile = remember(rawUri) { mutableStateOf<File?>(null) }
    val exportJobState = remember(rawUri) { mutableStateOf<Job?>(null) }
    val exportJob by exportJobState
    // generatedFiles lists every export made here, and latestWorkspace holds the file that was
    // sent, which the dispose step must not delete.
    val generatedFiles = remember(rawUri) { mutableListOf<File>() }
    val latestWorkspace = remember(rawUri) { mutableSetOf<File>() }
    // One VideoView per rawUri, with a MediaController anchored to the view itself; the
    // AndroidView factory hands back this same instance, so recomposition never builds a new
    // player.
    val videoView = remember(rawUri) {
        VideoView(context).apply {
            val controller = MediaController(context)
            controller.setAnchorView(this)
            setMediaController(controller)
        }
    }
    // CancellationException is rethrown so leaving composition cancels normally instead of showing
    // the error; on any other failure sourceInfo stays null and the edit controls stay disabled.
    LaunchedEffect(rawUri) {
        try {
            val info = withContext(Dispatchers.IO) { app.media.metadata.fetchVideoInfo(context, rawUri) }
            sourceInfo = info
            // Replacing the whole history drops the placeholder state, so undo starts empty.
            history.value = VideoEditHistory(current = VideoEdits(endMs = info.durationMs))
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (_: Exception) {
            previewVersion.value = "This video could not be opened. Please choose another video."
        }
    }
    val edits = history.value.current
    // Keyed on the applied text, so undo, redo or reset overwrite the draft field, while typing
    // alone never retriggers this.
    LaunchedEffect(edits.text) {
        textDraft = edits.text
    }
    val previewUri = previewFile.value?.let { Uri.fromFile(it) } ?: rawUri
    // Restarts playback whenever the preview switches between the raw video and an exported file;
    // returning true from the error listener marks the error as handled, so VideoView shows no
    // dialog of its own.
    LaunchedEffect(previewUri) {
        videoView.stopPlayback()
        videoView.setOnPreparedListener { videoView.start() }
        videoView.setOnErrorListener { _, _, _ ->
            previewVersion.value = "This video could not be opened. Please choose another video."
            true
        }
        videoView.setVideoURI(previewUri)
    }
    // Exports that were sent are kept; every other generated file is deleted when the sheet goes away.
    DisposableEffect(videoView) {
        onDispose {
            videoView.stopPlayback()
            // Only files tracked in generatedFiles are deleted; the caller's rawUri is never
            // touched.
            generatedFiles.filterNot(latestWorkspace::contains).forEach { it.delete() }
        }
    }
    val durationMs = sourceInfo?.durationMs ?: 0L
    val startMs = edits.startMs
    val endMs = edits.endMs
    // Example: an 8000 ms clip with start 0, end 8000, no mute, blank text and sticker and filter
    // NONE is unedited, so the raw Uri can be sent without exporting.
    val isUnedited = startMs == 0L && endMs == durationMs && !edits.muted &&
        edits.text.isBlank() && edits.sticker.isBlank() && edits.filter == VideoFilter.NONE
    // Slider value in seconds, rebuilt whenever the applied start or end change; startMs 1500
    // gives 1.5f.
    val trimRange = remember(startMs, endMs) {
        mutableStateOf<ClosedFloatingPointRange<Float>>(startMs / 1000f..endMs / 1000f)
    }
    // True while typed overlay text differs from the applied text.
    val dirty = textDraft != edits.text
    // The slider was moved but the new range was not applied to the edits yet.
    val trimDirty = abs(trimRange.value.start * 1000 - startMs) > 1f ||
        abs(trimRange.value.endInclusive * 1000 - endMs) > 1f
    // Edit controls need loaded metadata and no export or send in progress.
    val controlsEnabled = !exporting && !submitting && sourceInfo != null
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Dismiss requests are ignored during export or send, so the sheet cannot close under running
    // work.
    ModalBottomSheet(onDismissRequest = { if (!exporting && !submitting) onDismiss() }, sheetState = sheetState) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text("Edit video", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            Text(
                if (previewFile.value != null) "Edited preview \u00b7 ready to review"
                else "Original preview \u00b7 export to see your edits",
                style = MaterialTheme.typography.bodySmall,
            )
            AndroidView(factory = { videoView }, modifier = Modifier.fillMaxWidth().height(210.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(
                    onClick = CircleSelectAction(previewFile, videoView, generatedFiles, previewVersion, history) as () -> Unit,
                    enabled = controlsEnabled && history.value.undo.isNotEmpty(),
                ) { Text("Undo") }
                TextButton(
                    onClick = {
                        clearPreview(previewFile, videoView, generatedFiles, previewVersion)
                        val value = history.value
                        history.value = VideoEditHistory(value.redo.last(), value.undo + value.current, value.redo.dropLast(1))
                    },
                    enabled = controlsEnabled && history.value.redo.isNotEmpty(),
                ) { Text("Redo") }
                TextButton(
                    onClick = ResetDraftAction(durationMs, history, previewFile, videoView, generatedFiles, previewVersion, textDraftState) as () -> Unit,
                    enabled = controlsEnabled && (!isUnedited || dirty),
                ) { Text("Reset") }
            }
            // The trim slider appears only for clips longer than one second.
            if (durationMs > 1000L) {
                Text("Trim clip", style = MaterialTheme.typography.titleSmall)
                RangeSlider(
                    value = trimRange.value,
                    onValueChange = {
                        clearPreview(previewFile, videoView, generatedFiles, previewVersion)
                        trimRange.value = it
                    },
                    enabled = controlsEnabled,
                    valueRange = 0f..durationMs / 1000f,
                    onValueChangeFinished = VideoTrimLambda(edits, durationMs, trimRange, history, previewFile, videoView, generatedFiles, previewVersion) as () -> Unit,
                )
                Text(
                    "${trimRange.value.start.toInt()}s \u2013 ${trimRange.value.endInclusive.toInt()}s",
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("Mute video")
                Switch(
                    checked = edits.muted,
                    onCheckedChange = VideoMuteToggleLambda(history, previewFile, previewVersion, videoView, edits, generatedFiles) as (Boolean) -> Unit,
                    enabled = controlsEnabled,
                )
            }
            // The draft is kept outside the history until Apply text is pressed.
            OutlinedTextField(
                value = textDraft,
                onValueChange = { textDraft = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = controlsEnabled,
                label = { Text("Text overlay") },
                maxLines = 4,
            )
            TextButton(
                onClick = VideoTitleLambda(edits, textDraftState, history, previewFile, videoView, generatedFiles, previewVersion) as () -> Unit,
                enabled = controlsEnabled && dirty,
            ) { Text("Apply text") }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One chip per PickerState entry, selected when it matches the applied text
                // position.
                for (position in PickerState.entries) {
                    FilterChip(
                        selected = edits.textPosition == position,
                        onClick = VideoDraftLambda(edits, position, history, previewFile, videoView, generatedFiles, previewVersion) as () -> Unit,
                        label = { Text(position.text) },
                        enabled = controlsEnabled,
                    )
                }
            }
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (filter in VideoFilter.entries) {
                    FilterChip(
                        selected = edits.filter == filter,
                        onClick = {
                            applyEdits(history, previewFile, previewVersion, videoView, edits.copy(filter = filter), generatedFiles)
                        },
                        label = { Text(filter.label) },
                        enabled = controlsEnabled,
                    )
                }
            }
            Text("Sticker", style = MaterialTheme.typography.titleSmall)
            Row(
                modifier = Modifier.horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The empty string is the no-sticker option and is labelled None.
                for (sticker in listOf("", "\u2764\ufe0f", "\u2b50", "\ud83c\udf89", "\ud83d\ude0a", "\ud83d\udc4d")) {
                    FilterChip(
                        selected = edits.sticker == sticker,
                        onClick = VideoLoadAction(edits, sticker, history, previewFile, videoView, generatedFiles, previewVersion) as () -> Unit,
                        label = { Text(sticker.ifEmpty { "None" }) },
                        enabled = controlsEnabled,
                    )
                }
            }
            // The caption is not part of the edit history and stays editable before metadata
            // loads; only export or send lock it.
            OutlinedTextField(
                value = caption,
                onValueChange = { caption = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !exporting && !submitting,
                label = { Text("Caption") },
                maxLines = 3,
            )
            previewVersion.value?.let {
                Text(it, color = MaterialTheme.colorScheme.error)
            }
            if (dirty) {
                Text("Apply your text before exporting.", style = MaterialTheme.typography.bodySmall)
            }
            if (exporting) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                    Spacer(Modifier.width(12.dp))
                    Text("Preparing edited preview\u2026")
                    // Cancels the job that the export handler stored in exportJobState.
                    TextButton(onClick = { exportJob?.cancel() }) { Text("Cancel") }
                }
            }
            // Export is offered only when the edits differ from the original and no preview exists
            // yet, and it requires applied text and trim plus edits the model accepts for this
            // duration.
            if (!isUnedited && previewFile.value == null) {
                Button(
                    onClick = VideoStartAction(videoView, scope, exportingState, previewVersion, context, rawUri, edits, generatedFiles, previewFile, exportJobState) as () -> Unit,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = controlsEnabled && !dirty && !trimDirty && edits.isExportable(durationMs),
                ) { Text("Export preview") }
            }
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss, enabled = !exporting && !submitting) { Text("Cancel") }
                Button(
                    onClick = {
                        submitting = true
                        videoView.stopPlayback()
                        val file = previewFile.value
                        if (file != null) latestWorkspace += file
                        onSend(file?.let { Uri.fromFile(it) } ?: rawUri, caption)
                    },
                    enabled = controlsEnabled && !dirty && !trimDirty && (isUnedited || previewFile.value != null),
                ) { Text(if (isUnedited) "Send" else "Send edited") }
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Stops playback, deletes the current preview file and drops it from tracking, then clears the
 * error text; previewUri then falls back to rawUri, so the raw video plays again.
 */
internal fun clearPreview(
    previewFile: MutableState<File?>,
    videoView: VideoView,
    generatedFiles: MutableList<File>,
    previewVersion: MutableState<String?>,
) {
    val file = previewFile.value
    if (file != null) {
        videoView.stopPlayback()
        file.delete()
        generatedFiles.remove(file)
    }
    // Reset even when no preview existed, so calling this also clears any shown error.
    previewFile.value = null
    previewVersion.value = null
}

/** clearPreview under the name and parameter names its callers give it (CircleSelectAction, SafetyCheckInLambda kind 0). */
internal fun discardVideo(file: MutableState<*>, videoView: VideoView, videoUri: List<*>, attachedFile: MutableState<*>) =
    clearPreview(file as MutableState<File?>, videoView, videoUri as MutableList<File>, attachedFile as MutableState<String?>)

/**
 * Exposed to JVM callers as updateTrimRange; does nothing when the new edits equal the current
 * ones, so repeated clicks add no undo entries.
 */
@JvmName("updateTrimRange")
internal fun applyEdits(
    history: MutableState<VideoEditHistory>,
    previewFile: MutableState<File?>,
    previewVersion: MutableState<String?>,
    videoView: VideoView,
    edits: VideoEdits,
    generatedFiles: MutableList<File>,
) {
    if (history.value.current != edits) {
        clearPreview(previewFile, videoView, generatedFiles, previewVersion)
        val value = history.value
        val current = value.current
        // The undo stack keeps at most the last 50 states.
        history.value = if (edits != current) VideoEditHistory(edits, (value.undo + current).takeLast(50)) else value
    }
}
