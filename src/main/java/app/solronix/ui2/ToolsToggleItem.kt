/*
 * Places the tools toggle as a full-width outlined button inside a lazy list item; each click
 * inverts the shared visibility state, which its content reads to pick the label and icon.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

@Composable
internal fun LazyItemScope.ToolsToggleItem(toolsVisibleState: MutableState<Boolean>) {
    OutlinedButton(
        // StateResetAction kind 5's flip (that class, app/calls2, is out of the build).
        onClick = { toolsVisibleState.value = !toolsVisibleState.value },
        modifier = Modifier.fillMaxWidth(),
    ) {
        ToolsToggleButtonContent(toolsVisibleState)
    }
}
