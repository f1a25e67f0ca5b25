/*
 * Chooses one layout from a GroupsUiState. Success shows the caller's content inside a Box, and
 * Loading or Idle show a centered spinner. Every other state, including empty or error ones, shows
 * a centered column with the signed-out icon, title, message and a Retry button. The modifier is
 * applied to the outer layout in every branch.
 */
package screenstate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.state.GroupsUiState

/** The generic screen state under the name the QR screen uses. */
typealias ScreenState<T> = GroupsUiState<T>

/** Shows content for Success, a spinner while loading, else the signed-out prompt with Retry. */
@Composable
fun <T> AuthGatedContent(
    state: ScreenState<T>,
    modifier: Modifier,
    onRetry: () -> Unit,
    signedOutIcon: ImageVector,
    signedOutTitle: String,
    signedOutMessage: String,
    content: @Composable (T) -> Unit,
) = when (state) {
    is GroupsUiState.Success -> Box(modifier) { content(state.data) }
    GroupsUiState.Loading, GroupsUiState.Idle -> Box(modifier, Alignment.Center) { CircularProgressIndicator() }
    else -> Column(modifier, Arrangement.spacedBy(8.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        // A null content description marks the icon as decorative; the title and message texts
        // carry the meaning.
        Icon(signedOutIcon, null)
        Text(signedOutTitle)
        Text(signedOutMessage)
        // Retry only calls the caller's handler; any new state arrives through the next state
        // value.
        TextButton(onRetry) { Text("Retry") }
    }
}
