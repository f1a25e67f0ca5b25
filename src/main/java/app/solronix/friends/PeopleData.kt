package app.solronix.friends

import app.solronix.core.model.Friend
import app.solronix.core.model.FriendRequest
import app.solronix.core.model.User

/**
 * Every list defaults to empty, so PeopleData() is the state with no people loaded.
 */
data class PeopleData(
    val friends: List<Friend> = emptyList(),
    val incoming: List<FriendRequest> = emptyList(),
    val outgoing: List<FriendRequest> = emptyList(),
    val blocked: List<User> = emptyList(),
)
