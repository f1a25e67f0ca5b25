/*
 * Draws a ZXing bit matrix onto a DrawScope as one black square per set bit. The cell size is the
 * shorter side of the draw area divided by the matrix width, and the same width bounds both loops,
 * so the code fills a square anchored at the top left.
 */
package app.solronix.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.google.zxing.common.BitMatrix
import kotlin.math.min

internal class QrMatrixPainter(private val matrix: BitMatrix) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // For example, a 176px area and a 33-module matrix (25 modules plus two 4-module margins)
        // give cells of about 5.33px, kept as Float.
        val cellSize = min(scope.size.width, scope.size.height) / matrix.width

        repeat(matrix.width) { x ->
            repeat(matrix.width) { y ->
                if (matrix[x, y]) {
                    scope.drawRect(
                        color = Color.Black,
                        topLeft = Offset(x * cellSize, y * cellSize),
                        size = Size(cellSize, cellSize),
                    )
                }
            }
        }
    }
}
