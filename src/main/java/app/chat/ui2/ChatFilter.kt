package app.chat.ui2

/** The home list's filter chips; the screen keeps the selected name. */
enum class ChatFilter { ALL, UNREAD, FAVORITES, GROUPS, ARCHIVED }
