package app.chat.ui2

import androidx.compose.material3.SnackbarHostState
import app.solronix.core.model.Conversation
import kotlinx.coroutines.CoroutineScope

class ConversationOpenAction(
  private val snackbarHost: SnackbarHostState,
  private val conversation: Conversation,
  private val viewModel: HomeViewModel,
  private val scope: CoroutineScope,
) : () -> Unit {
  override fun invoke() {
    val conv = conversation
    // The callback carries the scope and snackbar host so toggleArchive can report back without
    // holding the composable.
    val callback = ArchiveCallback(scope, snackbarHost, conv)
    viewModel.toggleArchive(conv, callback)
  }
}
