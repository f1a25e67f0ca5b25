package app.friends

import app.load.state.AppError
import app.load.state.LoadState
import app.network.error.ErrorMapper
import app.solronix.core.model.Wallet
import kotlinx.coroutines.CancellationException

// The wallet steps DefaultWalletRepository calls.

/** Creates the signed-in account's wallet when it has none, loads it and returns its id. */
internal suspend fun ensureWallet(repository: DefaultWalletRepository): String {
    val accountId = repository.getAccountId()
    check(accountId.isNotBlank()) { "Not signed in" }
    if (repository.restApi.getWallet(accountId) == null) repository.restApi.ensureWallet()
    return repository.fetchWallet(accountId).id
}

/** Sends coins under a transfer id kept across retries of the same inputs, then reloads the wallet. */
internal suspend fun sendCoinsAction(
    recipientId: String,
    repository: DefaultWalletRepository,
    amount: Long,
    reference: String?,
): LoadState<Wallet> {
    if (amount <= 0L) return LoadState.Failure(AppError.ValidationError("Amount must be positive"))
    val accountId = repository.getAccountId()
    if (accountId.isBlank()) return LoadState.Failure(AppError.ValidationError(null, 3))
    if (accountId == recipientId) return LoadState.Failure(AppError.ValidationError("You can't send coins to yourself"))
    return try {
        val transferId = repository.transferRequests.getOrCreateRequestId(accountId, recipientId, amount, reference)
        if (!repository.restApi.transferCoins(recipientId, amount, reference, transferId)) {
            repository.transferRequests.removeRecordsFor(transferId)
            return LoadState.Failure(AppError.ValidationError("Insufficient balance"))
        }
        val wallet = repository.fetchWallet(accountId)
        repository.transferRequests.removeRecordsFor(transferId)
        LoadState.Success(wallet)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        LoadState.Failure(ErrorMapper.map(e))
    }
}
