/*
 * Holds the More page's profile fields; only displayName is non-null, defaulting to empty.
 */
package app.chat.ui2

data class MoreUiState(
    val displayName: String = "",
    val username: String? = null,
    val avatarUrl: String? = null
)
