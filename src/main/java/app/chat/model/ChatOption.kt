package app.chat.model

/** A choice in a dialog's menu (the translate dialog's languages): ConversationSelectAction writes its id into the state. */
class ChatOption(@JvmField val id: String) {
    /** Its language's name (or Auto-detect). */
    val label get() = if (id == "auto") "Auto-detect" else app.language.Language.displayName(id)

    companion object {
        /** Auto-detect, then the app's languages (DropdownMenuContent leaves out auto-detect). */
        val all = listOf(ChatOption("auto")) + app.preferences.AppLanguage.entries.map { ChatOption(it.tag) }
    }
}
