package app.mapper

typealias ConversationMapper = remote.ConversationMapper
