package preferences

/**
 * Built once by AppComponent with no arguments: what the app keeps while it runs, the chats' unsent drafts (ChatViewModel.draftStore).
 */
class TransientPreferences {
    val drafts = app.preferences.ConversationDraftStore()
}
