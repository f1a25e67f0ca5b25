package app.realtime

import app.chat.presentation.ChatViewModel
import app.chat.presentation.scheduleSend
import app.preferences.ConversationDraftStore
import app.solronix.core.model.MessageStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

// The names ScheduleMessageFunction.kt's scheduleDraft reads on the chat's view model.

/** A scheduled message opened for editing (the sheet's Edit), else null. */
internal val ChatViewModel.editingSchedule get() = MutableStateFlow(editingMessage.value?.takeIf { it.status == MessageStatus.SCHEDULED })
internal fun ChatViewModel.saveScheduleEdit() = saveEdit()
internal val ChatViewModel.draftText get() = inputText
internal val ChatViewModel.scheduleError get() = errorMessage
internal val ChatViewModel.scheduleStore get() = draftStore
internal fun ConversationDraftStore.deleteDraft(conversationId: String) = clearDraft(conversationId)
internal suspend fun ChatViewModel.sendScheduledMessage(dueAtMillis: Long, text: String) = scheduleSend(text, dueAtMillis)

/** The picked time, a pending schedule and the busy mark, kept with the view model. */
private class ScheduleDraft : AutoCloseable {
    val time = MutableStateFlow<Long?>(null)
    var job: Job? = null
    val busy = MutableStateFlow(false)
    override fun close() { job?.cancel() }
}

private val ChatViewModel.scheduleDraft get() = getCloseable<ScheduleDraft>("schedule") ?: ScheduleDraft().also { addCloseable("schedule", it) }
internal val ChatViewModel.scheduleTime get() = scheduleDraft.time
internal val ChatViewModel.scheduleJob get() = scheduleDraft.job
internal fun ChatViewModel.setBusy(busy: Boolean) { scheduleDraft.busy.value = busy }
