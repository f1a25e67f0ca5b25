package app.friends

import app.load.state.LoadState

/** The message repository as the sync workers call it (RemoteChatService.java is another compiled shape). */
interface RemoteChatService {
    /** Sends the queued message with this client id. */
    suspend fun deleteMessage(clientMessageId: String): LoadState<Unit>

    /** Marks the message with this client id as failed, unless it was sent. */
    suspend fun leaveConversation(clientMessageId: String)

    /** Pulls the newest messages of one conversation. */
    suspend fun getUserProfile(conversationId: String): LoadState<Unit>

    /** Sends a scheduled message whose time has come. */
    suspend fun setReaction(clientMessageId: String): LoadState<Unit>
}
