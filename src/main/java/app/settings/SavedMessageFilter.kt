/*
 * Filters a list of saved messages by the shared query state and shows the matches in a
 * full-height LazyColumn. The list's item content comes from SettingsItemsBlock, which gets the
 * matches, the route dispatcher and the shared selection state. The query is read on every
 * invocation, so a change to it recomposes this function and refilters the list.
 */
package app.settings

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.solronix.core.model.SavedMessage
import app.ui.compose.RouteDispatcher

// Shows the saved messages whose text contains the current query, ignoring case
class SavedMessageFilter(
    val handler: RouteDispatcher,
    val query: MutableState<String>,
    val messages: MutableState<SavedMessage?>,
) {
    @Composable
    operator fun invoke(state: List<SavedMessage>) {
        // The matches keep the input order, and an empty query keeps every item because any string
        // contains the empty string.
        val filtered = ArrayList<SavedMessage>()
        for (item in state) {
            if (item.text.contains(query.value, ignoreCase = true)) filtered.add(item)
        }
        val items: List<SavedMessage> = filtered
        val modifier = Modifier.fillMaxHeight()
        val dispatcher = handler
        val selection = messages
        val safeItems = items
        // Compose compares remember keys with equals, so a new ArrayList with the same contents
        // reuses the block, which is rebuilt only when the matches or the dispatcher change.
        val block = remember(safeItems, dispatcher) {
            SettingsItemsBlock(safeItems, dispatcher, selection)
        }
        LazyColumn(modifier = modifier, content = block)
    }
}
