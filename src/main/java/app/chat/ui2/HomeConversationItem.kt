/*
 * Reads the unread conversation count from the UI state and forwards it, with index and the given
 * callbacks, to HomeListHeader, adding a callback that resets the filter.
 */
package app.chat.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.HomeConversationItem(
  index: Int,
  filterState: MutableState<String>,
  onClick: () -> Unit,
  onLongClick: () -> Unit,
  onPin: () -> Unit,
  unreadState: State<HomeUiState>,
) {
  val unreadCount = unreadState.value.unreadConversationCount
  // Sets the filter back to "ALL"; keyed on filterState so it always writes to the current holder.
  val onResetFilter = remember(filterState) { { filterState.value = "ALL" } }
  HomeListHeader(unreadCount, index, onResetFilter, onClick, onLongClick, onPin, null)
}
