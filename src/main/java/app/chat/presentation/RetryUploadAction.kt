package app.chat.presentation

import java.util.concurrent.CancellationException

private class RetryUploadAction(private val viewModel: ChatViewModel) {
    suspend fun run() {
        // Only cancellation is rethrown so scope cancellation still works. Every other failure is
        // dropped silently.
        try {
            viewModel.messageService.syncPending()
        } catch (exception: CancellationException) {
            throw exception
        } catch (_: Throwable) {
        }
    }
}
