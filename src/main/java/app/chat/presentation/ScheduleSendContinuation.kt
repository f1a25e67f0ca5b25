/*
 * Schedules a draft for scheduledAt through chatRepository.updateLastRead, passing the session
 * display name, the recipient and the composer mode. Success is reported through statusMessage. A
 * Failure result or a thrown error restores the draft and sets errorMessage.
 */
package app.chat.presentation

import app.load.state.LoadState
import app.network.error.ErrorMapper
import java.util.concurrent.CancellationException

internal suspend fun ChatViewModel.scheduleSend(draft: String, scheduledAt: Long) {
    try {
        val displayName = authRepository.sessionState().value?.displayName
        val result = chatRepository.updateLastRead(
            chatId, recipientId(), displayName, composerState.mode.value, draft, scheduledAt
        )
        when (result) {
            is LoadState.Success -> {
                statusMessage.value = "Message scheduled"
            }
            is LoadState.Failure -> {
                // Put the draft back only if the user has not typed something new meanwhile.
                if (inputText.value.isBlank()) {
                    inputText.value = draft
                    draftStore.setDraft(chatId, draft)
                }
                errorMessage.value = ErrorMapper.toMessage(result.error)
            }
            LoadState.Loading -> Unit
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        if (inputText.value.isBlank()) {
            inputText.value = draft
            draftStore.setDraft(chatId, draft)
        }
        errorMessage.value = "Couldn't schedule this message. Your draft was restored."
    }
}
