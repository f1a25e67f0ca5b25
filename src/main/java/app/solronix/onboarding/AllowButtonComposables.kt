/*
 * Supplies row-scoped content for an Allow button, drawing the text Allow in the theme's
 * labelMedium typography style.
 */
package app.solronix.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Content of the "Allow" button.
 */
internal object AllowButtonComposables {
    val allowButton: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text("Allow", style = androidx.compose.material3.MaterialTheme.typography.labelMedium)
    }
}
