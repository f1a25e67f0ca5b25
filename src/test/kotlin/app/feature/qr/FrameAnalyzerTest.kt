/*
 * Feeds FrameAnalyzer two hand-built camera frames. It checks that only the first decoded code is
 * delivered and that both frames are closed. frame renders a QR code into a Y plane with padded
 * rows, so a correct read has to follow the row stride. The closed counter records close calls
 * across the test.
 */
package app.feature.qr

import android.graphics.Rect
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The QR camera's frame reader (FrameAnalyzer over CameraPreview.luminanceBytes) reads a code once. */
@RunWith(RobolectricTestRunner::class)
class FrameAnalyzerTest {
    /**
     * Each frame's close increments this counter.
     */
    private var closed = 0

    /** A camera frame of [code] whose Y plane rows carry 16 bytes of padding, as camera buffers do. */
    private fun frame(code: String): ImageProxy {
        val size = 240
        // Rows are 256 bytes for a 240-pixel width, so the buffer holds 256 × 240 = 61,440 bytes.
        val stride = size + 16
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size, size)
        val y = ByteBuffer.allocate(stride * size)
        // Set modules become 0 (dark); clear modules and the 16 padding bytes of each row become
        // 0xFF (light).
        for (row in 0 until size) for (col in 0 until stride) y.put(if (col < size && matrix[col, row]) 0 else 0xFF.toByte())
        // Rewinds after the puts so the analyzer reads from the first byte.
        y.rewind()
        val plane = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = y
        }
        return object : ImageProxy {
            override fun close() { closed++ }
            override fun getCropRect() = Rect(0, 0, size, size)
            override fun setCropRect(rect: Rect?) {}
            override fun getFormat() = android.graphics.ImageFormat.YUV_420_888
            override fun getHeight() = size
            override fun getWidth() = size
            override fun getPlanes() = arrayOf<ImageProxy.PlaneProxy>(plane)
            /**
             * Throws if the analyzer asks for image info.
             */
            override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
            override fun getImage() = null
        }
    }

    @Test
    fun aCodeInAFrameIsReadOnceAndEveryFrameIsClosed() {
        val scanned = mutableListOf<String>()
        // The executor runs the callback inline, so scanned is filled before analyze returns.
        val analyzer = FrameAnalyzer({ scanned += it }, Executor { it.run() })
        analyzer.analyze(frame("https://gaga.example/u/ana.b_2"))
        analyzer.analyze(frame("https://gaga.example/u/other"))
        // The second frame carries a different code, yet it is not delivered.
        assertEquals(listOf("https://gaga.example/u/ana.b_2"), scanned)
        assertEquals(2, closed)
    }
}
