package app.solronix.friends

import app.load.state.LoadState
import app.solronix.core.model.Friend

/**
 * Only the user id is passed; the repository's result is returned as is.
 */
suspend fun PeopleViewModel.removeFriendSuspend(friend: Friend) =
    friendsRepository.removeFriend(friend.user.id)

/** The people page's remove step for [friend], as runExclusive runs it (CreateCircleAction kind 1); [completion] is the caller's continuation slot. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun RemoveFriendSuspend(viewModel: PeopleViewModel, friend: Friend, completion: Any?): suspend () -> LoadState<Unit> =
    { viewModel.removeFriendSuspend(friend) }
