package launcher

/** What the home list's empty-state block runs for "Show hidden chats" (HomeContent's stage, handed on by ConversationListScreen). */
typealias ConversationLauncher = () -> Unit
