// Bridge: Java-callable material3 ColorScheme colour reads as packed longs and lightColorScheme(primary) (their JVM names are mangled).
package app.ui.bridge

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

object ColorSchemeBridge {
    @JvmStatic fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    @JvmStatic fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

    @JvmStatic fun onPrimary(scheme: ColorScheme): Long = scheme.onPrimary.value.toLong()

    @JvmStatic fun onPrimaryContainer(scheme: ColorScheme): Long = scheme.onPrimaryContainer.value.toLong()

    @JvmStatic fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()

    @JvmStatic fun background(scheme: ColorScheme): Long = scheme.background.value.toLong()

    @JvmStatic fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

    // Every colour but primary keeps its lightColorScheme default.
    @JvmStatic fun lightColorScheme(primary: Long): ColorScheme =
        androidx.compose.material3.lightColorScheme(primary = Color(primary.toULong()))

    // CallStatusIcon (app/calls2): its unselected tint.
    @JvmStatic fun secondary(scheme: ColorScheme): Long = scheme.secondary.value.toLong()
}
