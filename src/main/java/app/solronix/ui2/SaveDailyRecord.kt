/*
 * Saves a daily record through the API, merges the returned record into uiState, and schedules a
 * reminder for task, reminder and event types before calling onDone.
 */
package app.solronix.ui2

import app.solronix.core.model.DailyRecord

suspend fun DailyLifeViewModel.saveDailyRecord(
    record: DailyRecord,
    isNew: Boolean,
    onDone: () -> Unit,
) {
    val saved = api.saveRecord(record, isNew)

    while (true) {
        val current = uiState.value

        // Removes any entry with the saved id before appending, so an edit replaces the record
        // instead of duplicating it. The list is then sorted with the newest date first.
        val updated = (current.records.filter { it.id != saved.id } + saved).sortedByDescending { it.date }

        val next = current.copy(records = updated)

        if (uiState.compareAndSet(current, next)) break
    }

    if (saved.type in listOf("task", "reminder", "event")) {
        scheduleReminder(saved)
    }

    onDone()
}
