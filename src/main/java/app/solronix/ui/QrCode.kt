/*
 * Encodes a string as a QR code with ZXing and draws it inside a white, rounded square whose side
 * is the given size in dp. The bit matrix is built once per content value and kept across
 * recompositions. Any encoding failure gives null, and the box then shows a short text message
 * instead of a code. Drawing is handed to QrMatrixPainter, which is also remembered per matrix, so
 * the Canvas keeps the same draw lambda until the content changes.
 */
package app.solronix.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

@Composable
fun QrCode(
    content: String,
    modifier: Modifier = Modifier,
    size: Float,
) {
    // A 0 by 0 target asks ZXing for its natural size, one bit per module plus the 4-module
    // margin, and no scaling. runCatching turns any exception from encode into null, for example
    // content too long for level M.
    val matrix: BitMatrix? = remember(content) {
        runCatching {
            QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE,
                0,
                0,
                mapOf(
                    EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.M,
                    EncodeHintType.MARGIN to 4,
                ),
            )
        }.getOrNull()
    }

    Box(
        modifier = modifier
            .size(size.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color.White, RectangleShape)
            .padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (matrix == null) {
            Text(
                text = "Unable to render QR",
                color = Color.Black,
                style = MaterialTheme.typography.bodySmall,
            )
        } else {
            // The canvas fills the box minus its 12dp padding on each side
            val painter = remember(matrix) { QrMatrixPainter(matrix) }
            // For a size of 200, the box is 200dp and the canvas is 176dp square.
            Canvas(modifier = Modifier.size((size - 24).dp), onDraw = painter)
        }
    }
}
