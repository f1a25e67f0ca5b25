package J1

import androidx.compose.ui.text.style.TextAlign

/** Written from profile/ProfileScreenKt.kt (minified Compose names): TextAlign by its value (1 Left … 3 Center … 6 End). */
fun h_2(value: Int): TextAlign = TextAlign.values()[value - 1]
