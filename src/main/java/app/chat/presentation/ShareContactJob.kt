/*
 * Shares a contact by passing the given name and phone to createConversation, together with this
 * chat's conversation id, the current user id, the display name and the conversation settings.
 */
package app.chat.presentation

internal suspend fun ChatViewModel.shareContact(contactName: String, contactPhone: String) {
    remoteChatService.createConversation(
        conversationId = conversationId,
        legacySenderId = currentUserId(),
        senderName = authRepository.authState.value?.displayName,
        messageContent = chatPreferences.conversationSettings.value,
        contactName = contactName,
        contactPhone = contactPhone
    )
}
