/*
 * Immutable state for the send-coins screen, with the amount kept as typed text.
 */
package app.wallet.address

import app.solronix.core.model.Friend

data class SendCoinsUiState(
    val friends: List<Friend> = emptyList(),
    val selected: Friend? = null,
    val amountText: String = "",
    val note: String = "",
    val isSending: Boolean = false,
    val error: String? = null,
    val showConfirm: Boolean = false,
) {
    /**
     * "abc", "" or an out-of-range number gives 0; "-5" gives -5.
     */
    fun parseAmount(): Long = amountText.toLongOrNull() ?: 0L
}
