package d1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/*
 * Written from profile/ProfileScreenKt.kt (minified Compose names): d_2 is ImageVector; d_2.a_2(…) its Builder
 * (name, default size, viewport, tint, blend mode, auto-mirror) and d_2.a_2.a adds a filled path to it; e_2 a
 * PathBuilder (h moveTo, f lineTo, g relative lineTo, a() close, a the nodes).
 */
typealias d_2 = ImageVector

fun ImageVector.Companion.a_2(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
): VectorBuilder = VectorBuilder(
    ImageVector.Builder(name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight, autoMirror = autoMirror),
)

val ImageVector.Companion.a_2: VectorPaths get() = VectorPaths

class VectorBuilder(val builder: ImageVector.Builder) {
    fun b(): ImageVector = builder.build()
}

object VectorPaths {
    fun a(builder: VectorBuilder, nodes: List<PathNode>, fillType: Int, fill: Brush) {
        builder.builder.addPath(nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill)
    }
}

class e_2 {
    private val path = PathBuilder()

    val a: List<PathNode> get() = path.nodes

    fun h(x: Float, y: Float) { path.moveTo(x, y) }

    fun f(x: Float, y: Float) { path.lineTo(x, y) }

    fun g(dx: Float, dy: Float) { path.lineToRelative(dx, dy) }

    fun a() { path.close() }
}
