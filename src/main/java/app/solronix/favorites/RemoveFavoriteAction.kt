/*
 * Callable that unstars a friend: invoking it hands the friend's user id and false to the view
 * model's favorite.
 */
package app.solronix.favorites

import app.solronix.core.model.Friend
import app.solronix.friends.PeopleViewModel

/** Takes a friend off the favourites. */
class RemoveFavoriteAction(val viewModel: PeopleViewModel, val kind: Int) : (Friend) -> Unit {
    override fun invoke(friend: Friend) {
        viewModel.favorite(friend.user.id, false)
    }
}
