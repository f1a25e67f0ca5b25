package app.solronix.chat

import androidx.compose.runtime.MutableState
import app.solronix.actions.PeopleUiActions
import app.solronix.core.model.Friend
import app.solronix.friends.PeopleViewModel

/** Puts the tapped friend in [selected] (the friend whose options are open); [kind] is the caller's slot number. */
class SelectFriendAction(val selected: MutableState<Friend>, val kind: Int) : (Friend) -> Unit {
    override fun invoke(friend: Friend) {
        selected.value = friend
    }
}

/** Opens the direct chat with a friend and hands its id to [actions]. */
class FriendChatAction(val viewModel: PeopleViewModel, val actions: PeopleUiActions, val kind: Int) : (Friend) -> Unit {
    override fun invoke(friend: Friend) {
        viewModel.openChat(friend, actions)
    }
}
