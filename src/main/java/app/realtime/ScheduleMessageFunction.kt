/*
 * Helpers for scheduling the chat draft and for building pair serial descriptors. scheduleDraft
 * checks the draft and the chosen time, clears the draft state and then starts the send on the
 * view model's scope. scheduleDraftHandler wraps it for a time picker and hides the picker
 * afterwards.
 */
package app.realtime

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.chat.presentation.ChatViewModel
import app.postgres.postgresChangeEntries
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Elements are declared in the order first, then second, and that order sets their indices 0 and
 * 1.
 */
internal fun ClassSerialDescriptorBuilder.pairElements(
    first: KSerializer<*>,
    second: KSerializer<*>,
) {
    element("first", first.descriptor)
    element("second", second.descriptor)
}

internal fun scheduleDraft(vm: ChatViewModel, dueAtMillis: Long) {
    // An existing scheduled message is being edited: save that instead of scheduling a new one.
    if (vm.editingSchedule.value != null) {
        vm.saveScheduleEdit()
        return
    }
    // Whitespace-only drafts count as empty and are rejected below.
    val text = vm.draftText.value.trim()
    if (text.isEmpty()) {
        vm.scheduleError.value = "Type a message before scheduling it."
        return
    }
    // A time equal to now counts as past; the check uses the device clock.
    if (dueAtMillis <= System.currentTimeMillis()) {
        vm.scheduleError.value = "Choose a future time for the scheduled message."
        return
    }
    // The draft, its saved copy and the chosen time are cleared before sending, so the draft is
    // gone even if the later send fails.
    vm.draftText.value = ""
    vm.scheduleStore.deleteDraft(vm.conversationId)
    vm.scheduleTime.value = null
    vm.scheduleJob?.cancel()
    vm.setBusy(false)
    // Launched on viewModelScope, so the send is cancelled if the view model is cleared.
    vm.viewModelScope.launch { vm.sendScheduledMessage(dueAtMillis, text) }
}

/**
 * The picker is hidden even when scheduleDraft only set an error and scheduled nothing.
 */
internal fun scheduleDraftHandler(
    vm: ChatViewModel,
    schedulePickerVisible: MutableState<Boolean>,
): (Long) -> Unit = { dueAtMillis ->
    scheduleDraft(vm, dueAtMillis)
    schedulePickerVisible.value = false
}
