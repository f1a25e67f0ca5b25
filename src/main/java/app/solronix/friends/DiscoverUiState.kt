/*
 * Holds one immutable snapshot of search, friendship and request state. Every field has a default,
 * and changes are made through the generated copy.
 */
package app.solronix.friends

import app.solronix.core.model.FriendRequest
import app.solronix.core.model.User

data class DiscoverUiState(
    val query: String = "",
    val results: List<User> = emptyList(),
    val isSearching: Boolean = false,
    val friendIds: Set<String> = emptySet(),
    val sentIds: Set<String> = emptySet(),
    val incoming: List<FriendRequest> = emptyList(),
    @JvmField
    val profileLink: String = "",
    val error: String? = null,
    val searched: Boolean = false,
    val processingIds: Set<String> = emptySet(),
    val notice: String? = null,
)
