package common

import app.solronix.core.model.Friend

/** Hands a friend's user id to [callback] (FriendActionsContent's accept, kind 1). */
class CallbackAction(private val kind: Int, private val callback: (String) -> Unit, private val friend: Friend) : () -> Unit {
    override fun invoke() = callback(friend.user.id)
}
