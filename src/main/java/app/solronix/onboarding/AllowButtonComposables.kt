package app.solronix.onboarding

import A0.k7_2
import A0.s7_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Content of the "Allow" button.
 */
internal object AllowButtonComposables {
    /**
     * Declared as a RowScope lambda so it fits a button's content slot.
     */
    val allowButton: @Composable RowScope.() -> Unit = {
        k7_2.b("Allow", style = s7_2.a_5.current.n)
    }
}
