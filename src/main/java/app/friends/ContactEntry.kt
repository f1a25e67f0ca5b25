package app.friends

/** A friend request under the name the incoming-requests list (PeopleListContent) gives it. */
typealias ContactEntry = app.solronix.core.model.FriendRequest
