package app.chat.presentation

import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import messages.ImageMessageService
import runtime2.ByteArrays

/**
 * Sends a view-once photo. Only JPEG, PNG and WebP are accepted, and the read bytes are
 * wiped once the send has finished or failed.
 */
internal suspend fun ChatViewModel.sendViewOnce(photoUri: Uri, chatId: String, caption: String) {
    // Declared outside try so finally can reach it.
    var imageBytes: ByteArray? = null
    try {
        // A null MIME type becomes an empty string, so it fails the check below. Locale.ROOT keeps
        // the lowercasing the same on every device locale.
        val mime = context.contentResolver.getType(photoUri).orEmpty().lowercase(Locale.ROOT)
        require(mime in setOf("image/jpeg", "image/png", "image/webp")) { "Choose a JPEG, PNG or WebP photo" }
        imageBytes = withContext(Dispatchers.IO) {
            context.contentResolver.openInputStream(photoUri)?.use { ImageMessageService.readLimited(it) }
        } ?: error("Photo unavailable")
        imageService.sendImage(chatId, conversationId, caption, mime, imageBytes)
        if (chatId == currentUserId()) {
            pendingViewOnceUri = null
            snackbar.value = "View-once photo sent"
            remoteChatService.getUserProfile(conversationId)
        }
    } catch (error: Exception) {
        // Rethrow cancellation so the coroutine stops as cancelled instead of showing a send
        // error.
        if (error is CancellationException) throw error
        if (chatId == currentUserId()) errors.value = "Couldn't send view-once photo. Use one JPEG, PNG or WebP under 10 MB in a direct chat, then retry."
    } finally {
        // Runs after success, failure or cancellation. The value is null if reading never
        // finished.
        imageBytes?.let(ByteArrays::wipe)
        sendingViewOnce = false
    }
}

/** The view-once send as the picker's Send (CallLambda kind 1) launches it: [photoId] is the pick's id. */
internal class SendViewOnceJob(private val viewModel: ChatViewModel, private val photoUri: Uri, private val senderId: String, private val photoId: String) {
    suspend operator fun invoke() = viewModel.sendViewOnce(photoUri, senderId, photoId)
}
