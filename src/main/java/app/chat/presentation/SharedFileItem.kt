/*
 * Holds a shared file entry whose url, size and MIME type may be unknown.
 */
package app.chat.presentation

data class SharedFileItem(
    val localId: String,
    val name: String,
    val url: String?,
    val size: Long?,
    val mime: String?,
)
