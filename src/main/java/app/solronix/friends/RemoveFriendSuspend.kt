package app.solronix.friends

import app.solronix.core.model.Friend

/**
 * Only the user id is passed; the repository's result is returned as is.
 */
suspend fun PeopleViewModel.removeFriendSuspend(friend: Friend) =
    friendsRepository.removeFriend(friend.user.id)
