/*
 * Builds the daily/edit navigation route with each query value URI-encoded.
 */
package app.solronix.ui2

import android.net.Uri

fun buildEditRoute(kind: String, id: String = "", text: String = "", chat: String = "", message: String = ""): String {
    val encodedId = Uri.encode(id)
    // Only text is shortened, to its first 2,000 characters, before encoding.
    val encodedText = Uri.encode(text.take(2_000))
    val encodedChat = Uri.encode(chat)
    val encodedMessage = Uri.encode(message)
    return "daily/edit/$kind?id=$encodedId&text=$encodedText&chat=$encodedChat&message=$encodedMessage"
}
