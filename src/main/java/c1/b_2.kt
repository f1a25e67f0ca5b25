package c1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

/** Written from profile/ProfileScreenKt.kt (minified Compose names): a painter of one colour. */
fun b_2(color: Long) = ColorPainter(Color(color.toULong()))
