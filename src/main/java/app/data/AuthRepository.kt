package app.data

typealias AuthRepository = app.friends.ChatSyncSource
