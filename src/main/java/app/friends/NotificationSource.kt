package app.friends

import app.load.state.LoadState
import app.solronix.core.model.CoinActivity
import app.solronix.core.model.Wallet
import kotlinx.coroutines.flow.StateFlow

/** The coin wallet repository as callers see it (NotificationSource.java is its compiled shape). */
interface NotificationSource {
    val wallet: StateFlow<Wallet?>

    val transactions: StateFlow<List<CoinActivity>>

    suspend fun ensureWallet(): String

    suspend fun sendCoins(recipientId: String, amount: Long, reference: String?): LoadState<Wallet>
}
