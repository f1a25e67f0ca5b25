/*
 * Immutable bundle of the chat screen's older-page loading, error and search state, including the
 * search hits.
 */
package app.chat.presentation

import app.solronix.core.model.Message

internal data class ChatFlags(
    val isLoadingOlder: Boolean,
    val hasMoreOlder: Boolean,
    val error: String?,
    val searchQuery: String,
    val isSearching: Boolean,
    val searchResults: List<Message>,
)
