/*
 * Bundles an optional image URL, a retryable flag and a load callback.
 */
package app.chat.ui

class ImageLoadRequest(
    val url: String?,
    val retryable: Boolean,
    val requestLoad: () -> Unit
)
