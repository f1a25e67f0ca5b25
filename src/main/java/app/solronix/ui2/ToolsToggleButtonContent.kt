/*
 * Draws the inside of the tools toggle button: a label and an icon that both follow one boolean,
 * separated by an 8dp gap.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Explore
import androidx.compose.material.icons.filled.VisibilityOff

@Composable
internal fun RowScope.ToolsToggleButtonContent(toolsVisibleState: MutableState<Boolean>) {
    // A delegated read, so the label and the icon recompose together whenever the caller flips the
    // state.
    val toolsVisible by toolsVisibleState

    Text(
        if (toolsVisible) {
            "Hide your tools"
        } else {
            "Explore your tools"
        },
    )

    Spacer(Modifier.width(8.dp))

    Icon(
        if (toolsVisible) {
            // Visible tools pair the hide label with VisibilityOff; hidden tools pair the explore
            // label with Explore.
            Icons.Filled.VisibilityOff
        } else {
            Icons.Filled.Explore
        },
        contentDescription = null,
    )
}
