/*
 * Runs one of three one-argument actions chosen by kind: drawing a StateAction's annotations onto
 * a draw scope's native canvas, navigating a NavController to a route string, or passing a job and
 * a throwable to a.
 */
package app.chat.ui

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.navigation.NavController
import io.ktor.websocket.a

class DispatchLambda(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val scope = value as DrawScope
            val p = scope.drawContext.canvas.nativeCanvas
            // Canvas size is truncated to whole pixels before drawing.
            val intParts = scope.size.width.toInt()
            val intParts2 = scope.size.height.toInt()
            drawAnnotations(p, intParts, intParts2, target as StateAction)
            Unit
        }
        1 -> {
            (target as NavController).navigate(value as String)
            Unit
        }
        else -> a(target as kotlinx.coroutines.CompletableJob, value as Throwable)
    }
}
