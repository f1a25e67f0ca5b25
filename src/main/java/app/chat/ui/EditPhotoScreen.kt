/*
 * Builds a Compose photo-editing screen. Filter chips sit above a preview that stacks the picture
 * (with its color filter, mirroring and rotation), an annotation canvas and a caption. Below come
 * rotate and flip buttons, crop-mode chips, doodle and sticker tools, undo, redo and clear, a
 * caption field, and Save and Send. The internal EditPhotoScreen function adapts the dialog's
 * states to the private class: it dismisses when there is no Uri, wraps the integer rotation in
 * DegreesState, and builds the Save action, then constructs and invokes the class in one
 * expression. All editing state lives in caller-owned MutableState holders that the screen reads
 * and writes, so each write recomposes it.
 */
package app.chat.ui

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the states and callbacks for one composition and lays them out in invoke. Only zoom,
 * imageUri, the two PhotoAnnotations, the callbacks, scope and context are plain values. Every
 * other parameter is a MutableState shared with the caller, so a change made here shows up
 * wherever else that state is read. Rotation arrives as a Float view over whole degrees, and busy
 * gates the buttons, chips, swatches, stickers and caption field.
 */
private class EditPhotoScreen(
    private val imageUri: Uri,
    private val caption: MutableState<String>,
    private val busy: MutableState<Boolean>,
    private val message: MutableState<String?>,
    private val flipped: MutableState<Boolean>,
    private val rotation: MutableState<Float>,
    private val zoom: Float,
    private val previewMode: MutableState<PreviewMode>,
    private val annotations: PhotoAnnotations,
    private val layers: PhotoAnnotations,
    private val overlays: MutableState<AnnotationHistory>,
    private val tool: MutableState<EditTool>,
    private val currentStroke: MutableState<DoodleStroke?>,
    private val selectedIndex: MutableState<Int>,
    private val filter: MutableState<PhotoFilter>,
    private val onSave: () -> Unit,
    private val onImagePicked: (Uri) -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
) {
    /**
     * Declared as operator invoke so a freshly built instance can be called directly like a
     * composable, as the internal function does with EditPhotoScreen(...)().
     */
    @Composable
    operator fun invoke() {
        // The whole screen scrolls vertically, so the tool rows, the caption field and the buttons
        // stay reachable on short displays.
        Column(
            modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                "Edit photo",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
            )
            // The chip row scrolls horizontally on its own, so a long list of filters never wraps
            // or squeezes the chips.
            Row(
                modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // One chip is drawn per PhotoFilter entry. Tapping a chip only stores that entry
                // in filter; the preview picks it up when it next recomposes.
                for (f in PhotoFilter.entries) {
                    val selected = filter.value == f
                    val enabled = !busy.value
                    FilterChip(
                        selected = selected,
                        onClick = { filter.value = f },
                        label = SurfaceRenderer(f) as @Composable () -> Unit,
                        enabled = enabled,
                    )
                }
            }
            // The outer box keeps the preview area between 220dp and 400dp tall and centres the
            // inner box inside that range.
            Box(
                modifier = Modifier.fillMaxWidth().heightIn(min = 220.dp, max = 400.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The tool and colour index are read here so that they can serve as pointerInput
                // keys below.
                val t = tool.value
                val selIndex = selectedIndex.value
                // aspectRatio takes width over height. The clamp keeps a value of 10 at 5, so the
                // height becomes one fifth of the width, and it raises 0.1 to 0.2, so the height
                // becomes five times the width.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(zoom.coerceIn(0.2f, 5f))
                        .clip(RoundedCornerShape(14.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                        .pointerInput(t, selIndex) {
                            // The state holders themselves are handed over rather than their
                            // values, so the handler can write strokes and history back into the
                            // shared state.
                            handleEditGestures(tool, selectedIndex, currentStroke, overlays)
                        },
                ) {
                    // The colour filter is rebuilt from the current filter's matrix on each
                    // recomposition of this box, and it applies only to the picture, not to the
                    // canvas or the caption.
                    val matrix = filter.value.matrix()
                    val colorFilter = ColorFilter.colorMatrix(ColorMatrix(matrix))
                    // The ORIGINAL preview mode fits the whole picture inside the box; every other
                    // mode crops it to fill the box.
                    val scale = if (previewMode.value == PreviewMode.ORIGINAL) ContentScale.Fit else ContentScale.Crop
                    // The flip and rotation sit on this layer alone. The annotation canvas and the
                    // caption drawn after it are neither mirrored nor turned. A scaleX of -1
                    // mirrors the picture left to right, and rotationZ turns it about its centre.
                    renderOverlay(
                        uri = imageUri,
                        description = "Photo being edited",
                        modifier = Modifier.fillMaxSize().graphicsLayer(
                            scaleX = if (flipped.value) -1f else 1f,
                            rotationZ = rotation.value,
                        ),
                        contentScale = scale,
                        colorFilter = colorFilter,
                    )
                    // This canvas is declared after the picture, so it draws on top of it and
                    // fills the same box.
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        annotations.draw(this)
                    }
                    // A caption made up only of whitespace shows nothing in the preview.
                    if (!caption.value.isBlank()) {
                        // Only the first 80 characters appear in the preview. The outer 8dp
                        // padding spaces the label from the edge, and the inner 6dp pads the text
                        // inside its translucent black background.
                        Text(
                            caption.value.take(80),
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(8.dp)
                                .background(Color.Black.copy(alpha = 0.6f))
                                .padding(6.dp),
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Each tap adds 90 to the rotation through DegreesState, so 270 becomes 360 and is
                // stored as 0.
                FilledTonalButton(
                    onClick = { rotation.value += 90f },
                    modifier = Modifier.weight(1f),
                    enabled = !busy.value,
                ) {
                    Text("Rotate")
                }
                FilledTonalButton(
                    onClick = { flipped.value = !flipped.value },
                    modifier = Modifier.weight(1f),
                    enabled = !busy.value,
                ) {
                    Text("Flip")
                }
            }
            Text("Crop", style = MaterialTheme.typography.labelLarge)
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // These chips pick the preview mode, which controls how the picture is scaled in
                // the preview above and is also passed to sendEditedPhoto.
                for (mode in PreviewMode.entries) {
                    val selected = previewMode.value == mode
                    val enabled = !busy.value
                    FilterChip(
                        selected = selected,
                        onClick = { previewMode.value = mode },
                        label = { Text(mode.label) },
                        enabled = enabled,
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "Draw",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.labelLarge,
                )
                // Choosing a tool also changes a pointerInput key, so the preview's gesture
                // handling restarts for that tool.
                FilterChip(
                    selected = tool.value == EditTool.DOODLE,
                    onClick = { tool.value = EditTool.DOODLE },
                    label = { Text("Doodle") },
                    enabled = !busy.value,
                    leadingIcon = { Icon(Icons.Default.Edit, contentDescription = null) },
                )
                FilterChip(
                    selected = tool.value == EditTool.STICKER,
                    onClick = { tool.value = EditTool.STICKER },
                    label = { Text("Sticker") },
                    enabled = !busy.value,
                )
            }
            // The swatch row appears only while the doodle tool is active.
            if (tool.value == EditTool.DOODLE) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each swatch stores its own doodleColors value in selectedIndex, so the state
                    // holds that value itself rather than a position in the list.
                    for (c in doodleColors) {
                        // The selected swatch gets a 3dp border in the primary colour; the others
                        // get a 1dp outline.
                        val selected = selectedIndex.value == c
                        Box(
                            modifier = Modifier
                                .size(26.dp)
                                .clip(CircleShape)
                                .background(swatchColor(c))
                                .border(
                                    if (selected) 3.dp else 1.dp,
                                    if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                                    CircleShape,
                                )
                                .clickable(enabled = !busy.value) { selectedIndex.value = c },
                        )
                    }
                }
            }
            // The sticker row appears only while the sticker tool is active.
            if (tool.value == EditTool.STICKER) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    for (s in stickers) {
                        // A tap replaces the history with the value addSticker returns, so
                        // stickers go through the same history that Undo and Redo walk.
                        Surface(
                            modifier = Modifier
                                .size(38.dp)
                                .clickable(enabled = !busy.value) { overlays.value = overlays.value.addSticker(s) },
                            shape = RoundedCornerShape(10.dp),
                            color = MaterialTheme.colorScheme.surfaceVariant,
                        ) {
                            Box(contentAlignment = Alignment.Center) {
                                Text(s)
                            }
                        }
                    }
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Undo is enabled only while the history has past entries, and Redo only while it
                // has future entries.
                OutlinedButton(
                    onClick = { overlays.value = overlays.value.undo() },
                    enabled = !busy.value && overlays.value.past.isNotEmpty(),
                ) {
                    Text("Undo")
                }
                OutlinedButton(
                    onClick = { overlays.value = overlays.value.redo() },
                    enabled = !busy.value && overlays.value.future.isNotEmpty(),
                ) {
                    Text("Redo")
                }
                // Clear is enabled according to whether the base annotations are non-empty, not
                // according to the history.
                OutlinedButton(
                    onClick = { overlays.value = overlays.value.clear() },
                    enabled = !busy.value && !layers.isEmpty(),
                ) {
                    Text("Clear")
                }
            }
            // The field shows at most two lines. Unlike the preview label, it keeps the full text.
            TextField(
                value = caption.value,
                onValueChange = { caption.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !busy.value,
                label = { Text("Add text") },
                maxLines = 2,
            )
            // The error line appears only while message is non-null.
            message.value?.let {
                Text(
                    it,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onSave here is the action built by the internal function, not the Uri callback.
                OutlinedButton(
                    onClick = onSave,
                    enabled = !busy.value,
                ) {
                    Text("Save")
                }
                Spacer(Modifier.width(8.dp))
                // While busy, the Send button is disabled and shows a small progress spinner in
                // place of its label.
                Button(
                    onClick = {
                        // Renders the edited copy in the background and hands its Uri on
                        scope.launch {
                            // sendEditedPhoto receives the base annotations and the current edit
                            // states, together with busy, message and onImagePicked.
                            sendEditedPhoto(
                                context, imageUri, layers, rotation, flipped, previewMode,
                                caption, filter, busy, message, onImagePicked,
                            )
                        }
                    },
                    enabled = !busy.value,
                ) {
                    if (busy.value) {
                        CircularProgressIndicator(modifier = Modifier.size(18.dp))
                    } else {
                        Text("Send")
                    }
                }
            }
            Text(
                "The original is unchanged. Only the edited copy is sent.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/** The screen as PhotoEditorDialog lays it out: rotation in whole degrees; Save and Send both hand the edited copy to [onSave]. */
@Composable
internal fun EditPhotoScreen(
    imageUri: Uri?, cropPreset: MutableState<CropPreset>, caption: MutableState<String>, annotationHistory: MutableState<AnnotationHistory>,
    rotationDegrees: MutableIntState, flippedHorizontally: MutableState<Boolean>, selectedFilter: MutableState<PhotoFilter>,
    selectedColor: MutableIntState, previewAspectRatio: Float, baseAnnotations: PhotoAnnotations, displayedAnnotations: PhotoAnnotations,
    interactionMode: MutableState<InteractionMode>, activeGesture: MutableState<ActiveGesture?>, isSaving: MutableState<Boolean>,
    saveError: MutableState<String?>, scope: CoroutineScope, context: Context, onDismiss: () -> Unit, onSave: (Uri) -> Unit,
) {
    // With no Uri, the dialog is dismissed and nothing is composed.
    val uri = imageUri ?: return onDismiss()
    // Keying remember on the int state makes a new adapter only when a different MutableIntState
    // instance is passed in.
    val rotation = remember(rotationDegrees) { DegreesState(rotationDegrees) }
    // Save is the first-commit ContactExportAction: saving shows, the last error goes, and PhotoEditEffect renders the copy.
    @Suppress("UNCHECKED_CAST")
    val save = ContactExportAction(scope, isSaving, saveError, onSave, context, uri, baseAnnotations, rotationDegrees, flippedHorizontally,
        cropPreset, caption, selectedFilter) as () -> Unit
    // The arguments map by position: cropPreset becomes the preview mode and interactionMode the
    // tool. activeGesture becomes the current stroke, and selectedColor the swatch state.
    // displayedAnnotations is drawn on the canvas, while baseAnnotations is sent and gates Clear.
    EditPhotoScreen(uri, caption, isSaving, saveError, flippedHorizontally, rotation, previewAspectRatio, cropPreset, displayedAnnotations,
        baseAnnotations, annotationHistory, interactionMode, activeGesture, selectedColor, selectedFilter, save, onSave, scope, context)()
}

/** Whole degrees seen as the Float rotation the screen turns by. */
private class DegreesState(private val degrees: MutableIntState) : MutableState<Float> {
    /**
     * Reads convert the stored integer to a Float. Writes truncate toward zero and then take the
     * remainder by 360, so 360.0 is stored as 0, 45.7 as 45, and -90.0 as -90, because Kotlin's %
     * keeps the sign of the dividend.
     */
    override var value: Float
        get() = degrees.intValue.toFloat()
        set(turned) { degrees.intValue = turned.toInt() % 360 }
    /**
     * component1 and component2 let callers destructure the state as (value, setter), with the
     * setter going through the same wrapping write.
     */
    override fun component1() = value
    override fun component2(): (Float) -> Unit = { value = it }
}
