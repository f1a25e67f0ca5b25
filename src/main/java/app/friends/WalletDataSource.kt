/*
 * Declares the friends repository's flows and actions under wallet‑style names. It offers three
 * StateFlows, one of Friend and two of FriendRequest, and suspend actions that each report a
 * LoadState<Unit>.
 */
package app.friends

import app.load.state.LoadState
import app.solronix.core.model.Friend
import app.solronix.core.model.FriendRequest
import kotlinx.coroutines.flow.StateFlow

/** The friends repository as callers see it (WalletDataSource.java is its compiled shape). */
interface WalletDataSource {
    /**
     * This flow holds Friend items, while the two flows after it hold FriendRequest items.
     */
    fun pendingFlow(): StateFlow<List<Friend>>

    fun balanceFlow(): StateFlow<List<FriendRequest>>

    fun transactionsFlow(): StateFlow<List<FriendRequest>>

    suspend fun refresh(): LoadState<Unit>

    /**
     * Takes two String ids, while the actions below take a single userId.
     */
    suspend fun transfer(from: String, to: String): LoadState<Unit>

    suspend fun loadWallet(userId: String): LoadState<Unit>

    suspend fun loadHistory(userId: String): LoadState<Unit>

    suspend fun claim(userId: String): LoadState<Unit>

    suspend fun cancel(userId: String): LoadState<Unit>
}
