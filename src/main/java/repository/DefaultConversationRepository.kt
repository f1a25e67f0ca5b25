package repository

/** The conversation repository under the name AppComponent imports. */
typealias DefaultConversationRepository = app.friends.DefaultConversationRepository
