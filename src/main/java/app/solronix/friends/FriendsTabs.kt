package app.solronix.friends

/** The people hub's data under the name its tab body reads. */
typealias FriendItem = PeopleData

val PeopleData.incomingRequests get() = incoming
val PeopleData.sentRequests get() = outgoing
