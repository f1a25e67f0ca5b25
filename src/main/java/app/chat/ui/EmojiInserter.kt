/*
 * Prepends the fixed prefix to each picked emoji and passes the combined string to the click
 * callback.
 */
package app.chat.ui

class EmojiInserter(
    private val prefix: String,
    private val onEmojiClick: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(emoji: String) {
        val formatted =
            prefix + emoji
        onEmojiClick(formatted)
    }
}
