/*
 * Hands a friend request to the view model together with an AcceptFriendRequest built for that
 * request.
 */
package app.solronix.friends

import app.solronix.core.model.FriendRequest

class FriendRequestHandler (private val viewModel: DiscoverViewModel) : (FriendRequest) -> Unit {
    override fun invoke(request: FriendRequest) {
        viewModel.changeRequest(request, AcceptFriendRequest(viewModel, request, null))
    }
}
