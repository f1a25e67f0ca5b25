/*
 * Raises an SOS by creating a check-in with a fresh random id that is due now. It then notifies
 * contacts for that check-in, reloads all check-ins into the safety state with a confirmation
 * message, and calls the callback. Each step waits on the one before, so an exception stops the
 * later ones.
 */
package app.solronix.ui2

import app.solronix.core.model.SafetyCheckIn
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.flow.update

class RaiseSosAction(
    private val safeViewModel: SafeViewModel,
    private val onRaised: () -> Unit,
) {
  suspend fun run() {
    val repository = safeViewModel.repository
    val checkInId = UUID.randomUUID().toString()
    // A missing chat id becomes an empty string rather than null.
    val chatId = safeViewModel.session.chatId().orEmpty()
    val dueAt = Instant.now().toString()
    val created =
        repository.createCheckIn(
            SafetyCheckIn(
                checkInId,
                chatId,
                "SOS",
                dueAt,
            )
        )
    // Notifies using the id the repository returned, not the id made locally.
    repository.notifyContacts(created.id)
    val refreshed = repository.listCheckIns()
    safeViewModel.stateFlow.update {
        it.copy(
            checkIns = refreshed,
            message = "SOS raised. Your safety contacts have been alerted.",
        )
    }
    onRaised()
  }
}
