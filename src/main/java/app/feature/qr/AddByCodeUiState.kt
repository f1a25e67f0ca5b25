package app.feature.qr

import app.solronix.core.model.FriendRequest
import app.solronix.core.model.User

data class AddByCodeUiState(
    val input: String = "",
    val status: SearchStatus = SearchStatus.IDLE,
    val result: User? = null,
    val isFriend: Boolean = false,
    val requestSent: Boolean = false,
    val outgoingRequest: FriendRequest? = null,
    val incomingRequest: FriendRequest? = null,
    val isSending: Boolean = false,
    val error: String? = null
)
