package app.chat.ui

import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.chat.presentation.ResetStateLambda
import app.chat.presentation.ResultStateLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImage

// The photo editor's types and the members PhotoEditorDialog, EditPhotoScreen, PhotoEditEffect,
// PhotoEditorDoodleCollector and AnnotationHistory call. One edit stands under several names there.

private fun channelScale(r: Float, g: Float, b: Float) =
    floatArrayOf(r, 0f, 0f, 0f, 0f, 0f, g, 0f, 0f, 0f, 0f, 0f, b, 0f, 0f, 0f, 0f, 0f, 1f, 0f)

/** The colour filters, each a 4x5 colour matrix. */
enum class PhotoFilter(val label: String, private val values: FloatArray) {
    ORIGINAL("Original", channelScale(1f, 1f, 1f)),
    MONO("Mono", floatArrayOf(0.299f, 0.587f, 0.114f, 0f, 0f, 0.299f, 0.587f, 0.114f, 0f, 0f, 0.299f, 0.587f, 0.114f, 0f, 0f, 0f, 0f, 0f, 1f, 0f)),
    WARM("Warm", channelScale(1.1f, 1f, 0.85f)),
    COOL("Cool", channelScale(0.85f, 1f, 1.1f));

    fun matrix() = values.copyOf()
}

/** The crop presets: [ratio] is width over height, null keeps the photo's own. */
enum class PreviewMode(val label: String, val ratio: Float?) {
    ORIGINAL("Original", null), SQUARE("Square", 1f), PORTRAIT("4:5", 0.8f), WIDE("16:9", 16f / 9f)
}
typealias CropPreset = PreviewMode
typealias PhotoEditMode = PreviewMode
typealias PhotoEditOverlay = PhotoFilter
typealias PhotoEditorSpec = PhotoAnnotations
typealias StateAction = PhotoAnnotations

/** The photo editor's tool, StickerMode as the Java state actions name it (StateUpdateAction kind 3, ChoiceStateLambda). */
enum class StickerMode { NONE, DOODLE, STICKER }
typealias EditTool = StickerMode
typealias InteractionMode = EditTool

typealias ActiveGesture = DoodleStroke
typealias GestureState = DoodleStroke?

val doodleColors = listOf(0xFFFFFFFF, 0xFF000000, 0xFFE53935, 0xFFFDD835, 0xFF1E88E5, 0xFF43A047).map { it.toInt() }
val annotationColors get() = doodleColors
fun swatchColor(color: Int) = Color(color)
val stickers = listOf("\ud83d\ude00", "\u2764\ufe0f", "\ud83d\udc4d", "\ud83c\udf89", "\u2b50", "\ud83d\udd25")

// Points are kept as fractions of the photo's width and height, so the preview and the saved photo agree.
private fun Offset.fraction(size: IntSize) = NormPoint(x / size.width.coerceAtLeast(1), y / size.height.coerceAtLeast(1))
fun GestureState.startStroke(offset: Offset, size: IntSize, color: Int): GestureState = DoodleStroke(listOf(offset.fraction(size)), color, 0.012f)
fun GestureState.extendStroke(offset: Offset, size: IntSize): GestureState = this?.copy(points = points + offset.fraction(size))
fun GestureState.clearStroke(): GestureState = null

fun AnnotationHistory.withStroke(stroke: GestureState) = if (stroke == null) this else withCurrent(current.copy(strokes = current.strokes + stroke))
/** New stickers line up across the middle, five to a row. */
fun AnnotationHistory.addSticker(sticker: String) =
    withCurrent(current.copy(stickers = current.stickers + StickerPlacement(sticker, NormPoint(0.2f + 0.15f * (current.stickers.size % 5), 0.5f))))
fun AnnotationHistory.undo() = mutableStateOf(this).also { ResultStateLambda(it, 1).invoke() }.value
fun AnnotationHistory.redo() = mutableStateOf(this).also { app.calls2.StateResetAction(it, 4).invoke() }.value
fun AnnotationHistory.clear() = mutableStateOf(this).also { ResetStateLambda(it, 2).invoke() }.value

