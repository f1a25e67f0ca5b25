/*
 * Maps a FriendRequest to its id, returned as Any, through a function object.
 */
package app.solronix.ui

import app.solronix.core.model.FriendRequest

internal class PropertySelectorLambda : (FriendRequest) -> Any {
    override fun invoke(request: FriendRequest): Any = request.id
}
