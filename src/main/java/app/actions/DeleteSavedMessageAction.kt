package app.actions

import app.settings.SavedMessagesViewModel
import app.solronix.core.model.SavedMessage

/** A saved message's delete, the handler ListItemContent2's saved-message rows take: the message goes through [viewModel]. */
class DeleteSavedMessageAction(private val viewModel: SavedMessagesViewModel) : (SavedMessage) -> Unit {
    override fun invoke(message: SavedMessage) = viewModel.deleteSavedMessage(message.id) {}
}
