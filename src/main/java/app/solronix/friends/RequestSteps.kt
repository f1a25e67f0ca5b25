package app.solronix.friends

import app.load.state.LoadState
import app.solronix.core.model.FriendRequest

/** The people hub's accept step for [request], as runExclusive runs it; [completion] is the caller's continuation slot. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun AcceptRequest(viewModel: PeopleViewModel, request: FriendRequest, completion: Any?): suspend () -> LoadState<Unit> =
    { viewModel.friendsRepository.loadHistory(request.id) }

/** The people hub's decline step for [request]. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DeclineRequest(viewModel: PeopleViewModel, request: FriendRequest, completion: Any?): suspend () -> LoadState<Unit> =
    { viewModel.friendsRepository.claim(request.id) }
