/*
 * Handles confirming an image album by launching sendImageAlbum on the view model's scope with the
 * caption, the URIs in their given order and the keep-original flag, and then clearing the caption
 * state.
 */
package app.chat.presentation

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ChatMediaSender(
    private val viewModel: ChatViewModel,
    private val captionState: MutableState<String?>,
) : Function3<List<Uri>, String, Boolean, Unit> {
    override fun invoke(ordered: List<Uri>, caption: String, keepOriginal: Boolean) {
        // Nothing is sent for an empty list or when the view model is not ready, yet the caption
        // state is still cleared below.
        if (ordered.isNotEmpty() && viewModel.isReady) {
            viewModel.viewModelScope.launch {
                viewModel.sendImageAlbum(caption, ordered, keepOriginal)
            }
        }
        captionState.value = null
    }
}
