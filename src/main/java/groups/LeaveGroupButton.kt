/*
 * Draws the leave button as the final list item, with spacers above and below and horizontal
 * padding of Dimens.spacing. Its click runs a remembered ViewModelAction built from kind 2,
 * viewModel and onLeaveGroup.
 */
package groups

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.chat.presentation.ViewModelAction
import app.ui.window.Dimens

@Composable
fun LazyItemScope.LeaveGroupButton(viewModel: GroupDetailViewModel, onLeaveGroup: () -> Unit) {
    Spacer(Modifier.height(Dimens.spacing))
    // The remember call is keyed on both viewModel and onLeaveGroup, so a new callback from the
    // caller rebuilds the action instead of being ignored.
    val leave = remember(viewModel, onLeaveGroup) { ViewModelAction(2, viewModel, onLeaveGroup) }
    Button(
        text = "Leave group",
        onClick = leave,
        modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacing)
    )
    Spacer(Modifier.height(Dimens.spacingLarge))
}
