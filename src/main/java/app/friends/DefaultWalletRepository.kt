/*
 * Keeps the signed-in account's wallet and recent coin activity in two StateFlows and clears both
 * whenever the session's user id changes. An account epoch counter ties the two parts together.
 * The session collector started in init increments it on each change. fetchWallet reads it before
 * its network calls and checks it again afterwards, so a fetch that spans an account switch
 * publishes nothing. ensureWallet and sendCoins run their top-level actions on the IO dispatcher
 * with this repository as a parameter.
 */
package app.friends

import app.solronix.core.model.CoinActivity
import app.solronix.core.model.CoinActivityType
import app.solronix.core.model.Wallet
import app.session.AuthSession
import concurrency.Dispatchers
import app.solronix.core.network.rest.SupabaseRestApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.jsonPrimitive
import java.util.concurrent.CancellationException

class DefaultWalletRepository(
    internal val restApi: SupabaseRestApi,
    private val authRepository: AuthRepository,
    private val dispatchers: Dispatchers,
    private val applicationScope: CoroutineScope,
    internal val transferRequests: TransferRequestStore,
) : NotificationSource {
    // Bumped on every account change so a fetch started for another account can be discarded.
    @Volatile
    private var accountEpoch = 0L
    /**
     * Null until a fetch succeeds, and reset to null on every account change.
     */
    private val walletState = MutableStateFlow<Wallet?>(null)
    override val wallet: StateFlow<Wallet?> = walletState.asStateFlow()
    private val transactionsState = MutableStateFlow<List<CoinActivity>>(emptyList())
    override val transactions: StateFlow<List<CoinActivity>> = transactionsState.asStateFlow()

    init {
        // UNDISPATCHED starts collecting in the constructing thread, running until the first
        // suspension. The session's current value can therefore be handled before the constructor
        // returns.
        applicationScope.launch(start = CoroutineStart.UNDISPATCHED) {
            // distinctUntilChanged lets a new session for the same user id pass without a reset.
            // The first value, including null when signed out, still bumps the epoch and clears
            // the state once.
            AccountIdFlow(authRepository.observeSession()).distinctUntilChanged().collect(WalletStateCollector(this@DefaultWalletRepository))
        }
    }

    override suspend fun ensureWallet(): String = withContext(dispatchers.io) { ensureWallet(this@DefaultWalletRepository) }
    override suspend fun sendCoins(
        recipientId: String,
        amount: Long,
        reference: String?,
    ) = withContext(dispatchers.io) { sendCoinsAction(recipientId, this@DefaultWalletRepository, amount, reference) }

    suspend fun fetchWallet(walletId: String): Wallet {
        // Captured before any network call, so a change made during the awaits below shows up as a
        // different value.
        val epoch = accountEpoch
        val remoteWallet = restApi.getWallet(walletId) ?: error("Wallet unavailable. Please refresh.")
        // Maps server type strings to activity types. "earn" and "challenge" both become REWARD,
        // and any unlisted type becomes ADJUST. A missing createdAt becomes 0, which sorts such
        // entries last in the newest-first order.
        val transactions =
            restApi
                .getWalletTransactions(walletId, 100)
                .map { transaction ->
                    CoinActivity(
                        id = transaction.transactionId,
                        type =
                            when (transaction.type) {
                                "spend" -> CoinActivityType.SPEND
                                "earn" -> CoinActivityType.REWARD
                                "challenge" -> CoinActivityType.REWARD
                                "topup" -> CoinActivityType.TOPUP
                                "convert" -> CoinActivityType.CONVERT
                                "refund" -> CoinActivityType.REFUND
                                "transfer_out" -> CoinActivityType.SENT
                                "transfer_in" -> CoinActivityType.RECEIVED
                                else -> CoinActivityType.ADJUST
                            },
                        amount = transaction.amount,
                        counterpartyId = transaction.relatedUserId,
                        description = transaction.description,
                        createdAt = transaction.createdAt ?: 0,
                    )
                }.sortedByDescending { it.createdAt }
        // For example, the epoch is 3 when the fetch starts, the user switches accounts, and the
        // collector raises it to 4. This check then throws instead of publishing the old account's
        // data. On the JVM this exception type is the one coroutines treat as cancellation. The
        // wallet id is compared directly with the account's user id.
        if (getAccountId() != walletId || epoch != accountEpoch) throw CancellationException("Wallet account changed")
        if (remoteWallet.userId != walletId) error("Wallet owner mismatch")
        // A null coin count or timestamp becomes 0. usdBalance is parsed from the JSON primitive's
        // text as a BigDecimal and rendered without an exponent, so "1E+2" becomes "100". It is
        // null when the value is absent or does not parse.
        val wallet =
            Wallet(
                id = remoteWallet.walletId,
                ownerId = remoteWallet.userId,
                balance = remoteWallet.coins ?: 0,
                createdAt = remoteWallet.createdAt ?: 0,
                updatedAt = remoteWallet.updatedAt ?: 0,
                usdBalance =
                    remoteWallet.usdBalance
                        ?.jsonPrimitive
                        ?.content
                        ?.toBigDecimalOrNull()
                        ?.toPlainString(),
            )
        // Both flows are written only after the account and owner checks above have passed.
        transactionsState.value = transactions
        walletState.value = wallet
        return wallet
    }

    /**
     * Returns an empty string when there is no session or the session has no user id.
     */
    fun getAccountId(): String = authRepository.observeSession().value?.userId ?: ""

    /**
     * Turns the session flow into a flow of user ids, which is null when signed out, by wrapping
     * each downstream collector in an AccountIdMapper.
     */
    private class AccountIdFlow(
        private val source: StateFlow<AuthSession?>,
    ) : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            source.collect(AccountIdMapper(collector))
        }
    }

    private class AccountIdMapper(
        private val downstream: FlowCollector<String?>,
    ) : FlowCollector<AuthSession?> {
        override suspend fun emit(value: AuthSession?) {
            downstream.emit(value?.userId)
        }
    }

    /**
     * Resets the repository on every distinct account id it receives, including a sign-out that
     * yields null.
     */
    private class WalletStateCollector(
        private val owner: DefaultWalletRepository,
    ) : FlowCollector<String?> {
        override suspend fun emit(value: String?) {
            // Bumped before the state is cleared, so an in-flight fetchWallet fails its epoch
            // check rather than refilling the cleared flows.
            owner.accountEpoch++
            owner.transactionsState.value = emptyList()
            owner.walletState.value = null
        }
    }
}
