/*
 * Runs ML Kit on-device text recognition on an image given by Uri and reports the outcome through
 * Compose state holders. The Chinese or the Latin recognizer is picked from the script flag. The
 * image is then decoded on the IO dispatcher and turned upright according to its EXIF orientation.
 * The recognized text is stored, capped at 20,000 characters. Failures become a readable message
 * in the error state, and the recognizer is closed and loading cleared whatever the outcome.
 */
package app.chat.ui

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import androidx.exifinterface.media.ExifInterface
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.google.android.gms.common.internal.GmsLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Neither recognizedTextState nor errorState is cleared at the start, so earlier values remain
 * until they are overwritten.
 */
suspend fun recognizeTextSuspend(
    scriptChineseState: MutableState<Boolean>,
    context: Context,
    imageUri: Uri,
    recognizedTextState: MutableState<String>,
    errorState: MutableState<String>,
    loadingState: MutableState<Boolean>,
) {
    val recognizer = if (scriptChineseState.value) {
        TextRecognition.getClient(com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions.Builder().build())
    } else {
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    }
    try {
        // Decoding and reading EXIF block on file I/O, so they run on the IO dispatcher. await
        // then suspends on the ML Kit task without blocking the thread.
        val image = withContext(Dispatchers.IO) { loadBitmap(context, imageUri) }
        val text = recognizer.process(image).await().text
        // For example, a 25,000-character result keeps only its first 20,000 characters. A blank
        // result is still stored and also sets the no-text message.
        recognizedTextState.value = text.take(20_000)
        if (recognizedTextState.value.isBlank()) {
            errorState.value = "No readable text found. Try another image or script."
        }
    } catch (ex: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of being reported as a
        // recognition error. The finally block still runs.
        throw ex
    } catch (_: Exception) {
        errorState.value = "Couldn't recognize this image. Try again."
    } finally {
        // Runs after success, failure and cancellation alike, releasing the recognizer and ending
        // the loading state.
        recognizer.close()
        loadingState.value = false
    }
}

/**
 * Decodes the Uri to a bitmap and rotates or mirrors it according to its EXIF Orientation tag. It
 * then wraps the bitmap as an InputImage with rotation 0, because the pixels are already upright.
 * An unopenable or undecodable Uri surfaces as an IOException.
 */
@Throws(IOException::class)
private fun loadBitmap(context: Context, uri: Uri): InputImage {
    Preconditions.checkNotNull(context, "Please provide a valid Context")
    val resolver = context.getContentResolver()
    val logger = GmsLogger("MLKitImageUtils", "")
    val startTime = SystemClock.elapsedRealtime()

    val bitmap = try {
        MediaStore.Images.Media.getBitmap(resolver, uri)
    } catch (e: FileNotFoundException) {
        logger.e("MLKitImageUtils", "Could not open file: $uri", e)
        throw e
    } ?: throw IOException("The image Uri could not be resolved.")

    // Read the EXIF orientation; failures are logged and leave the image unrotated.
    var rotation = 0
    val scheme = uri.scheme
    // EXIF is read only for content and file Uris. Any other scheme keeps rotation 0.
    if (ContentResolver.SCHEME_CONTENT == scheme || ContentResolver.SCHEME_FILE == scheme) {
        try {
            val stream = resolver.openInputStream(uri)
            if (stream != null) {
                // When the tag is absent, the default 1 means normal orientation.
                stream.use { rotation = ExifInterface(it).getAttributeInt("Orientation", 1) }
            }
        } catch (e: IOException) {
            logger.e("MLKitImageUtils", "failed to open file to read rotation meta data: $uri", e)
        }
    }

    val matrix = Matrix()
    // Maps EXIF orientation values 2 through 8 to a matrix that undoes them. For example, 6 gets a
    // 90° rotation and 3 gets a 180° one. A value of 1 or any other value yields null, and the
    // bitmap is used as is.
    val transform = when (rotation) {
        2 -> { Matrix().apply { postScale(-1.0f, 1.0f) } }
        3 -> matrix.apply { postRotate(180.0f) }
        4 -> matrix.apply { postScale(1.0f, -1.0f) }
        5 -> matrix.apply { postRotate(90.0f); postScale(-1.0f, 1.0f) }
        6 -> matrix.apply { postRotate(90.0f) }
        7 -> matrix.apply { postRotate(-90.0f); postScale(-1.0f, 1.0f) }
        8 -> matrix.apply { postRotate(-90.0f) }
        else -> null
    }

    val transformedBitmap = if (transform != null) {
        // createBitmap can return the source itself, so the original is recycled only when a new
        // bitmap was actually created.
        val updated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, transform, true)
        if (bitmap != updated) {
            bitmap.recycle()
            updated
        } else {
            bitmap
        }
    } else {
        bitmap
    }

    val input = InputImage.fromBitmap(transformedBitmap, 0)
    // Passes the start time taken before decoding, plus the final bitmap's height, width and byte
    // count, to ML Kit's internal vision-common logger.
    zzmu.zza(
        zzms.zzb("vision-common"),
        -1,
        4,
        startTime,
        transformedBitmap.height,
        transformedBitmap.width,
        transformedBitmap.allocationByteCount,
        0,
    )
    return input
}
