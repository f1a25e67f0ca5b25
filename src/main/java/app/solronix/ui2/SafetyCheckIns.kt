package app.solronix.ui2

import app.session.SessionStorage
import app.solronix.core.model.SafetyCheckIn
import kotlinx.coroutines.flow.update
import messages.SafetyApi
import kotlin.coroutines.Continuation

/** The signed-in user id under the name CreateCheckInCoroutine calls. */
internal fun SessionStorage.currentUserId(): String? = userId()

/** CheckInLambda kind 0's job: CreateCheckInCoroutine as a suspend block (the trailing null is the unused continuation). */
internal fun ScheduleCheckIn(vm: SafeViewModel, note: String, minutes: Int, onDone: () -> Any?, completion: Continuation<*>?): suspend () -> Unit =
    { CreateCheckInCoroutine(vm, note, minutes) { onDone() }.run() }

/** Runs a job as the screen's other changes run: one at a time, under the busy flag. */
internal fun SafeViewModel.launch(job: suspend () -> Unit) = runMutation(job)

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
