/*
 * Builds a selectable Modifier that reports the captured checked state as selected, stays enabled
 * with no role, and calls onClick when clicked; the indication comes from LocalIndication.
 */
package compose.selection

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private class ToggleableComposable(val checked: Boolean, val onClick: () -> Unit) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Read during composition, so a different LocalIndication provided above this point
        // changes the feedback shown.
        val indication = LocalIndication.current
        return Modifier.selectable(
            selected = checked,
            // a node factory indication gets no remembered interaction source
            interactionSource = if (indication is IndicationNodeFactory) null else remember { MutableInteractionSource() },
            indication = indication,
            enabled = true,
            role = null,
            onClick = onClick,
        )
    }
}
