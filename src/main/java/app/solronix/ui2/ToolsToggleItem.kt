package app.solronix.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.calls2.StateResetAction

@Composable
private fun LazyItemScope.ToolsToggleItem(toolsVisibleState: MutableState<Boolean>) {
    // The click handler and the label share toolsVisibleState, so any change it makes updates the
    // label and icon.
    OutlinedButton(
        onClick = StateResetAction(toolsVisibleState, 5),
        modifier = Modifier.fillMaxWidth(),
    ) {
        ToolsToggleButtonContent(toolsVisibleState)
    }
}
