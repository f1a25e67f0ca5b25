/*
 * Renders the lazy-list item at a given index, reading it from the shared items list and choosing
 * a layout by kind. Kind 0 shows a row of equal-width clickable cards, and every other kind shows
 * a saved-message delete row. The untyped constructor values are cast inside each branch, so a
 * caller's types must match the kind it passes.
 */
package app.solronix.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.actions.DeleteSavedMessageAction
import app.solronix.core.model.SavedMessage
import app.saved.SavedMessageOnClick
import app.saved.SavedMessageOnDelete
import app.settings.SavedMessageDeleteRow as SavedMessageRow

/** Shared item renderer for lazy lists; [kind] selects the capture shape. */
class ListItemContent2(
    private val items: ArrayList<*>,
    private val onSelect: Function1<Any?, Unit>,
    private val extra: Any?,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Only 0 is matched exactly; any other value, negative included, takes the saved-message
        // branch.
        when (kind) {
            0 -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = androidx.compose.ui.Alignment.Top,
            ) {
                // Each element must itself be a list of title/icon pairs, one card per pair; with
                // weight(1f), three pairs each get a third of the width minus two 12.dp gaps.
                for ((title, icon) in items[index] as List<Pair<String, ImageVector>>) {
                    // A click hands the card's title string to onSelect, not the index.
                    Card(modifier = Modifier.weight(1f).clickable(onClick = { onSelect(title) })) {
                        ListEntry(title, extra as DailyUiState, icon)
                    }
                }
            }
            else -> {
                val message = items[index] as SavedMessage
                // Keying remember on the message keeps one handler instance across recompositions
                // until the item's message changes.
                val onClick = remember(message) { SavedMessageOnClick(1, message, extra as MutableState<*>) }
                // Here onSelect must be a DeleteSavedMessageAction; any other function makes this
                // cast throw.
                val deleteAction = onSelect as DeleteSavedMessageAction
                val onDelete = remember(deleteAction, message) { SavedMessageOnDelete(deleteAction, message, 1) }
                SavedMessageRow(
                    message = message,
                    onClick = onClick,
                    onDelete = onDelete,
                )
            }
        }
    }
}
