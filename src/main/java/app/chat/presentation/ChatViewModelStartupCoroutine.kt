package app.chat.presentation

import flowutils.firstValue

/**
 * Startup calls for a [ChatViewModel]'s conversation; the last one runs only when
 * the read-receipts setting is on.
 */
internal class ChatViewModelStartupCoroutine(private val viewModel: ChatViewModel) {
    suspend fun run() {
        // The conversation is opened before any receipt is sent. The delivered mark is always
        // sent, whatever the setting.
        viewModel.repository.openConversation(viewModel.conversationId)
        viewModel.repository.markDelivered(viewModel.conversationId, viewModel.currentUserId())
        // The setting is read once per run, so later toggles don't affect this call.
        if (viewModel.settingsPreferences.readReceiptsEnabled.firstValue()) {
            viewModel.repository.markRead(viewModel.conversationId, viewModel.currentUserId())
        }
    }
}
