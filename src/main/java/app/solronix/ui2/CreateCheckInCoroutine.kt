/*
 * Creates a check-in from a note and a minute count, saves it through the api, merges the saved
 * copy into state, schedules it, then invokes the callback.
 */
package app.solronix.ui2

import app.chat.presentation.CheckInCallback
import app.solronix.core.model.SafetyCheckIn
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.flow.update

class CreateCheckInCoroutine(
    private val viewModel: SafeViewModel,
    private val note: String,
    private val minutes: Int,
    private val onSaved: CheckInCallback
) {

    suspend fun run() {
        // Due time is now plus minutes × 60 computed as a Long, so 15 minutes gives 900 seconds;
        // the note keeps at most 160 characters.
        val record = SafetyCheckIn(
            id = UUID.randomUUID().toString(),
            ownerId = viewModel.session.currentUserId() ?: "",
            note = note.take(160),
            dueAt = Instant.now().plusSeconds(minutes * 60L).toString(),
        )

        // Save on the server first, then schedule the local alarm for the timer.
        val saved = viewModel.api.saveCheckIn(record)

        viewModel.stateFlow.update {
            it.copy(
                checkIns = it.checkIns.filterNot { existing -> existing.id == saved.id } + listOf(saved),
            )
        }
        viewModel.scheduleCheckIn(saved)
        onSaved()
    }
}
