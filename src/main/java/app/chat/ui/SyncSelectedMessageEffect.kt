package app.chat.ui

import androidx.compose.runtime.MutableState
import app.solronix.core.model.Message

// Clears the selection once the selected message is no longer in the list.
fun SyncSelectedMessageEffect(messages: List<Message>, selectedMessage: MutableState<Message?>) {
    // An empty list always clears the selection without scanning.
    if (messages.isEmpty()) {
        selectedMessage.value = null
        return
    }
    val iterator = messages.iterator()
    while (iterator.hasNext()) {
        // Messages are matched by id, not by equality, so the selection survives when the same
        // message is rebuilt with new fields.
        if (iterator.next().id == selectedMessage.value?.id) {
            return
        }
    }
    selectedMessage.value = null
}
