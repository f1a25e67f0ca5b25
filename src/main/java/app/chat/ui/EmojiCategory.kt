/*
 * Pairs a category label with its list of emoji strings.
 */
package app.chat.ui

data class EmojiCategory(val label: String, val emojis: List<String>)
