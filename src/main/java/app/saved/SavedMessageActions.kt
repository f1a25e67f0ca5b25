package app.saved

import androidx.compose.runtime.MutableState
import app.actions.DeleteSavedMessageAction
import app.solronix.core.model.SavedMessage

/** A saved-message row's tap (ListItemContent2, kind 1): the message becomes the selected one, [selected]. */
class SavedMessageOnClick(private val kind: Int, private val message: SavedMessage, private val selected: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selected as MutableState<Any?>).value = message
    }
}

/** A saved-message row's Delete (ListItemContent2, kind 1): [action] deletes the message. */
class SavedMessageOnDelete(private val action: DeleteSavedMessageAction, private val message: SavedMessage, private val kind: Int) : () -> Unit {
    override fun invoke() = action(message)
}
