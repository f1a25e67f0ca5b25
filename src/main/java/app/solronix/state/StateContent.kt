/*
 * Chooses what a screen area shows from a LoadState, drawn inside the composer handed in through
 * composeIn. Loading shows the caller's loading slot or a LoadingPanel. A failure shows an error
 * card with the error's message, or "Couldn't load" when it has none, and a Retry button calling
 * onRetry. Success is split into empty and non-empty data.
 */
package app.solronix.state

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.load.state.LoadState
import app.solronix.friends.composeIn
import app.solronix.ui.IconTitleCard
import app.solronix.ui.LoadingPanel
import app.solronix.ui.StatePanel

/**
 * A load's area in [modifier]: a spinner (or [loadingContent]) while loading, the failure with a retry
 * calling [onRetry], the empty panel (StatePanel: [icon], [title], [subtitle], [emptyAction]) for empty data, else [content].
 */
@Suppress("UNCHECKED_CAST")
fun StateContent(
    state: LoadState<*>,
    modifier: Modifier,
    onRetry: () -> Unit,
    icon: ImageVector,
    title: String,
    subtitle: String,
    emptyAction: ((Composer, Int) -> Any?)?,
    loadingContent: ((Composer, Int) -> Any?)?,
    content: (Any?, Composer, Int) -> Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = composeIn(composer) {
    Box(modifier) {
        when (state) {
            // The slots take a composer and changed flags, so they are called with currentComposer
            // and 0, which marks no parameter as known to be unchanged.
            LoadState.Loading -> if (loadingContent != null) loadingContent(currentComposer, 0) else LoadingPanel()
            is LoadState.Failure -> IconTitleCard(Icons.Filled.CloudOff, state.error.message ?: "Couldn't load",
                subtitle = "Try again.", action = { TextButton(onRetry) { Text("Retry") } })
            is LoadState.Success -> if ((state.data as? Collection<*>)?.isEmpty() ?: (state.data == null)) {
                // Empty means null data or a Collection with no elements; for example an empty Map
                // is not a Collection, so it goes to content. emptyAction, when given, becomes
                // StatePanel's action slot.
                StatePanel(title, subtitle = subtitle, icon = icon, action = emptyAction?.let { action -> { action(currentComposer, 0) } })
            } else {
                // content receives the data untyped and must cast it to the type it expects.
                content(state.data, currentComposer, 0)
            }
        }
    }
}
