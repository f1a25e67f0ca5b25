package app.data

/** The home list's chat repository (app/chat/ui2/ChatScaffoldContent): the one HomeViewModel holds as conversationRepository. */
typealias ChatRepository = app.friends.FriendsRepository
