/*
 * Sets the status and navigation bar icons of the Activity hosting a view, using light bars when
 * darkTheme is false.
 */
package app.ui.window

import android.app.Activity
import android.os.Build
import android.view.View
class SystemBarsStyler(
    val view: View,
    val darkTheme: Boolean
) : () -> Unit {
    override fun invoke() {
        // view.context must be the Activity itself; any other context type makes this cast throw
        // ClassCastException.
        val window = (view.context as Activity).window
        val appearance: androidx.core.view.WindowInsetsControllerCompat = when {
            Build.VERSION.SDK_INT >= 35 -> androidx.core.view.WindowInsetsControllerCompat(window, view)
            Build.VERSION.SDK_INT >= 30 -> androidx.core.view.WindowInsetsControllerCompat(window, view)
            else -> androidx.core.view.WindowInsetsControllerCompat(window, view)
        }
        appearance.setAppearanceLightStatusBars(!darkTheme)
        appearance.setAppearanceLightNavigationBars(!darkTheme)
    }
}
