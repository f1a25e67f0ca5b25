/*
 * Immutable state for the watched-address screen: owner, wallets, a global busy flag, error and
 * message, plus per-wallet snapshots, refreshing marks and errors keyed by wallet id.
 */
package app.wallet.address

import app.solronix.core.model.ChainSnapshot
import app.solronix.core.model.ExternalWallet

data class ExternalWalletUi(
    val owner: String? = null,
    val wallets: List<ExternalWallet> = emptyList(),
    val snapshots: Map<String, ChainSnapshot> = emptyMap(),
    val busy: Boolean = false,
    val refreshing: Set<String> = emptySet(),
    val error: String? = null,
    val errors: Map<String, String> = emptyMap(),
    val message: String? = null,
)

/** The owner and busy flag under the names the add sheet's submit (TransferSubmitHandler) reads. */
val ExternalWalletUi.userId: String? get() = owner
val ExternalWalletUi.isSaving: Boolean get() = busy
/**
 * Maps isSaving onto busy and replaces message; every other field stays as it is.
 */
fun ExternalWalletUi.copy(isSaving: Boolean, message: String?) = copy(busy = isSaving, message = message)
