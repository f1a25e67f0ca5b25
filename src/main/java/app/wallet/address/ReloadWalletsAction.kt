/*
 * Reloads the list by calling loadWallets, with the chain argument as the user id and the request
 * count captured at launch.
 */
package app.wallet.address

internal class ReloadWalletsAction(
    private val viewModel: ExternalWalletViewModel,
    private val chain: String,
    private val requestCount: Long,
) {
    suspend fun run() {
        viewModel.loadWallets(chain, requestCount)
    }
}
