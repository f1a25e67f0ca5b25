// Shim: Java-callable forms of foundation's size, padding and background modifiers, whose Dp and Color parameters mangle their JVM names.
@file:JvmName("LayoutModifiers")

package app.ui.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Each Float counts as dp: size(m, 48f) gives m.size(48.dp), a 48 by 48 box, and height and every
 * Float padding below read their Floats the same way.
 */
fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun padding(modifier: Modifier, values: PaddingValues): Modifier = modifier.padding(values)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
    modifier.padding(horizontal.dp, vertical.dp)

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

/**
 * Only bottom arrives already as Dp and goes on unchanged; the four sides follow the start, top,
 * end, bottom order of foundation's padding.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Dp): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom)

/**
 * color is a packed Compose Color; toULong keeps its 64 bits as they are, so a value with the top
 * bit set, negative as a Long, still decodes to the same colour.
 */
fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
    modifier.background(Color(color.toULong()), shape)
