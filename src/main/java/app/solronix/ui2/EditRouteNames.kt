package app.solronix.ui2

// The names MessageShareNavigator passes.
fun buildEditRoute(type: String, name: String, chatId: String, messageId: String) = buildEditRoute(kind = type, text = name, chat = chatId, message = messageId)
