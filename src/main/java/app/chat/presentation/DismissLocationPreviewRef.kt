/*
 * Hides the location preview by setting the view model's locationPreview state to null.
 */
package app.chat.presentation

/**
 * Function reference to [ChatViewModel]'s dismissLocationPreview.
 */
internal class DismissLocationPreviewRef(
    private val receiver: ChatViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.locationPreview.value = null
    }
}
