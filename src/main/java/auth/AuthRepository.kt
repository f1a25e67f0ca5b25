package auth

/** The account repository under the name the recovery screen imports. */
typealias AuthRepository = app.friends.ChatSyncSource
