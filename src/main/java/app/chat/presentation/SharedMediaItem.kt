/*
 * Holds a shared photo or video entry and keeps its source message.
 */
package app.chat.presentation

import app.solronix.core.model.Message

data class SharedMediaItem(
    val localId: String,
    val url: String,
    val isVideo: Boolean,
    val thumbnailUrl: String?,
    val message: Message,
)
