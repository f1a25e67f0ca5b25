/*
 * Decodes QR codes from CameraX analysis frames with ZXing and passes the first non-blank text to
 * onCodeScanned on the given executor. Each frame's luminance plane is wrapped, binarized and
 * decoded by one reusable reader. Frames are skipped while a scan is flagged or within 750 ms of
 * the last hit. Every frame is closed whatever the outcome.
 */
package app.feature.qr

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class FrameAnalyzer(
    private val onCodeScanned: (String) -> Unit,
    private val executor: Executor
) : ImageAnalysis.Analyzer {

    private val reader = MultiFormatReader()
    /**
     * Set once a code is accepted; compareAndSet lets only one frame win even if analysis calls
     * overlap.
     */
    private val scanning = AtomicBoolean(false)

    @Volatile private var lastScanTime = 0L

    init {
        reader.setHints(
            mapOf(
                DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
                DecodeHintType.TRY_HARDER to true
            )
        )
    }

    override fun analyze(image: ImageProxy) {
        try {
            val now = System.currentTimeMillis()
            // Не чаще ~раза в 750 мс и не параллельно (scanning guard).
            if (scanning.get() || now - lastScanTime < 750) return
            val bytes = CameraPreview.luminanceBytes(image) ?: return
            val w = image.width
            val h = image.height
            val source = PlanarYUVLuminanceSource(bytes, w, h, 0, 0, w, h, false)
            val bitmap = HybridBinarizer(source)
            // Throws NotFoundException when the frame holds no code, and the catch drops that
            // frame.
            val result = reader.decodeWithState(BinaryBitmap(bitmap))
            val text = result.text
            if (!text.isNullOrBlank() && scanning.compareAndSet(false, true)) {
                lastScanTime = now
                executor.execute {
                    onCodeScanned(text)
                }
            }
        } catch (_: Exception) {
            // ignore frame
        } finally {
            reader.reset()
            image.close()
        }
    }
}
