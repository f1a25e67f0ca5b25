/*
 * Renders a profile link payload as a 1024 by 1024 QR PNG. saveQrImage moves the work onto the IO
 * dispatcher and hands it to writeProfileQrPng. writeQrPng validates the payload, encodes it,
 * paints a pixel array and compresses it into the caller's stream, which it leaves open.
 */
package app.feature.qr

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.keyevent.QrEncoder
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object QrCodeExporter {
    suspend fun saveQrImage(context: Context, payload: String): Uri =
        withContext(Dispatchers.IO) {
            writeProfileQrPng(context, payload)
        }

    @JvmStatic
    @Throws(WriterException::class)
    fun writeQrPng(payload: String, output: OutputStream) {
        // Throws IllegalArgumentException for any payload that ProfileLinks.parse returns null
        // for.
        require(ProfileLinks.parse(payload) != null)
        val hints = mapOf(
            EncodeHintType.MARGIN to 4,
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
        )
        val size = 1024
        val bitMatrix = QrEncoder.encode(payload, size, size, hints)
        // Pixels are row-major: with width 1024, index 1025 maps to x = 1, y = 1.
        val pixels = IntArray(bitMatrix.width * bitMatrix.height)
        // Set modules are drawn black, the rest white.
        for (index in pixels.indices) {
            val x = index % bitMatrix.width
            val y = index / bitMatrix.width
            pixels[index] = if (bitMatrix.get(x, y)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
        }
        val bitmap = Bitmap.createBitmap(pixels, bitMatrix.width, bitMatrix.height, Bitmap.Config.ARGB_8888)
        try {
            // check throws IllegalStateException if compress reports failure, and the finally
            // block still frees the bitmap.
            check(bitmap.compress(Bitmap.CompressFormat.PNG, 100, output))
        } finally {
            bitmap.recycle()
        }
    }
}
