package A0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Written from MarketplaceScreen.java (minified Compose names): lightColorScheme with its primary colour given (the
 * packed value B.v_2.c makes); the others, zero with their default bits set, keep their defaults.
 */
object Q0_2 {
    /** The theme's colour scheme, read as a composition local (profile/ProfileScreenKt.kt). */
    @JvmField
    val a_5 = E0.k_2.LocalReader { P0_2(composebridge.ComposeBridge.colorScheme(it.composer)) }

    @JvmStatic
    fun e(primary: Long, vararg defaulted: Long): ColorScheme = lightColorScheme(primary = Color(primary.toULong()))
}
