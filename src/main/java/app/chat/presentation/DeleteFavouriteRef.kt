/*
 * Starts the view model's favourite-deletion coroutine for a given place id.
 */
package app.chat.presentation

import androidx.lifecycle.viewModelScope
import app.chat.presentation.ChatViewModel
import app.chat.presentation.DeleteLocationFavouriteCoroutine
import kotlinx.coroutines.launch

/**
 * Function reference to [ChatViewModel]'s deleteLocationFavourite.
 */
internal class DeleteFavouriteRef(
    private val receiver: ChatViewModel
) : (String) -> Unit {
    override fun invoke(placeId: String) {
        // Because the work runs in viewModelScope, invoke returns before the deletion finishes,
        // and the deletion is cancelled if the view model is cleared.
        receiver.viewModelScope.launch(block = DeleteLocationFavouriteCoroutine(receiver, placeId))
    }
}
