/*
 * Maps a load state to one of four views. Success shows the content with its data, and Empty shows
 * a StatePanel with the empty texts. Loading or Idle show a centered spinner. Every other state
 * shows a "Couldn't load" panel whose action launches retry.
 */
package state

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.solronix.ui.StatePanel
import app.ui.state.GroupsUiState
import kotlinx.coroutines.launch

/** A screen's load state (the view models' GroupsUiState). */
typealias ScreenState = GroupsUiState<*>

/** Loading, empty, error or the content for a [ScreenState]. */
@Composable
fun ScreenStateContent(
    state: ScreenState,
    modifier: Modifier,
    retry: suspend () -> Unit,
    emptyIcon: ImageVector,
    emptyTitle: String,
    emptyText: String,
    content: @Composable (Any?) -> Unit,
) {
    // Tied to composition, so a retry started here is cancelled when this content leaves
    // composition.
    val scope = rememberCoroutineScope()
    when (state) {
        is GroupsUiState.Success -> content(state.data)
        // Empty gets no action, so only the failure panel offers a retry.
        GroupsUiState.Empty -> StatePanel(emptyTitle, modifier, emptyText, null)
        GroupsUiState.Loading, GroupsUiState.Idle -> Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        else -> StatePanel("Couldn't load", modifier, null, { scope.launch { retry() } })
    }
}
