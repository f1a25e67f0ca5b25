/*
 * Holds a shared link entry, keyed by its local id.
 */
package app.chat.presentation

data class SharedLinkItem(
    val localId: String,
    val url: String,
)
