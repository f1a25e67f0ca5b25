package app.ui.window

import app.insets.LegacySystemBarsAppearance
import app.insets.Api30SystemBarsAppearance
import app.insets.Api35SystemBarsAppearance
import android.app.Activity
import android.os.Build
import android.view.View
import app.solronix.ime.SystemBarsAppearance

class SystemBarsStyler(
    val view: View,
    val darkTheme: Boolean
) : () -> Unit {
    override fun invoke() {
        // Throws ClassCastException unless the view's context is an Activity.
        val window = (view.context as Activity).window
        val appearance: SystemBarsAppearance = when {
            // Checked newest first, so a device on API 35 or above never falls through to the API
            // 30 branch.
            Build.VERSION.SDK_INT >= 35 -> Api35SystemBarsAppearance(window)
            Build.VERSION.SDK_INT >= 30 -> Api30SystemBarsAppearance(window)
            else -> LegacySystemBarsAppearance(window)
        }
        appearance.setLightStatusBars(!darkTheme)
        appearance.setLightNavigationBars(!darkTheme)
    }
}
