package app.wallet.address

import app.solronix.core.model.ChainSnapshot
import app.solronix.core.model.ExternalWallet

/**
 * wallets stays null until a load succeeds; snapshots, errors and refreshing are keyed by wallet
 * id.
 */
internal data class ExternalWalletUi(
    val owner: String? = null,
    val wallets: List<ExternalWallet>? = null,
    val snapshots: Map<String, ChainSnapshot> = emptyMap(),
    val busy: Boolean = false,
    val refreshing: Set<String> = emptySet(),
    val error: String? = null,
    val errors: Map<String, String> = emptyMap(),
)
