/*
 * Holds the safety screen state in a MutableStateFlow and exposes a read-only view of it as state.
 * Contact operations go through runMutation, which marks the state busy, clears the error, runs
 * the block in viewModelScope, turns failures into an error message, and clears busy at the end.
 * scheduleCheckIn queues a WorkManager job under a name built from the owner and check-in id.
 * resolveSafetyCheckIn later cancels the job by that same name.
 */
package app.solronix.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.solronix.core.model.SafetyCheckIn
import app.solronix.core.model.SafetyContact
import app.solronix.feature.dailylife.SafetyCheckInWorker
import app.di.GeneratedApplication
import app.network.error.ErrorMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messages.ApiClient
import app.session.SessionStorage
import java.time.Instant
import java.util.concurrent.TimeUnit

class SafeViewModel(
    val api: ApiClient,
    val session: SessionStorage,
    val context: GeneratedApplication,
) : ViewModel() {
    /**
     * Kept public and mutable so the extension functions in this package can update it. The state
     * property is a read-only view of the same flow.
     */
    val stateFlow: MutableStateFlow<SafeUiState> = MutableStateFlow(SafeUiState())
    val state: StateFlow<SafeUiState> = stateFlow.asStateFlow()

    init {
        // Constructing the view model starts the first load.
        refresh()
    }

    /** Reloads settings and check-ins (RefreshSafetyCoroutine); the error card's Try again and the message card's Retry run it too. */
    fun refresh() {
        viewModelScope.launch { refreshSafety() }
    }

    fun scheduleCheckIn(checkIn: SafetyCheckIn) {
        val workManager = WorkManager.getInstance(context)
        val workName = "safe-" + checkIn.ownerId + "-" + checkIn.id
        // A dueAt value that Instant.parse rejects makes the method return without scheduling
        // anything.
        val dueAt = runCatching {
            Instant.parse(checkIn.dueAt).toEpochMilli()
        }.getOrNull() ?: return

        val delay = dueAt - System.currentTimeMillis()
        // Overdue check-ins run at once. For example, a check-in due 1000 ms ago gives a delay of
        // -1000, which is clamped to 0.
        val initialDelay = if (delay < 0L) 0L else delay

        val networkConstraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // The worker waits for a connected network and receives the check-in id and owner id as
        // input.
        val workRequest = OneTimeWorkRequestBuilder<SafetyCheckInWorker>().setInitialDelay(initialDelay, TimeUnit.MILLISECONDS).setConstraints(networkConstraints).setInputData(workDataOf("checkin" to checkIn.id, "owner" to checkIn.ownerId)).build()

        // REPLACE means that scheduling the same check-in again replaces the pending request
        // rather than adding a second one.
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, workRequest)
    }

    fun runMutation(block: suspend () -> Unit) {
        val currentState = stateFlow.value

        // While busy is true, new mutations are dropped rather than queued.
        if (!currentState.busy) {
            while (true) {
                val luh = stateFlow.value
                val updatedState = luh.copy(busy = true, error = null)

                if (stateFlow.compareAndSet(luh, updatedState)) {
                    break
                }
            }

            viewModelScope.launch {
                try {
                    block()
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that it is not reported as an error.
                    throw e
                } catch (e: Exception) {
                    stateFlow.update { it.copy(error = ErrorMapper.toMessage(ErrorMapper.map(e))) }
                } finally {
                    // Runs after success, failure and cancellation alike, so busy is always
                    // cleared.
                    stateFlow.update { it.copy(busy = false) }
                }
            }
        }
    }

    /** Loads the safety contacts (the screen calls this when it opens). */
    fun loadContacts() = runMutation { stateFlow.update { it.copy(contacts = api.contacts()) } }

    fun addContact(name: String, phone: String, onAdded: () -> Unit) = runMutation { AddContactContinuation(this, name, phone, onAdded).invoke() }

    fun removeContact(contact: SafetyContact) = runMutation { removeSafetyContact(contact) }
}
