/*
 * Exposes the view model's retryUpload as a no-argument callback.
 */
package app.chat.presentation

private class RetryUploadFunction(
    private val viewModel: ChatViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.retryUpload()
    }
}
