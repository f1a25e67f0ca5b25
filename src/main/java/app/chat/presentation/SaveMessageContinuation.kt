/*
 * Saves a chat message privately for the current user and reports the outcome through showNotice.
 * It refuses messages whose remote id is null or blank. The saved record copies the message's
 * fields and points back to the message by that remote id.
 */
package app.chat.presentation

import app.solronix.core.model.Message
import app.solronix.core.model.SavedMessage
import app.load.state.LoadState
import java.util.UUID

internal suspend fun ChatViewModel.saveMessage(message: Message) {
    val compositeId = message.remoteId
    // A message without a server id has not synced yet and cannot be referenced.
    if (compositeId == null || compositeId.isBlank()) {
        showNotice("Wait for this message to sync before saving it.")
        return
    }
    // A fresh random UUID string serves as the saved record's id.
    val now = UUID.randomUUID().toString()
    val ownerUserId = authRepository.sessionState().value?.userId.orEmpty()

    val result = savedMessageRepository.save(
        SavedMessage(
            id = now,
            userId = ownerUserId,
            messageCompositeId = compositeId,
            friendId = message.friendId,
            text = message.text.orEmpty(),
            time = message.time,
            senderType = message.senderType.name.lowercase(),
            messageType = message.messageType,
            savedAt = 0L,
        )
    )
    // Only LoadState.Success counts as saved. Any other state, including Loading, shows the
    // failure notice.
    val saved = result is LoadState.Success
    showNotice(
        if (saved) "Saved privately. Open Me → Saved Messages."
        else "Could not save this message. Check your connection and try again."
    )
}
