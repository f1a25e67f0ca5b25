/*
 * Renders the conversation at index as a row, building its click, long-click, archive, pin, open
 * and select callbacks and passing them to conversationRow. Each callback is remembered against
 * the objects it captures, so recomposition reuses it until one of those objects changes. The
 * list, highlight query and selection holder come from the caller.
 */
package app.chat.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.solronix.core.model.Conversation
import app.solronix.navigation.ChatRouteHandler
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun LazyItemScope.ConversationListContent(
  conversations: List<Conversation>,
  index: Int,
  navigator: ChatRouteHandler,
  viewModel: HomeViewModel,
  scope: CoroutineScope,
  state: State<HomeUiState>,
  snackbarHost: SnackbarHostState,
  selectedConversation: MutableState<Conversation?>,
) {
  // index must lie inside conversations, or this throws IndexOutOfBoundsException.
  val conversation = conversations[index]
  val highlightQuery = state.value.highlightQuery
  val onClick = remember(navigator, conversation) {
    { navigator(conversation.id) }
  }
  val onLongClick = remember(viewModel, conversation) {
    { viewModel.selectConversation(conversation) }
  }
  // Kind 0 makes HomeActionCallback call viewModel.toggleArchive with only the conversation, and
  // no result callback.
  val onToggleArchive = remember(viewModel, conversation) {
    HomeActionCallback(
      kind = 0,
      target = viewModel,
      payload = conversation,
    )
  }
  val onPin = remember(viewModel, conversation) {
    { viewModel.togglePin(conversation) }
  }
  // Despite its name, this action also calls toggleArchive, but passes an ArchiveCallback built
  // from scope and snackbarHost, so it is re-created when any of those four change.
  val unread = remember(snackbarHost, viewModel, conversation, scope) {
    ConversationOpenAction(snackbarHost, conversation, viewModel, scope)
  }
  // Keyed on conversation and selectedConversation, so a different state object gets a new
  // lambda that writes to it.
  val onSelect = remember(conversation, selectedConversation) {
    { selectedConversation.value = conversation }
  }

  // The last argument is passed as null.
  conversationRow(
    conversation,
    highlightQuery,
    onClick,
    onLongClick,
    onToggleArchive,
    onPin,
    unread,
    onSelect,
    null,
  )
}
