/*
 * Scrolls a sectioned lazy list to a section's header by counting the items of all sections before
 * it.
 */
package app.chat.ui

import androidx.compose.foundation.lazy.LazyListState
import app.solronix.core.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToKeyAction(
    private val sections: Map<String, List<User>>,
    private val scope: CoroutineScope,
    private val targetKey: String,
    private val listState: LazyListState
) : () -> Unit {
    override fun invoke() {
        // Each section before the target takes one header item plus its users.
        var offset = 0
        // Relies on the map iterating in the same order the sections are laid out; with sections A
        // (2 users) and B (3 users) before target C, the offset is 3 + 4 = 7.
        for ((key, users) in sections) {
            // If targetKey is absent, the loop counts every section and the offset lands past the
            // last item.
            if (key == targetKey) break
            offset += 1 + users.size
        }
        scope.launch {
            listState.scrollToItem(offset)
        }
    }
}
