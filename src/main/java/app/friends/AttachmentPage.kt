/*
 * One page of messages, plus the offset and flag for fetching the next page.
 */
package app.friends

import app.solronix.core.model.Message

data class AttachmentPage(
    val messages: List<Message>,
    val nextOffset: Int,
    val hasMore: Boolean
)
