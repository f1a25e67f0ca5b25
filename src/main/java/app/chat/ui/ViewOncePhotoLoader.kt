/*
 * Fetches photo bytes through the suspend loader, decodes them on Dispatchers.Default with
 * downsampling, and reports through three Compose states: the bitmap on success, one fixed message
 * on any failure, and loading set to false in every outcome. The fetched bytes go to
 * ByteArrays::zeroize after both success and failure.
 */
package app.chat.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import security.ByteArrays
import java.util.concurrent.CancellationException

internal class ViewOncePhotoLoader(
    private val loader: suspend () -> ByteArray,
    private val bitmapState: MutableState<Bitmap?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun load() {
        var viewOnceBytes: ByteArray? = null
        try {
            viewOnceBytes = loader()
            val decoded = withContext(Dispatchers.Default) {
                val ciphertext = viewOnceBytes!!
                val bounds = BitmapFactory.Options()
                bounds.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(ciphertext, 0, ciphertext.size, bounds)
                // An unreadable header leaves the sizes at zero or below, so require throws and
                // the user sees the fixed error message.
                require(bounds.outWidth > 0 && bounds.outHeight > 0)
                val maxPixels = 2_048
                var scaleDown = 1
                // Halve the decoded size until both sides fit within the limit
                while (bounds.outWidth / scaleDown > maxPixels || bounds.outHeight / scaleDown > maxPixels) scaleDown *= 2
                // Example: a 5000x3000 image ends with scaleDown 4, because 5000/2=2500 still
                // exceeds 2048 while 1250 and 750 fit.
                BitmapFactory.decodeByteArray(ciphertext, 0, ciphertext.size, BitmapFactory.Options().apply { inSampleSize = scaleDown })
            }
            bitmapState.value = decoded ?: error("Photo unavailable")
        } catch (cause: Exception) {
            // Rethrown so that coroutine cancellation is not reported as an unavailable photo.
            if (cause is CancellationException) throw cause
            errorState.value = "This photo has already been opened, expired or is unavailable."
        } finally {
            viewOnceBytes?.let(ByteArrays::zeroize)
            loadingState.value = false
        }
    }
}
