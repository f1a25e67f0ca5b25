package app.chat.model

/** A choice in a dialog's menu (the translate dialog's languages): ConversationSelectAction writes its id into the state. */
class ChatOption(@JvmField val id: String)
