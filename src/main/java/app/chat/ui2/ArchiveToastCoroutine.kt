/*
 * Shows one snackbar for an archive change: an archived conversation yields "Chat restored", any
 * other "Chat archived"; run suspends until showSnackbar returns.
 */
package app.chat.ui2

import androidx.compose.material3.SnackbarHostState
import app.solronix.core.model.Conversation

class ArchiveToastCoroutine(
  private val snackbarHost: SnackbarHostState,
  private val conversation: Conversation,
) {
  suspend fun run() {
    val message = if (conversation.isArchived) "Chat restored" else "Chat archived"
    snackbarHost.showSnackbar(message)
  }
}
