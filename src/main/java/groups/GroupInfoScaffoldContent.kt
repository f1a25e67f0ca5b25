/*
 * Shows the group overflow menu only when showMenu is true. One remembered action is tied to
 * menuExpanded and the other to confirmDeleteGroup.
 */
package groups

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.calls2.FlagResetAction
import app.chat.presentation.CallUiState

@Composable
fun RowScope.GroupInfoScaffoldContent(showMenu: Boolean, menuExpanded: MutableState<Boolean>, confirmDeleteGroup: MutableState<Boolean>) {
    if (showMenu) {
        // A remember call with no keys keeps the first action it built, so the action stays tied
        // to the first MutableState passed in.
        val dismiss = remember { FlagResetAction(menuExpanded, 5) }
        val invoke = remember { CallUiState(confirmDeleteGroup, 7) }
        GroupOverflowMenu(dismiss, invoke)
    }
}
