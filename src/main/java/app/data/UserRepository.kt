package app.data

typealias UserRepository = app.friends.ChatStreamSource
