/*
 * Wraps the REST wallet calls for the account that getAccountId returns and reports results as
 * LoadState. ensureWallet asks the backend to create a wallet only when none is found, then reads
 * it back. sendCoins validates its input and reserves a transfer id in the request store before
 * calling the transfer, then releases that reservation. Both methods read the final wallet through
 * fetchWallet. Thrown errors pass through ErrorMapper, but cancellation is rethrown so coroutine
 * cancellation still propagates.
 */
package app.friends

import app.solronix.core.model.Wallet
import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import app.solronix.core.network.rest.SupabaseRestApi
import java.util.concurrent.CancellationException

class DefaultWalletRepository(
    private val restApi: SupabaseRestApi,
    private val getAccountId: () -> String?,
    private val transferRequests: WalletTransferRequestStore = WalletTransferRequestStore()
) : WalletRepository {
    override suspend fun ensureWallet(): LoadState<Wallet> {
        val accountId = getAccountId()
        // A missing or blank account id fails before any network call.
        if (accountId.isNullOrBlank()) {
            return LoadState.Failure(AppError.ValidationError(null, 3))
        }

        return try {
            val existing = restApi.getWallet(accountId)
            if (existing == null) {
                // The result is not used, because fetchWallet below reads the row again and throws
                // if it is still absent.
                restApi.ensureWallet()
            }
            LoadState.Success(fetchWallet(accountId))
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            LoadState.Failure(ErrorMapper.map(error))
        }
    }

    override suspend fun sendCoins(amount: Long, toAccountId: String, note: String?): LoadState<Wallet> {
        if (amount <= 0L) return LoadState.Failure(AppError.ValidationError("Amount must be positive"))

        val accountId = getAccountId()
        if (accountId.isNullOrBlank()) {
            return LoadState.Failure(AppError.ValidationError(null, 3))
        }
        if (accountId == toAccountId) {
            return LoadState.Failure(AppError.ValidationError("You can't send coins to yourself"))
        }

        return try {
            // The reserved id goes with the transfer call and is released on both the failed and
            // successful paths below.
            val transferId = transferRequests.reserve(accountId, toAccountId, amount, note)
            val transferred = restApi.transferCoins(
                toAccountId = toAccountId,
                amount = amount,
                note = note,
                transferId = transferId
            )
            // A false result is reported as insufficient balance, after the reservation is freed.
            if (!transferred) {
                transferRequests.release(transferId)
                return LoadState.Failure(AppError.ValidationError("Insufficient balance"))
            }

            val wallet = fetchWallet(accountId)
            // The transfer has already succeeded here, so a failing release is swallowed to keep
            // the Success result.
            runCatching { transferRequests.release(transferId) }
            LoadState.Success(wallet)
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            LoadState.Failure(ErrorMapper.map(error))
        }
    }

    private suspend fun fetchWallet(accountId: String): Wallet {
        val row = restApi.getWallet(accountId)
            ?: throw IllegalStateException("Wallet details were not returned by backend")

        return Wallet(
            address = row.stringValue("accountId")
                ?: row.stringValue("account_id")
                ?: row.stringValue("address")
                ?: accountId,
            balance = row.longValue("balance") ?: 0L,
            sentTransfersCnt = row.longValue("sent") ?: 0L,
            recvTransfersCnt = row.longValue("recv") ?: 0L
        )
    }
}
