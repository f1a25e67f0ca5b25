package listing

import app.solronix.core.model.Message

object MessageLists {
    /** The file-like messages of a page (files, photos, videos), newest first. */
    fun prepare(messages: List<Message>): List<Message> =
        messages.filter { it.isFile || it.isMedia() }.sortedByDescending { it.createdAt }
}
