package K1

import androidx.compose.ui.unit.TextUnit

/** Written from profile/ProfileScreenKt.kt (minified Compose names): b_2 is Density, m_2.c a TextUnit's value. */
typealias b_2 = androidx.compose.ui.unit.Density

object m_2 {
    fun c(unit: TextUnit): Float = unit.value
}
