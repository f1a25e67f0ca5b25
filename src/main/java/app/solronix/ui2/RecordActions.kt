package app.solronix.ui2

import androidx.compose.runtime.MutableState
import app.solronix.core.model.Friend
import app.solronix.friends.PeopleViewModel

/** The remove-friend dialog's Remove (FriendRow): closes the dialog held in [selected] and removes [friend]. */
class RecordActions(private val viewModel: PeopleViewModel, private val friend: Friend, private val selected: MutableState<Friend?>) : () -> Unit {
    override fun invoke() {
        selected.value = null
        viewModel.remove(friend)
    }
}
