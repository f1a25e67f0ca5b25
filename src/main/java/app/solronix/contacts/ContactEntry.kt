package app.solronix.contacts

import app.solronix.core.model.Friend
import app.solronix.core.model.FriendRequest
import app.solronix.ui.PropertySelectorLambda

/** The key of a people list's entry (FriendSectionsList, FriendRequestsList): a friend by its user's id, a request by its id (the first-commit PropertySelectorLambda), any other entry by itself. */
class ContactEntry(val kind: Int) : (Any) -> Any {
    private val requestKey = PropertySelectorLambda()
    override fun invoke(entry: Any): Any = if (entry is Friend) entry.user.id else if (entry is FriendRequest) requestKey(entry) else entry
}
