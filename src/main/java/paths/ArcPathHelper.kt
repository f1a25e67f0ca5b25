package paths

import androidx.compose.ui.graphics.vector.PathBuilder

/** The path step the hand-built icons share (TextLambda): move to ([x], [y]), then [dx] across and [dy] down. */
object ArcPathHelper {
    @JvmStatic
    fun roundedCorner(path: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
        path.moveTo(x, y)
        path.horizontalLineToRelative(dx)
        path.verticalLineToRelative(dy)
    }
}