val PhotoAnnotations.items get() = strokes
fun PhotoAnnotations.copy(items: List<DoodleStroke>) = copy(strokes = items)
fun PhotoAnnotations.isEmpty() = isEmpty

/** Draws the strokes and stickers onto a [width] x [height] photo. */
fun drawAnnotations(canvas: android.graphics.Canvas, width: Int, height: Int, annotations: PhotoAnnotations) {
    val line = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    for (stroke in annotations.strokes) {
        line.color = stroke.colorArgb
        line.strokeWidth = stroke.widthFraction * width + 1f
        val path = Path()
        stroke.points.forEachIndexed { i, p -> if (i == 0) path.moveTo(p.x * width, p.y * height) else path.lineTo(p.x * width, p.y * height) }
        if (stroke.points.size == 1) path.rLineTo(0.1f, 0f)
        canvas.drawPath(path, line)
    }
    val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    for (s in annotations.stickers) {
        text.textSize = s.scaleFraction * width
        canvas.drawText(s.emoji, s.anchor.x * width, s.anchor.y * height, text)
    }
}

/** The same annotations over the editor's preview. */
fun PhotoAnnotations.draw(scope: DrawScope) =
    drawAnnotations(scope.drawContext.canvas.nativeCanvas, scope.size.width.toInt(), scope.size.height.toInt(), this)

/** The editor's reads of a photo that may be missing: none gives no stream. */
fun android.content.ContentResolver.openInputStream(uri: Uri?) = uri?.let { openInputStream(it) }

@Composable
internal fun renderOverlay(uri: Uri, description: String, modifier: Modifier, contentScale: ContentScale, colorFilter: ColorFilter) =
    AsyncImage(uri, description, modifier, contentScale = contentScale, colorFilter = colorFilter)

/** The doodle tool's drag, in the swatch colour picked when the gesture starts. */
internal suspend fun PointerInputScope.handleEditGestures(
    tool: MutableState<EditTool>, color: MutableState<Int>, stroke: MutableState<DoodleStroke?>, history: MutableState<AnnotationHistory>,
) = PhotoEditorDoodleCollector(tool, mutableIntStateOf(color.value), stroke, history)

/** Renders the edited copy (PhotoEditEffect) and hands its Uri to [onEdited]; the controls wait meanwhile. */
internal suspend fun sendEditedPhoto(
    context: Context, imageUri: Uri, layers: PhotoAnnotations, rotation: MutableState<Float>, flipped: MutableState<Boolean>,
    crop: MutableState<PreviewMode>, caption: MutableState<String>, filter: MutableState<PhotoFilter>, busy: MutableState<Boolean>,
    message: MutableState<String?>, onEdited: (Uri) -> Unit,
) {
    busy.value = true
    message.value = null
    PhotoEditEffect(onEdited, context, imageUri, layers, mutableIntStateOf(rotation.value.toInt()), flipped, crop, caption, filter, busy, message)
}

/**
 * The editor's Save as the first-commit ContactExportAction launches it: its coroutine block, handed the editor's states in
 * that class's order (the last slot is the compiler's continuation, null there), runs PhotoEditEffect.
 */
internal class PhotoEditEffect(
    private val onResult: (Uri) -> Unit, private val context: Context, private val imageUri: Uri, private val layers: PhotoAnnotations,
    private val rotation: MutableIntState, private val flipped: MutableState<Boolean>, private val crop: MutableState<PreviewMode>,
    private val caption: MutableState<String>, private val filter: MutableState<PhotoFilter>, private val busy: MutableState<Boolean>,
    private val message: MutableState<String?>, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        PhotoEditEffect(onResult, context, imageUri, layers, rotation, flipped, crop, caption, filter, busy, message)
}
