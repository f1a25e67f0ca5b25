package app.solronix.contacts

import app.solronix.core.model.Friend

/** The key of a people list's entry (FriendSectionsList): a friend by its user's id, any other entry by itself. */
class ContactEntry(val kind: Int) : (Any) -> Any {
    override fun invoke(entry: Any): Any = if (entry is Friend) entry.user.id else entry
}
