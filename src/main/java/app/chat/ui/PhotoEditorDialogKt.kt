/*
 * Builds a full-screen photo editing dialog and the save routine that bakes the edits into a new
 * JPEG. The dialog keeps each edit setting in Compose state, works out the preview aspect ratio
 * from a bounds-only decode plus the EXIF orientation tag, and hands every state holder to
 * EditPhotoScreen. applyEdits decodes a downsampled copy, then applies orientation, crop, colour
 * filter, annotations and caption in that order, and writes the result to the cache directory.
 * Both the preview measurement and the save read orientation through exifOrientation, so they
 * agree on which photos are stored sideways.
 */
@file:JvmName("PhotoEditorDialogKt")

package app.chat.ui

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.media.ExifInterface
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun PhotoEditorDialog(
    imageUri: Uri?,
    onSave: (Uri) -> Unit,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // State keyed on imageUri is recreated whenever a different photo is passed in, so filters,
    // rotation, crop, caption and annotation history start fresh for each photo.
    val selectedFilter = remember(imageUri) { mutableStateOf(PhotoFilter.ORIGINAL) }
    val rotationDegrees = remember(imageUri) { mutableIntStateOf(0) }
    val flippedHorizontally = remember(imageUri) { mutableStateOf(false) }
    val cropPreset = remember(imageUri) { mutableStateOf(CropPreset.ORIGINAL) }
    val captionText = remember(imageUri) { mutableStateOf("") }
    // isSaving and saveError use an unkeyed remember, so they keep their values when imageUri
    // changes.
    val isSaving = remember { mutableStateOf(false) }
    val saveError = remember { mutableStateOf<String?>(null) }
    val annotationHistory = remember(imageUri) { mutableStateOf(AnnotationHistory()) }
    val interactionMode = remember(imageUri) { mutableStateOf(InteractionMode.NONE) }
    val selectedColor = remember(imageUri) { mutableIntStateOf(annotationColors.first()) }
    val imageAspectRatio = remember(imageUri) { mutableFloatStateOf(1f) }
    val activeGesture = remember(imageUri) { mutableStateOf<ActiveGesture?>(null) }
    
    // Runs again for each new imageUri and only reads the image header on the IO dispatcher, so no
    // pixel memory is allocated just to size the preview.
    androidx.compose.runtime.LaunchedEffect(imageUri) {
        imageAspectRatio.floatValue =
            withContext(Dispatchers.IO) {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                // runCatching swallows open and decode failures; the bounds then keep non-positive
                // sizes and the else branch falls back to a square ratio of 1.
                runCatching {
                    context.contentResolver.openInputStream(imageUri)?.use { input ->
                        BitmapFactory.decodeStream(input, null, bounds)
                    }
                }
                if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                    // For a 4000×3000 photo the ratio is 1.333; with a ROTATE_90 tag it becomes
                    // 0.75, matching how the photo is displayed upright.
                    val ratio = bounds.outWidth.toFloat() / bounds.outHeight.toFloat()
                    // A quarter-turn orientation tag swaps the stored width and height.
                    when (exifOrientation(context.contentResolver, imageUri)) {
                        ExifInterface.ORIENTATION_ROTATE_90,
                        ExifInterface.ORIENTATION_ROTATE_270,
                        ExifInterface.ORIENTATION_TRANSPOSE,
                        ExifInterface.ORIENTATION_TRANSVERSE -> 1f / ratio
                        else -> ratio
                    }
                } else {
                    1f
                }
            }
    }

    val baseAnnotations = annotationHistory.value.current
    val pendingAnnotation = activeGesture.value
    // The annotation being drawn right now is shown on top of the committed ones.
    val displayedAnnotations = if (pendingAnnotation != null) {
        // The in-progress gesture is appended as one extra item, so it appears in the preview but
        // not in the undo history until committed elsewhere.
        baseAnnotations.copy(items = baseAnnotations.items + pendingAnnotation)
    } else {
        baseAnnotations
    }
    // A quarter turn swaps width and height of the preview.
    val previewAspectRatio = if (rotationDegrees.intValue % 180 == 90) {
        1f / imageAspectRatio.floatValue
    } else {
        imageAspectRatio.floatValue
    }
    // Back presses and outside taps are ignored while a save is running, so the dialog cannot
    // close mid-write.
    val dismissRequest = remember { { if (!isSaving.value) onDismiss() } }

    Dialog(
        onDismissRequest = dismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Surface(
            modifier = Modifier.fillMaxSize().systemBarsPadding(),
            shape = RoundedCornerShape(24),
            color = MaterialTheme.colorScheme.surface,
        ) {
            // The state holders themselves are passed down so the screen can both read and change
            // them; the derived ratio and annotation lists are plain values recomputed on each
            // recomposition.
            EditPhotoScreen(
                imageUri = imageUri,
                cropPreset = cropPreset,
                caption = captionText,
                annotationHistory = annotationHistory,
                rotationDegrees = rotationDegrees,
                flippedHorizontally = flippedHorizontally,
                selectedFilter = selectedFilter,
                selectedColor = selectedColor,
                previewAspectRatio = previewAspectRatio,
                baseAnnotations = baseAnnotations,
                displayedAnnotations = displayedAnnotations,
                interactionMode = interactionMode,
                activeGesture = activeGesture,
                isSaving = isSaving,
                saveError = saveError,
                scope = scope,
                context = context,
                onDismiss = onDismiss,
                onSave = onSave
            )
        }
    }
}

