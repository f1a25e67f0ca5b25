/*
 * Adapts PeopleViewModel's accept and decline into (FriendRequest) -> Unit values, so request rows
 * can take them as plain callbacks.
 */
package app.solronix.requests

import app.solronix.core.model.FriendRequest
import app.solronix.friends.PeopleViewModel

/** PeopleViewModel.accept as a (FriendRequest) -> Unit. */
class AcceptRequestRef(val receiver: Any, val arity: Int) : (FriendRequest) -> Unit {
    /**
     * receiver must be a PeopleViewModel; anything else throws ClassCastException on the first
     * call.
     */
    override fun invoke(request: FriendRequest) = (receiver as PeopleViewModel).accept(request)
}

/** PeopleViewModel.decline as a (FriendRequest) -> Unit. */
class DeclineRequestRef(val receiver: Any, val arity: Int) : (FriendRequest) -> Unit {
    override fun invoke(request: FriendRequest) = (receiver as PeopleViewModel).decline(request)
}
