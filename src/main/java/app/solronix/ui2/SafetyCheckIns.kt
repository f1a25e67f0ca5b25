package app.solronix.ui2

import app.session.SessionStorage
import app.solronix.core.model.SafetyCheckIn
import kotlinx.coroutines.flow.update
import messages.SafetyApi

/** The signed-in user id under the name CreateCheckInCoroutine calls. */
internal fun SessionStorage.currentUserId(): String? = userId()

/** Starts a timed check-in (CheckInLambda kind 0's rule; that file stays out): 5 minutes to 24 hours. */
fun SafeViewModel.startCheckIn(label: String, minutes: Int, onSaved: () -> Unit) {
    if (minutes !in 5..1440) {
        stateFlow.update { it.copy(error = "Choose a check-in window between 5 minutes and 24 hours.") }
        return
    }
    runMutation { CreateCheckInCoroutine(this, label.trim().ifBlank { "Safe check-in" }, minutes, onSaved).run() }
}

/** Marks a check-in "safe" or "cancelled" (ResolveSafetyCheckIn). */
fun SafeViewModel.resolveCheckIn(checkIn: SafetyCheckIn, status: String) = runMutation { resolveSafetyCheckIn(checkIn, status) }

/** The owner id RaiseSosAction files the SOS under. */
internal fun SessionStorage.chatId(): String? = userId()

/** The safety client under the name RaiseSosAction uses. */
val SafeViewModel.repository: SafetyApi get() = api

suspend fun SafetyApi.createCheckIn(checkIn: SafetyCheckIn): SafetyCheckIn = saveCheckIn(checkIn)

/** An SOS is a check-in due now; the overdue call alerts the contacts. */
suspend fun SafetyApi.notifyContacts(id: String) = handleOverdue(id)

suspend fun SafetyApi.listCheckIns(): List<SafetyCheckIn> = checkIns()

/** Raises an SOS (RaiseSosAction). */
fun SafeViewModel.raiseSos(onRaised: () -> Unit) = runMutation { RaiseSosAction(this, onRaised).run() }