fun MutableState<Boolean>.unwrap(): Boolean = this.value

/** The photo's EXIF orientation tag, as the preview and the save both read it. */
private fun exifOrientation(resolver: ContentResolver, uri: Uri?) = runCatching {
    resolver.openInputStream(uri)?.use { input ->
        ExifInterface(input).getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL,
        )
    } ?: ExifInterface.ORIENTATION_NORMAL
}.getOrDefault(ExifInterface.ORIENTATION_NORMAL)

/**
 * Throws IllegalArgumentException when the photo cannot be measured or decoded and
 * IllegalStateException when the JPEG cannot be written; on every path the finally block recycles
 * the last working bitmap.
 */
@Throws(IOException::class)
fun applyEdits(
    context: Context,
    sourceUri: Uri?,
    rotationDegrees: Int,
    flippedHorizontally: Boolean,
    crop: CropPreset,
    annotation: String,
    annotations: PhotoAnnotations,
    filter: PhotoFilter,
): Uri {
    val resolver = context.contentResolver
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    resolver.openInputStream(sourceUri)?.use { input ->
        BitmapFactory.decodeStream(input, null, bounds)
    }
    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
        throw IllegalArgumentException("Invalid image")
    }
    // Downsample until the longest side is at most 2048 px.
    var sampleSize = 1
    val maxSide = max(bounds.outWidth, bounds.outHeight)
    // Integer division halves the size per step: a 5000 px side gives 5000, then 2500, then 1250,
    // so sampleSize ends at 4.
    while (maxSide / sampleSize > 2048) {
        sampleSize *= 2
    }
    val decodeOptions = BitmapFactory.Options().apply {
        inSampleSize = sampleSize
    }
    val original = resolver.openInputStream(sourceUri)?.use { input ->
        BitmapFactory.decodeStream(input, null, decodeOptions)
    } ?: throw IllegalArgumentException("Could not decode photo")

    val orientation = exifOrientation(resolver, sourceUri)
    
    var working = original
    try {
        // The matrix pass is skipped for upright photos with no user rotation or flip, avoiding a
        // full bitmap copy.
        val needsOrientation = orientation != ExifInterface.ORIENTATION_NORMAL ||
            rotationDegrees % 360 != 0 || flippedHorizontally
        if (needsOrientation) {
            val matrix = android.graphics.Matrix()
            // The EXIF correction is composed first, then the user rotation, then the mirror;
            // because each post call applies after the previous ones, changing this order changes
            // the result for flipped or rotated photos.
            when (orientation) {
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
                ExifInterface.ORIENTATION_TRANSPOSE -> {
                    matrix.postRotate(90f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_TRANSVERSE -> {
                    matrix.postRotate(270f)
                    matrix.postScale(-1f, 1f)
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            }
            matrix.postRotate((rotationDegrees % 360).toFloat())
            if (flippedHorizontally) matrix.postScale(-1f, 1f)
            val rotated = Bitmap.createBitmap(working, 0, 0, working.width, working.height, matrix, true)
            // createBitmap can hand back the same instance when no transform is needed, so the
            // source is recycled only when a new bitmap was made.
            if (rotated !== working) original.recycle()
            working = rotated
        }

        val width = working.width
        val height = working.height
        val targetRatio = crop.ratio
        // A null ratio means no crop; otherwise the largest centred region with the target ratio
        // is kept.
        val cropRect = if (targetRatio != null && width > 0 && height > 0) {
            val currentRatio = width.toFloat() / height.toFloat()
            if (currentRatio > targetRatio) {
                // Example: 4000×3000 with ratio 1 has current ratio 1.333, so cropWidth is 3000,
                // left is 500 and the rect is 500,0 to 3500,3000.
                val cropWidth = min(width, (height * targetRatio).toInt().coerceAtLeast(1))
                val left = (width - cropWidth) / 2
                Rect(left, 0, left + cropWidth, height)
            } else {
                val cropHeight = min(height, (width / targetRatio).toInt().coerceAtLeast(1))
                val top = (height - cropHeight) / 2
                Rect(0, top, width, top + cropHeight)
            }
        } else Rect(0, 0, width, height)

        // When the rect already covers the whole bitmap, no copy is made.
        if (cropRect.width() != working.width || cropRect.height() != working.height) {
            val cropped = Bitmap.createBitmap(
                working, cropRect.left, cropRect.top,
                cropRect.width(), cropRect.height(),
            )
            if (cropped !== working) working.recycle()
            working = cropped
        }

        if (filter != PhotoFilter.ORIGINAL) {
            // The filter is applied by drawing the bitmap through a ColorMatrixColorFilter onto a
            // fresh ARGB_8888 bitmap of the same size.
            val filtered = Bitmap.createBitmap(working.width, working.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(filtered)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                colorFilter = android.graphics.ColorMatrixColorFilter(filter.matrix())
            }
            canvas.drawBitmap(working, 0f, 0f, paint)
            working.recycle()
            working = filtered
        }

        if (!annotations.isEmpty() || annotation.isNotBlank()) {
            // Decoded and transformed bitmaps may be immutable, and Canvas needs a mutable one, so
            // a mutable ARGB_8888 copy is drawn on.
            val mutable = working.copy(Bitmap.Config.ARGB_8888, true)
            if (mutable !== working) {
                working.recycle()
            }
            working = mutable
            val canvas = Canvas(mutable)

            // Annotations and caption are drawn onto a mutable copy of the final bitmap.
            drawAnnotations(canvas, mutable.width, mutable.height, annotations)

            // Caption burned in as a single contained text block.
            if (annotation.isNotBlank()) {
                // Text scales with width and is clamped: 1080 px gives about 56.8, 300 px gives
                // 15.8 raised to 22, and 2048 px gives 107.8 capped at 70.
                val textSize = (mutable.width / 19f).coerceIn(22f, 70f)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    this.textSize = textSize
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    color = Color.WHITE
                    setShadowLayer(3f, 1f, 2f, Color.BLACK)
                }
                val trimmed = annotation.trim().take(80)
                // Text wider than the bitmap minus a 30 px margin is cut to 24 characters plus an
                // ellipsis; the shortened line is not measured again.
                val line = if (paint.measureText(trimmed) > mutable.width - 30) {
                    trimmed.take(24) + "…"
                } else trimmed
                // The text is drawn at x 15 with its baseline 22 px above the bottom edge.
                canvas.drawText(line, 15f, mutable.height - 22f, paint)
            }
        }
        
        val editDir = File(context.cacheDir, "gaga_photo_edits")
        editDir.mkdirs()
        // A random UUID in the name gives each save its own file, so earlier edited outputs are
        // not overwritten.
        val outputFile = File(editDir, "edited_${java.util.UUID.randomUUID()}.jpg")
        FileOutputStream(outputFile).use { output ->
            val success = working.compress(Bitmap.CompressFormat.JPEG, 88, output)
            if (!success) {
                throw IllegalStateException("Could not write image")
            }
        }
        // A zero-length file is treated as a failed save even when compress reported success.
        if (outputFile.length() <= 0L) {
            throw IllegalStateException("Empty edited image")
        }
        val outputUri = Uri.fromFile(outputFile)
        return outputUri
    } finally {
        // The JPEG is already on disk at this point, so recycling the bitmap does not affect the
        // returned Uri.
        if (!working.isRecycled) working.recycle()
    }
}
