/*
 * Clears every composer and attachment holder in one call. The picked images, single image,
 * attachment result, contact, reply, edit and forward targets are set to null. The contact and
 * audio picker flags are set to false because they are non-null Booleans. Since invoke is suspend,
 * callers run it from a coroutine, such as an effect.
 */
package app.chat.presentation

import androidx.compose.runtime.MutableState
import app.chat.ui.PickedContact
import app.solronix.core.model.Message

/**
 * Resets all composer and attachment state.
 */
internal class ClearComposerEffect(
    private val selectedImages: MutableState<List<android.net.Uri>?>,
    private val selectedImage: MutableState<android.net.Uri?>,
    private val attachmentResult: MutableState<Pair<android.net.Uri, String>?>,
    private val selectedContact: MutableState<PickedContact?>,
    private val replyMessage: MutableState<Message?>,
    private val editMessage: MutableState<Message?>,
    private val showContactPicker: MutableState<Boolean>,
    private val showAudioPicker: MutableState<Boolean>,
    private val forwardMessage: MutableState<Message?>
) {
    suspend operator fun invoke() {
        selectedImages.value = null
        selectedImage.value = null
        attachmentResult.value = null
        selectedContact.value = null
        replyMessage.value = null
        editMessage.value = null
        showContactPicker.value = false
        showAudioPicker.value = false
        forwardMessage.value = null
    }
}
