/*
 * Fills a LazyListScope with saved messages. It adds an empty-state row when the list is empty,
 * then one row per item. Every row receives the same RouteDispatcher and the shared
 * selected-message state.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.settings.SavedMessageListItem as SettingsListItem
import app.solronix.core.model.SavedMessage
import app.ui.compose.RouteDispatcher

internal class SettingsItemsBlock(
    private val items: List<SavedMessage>,
    private val uiState: RouteDispatcher,
    private val state: MutableState<SavedMessage?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The empty-state row is shown in addition to the (empty) item list.
        if (items.isEmpty()) {
            scope.item { emptySavedMessagesContent() }
        }
        // Each key joins the index and the item's hashCode, so equal items at different positions
        // stay distinct. Editing an item changes its key, which resets that row's remembered
        // state. NoOpLambda returns null, so every row has the same null content type.
        scope.items(
            items.size,
            key = fun(index: Int): Any { return "$index:${items[index].hashCode()}" },
            contentType = fun(index: Int): Any? { return NoOpLambda(items[index]) },
            itemContent = { index ->
                SettingsListItem(item = items[index], uiState = uiState, state = state)
            },
        )
    }
}
