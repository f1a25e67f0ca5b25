package app.chat.ui2

import androidx.compose.material3.SnackbarHostState
import app.solronix.core.model.Conversation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the archive toast for [conversation] once its archive flag has changed. */
class ArchiveCallback(
  private val scope: CoroutineScope,
  private val snackbarHost: SnackbarHostState,
  private val conversation: Conversation,
) : () -> Unit {
  override fun invoke() {
    scope.launch { ArchiveToastCoroutine(snackbarHost, conversation).run() }
  }
}
