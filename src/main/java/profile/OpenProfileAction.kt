package profile

import app.solronix.core.model.Friend
import app.solronix.core.model.FriendRequest
import app.solronix.core.model.User

/** Opens a row's person's profile: kind 0 a User (UserRowContent), 1 a Friend (FriendRowContent), else a sent request's recipient (FriendRequestItem2). */
class OpenProfileAction(private val openProfile: (String) -> Unit, private val kind: Int, private val item: Any) : () -> Unit {
    override fun invoke() = openProfile(
        when (kind) {
            0 -> (item as User).id
            1 -> (item as Friend).user.id
            else -> (item as FriendRequest).toUserId
        },
    )
}
