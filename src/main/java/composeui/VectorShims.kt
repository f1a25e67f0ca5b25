// Shim: Java-callable ImageVector.Builder constructor and materialPath-style addPath for the decompiled icon builders (new d1.d_2.a_2(...) -> new IconBuilder(...).builder, d1.d_2.a_2.a(builder, nodes, fillType, fill) -> VectorShims.addPath); the real ones take Dp / PathFillType (synthetic constructor, mangled addPath-oIyEayM).
@file:JvmName("VectorShims")

package composeui

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

// Same argument order as the callers' `$default` constructor call (`new d1.d_2.a_2(...)`, rewritten to
// `new IconBuilder(...).builder`): defaultWidth/Height in dp, tint as a packed Color long, then the default
// mask (bit 0x20 = tintColor defaulted; every caller also defaults tintBlendMode, bit 0x40, so SrcIn is used).
class IconBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    @Suppress("UNUSED_PARAMETER") tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int,
) {
    @JvmField
    val builder: ImageVector.Builder = ImageVector.Builder(
        name = name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (mask and 0x20 != 0) Color.Unspecified else Color(tintColor.toULong()),
        tintBlendMode = BlendMode.SrcIn,
        autoMirror = autoMirror,
    )
}

// materialPath { } as R8 folded it: nodes of a PathBuilder, the fill type int (0 = NonZero, 1 = EvenOdd)
// and the fill brush (SolidColor(Color.Black)); the stroke values are materialPath's constants.
fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fillType: Int, fill: Brush?): ImageVector.Builder =
    builder.addPath(
        pathData = nodes,
        pathFillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
        fill = fill,
        fillAlpha = 1f,
        stroke = null,
        strokeAlpha = 1f,
        strokeLineWidth = 1f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1f,
    )
