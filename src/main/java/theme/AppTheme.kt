/*
 * Builds the app's Material 3 theme. AppTheme first installs three composition locals: the strings
 * for the language tag, the status colours for light or dark mode, and the fixed Dimens. It then
 * wraps content in MaterialTheme with one of two fixed colour schemes and a typography whose
 * styles are all scaled by fontScale. AppColors and the two top-level values give screens shared
 * overlay and gradient colours.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.i18n.LocalStrings
import app.i18n.stringsFor
import app.ui.window.Dimens
import app.ui.window.LocalDimens
import app.ui.window.LocalStatusColors
import app.ui.window.statusColors
import chatlayout.ChatLayout

private val LightColors = lightColorScheme(primary = Color(0xFF1565C0), secondary = Color(0xFF00796B))
private val DarkColors = darkColorScheme(primary = Color(0xFF90CAF9), secondary = Color(0xFF80CBC4))

object AppColors {
    // Black at 40% opacity; overlayScrim and MediaPlaceholderScrim are getters that return this
    // same value.
    val scrim = Color.Black.copy(alpha = 0.4f)
    val overlayScrim get() = scrim
    val coverButtonBackground = Color.Black.copy(alpha = 0.5f)
}

val MediaPlaceholderScrim get() = AppColors.scrim
val WalletGradientStart = Color(0xFF0B8A6E)

/**
 * Multiplies line height along with size so spacing keeps its ratio: with f = 1.25, a 16sp style
 * on a 24sp line becomes 20sp on a 30sp line.
 */
private fun TextStyle.scaled(f: Float) = copy(fontSize = fontSize * f, lineHeight = lineHeight * f)

/**
 * Starts from the Material 3 default typography and passes all fifteen styles, scaled, back in
 * constructor order; f = 1 leaves every size as it was.
 */
private fun typography(f: Float) = Typography().run {
    Typography(
        displayLarge.scaled(f), displayMedium.scaled(f), displaySmall.scaled(f),
        headlineLarge.scaled(f), headlineMedium.scaled(f), headlineSmall.scaled(f),
        titleLarge.scaled(f), titleMedium.scaled(f), titleSmall.scaled(f),
        bodyLarge.scaled(f), bodyMedium.scaled(f), bodySmall.scaled(f),
        labelLarge.scaled(f), labelMedium.scaled(f), labelSmall.scaled(f),
    )
}

// chatLayout has only COMPACT, the sizes Dimens holds.
@Composable
fun AppTheme(darkTheme: Boolean, fontScale: Float, languageTag: String, chatLayout: ChatLayout, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalStrings provides stringsFor(languageTag),
        LocalStatusColors.local provides statusColors(darkTheme),
        LocalDimens provides Dimens,
    ) {
        // Because typography(fontScale) is not remembered, it is rebuilt each time this content
        // recomposes.
        MaterialTheme(if (darkTheme) DarkColors else LightColors, typography = typography(fontScale), content = content)
    }
}
